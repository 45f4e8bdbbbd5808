/*
 * Checks whether the microphone and camera really work by opening them, recording for half a
 * second, and then deleting the output. Every method returns false on any exception, so callers
 * get a yes/no without handling errors.
 */
package cn.syrarel.yxy.test;

import android.hardware.Camera;
import android.media.MediaRecorder;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.ApplicationUtil;

import java.io.File;

public class TestRecorder {
	public static boolean allowRecorder() {
		try {
			// The temporary file goes in the app's space directory for the last activity.
			String path = String.format("%s/temp.amr",
					ApplicationUtil.getSpaceDirectory(LEIApplication.getInstance().getLastActivity()));
			MediaRecorder mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(path);
			mRecorder.prepare();
			mRecorder.start();
			Thread.sleep(500);
			mRecorder.stop();
			mRecorder.release();
			File temp = new File(path);
			if (temp.exists()) {
				long length = temp.length();
				temp.delete();
				// Exactly 782 bytes counts as a failed recording; if the file is missing, the
				// check still passes.
				if (length == 782) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	public static boolean allowVideoRecorder(Camera camera) {
		String path = String.format("%s/temp.amr",
				ApplicationUtil.getSpaceDirectory(LEIApplication.getInstance().getLastActivity()));
		MediaRecorder mediaRecorder = null;
		try {
			mediaRecorder = new MediaRecorder();
			camera.setDisplayOrientation(90);
			// The camera must be unlocked before MediaRecorder can take it over with setCamera; it
			// is locked again after the recording is released.
			camera.unlock();
			mediaRecorder.reset();
			mediaRecorder.setCamera(camera);
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

			mediaRecorder.setVideoSize(320, 240);
			mediaRecorder.setVideoFrameRate(10);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setMaxDuration(1000000);
			mediaRecorder.setOutputFile(path);
			// Stops and releases the recorder if it reports an error while recording.
			mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

				@Override
				public void onError(MediaRecorder mr, int what, int extra) {
					mr.stop();
					mr.release();
				}
			});
			mediaRecorder.prepare();
			mediaRecorder.start();
			Thread.sleep(500);
			mediaRecorder.stop();
			mediaRecorder.reset();
			mediaRecorder.release();
			camera.lock();
			camera.stopPreview();
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			if (mediaRecorder != null) {
				mediaRecorder.release();
			}
			// The camera may be in a state where lock throws, so that error is ignored and false
			// is still returned.
			try {
				camera.lock();
			} catch (RuntimeException ignored) {
			}
			return false;
		}
	}

	/**
	 * Passes only if the default camera can be opened; it is released at once so other code can
	 * open it.
	 */
	public static boolean allowOpenCamera() {
		try {
			Camera camera = Camera.open();
			camera.release();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
