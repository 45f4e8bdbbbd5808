/*
 * Each intent walks the external storage root breadth-first, using a queue instead of recursion.
 * Each file found below the top level is inserted through LoadFiles unless it is already present.
 * Top-level files are only printed.
 */
package cn.syrarel.yxy.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import cn.mivatro.services.selectfile.LoadFiles;

import java.io.File;
import java.util.LinkedList;

public class FileService extends IntentService {

	public FileService() {
		super("fileservice");
	}

	public FileService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		scanDirNoRecursion(Environment.getExternalStorageDirectory()
				.toString());
	}

	public void scanDirNoRecursion(String dirPath) {
		LinkedList<File> list = new LinkedList<File>();
		// listFiles gives null for an unreadable path or one that is not a directory, and the scan
		// stops at once.
		File[] file = new File(dirPath).listFiles();
		if(file == null)
			return;
		for (int i = 0; i < file.length; i++) {
			if (file[i].isDirectory()) {
				list.add(file[i]);
			} else {
				System.out.println(file[i].getAbsolutePath());
			}
		}
		File temp_file;
		// removeFirst plus add at the end makes this a FIFO queue, so directories are visited
		// level by level with no depth limit.
		while (!list.isEmpty()) {
			temp_file = list.removeFirst();
			if (temp_file.isDirectory()) {
				file = temp_file.listFiles();
				if(file == null)
					continue;
				for (int i = 0; i < file.length; i++) {
					if (file[i].isDirectory()) {
						list.add(file[i]);
					} else {
						// The existence check comes first so repeated scans do not insert the same
						// path twice.
						if(!LoadFiles.isExist(getContentResolver(),
								file[i].getAbsolutePath()))
						LoadFiles.insertFile(getContentResolver(), file[i]);
					}
				}
			} else {
				// Reached only if a queued entry is no longer a directory when it is taken off the
				// queue.
				System.out.println(temp_file);
			}
		}
	}
}
