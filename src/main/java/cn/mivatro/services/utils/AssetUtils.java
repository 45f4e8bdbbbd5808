/*
 * Copies a bundled asset to a file path, creating or overwriting the target and streaming the
 * bytes through a small buffer.
 */
package cn.mivatro.services.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileOutputStream;
import java.io.IOException;

public class AssetUtils {
	
	public static void copyAssetFile(Context context, String assetFile, String to) throws IOException{
		AssetManager.AssetInputStream ais = (AssetManager.AssetInputStream) context.getAssets().open(assetFile);
		FileOutputStream fos = new FileOutputStream(to);
		byte []buffer = new byte[256];
		int read;
		// read returns -1 at the end of the asset; each pass writes only the bytes just read, so a
		// short final chunk is copied exactly.
		while((read = ais.read(buffer)) != -1){
			fos.write(buffer, 0, read);
		}
		ais.close();
		fos.close();
	}

}
