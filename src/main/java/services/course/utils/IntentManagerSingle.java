/*
 * Keeps one lazily created, shared list of service intents so the services registered through it
 * can be stopped together in one call.
 */
package services.course.utils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import services.utils.LogUtil;

public class IntentManagerSingle {

	private static IntentManagerSingle intentManagerSingle;

	private List<Intent> intentList;

	private IntentManagerSingle() {
		intentList = new ArrayList<Intent>();
	}

	public static IntentManagerSingle intentManagerSingle() {
		if (intentManagerSingle == null) {
			intentManagerSingle = new IntentManagerSingle();
		}

		return intentManagerSingle;
	}
	
	public void addIntent(Intent intent){
		intentList.add(intent);
	}
	
	public void removeIntent(Intent intent){
		intentList.remove(intent);
	}
	
	/**
	 * Stops each registered service with the given context, then empties the list so a later call
	 * stops nothing twice.
	 */
	public void stopAll(Context context){
		for(Intent intent: intentList){
			LogUtil.err("stopService:" + intent.getAction());
			context.stopService(intent);
		}
		
		intentList.clear();
	}
}
