package services.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 关于 Asset，把assets 文件夹下的文件复制到任意指定目录
 * 
 */
public class AssetUtils {
	/**
	 * 把assets 文件夹下的文件复制到任意指定目录
	 * 
	 * @param context
	 *            上下文资源(以便得到 AssetManager)
	 * @param assetFilePath
	 *            相对于assets 文件夹的相对路径
	 * @param newFileName
	 *            释放到SD 卡上面之后的文件名字
	 * @throws IOException
	 */
	public static void copyAssetFile(Context context, String assetFilePath,
			String newFileName) throws IOException {
		// Copies 256 bytes at a time; FileOutputStream truncates any existing file at newFileName.
		AssetManager.AssetInputStream in = (AssetManager.AssetInputStream) context.getAssets().open(
				assetFilePath);
		FileOutputStream out = new FileOutputStream(newFileName);
		byte[] buf = new byte[256];
		int len;
		while ((len = in.read(buf)) != (-1)) {
			// Only len bytes are written, since the last read usually fills part of the buffer.
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}
}
