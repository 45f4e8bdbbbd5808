package services.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * zip 解压缩工具, 使用 zip4j 类库
 * 
 */
public class ZipUtils {

	/**
	 * 解压缩应用程序的assets 资源上面的压缩包(未加密)
	 * 
	 * @param context
	 *            上下文对象(以便得到 AssetManager)
	 * @param assetZipFile
	 *            Asset 压缩包名字
	 * @param tempSDCardFilePath
	 *            临时SD卡存储路径
	 * @param folderPath
	 *            文件解压缩目标路径
	 * @throws PackageManager.NameNotFoundException
	 * @throws IOException
	 * @throws ZipException
	 */
	public static void unZipAssetZipFile(Context context, String assetZipFile,
			String tempSDCardFilePath, String folderPath)
			throws PackageManager.NameNotFoundException, IOException, ZipException {
			// The asset is first copied to tempSDCardFilePath because ZipFile reads from a file;
			// unZip deletes that copy after extraction.
			AssetUtils.copyAssetFile(context, assetZipFile, tempSDCardFilePath);
			ZipUtils.unZip(tempSDCardFilePath, folderPath);
	}

	/**
	 * 解压缩(未加密)
	 * 
	 * @param zipFile
	 *            zip 文件实例
	 * @param folderPath
	 *            解压缩目标路径
	 * @throws ZipException
	 */
	public static void unZip(File zipFile, String folderPath)
			throws ZipException {
		unZip(zipFile, folderPath, null);
	}

	/**
	 * 解压缩
	 * 
	 * @param zipFile
	 *            zip 文件实例
	 * @param folderPath
	 *            解压缩目标路径
	 * @param zipPassword
	 *            解压密码(如果未加密则为 null)
	 * @throws ZipException
	 * @throws NullPointerException
	 *             解压缩目标路径为空的时候
	 */
	public static void unZip(File zipFile, String folderPath, String zipPassword)
			throws ZipException, NullPointerException {
		// An empty or null target throws before the archive is opened, so nothing is extracted or
		// deleted.
		if (TextUtils.isEmpty(folderPath)) {
			throw new NullPointerException("folder is null");
		}
		ZipFile zFile = new ZipFile(zipFile);
		// A null or empty password is treated as none.
		if (!TextUtils.isEmpty(zipPassword)) {
			zFile.setPassword(zipPassword);
		}
		zFile.extractAll(folderPath);
		// Runs only after extractAll succeeds and deletes the caller's archive; pass a copy to
		// keep the original. The result of delete is ignored.
		zipFile.delete();
	}

	/**
	 * 解压缩(未加密)
	 * 
	 * @param zipFile
	 *            zip 路径
	 * @param folderPath
	 *            解压缩目标路径
	 * @throws ZipException
	 * @throws NullPointerException
	 *             zip文件路径为空
	 */
	public static void unZip(String zipFile, String folderPath)
			throws ZipException {
		// Null or empty paths throw before any File is built.
		if (TextUtils.isEmpty(zipFile)) {
			throw new NullPointerException("zipFile is null");
		}
		unZip(new File(zipFile), folderPath);
	}

	/**
	 * 解压缩
	 * 
	 * @param zipFile
	 *            zip 路径
	 * @param folderPath
	 *            解压缩目标路径
	 * @param zipPassword
	 *            解压密码(如果未加密则为 null)
	 * @throws ZipException
	 */
	public static void unZip(String zipFile, String folderPath,
			String zipPassword) throws ZipException {
		if (TextUtils.isEmpty(zipFile)) {
			throw new NullPointerException("zipFile is null");
		}
		unZip(new File(zipFile), folderPath, zipPassword);
	}

}
