/*
 * Stand-in for the TakePhoto library (packaged as takephoto.takephoto), which can't be had here:
 * what the app calls to pick a picture from the documents or the camera.
 */
package takephoto.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import takephoto.takephoto.compress.CompressConfig;
import takephoto.takephoto.model.CropOptions;
import takephoto.takephoto.model.TResult;
import takephoto.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
