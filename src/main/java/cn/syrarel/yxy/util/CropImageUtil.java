/*
 * Turns a camera shot into a cropped picture. photoRequestCarema reads image.jpg at the external
 * storage root, rotates it by its EXIF orientation, saves it as a time-stamped JPEG in the app's
 * space directory, and starts the system crop activity with request code 3. The other helpers, for
 * naming, saving, rotating and building temp URIs, are also public for separate use.
 */
package cn.syrarel.yxy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import cn.syrarel.common.view.UToast;
import cn.syrarel.yxy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CropImageUtil {
	private static final int PHOTO_REQUEST_CAREMA = 1;

	private static final int PHOTO_REQUEST_GALLERY = 2;

	/**
	 * Request code the crop result comes back with, so the calling activity's onActivityResult
	 * must match 3.
	 */
	private static final int CROP_BIG_PICTURE = 3;

	/** =================================
	 * 创建一个新的photo文件
	 * @return ================================
	 */
	public static String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted 'IMG' is literal, so names look like IMG_yyyyMMdd_HHmmss.jpg; two calls in
		// the same second give the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		String photoFileName = dateFormat.format(date) + ".jpg";
		return photoFileName;
	}

	public static void savePicture(Context context,String photoFileName, Bitmap bitmap) {
		File path = new File(ApplicationUtil.getSpaceDirectory(context), photoFileName);
		FileOutputStream fileOutputtream = null;
		try {
			fileOutputtream = new FileOutputStream(path);
			// Quality 100 writes the JPEG with the least compression; an existing file of the same
			// name is overwritten.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputtream);
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (fileOutputtream != null) {
				try {
					fileOutputtream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/** ================================================
	 * 加载系统裁剪图片的程序
	 */
	public static void cropImageUri(Context context, Uri uri, int widthScale,
			int HeightScale, int outputX, int outputY, int requestCode) {
		// context must be an Activity, because it is cast before startActivityForResult. With
		// return-data true, the cropped image comes back in the result intent, sized to outputX by
		// outputY with the given aspect ratio.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", widthScale);
		intent.putExtra("aspectY", HeightScale);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static Uri getTempUri(Context context, String photoFileName) {
		return Uri.fromFile(getTempFile(context, photoFileName));
	}

	public static File getTempFile(Context context, String photoFileName) {
		File file = new File(ApplicationUtil.getSpaceDirectory(context),
				photoFileName);
		try {
			// createNewFile returns false when the file exists, and the existing file is still
			// returned; null only follows an IOException.
			file.createNewFile();
		} catch (IOException e) {
			return null;
		}
		return file;
	}

	/**
	 * 读取照片旋转角度
	 * 
	 * @param path
	 *            照片路径
	 * @return 角度
	 */
	public static int readPictureDegree(String path) {
		// Any orientation other than the three rotations, or an IOException while reading, gives
		// 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			// 读取图片中相机方向信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	public static Bitmap toturn(Bitmap img, int degree) {

		Matrix matrix = new Matrix();

		matrix.postRotate(degree); /* 翻转图片 */

		int width = img.getWidth();

		int height = img.getHeight();

		// Makes a new rotated bitmap with filtering; for 90 or 270 degrees, width and height swap.
		img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);

		return img;

	}

	/** ====================================
	 * 处理拍照请求
	 */
	public static String photoRequestCarema(Context context, String filepath,
			int widthScale, int HeightScale, int outputX, int outputY) {
		// If no storage is mounted, the passed filepath is returned unchanged and a toast is
		// shown.
		String photoFileName = filepath;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {// 判断存储卡是否可以用，可用进行存储
			FileInputStream fs = null;
			Bitmap bitmap = null;
			try {
				fs = new FileInputStream(new File(
						Environment.getExternalStorageDirectory()
								+ "/image.jpg"));
				// decodeStream returns null for data it cannot decode; a missing file throws
				// FileNotFoundException, which is caught, so bitmap also stays null.
				bitmap = BitmapFactory.decodeStream(fs);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			int degree = readPictureDegree(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/image.jpg");
			Bitmap bit = bitmap;

			// At 0 degrees the decoded bitmap is saved as it is, with no copy.
			if (degree != 0) {
				bit = toturn(
						bitmap,
						readPictureDegree(Uri.fromFile(
								new File(Environment
										.getExternalStorageDirectory(),
										"image.jpg")).getPath()));
			}
			photoFileName = createPhotoFileName();
			savePicture(context, photoFileName, bit);
			// The file was just written by savePicture, so getTempUri's createNewFile finds it
			// present and leaves it unchanged.
			cropImageUri(context, getTempUri(context, photoFileName), widthScale,
						HeightScale, outputX, outputY, CROP_BIG_PICTURE);
		} else {
			UToast.makeText((Activity)context,R.string.hint_no_sd_card,Toast.LENGTH_LONG).show();
		}
		

		return photoFileName;
	}

}
