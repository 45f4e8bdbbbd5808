/*
 * Screen that shows one downloadable file, downloads it through the shared DownloadManager and
 * then opens it. openFile starts it with a DownloadModel and a display name as extras. In
 * onCreate, initVariables either treats the file as already downloaded or reattaches
 * requestCallBack to a downloader already registered for the same URL. The single button switches
 * between downloading and opening according to its label text. The progress view's cancel control
 * routes to onClick, and onDestroy detaches the callback.
 */
package cn.syrarel.yxy.filepreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.syrarel.core.DownloadManager;
import cn.syrarel.core.Downloader;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.view.GenericHeaderView;
import cn.syrarel.yxy.widget.DownloadProgressView;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxy.widget.MyToast;

import okhttp.utils.NetWorkUtil;

import services.resource.DownloadModel;

import xutils.exception.HttpException;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class FilePreviewActivity extends BaseActivity implements
        View.OnClickListener {

    private GenericHeaderView genericHeaderView;
    private TextView fileNameTextView;
    private Button downloadPreButton;
    private View tsView;
    private DownloadProgressView downloadProgressView;
    /**
     * Null until a downloader is found for the URL or download() creates one; onDestroy detaches
     * the callback only when it is set.
     */
    private Downloader downloader;

    private FrameLayout mPreviewLayout;

    /**
     * initVariables dereferences this straight after reading the extra, so callers must pass a
     * non-null model.
     */
    private DownloadModel downloadModel;
    public static final String FILE_DOWNLOAD_MODEL = "file";
    public static final String FILE_NAME = "filename";

    public FilePreviewActivity() {
    }

    /**
     * A null context is ignored silently; the model travels as a Serializable extra to match
     * getSerializableExtra in initVariables.
     */
    public static void openFile(Context context, DownloadModel downloadModel, String fileName) {
        if (context != null) {
            context.startActivity(new Intent(context, FilePreviewActivity.class).putExtra(FILE_DOWNLOAD_MODEL, downloadModel).putExtra(FILE_NAME, fileName));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        initView();
        initVariables();
    }

    private void initView() {
        genericHeaderView = (GenericHeaderView) findViewById(R.id.generic_header_view);
        genericHeaderView.showBackButton();
        fileNameTextView = (TextView) findViewById(R.id.file_name_textview);
        downloadProgressView = (DownloadProgressView) findViewById(R.id.download_progressview);
        // The progress view's cancel control calls back into onClick below.
        downloadProgressView.setCancelDownloadListener(this);
        downloadPreButton = (Button) findViewById(R.id.download_pre_button);
        tsView = findViewById(R.id.ts_layout);
        mPreviewLayout = (FrameLayout) findViewById(R.id.preview_layout);
    }

    private void initVariables() {
        Intent intent = getIntent();
        downloadModel = (DownloadModel) intent.getSerializableExtra(FILE_DOWNLOAD_MODEL);
        String fileName = intent.getStringExtra(FILE_NAME);
        genericHeaderView.setTitle(fileName);
        fileNameTextView.setText(fileName);
        // 状态 1 表示已下载完成
        if (downloadModel.status == 1) {
            downloadSuccess();
        } else {
            // Finds a downloader already registered for this URL, so a screen reopened
            // mid-download shows progress again instead of starting over.
            downloader = DownloadManager.downloadManager().downloader(downloadModel.downloadUrl);
            if (downloader != null) {
                downloader.setRequestCallBack(requestCallBack);
                showDownloadingView();
            }
        }
    }

    private void download() {
        showDownloadingView();
        // A fresh Downloader is built from the model on each call, and the manager reports
        // progress, success and failure to requestCallBack.
        downloader = new Downloader(downloadModel);
        DownloadManager.downloadManager().addDownloader(downloader, requestCallBack);
    }

    /**
     * Shared by new and reattached downloads. onSuccess toasts the local path and switches to the
     * open state, onFailure only restores the button without a message, and onLoading feeds byte
     * counts to the progress view.
     */
    private RequestCallBack requestCallBack = new RequestCallBack() {

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            MyToast.show(
                    FilePreviewActivity.this,
                    String.format(FilePreviewActivity.this.getResources().getString(R.string.text_file_downloaded_local_path),
                            downloadModel.localFile));
            downloadSuccess();
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            hiddenDownloadingView();
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            downloadProgressView.setDownloadSize(current, total);
        }
    };

    /**
     * Branches on the button's current label. If it equals the download string, connectivity
     * decides: no network shows an error dialog, Wi-Fi downloads at once, and any other network
     * asks first. Any other label opens the local file through FileUtil's intent, so changing
     * these strings changes the branching.
     */
    public void downloadOrPreview(View view) {
        if (downloadPreButton.getText().equals(getResources().getString(R.string.operation_download))) {
            if (!NetWorkUtil.isNetWorkConnected(getBaseContext())) {
                DialogUtil.showSingleDialog(this, getResources().getString(R.string.login_error_message_no_connection));
            } else if (NetWorkUtil.isWifiConnected(getApplication())) {
                download();
            } else {
                MyDialog myDialog = getDialog();
                // Final copy so the anonymous listeners below can dismiss the same dialog.
                final MyDialog dialog = myDialog;
                // The dialog's content area is hidden so that only the title and the two buttons
                // show.
                myDialog.findViewById(R.id.content).setVisibility(View.GONE);
                TextView title = (TextView) myDialog.findViewById(R.id.forward_name);
                title.setText(R.string.hint_no_connect_wifi_ask_download);
                TextView cancelSend = (TextView) myDialog.findViewById(R.id.forward_cancel);
                cancelSend.setText(R.string.cancel);
                cancelSend.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                TextView confirmSend = (TextView) myDialog.findViewById(R.id.forward_confirm);
                confirmSend.setText(R.string.operation_download);
                confirmSend.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        download();
                        dialog.cancel();
                    }
                });
                myDialog.show();
            }
        } else {
            Intent intent = FileUtil.openFile(downloadModel.localFile);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    private String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        } else {
            // "a.pdf" gives "pdf" and a name without a dot gives "".
            int index = fileName.lastIndexOf('.');
            return index > -1 ? fileName.substring(index + 1) : "";
        }
    }

    /**
     * Runs when the model already has status 1 and also from onSuccess. For URLs that isWordFile
     * accepts, the label becomes preview before downloadOrPreview is called. Because that label no
     * longer equals the download string, the call takes the open branch at once.
     */
    public void downloadSuccess() {
        hiddenDownloadingView();
        if(!FileUtil.isWordFile(downloadModel.downloadUrl)) {
            downloadPreButton.setText(R.string.text_open_with_other_app);
            showTsView(true);
        }else{
            downloadPreButton.setText(R.string.text_preview);
            downloadOrPreview(downloadPreButton);
        }
    }

    public void hiddenDownloadingView() {
        downloadPreButton.setVisibility(View.VISIBLE);
        downloadProgressView.setVisibility(View.GONE);
    }

    public void showDownloadingView() {
        downloadPreButton.setVisibility(View.GONE);
        downloadProgressView.setVisibility(View.VISIBLE);
    }

    public void showTsView(boolean show) {
        if (show) {
            tsView.setVisibility(View.VISIBLE);
        } else {
            tsView.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel handler for the progress view. It restores the button, removes the downloader from
     * the manager and resets the label so the next tap downloads again.
     */
    @Override
    public void onClick(View v) {
        downloadProgressView.setVisibility(View.GONE);
        downloadPreButton.setVisibility(View.VISIBLE);
        DownloadManager.downloadManager().removeDownloader(downloader);
        downloadPreButton.setText(R.string.operation_download);
    }

    @Override
    protected void onDestroy() {
        // Clearing the callback keeps a download that outlives this screen from updating the
        // destroyed activity's views.
        if (downloader != null) {
            downloader.setRequestCallBack(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPreviewLayout.getVisibility();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
