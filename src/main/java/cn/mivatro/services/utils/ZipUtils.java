/*
 * Extracts zip archives with zip4j into a folder, optionally with a password, then deletes the
 * archive. The String-path and no-password overloads check their input and pass it on to the
 * File-based three-argument method. The asset variant first copies a bundled archive to disk and
 * then extracts that copy. An empty target folder or zip path raises NullPointerException rather
 * than an argument error.
 */
package cn.mivatro.services.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipUtils {

	public static void unZip(File zipFile, String base) throws ZipException {
		unZip(zipFile, base, null);
	}

	public static void unZip(File zipFile, String toFolderPath, String password)
			throws ZipException, NullPointerException {
		// 目标解压目录如果为空，则抛出空指针异常
		if (TextUtils.isEmpty(toFolderPath)) {
			throw new NullPointerException("folder is null");
		}

		// 先将该ZIP文件转成zipfile
		ZipFile zFile = new ZipFile(
				zipFile);
		// A null or empty password opens the archive without one.
		if (!TextUtils.isEmpty(password)) {
			zFile.setPassword(password);
		}
		// 解压到目标解压目录，解压过程中如果有异常则抛出
		zFile.extractAll(toFolderPath);
		// Reached only if extractAll returns without throwing, so a failed extraction leaves the
		// archive on disk; the result of delete is ignored.
		zipFile.delete();
	}

	/**
	 * 解压zip文件
	 * 
	 * @param zipFilePath
	 *            压缩包路径
	 * @param toFolderPath
	 *            解压目录
	 * @throws ZipException
	 */
	public static void unZip(String zipFilePath, String toFolderPath)
			throws ZipException {

		// 要解压的ZIP文件路径为空，则抛空指针异常
		if (TextUtils.isEmpty(zipFilePath)) {
			throw new NullPointerException("zipFile is null");
		}

		File zipFile = new File(zipFilePath);
		unZip(zipFile, toFolderPath);
	}

	/**
	 * 解压zip文件
	 * 
	 * @param zipFilePath
	 *            压缩包路径
	 * @param toFolderPath
	 *            解压目录
	 * @param password
	 *            解压密码
	 * @throws ZipException
	 */
	public static void unZip(String zipFilePath, String toFolderPath,
			String password) throws ZipException {

		// 要解压的ZIP文件路径为空，则抛空指针异常
		if (TextUtils.isEmpty(zipFilePath)) {
			throw new NullPointerException("zipFile is null");
		}

		File zipFile = new File(zipFilePath);
		unZip(zipFile, toFolderPath, password);
	}

	public static void unZipAssetZipFile(Context c, String assetZipFile,
			String to, String folderPath) throws PackageManager.NameNotFoundException,
			IOException, ZipException {

		AssetUtils.copyAssetFile(c, assetZipFile, to);
		unZip(to, folderPath);

	}

}
