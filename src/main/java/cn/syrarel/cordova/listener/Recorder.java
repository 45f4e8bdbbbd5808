/*
 * Connects a Cordova web page to native audio: execute turns each JavaScript action into either a
 * scored speech evaluation through SpeechMain or a plain MP3 recording through MP3Recorder, and
 * results go back to the page through callbackString, callbackJsonObj and sendJsMethod. An
 * evaluation runs startEvaluate, then the microphone check, then start (the storage check), then
 * init, then onInitSucceed, which begins recording and arms a RecorderTimer that calls
 * stopEvaluate when the time limit runs out. SpeechMain then reports through onBegin, onVolumn,
 * onResult, onFailed and onResponse; the first four post their page callbacks to the main looper.
 * startEvaluate sets content, speechType, time, mCatalog and umEvaluateRecord, and later callbacks
 * read them, so each new evaluation overwrites the state of the previous one.
 */
package cn.syrarel.cordova.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.ralberio.speech_auto_score.ISpeechInitListener;
import cn.ralberio.speech_auto_score.ISpeechListener;
import cn.ralberio.speech_auto_score.SpeechMain;
import cn.ralberio.speech_auto_score.model.SpeechContentDetail;
import cn.ralberio.speech_auto_score.model.SpeechDetail;
import services.core.Session;
import services.course.dto.CourseDTO;
import services.utils.DateUtil;
import cn.syrarel.common.utils.RecordAudioPermissionDetect;
import cn.syrarel.core.RecorderTimer;
import cn.syrarel.core.utils.PermissionCheckUtils;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.UMEvaluateRecord;
import cn.syrarel.yxy.service.AppService;
import cn.syrarel.yxy.util.ApplicationUtil;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.view.LoadDialog;

import com.syrarel.mp3decode.MP3Recorder;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recorder extends BaseCordovaListener implements
		ISpeechListener, ISpeechInitListener{
	
	/**
	 * Action names compared with the action string that execute receives from JavaScript.
	 */
	private final String START_EVALUATOR = "startEvaluator";
	private final String STOP_EVALUATOR = "stopEvastopEvaluateluator";
	private final String STARTRECORD = "startRecord";
	private final String STOPRECORD = "stopRecord";
	private final String ACTION_VERSION = "version";
	private final String CHECK_PERMISSTION = "checkPermission";
	/**
	 * Sent to the page by the "version" action as {"version":2}.
	 */
	public int version = 2;
	/**
	 * Shared object returned by instance(); the RecorderTimer built in onInitSucceed is given
	 * instance() rather than this.
	 */
	private static Recorder recorder;
	/**
	 * Text to be scored, saved by startEvaluate and passed to SpeechMain.startRecord once
	 * initialisation succeeds.
	 */
	private String content;
	/**
	 * True from startEvaluate until stopEvaluate, onEnd or onFailed; isRecording combines it with
	 * mRecorder.
	 */
	private boolean isEvaluating;
	private RecorderTimer timer;
	/**
	 * Limit handed to RecorderTimer, chosen in startEvaluate from the speech type.
	 */
	private int time;

	public Recorder()
	{
	}

	/**
	 * Creates the object on the first call and returns the same one on every later call.
	 */
	public static Recorder instance() {
		if (recorder == null) {
			recorder = new Recorder();
		}
		return recorder;
	}

	@Override
	public boolean execute(String action, CordovaArgs args,
						   CallbackContext callbackContext) throws JSONException {

		// Every action first stops any running timer, evaluation and plain recording, so even a
		// "version" call ends a recording in progress.
		stopEvaluate();
		if (START_EVALUATOR.equals(action)) {
			try{
				// The optional third argument selects the catalog; a missing or non-Integer value
				// leaves -1, and startEvaluate then picks 3 for exams or 2 otherwise.
				if(args != null && args.get(2) != null && args.get(2) instanceof Integer) {
					mCatalog = args.getInt(2);
				} else {
					mCatalog = -1;
				}
			}catch (JSONException e){
				e.printStackTrace();
				MobclickAgent.reportError(cordova.getActivity(), e);
				mCatalog = -1;
			}

			// Starts only when SpeechMain is not already recording; otherwise onFailed sends the
			// page onError with code -1 and an empty description.
			if (args != null && SpeechMain.instance().isRecording() == false) {
				onStartEvaluator(args);
			} else {
				onFailed(-1, "");
			}
		}
		else if (STARTRECORD.equals(action)) {
			// The MP3 is written under course_record in the app's space directory, and progress
			// arrives as startRecord, stopRecord, recordFile and volume callbacks.
			String outpath = getOutputFile();
			startRecord(outpath);
		}
		else if (STOPRECORD.equals(action)) {
			stopEvaluate();
		}
		else if (STOP_EVALUATOR.equals(action)) {
			stopEvaluate();
		}
		else if (ACTION_VERSION.equals(action)) {
			JSONObject object = new JSONObject();
			object.put("version",version);
			callbackContext.success(object);
		}else if (CHECK_PERMISSTION.equals(action)) {

			// Storage (including PermissionCheckUtils.storageValid) and microphone must both pass
			// for an immediate success(1); otherwise AndPermission asks for both groups and
			// replies success(1) when granted or error(0) when denied.
			boolean storageAllow= AndPermission.hasPermissions(LEIApplication.getInstance().getLastActivity(), Permission.Group.STORAGE) && PermissionCheckUtils.storageValid();
			boolean recordAllow=AndPermission.hasPermissions(LEIApplication.getInstance().getLastActivity(), Permission.Group.MICROPHONE);

			if(storageAllow && recordAllow){
				callbackContext.success(1);
			}else{
				AndPermission.with(LEIApplication.getInstance().getLastActivity())
						.runtime()
						.permission(
								Permission.Group.MICROPHONE,
								Permission.Group.STORAGE
						)
						.onGranted(new Action<List<String>>() {@Override public void onAction(List<String> permissions) {

							callbackContext.success(1);
						}
						})
						.onDenied(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {

								callbackContext.error(0);


							}
						})
						.start();
			}


			// Only this action returns true here; every other branch, including those handled
			// above, continues into super.execute.
			return true;
		}

		return super.execute(action, args, callbackContext);
	}
	
	/**
	 * Index 0 is the category and index 1 the text. Non-breaking spaces become plain spaces, which
	 * the exam word count in startEvaluate splits on. A JSONException is only printed, and the
	 * page gets no callback.
	 */
	private void onStartEvaluator(CordovaArgs args) {
				try{
					String category = args.getString(0);
					String content = args.getString(1);
					if (!TextUtils.isEmpty(content)) {
						content = content.replaceAll("\u00A0", " ");
					}
					startEvaluate(category, content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	}
	
	/*
	 * 功能：获取录音文件保存地址
	 */
	private String getOutputFile() {
		// The name joins DateUtil.getTempFileName() and the user id, for example
		// course_record_<temp>_42.mp3; makeDir runs first so the directory exists before
		// recording.
		int userid = Session.session().getAccount().getUserID();
		File dir = new File(String.format("%s/course_record/",
				ApplicationUtil.getSpaceDirectory(LEIApplication.getInstance().getLastActivity())));
		FileUtil.makeDir(dir);
		String filepath = String.format("%s/course_record/course_record_%s_%s.mp3",
				ApplicationUtil.getSpaceDirectory(LEIApplication.getInstance().getLastActivity()),
				DateUtil.getTempFileName(),userid);
		return filepath;
	}
	
	/**
	 * The permission check answers asynchronously, and isEvaluating is set to true right after it
	 * is scheduled, before any answer. On denial the page receives onError -200 from
	 * callbackJsonObj and again through onFailed, and a help dialog opens.
	 */
	private void startEvaluate(String category, String content) {
		this.content = content;
	
		PermissionCheckUtils.record(LEIApplication.getInstance(), new RecordAudioPermissionDetect.OnPermitRecordListener() {
			@Override
			public void isPermit(boolean success) {
				if (!success) {
					
					stopEvaluate();
					JSONObject object = new JSONObject();
					try {
						object.put("ErrorCode", -200);
						object.put("ErrorDescription", ResourceUtils.getString(
								LEIApplication.getInstance(),
								R.string.warning_record_permission_close));
						
						callbackJsonObj(object, "onError");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					onFailed(-200, ResourceUtils.getString(
							LEIApplication.getInstance(),
							R.string.warning_record_permission_close));

					if (null!=cordova && null!= cordova.getActivity()){
						new RecordAudioPermissionDetect(null, null).showMissingPermissionDialog(cordova.getActivity(),
								R.string.permission_string_help_text);
					}else {
						// 没有cordova的activity时使用最后的activity
						new RecordAudioPermissionDetect(null, null).showMissingPermissionDialog(LEIApplication.getInstance().getLastActivity(),
								R.string.permission_string_help_text);
					}

					
				}else {
					
					int userId = Session.session().getAccount().getUserID();
					// A record of the attempt goes to AppService now; onResponse sends it again
					// with the outcome.
					umEvaluateRecord = new UMEvaluateRecord(userId, content, category);
					
					Intent service = new Intent(LEIApplication.getInstance(),
							AppService.class);
					service.setAction(UMEvaluateRecord.class.getSimpleName());
					service.putExtra(UMEvaluateRecord.class.getSimpleName(), umEvaluateRecord);
					LEIApplication.getInstance().startService(service);
					
					// "read_word" maps to WORD, "read_sentence" to SENT, and any other category to
					// PRED; "exam" is overridden to EXAM just below.
					speechType = "read_word".equals(category) ? SpeechMain.SpeechType.WORD : "read_sentence".equals(category) ? SpeechMain.SpeechType.SENT : SpeechMain.SpeechType.PRED;
					
					
					if("exam".equals(category)){
						speechType = SpeechMain.SpeechType.EXAM;
						if(mCatalog == -1){
							//考试
							mCatalog = 3;
						}
					}else {
						// Catalog 1 also attaches the current course id (when a course is set)
						// plus mItemId and mPageId to the record.
						if(mCatalog == -1){
							//自由评测
							mCatalog = 2;
						}else if(1 == mCatalog){
							//课程评测
							CourseDTO courseDTO = Session.session().getCourseDTO();
							if(null != courseDTO){
								umEvaluateRecord.setCourseID(courseDTO.getCourseId());
							}
							umEvaluateRecord.setItemID(mItemId);
							umEvaluateRecord.setPageID(mPageId);
						}
					}
					
					// Limits are 20 for WORD, 40 for SENT and 120 for PRED. For EXAM the limit is
					// the largest space-separated word count of any '|' segment: "a b c|d e" gives
					// max(3, 2) = 3. A null content leaves time at its previous value.
					if(SpeechMain.SpeechType.EXAM != speechType){
						time = 20;
						if (speechType == SpeechMain.SpeechType.SENT) {
							time = 40;
						} else if (speechType == SpeechMain.SpeechType.PRED) {
							time = 120;
						}
					}else {
						if (null != content) {
							String pagrs[] = content.split("\\|");
							int allCount = 0;
							for (String string : pagrs) {
								String sentences[] = string.split(" ");
								if (sentences.length > allCount) {
									allCount = sentences.length;
								}
							}
							time = allCount;
						}
					}
					
					umEvaluateRecord.setCatalog(mCatalog);
					start();
				}
			}
		});
		isEvaluating = true;
	}
	
	/**
	 * If storage must be requested and is denied, only a toast appears; init never runs, and
	 * isEvaluating stays true until stopEvaluate or a failure callback clears it.
	 */
	private void start() {
		if (AndPermission.hasPermissions(LEIApplication.getInstance(), Permission.Group.STORAGE) && PermissionCheckUtils.storageValid()) {
			init();

		}else AndPermission.with(LEIApplication.getInstance())
				.runtime()
				.permission(
						Permission.Group.STORAGE
				)
				.onGranted(new Action<List<String>>() {@Override public void onAction(List<String> permissions) {

					init();
					// Storage permission are allowed.
				}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						Toast.makeText(LEIApplication.getInstance(), cn.mivatro.uilib.R.string.permisstion_store_record_hint, Toast.LENGTH_LONG).show();

					}
				})
				.start();
	}
	
	/**
	 * Record of the current evaluation, rebuilt by each startEvaluate and completed in onResponse.
	 */
	private UMEvaluateRecord umEvaluateRecord;
	private int mCatalog;
	private int mItemId;
	private int mPageId;
	private SpeechMain.SpeechType speechType;
	/**
	 * The flag passed to SpeechMain.init is true for every type but EXAM; the engine answers
	 * through onInitStart, onInitSucceed or onInitFailed on this object.
	 */
	public void init(){
		
		if(SpeechMain.SpeechType.EXAM != speechType){
			//非考试
			SpeechMain.instance().init(cordova.getActivity(), true, this);
		}else{
			//考试
			SpeechMain.instance().init(cordova.getActivity(), false, this);
		}
	
	}
	

	/**
	 * Loading dialog for engine initialisation; onInitStart creates it once, and onInitSucceed or
	 * onInitFailed closes and clears it so the next init builds a new one.
	 */
	private LoadDialog dialog;

	@Override
	public void onInitStart() {

		Activity curScreenAct = LEIApplication.getInstance().getLastActivity();
		if (null == curScreenAct)
			return;
		if (dialog == null) {
			dialog = DialogUtil.getLoadDialog(curScreenAct);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Back dismisses the dialog but returns false, so the key event is not
					// consumed.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.dismiss();
					}
					return false;
				}
			});
		}
		dialog.startLoading(curScreenAct.getResources().getString(R.string.loading_record_component));
	}
	
	@Override
	public void onInitSucceed() {
		if (dialog != null) {
			dialog.stopLoading("");
			dialog = null;
		}

		// Recording begins only after the engine is ready; the timer then calls stopEvaluate by
		// name on instance() once time has passed.
		SpeechMain.instance().startRecord(content, speechType, this);

		timer = new RecorderTimer(instance(),"stopEvaluate",null,null,time);
		timer.start();
	}
	
	@Override
	public void onInitFailed() {
		Activity curScreenAct = LEIApplication.getInstance().getLastActivity();
		// With no activity on screen, the dialog is left untouched.
		if (null == curScreenAct)
			return;
		if (dialog != null) {
			dialog.stopLoading(curScreenAct.getResources().getString(R.string.loading_record_component_fail));
			dialog = null;
		}
	}
	
	/**
	 * Can be called repeatedly: a null timer or recorder is skipped. SpeechMain.stopRecord runs
	 * every time.
	 */
	private void stopEvaluate() {
		
		stopTimer();
		SpeechMain.instance().stopRecord();
		if(mRecorder != null) {
			mRecorder.stop();
			mRecorder = null;
		}
		isEvaluating = false;
	}
	
	/**
	 * Replaces any running recorder with a 44100 Hz MP3Recorder. A supplied handler receives every
	 * recorder message; without one, a local handler clears mRecorder on message 2 and logs
	 * msg.arg1 on 5. If starting throws, mRecorder is reset to null, so isRecording no longer
	 * counts it.
	 */
	public void startRecord(String outpath, Handler handler) {
		
		if(mRecorder != null) {
			mRecorder.stop();
			mRecorder = null;
		}
		mRecorder = new MP3Recorder(outpath, 44100);
		
		try {
			
			if (handler != null ) {
				mRecorder.setHandle(handler);
				mRecorder.start();
				return;
			}
			
			mRecorder.setHandle(new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case 2:
							mRecorder = null;
							break;
	
						case 5:
	
							Log.i("volumeSize", String.valueOf(msg.arg1));
	
						default:
							break;
					}
				}
			});
			mRecorder.start();
			
		} catch (Exception e) {
			e.printStackTrace();
			mRecorder = null;
		}
	}

	/**
	 * Checks microphone permission before recording and uses the first handler as given. On denial
	 * the page gets onError code 1 (only if an activity exists) and stopRecord(), recording stops,
	 * and a help dialog appears.
	 */
	private void startRecordAndPermisstionDetect(String outpath,  final Handler... handlers) {

		if(mRecorder != null) {
			mRecorder.stop();
			mRecorder = null;
		}

		PermissionCheckUtils.record(LEIApplication.getInstance(), new RecordAudioPermissionDetect.OnPermitRecordListener() {
			@Override
			public void isPermit(boolean success) {
				if(success) {
					if (handlers != null && handlers.length > 0) {
						startRecord(outpath, handlers[0]);
					} else {
						startRecord(outpath, new Handler() {
							@Override
							public void handleMessage(Message msg) {
								switch (msg.what) {
									case 1:
										callbackString("", "startRecord");
										break;
									case 2:
										callbackString("", "stopRecord");
										callbackString(outpath, "recordFile");
										mRecorder = null;
										break;

									case 5:
										int volume = msg.arg1;
										callbackString(String.valueOf(volume), "volume");
									default:
										break;
								}
							}
						});
					}
				}else{
					if (LEIApplication.getInstance().getLastActivity() != null) {
						
						// The error is passed as a JSON string inside the JavaScript call, with
						// ErrorCode 1 and the localized microphone message.
						String js = String.format("javascript:onError('{\"ErrorCode\":%s,\"ErrorDescription\":\"%s\"}')", 1, LEIApplication.getInstance().getLastActivity().getString(R.string.microphone_permissions_are_not_allowed));
						sendJsMethod(js);
					}
					
					
					stopEvaluate();
					sendJsMethod("javascript:stopRecord()");
					new RecordAudioPermissionDetect(null, null).showMissingPermissionDialog(LEIApplication.getInstance().getLastActivity(),
							R.string.permission_string_help_text);
				}
			}
		});
	}



	
	private MP3Recorder mRecorder;
	/**
	 * Always supplies its own handler, so the fallback handler in startRecordAndPermisstionDetect
	 * is not used from here. Message 1 sends startRecord; 2 sends stopRecord and then recordFile
	 * with the output path; 5 sends volume with msg.arg1.
	 */
	public void startRecord(String outpath) {
		
		
		if(mRecorder != null) {
			mRecorder.stop();
			mRecorder = null;
		}
		
		startRecordAndPermisstionDetect(outpath, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						callbackString("", "startRecord");
						break;
					case 2:
						callbackString("", "stopRecord");
						callbackString(outpath, "recordFile");
						mRecorder = null;
						break;

					case 5:
						int volume = msg.arg1;
						callbackString(String.valueOf(volume), "volume");
					default:
						break;
				}
			}
		});
	}
	
	
	/**
	 * True while a plain recorder exists or an evaluation is flagged.
	 */
	public boolean isRecording() {
		return mRecorder != null || isEvaluating;
	}
	
	/*
	 * 功能：将数组转换成JSON字符串
	 */
	private String wordsToJson(SpeechDetail speechDetail) {
		JSONArray array = new JSONArray();
		if (speechDetail == null
				|| speechDetail.speechContentDetails == null) {
			JSONObject wordObj = new JSONObject();
			try {
				wordObj.put("score", speechDetail == null ? 0
						: speechDetail.score);
				wordObj.put("fluency", speechDetail == null ? 0
						: speechDetail.fluency);
				wordObj.put("coherence", speechDetail == null ? 0
						: speechDetail.coherence);
				wordObj.put("pronunciation", speechDetail == null ? 0
						: speechDetail.pronunciation);
				wordObj.put("speed", speechDetail == null ? 0 : speechDetail.speed);
				array.put(wordObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			for (int i = 0; i < speechDetail.speechContentDetails.size(); i++) {
				SpeechContentDetail word = speechDetail.speechContentDetails
						.get(i);
				JSONObject wordObj = new JSONObject();
				try {
					wordObj.put(word.text, word.score);
					array.put(wordObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return array.toString();
	}

	/**
	 * Cancels and drops the timer so an old timeout cannot stop a newer evaluation.
	 */
	private void stopTimer() {
		if (null != timer) {
			timer.cancel();
		}
		timer = null;
	}

	@Override
	public void onBegin() {
		// Posting to the main looper runs the page callback on the main thread, whatever thread
		// SpeechMain calls from.
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				callbackString("", "onBeginOfSpeech");
			}
		};
		handler.sendEmptyMessage(0);
	}


	@Override
	public void onVolumn(final float volumn) {
		LogUtil.err("volumn=====" + volumn);
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				callbackString("" + volumn, "onVolumeChanged");
			}
		};
		handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onResult(final SpeechDetail speechDetail) {
		
		stopTimer();
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);

				final String filePath = getFilePath(speechDetail.localRecPath);
				String tempPath = speechDetail.localRecPath;
				Log.i("MP3Recorder_onResult", "========local_encode_length_before=======" + new File(tempPath).length());
				MP3Recorder mp3Recorder = new MP3Recorder(tempPath, filePath);
				mp3Recorder.setHandle(new Handler(Looper.getMainLooper()){
					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {
							case 1:
								// Only message 1 switches localRecPath to the MP3; on 0 or any
								// other code the original file is reported.
								speechDetail.localRecPath = filePath;
								Log.i("MP3Recorder_onResult", "========local_encode_length_after=======" + new File(filePath).length());
								break;
							case 0:
								Log.i("MP3Recorder_onResult", "========fail=======");
								break;
							default:
								break;
						}

						callbackString("file://" + speechDetail.localRecPath,
								"onEndOfSpeech");
						String rs = wordsToJson(speechDetail);
						// Each double quote and single quote gains a backslash, so {"a":1} becomes
						// {\"a\":1}.
						rs = rs.replaceAll("\"", "\\\\\"");
						rs = rs.replaceAll("'", "\\\\'");
						callbackString(rs, "onResult");
					}
				});

			}

			// Replaces only the extension: "/x/rec.wav" becomes "/x/rec.mp3". An empty path or one
			// without a dot gives "".
			private String getFilePath(String path) {
				if(TextUtils.isEmpty(path)){
					return "";
				}

				int dotIndex = path.lastIndexOf(".");
				if(dotIndex < 0){
					return "";
				}

				// 只替换扩展名
				return path.substring(0, dotIndex + 1) + "mp3";
			}

			

		};
		handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onEnd() {
		// Only clears state; results and errors reach the page through onResult and onFailed.
		stopTimer();
		isEvaluating = false;
	}

	@Override
	public void onFailed(final int code, final String message) {
		
		// Also called from execute and startEvaluate for local failures; the error object reaches
		// the page on the main thread.
		stopTimer();
		isEvaluating = false;
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				JSONObject object = new JSONObject();
				try {
					object.put("ErrorCode", code);
					object.put("ErrorDescription", message);
					callbackJsonObj(object, "onError");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		handler.sendEmptyMessage(0);
	}
	
	@Override
	public void onResponse(boolean success, String response) {

		// Does nothing until startEvaluate has created a record. On failure errId and error go
		// into it; on success the score is result.overall, else result.conf, else 0, and the time
		// is result.duration or 0. For example {"result":{"overall":85,"duration":3200}} gives 85
		// and 3200. A response that is not JSON, or a failure without errId, throws before the
		// record is sent.
		if (umEvaluateRecord != null) {
			umEvaluateRecord.setSuccess(success);
			//设置返回数据
			umEvaluateRecord.setResponse(true);
			int score = 0;
			try {
				JSONObject jsonObject = new JSONObject(response);
				umEvaluateRecord.recordId = jsonObject.has("recordId") ? jsonObject.getString("recordId") : "";
				if (success == false) {
					umEvaluateRecord.setReturnCode(String.valueOf(jsonObject.getInt("errId")));
					umEvaluateRecord.setReturnInfo(jsonObject.has("error") ? jsonObject.getString("error") : "");
				} else {
					JSONObject result = jsonObject.has("result") ? jsonObject.getJSONObject("result") : null;
					if (response != null && result != null && result.has("overall")) {
						score = result.getInt("overall");
					} else if (response != null && result != null && result.has("conf")) {
						score = result.getInt("conf");
					}
					long evaluateTime = 0L;
					evaluateTime = result != null && result.has("duration") ? result.getLong("duration") : 0L;
					umEvaluateRecord.setEvaluateTime(evaluateTime);
					umEvaluateRecord.setScore(score);
				}
				umEvaluateRecord.setExtraInfo(response);
				
				Intent service = new Intent(LEIApplication.getInstance(),
						AppService.class);
				service.setAction(UMEvaluateRecord.class.getSimpleName());
				service.putExtra(UMEvaluateRecord.class.getSimpleName(), umEvaluateRecord);
				LEIApplication.getInstance().startService(service);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	
	}
}
