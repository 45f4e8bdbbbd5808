/*
 * Pairs a local file with an optional remote path, which stays null until set, while the name and
 * absolute path are read from the wrapped file.
 */
package cn.syrarel.cordova.model;

import java.io.File;

public class FileModel {
	
	
	public FileModel(File file) {
		super();
		this.mFile = file;
	}

	private String mRemoteFilePath;
	
	private File mFile;

	
	public String getRemoteFilePath() {
		return mRemoteFilePath;
	}

	public void setRemoteFilePath(String remoteFilePath) {
		this.mRemoteFilePath = remoteFilePath;
	}

	public String getFileName(){
		return this.mFile.getName();
	}
	
	public String getFilePath(){
		return this.mFile.getAbsolutePath();
	}

	public File getFile() {
		return mFile;
	}
	
}
