/*
 * Forwards app events to Umeng and Firebase analytics through one shared instance. getInstance
 * returns a lazily created singleton. startSession stores the context and, based on bit flags,
 * marks each SDK as active and sets it up unless debug mode is on. sendEvent then fills in a
 * missing category or action and sends each event, named category_action, to every active SDK, or
 * only logs it in debug mode.
 */
package org.cyderix.libray.analyticssdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PPAnalytics {

	/**
	 * Bit flags combined with | for startSession; for example, UMENG|FIREBASE = 6.
	 */
	public static final int GOOGLE = 1;
	public static final int UMENG = 1<<1;
	public static final int FIREBASE = 1<<2;
	
	protected static PPAnalytics instance = null;
	
	protected FirebaseAnalytics mFirebaseAnalytics;
	protected boolean isUmengInitialized = false;
	protected boolean isFirebaseInitialized = false;
	protected  boolean isDubugMode = false;
	protected Context context;
	
	
	protected PPAnalytics(){
		
	}
	
	public static PPAnalytics getInstance(){
		if(null == instance)instance = new PPAnalytics();
		return instance;
	}
	
	
	public void startSession(Context context, int types ){
		
		this.context = context;
		
		// Mask test: types 6 (UMENG|FIREBASE) passes this check and the Firebase one below, while
		// types 1 passes neither.
		if(UMENG == (types & UMENG)){
			
			if(!isDubugMode){
				MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
				MobclickAgent.enableEncrypt(true);
			}
			
			isUmengInitialized = true;
			
		}
		
		if(FIREBASE == (types & FIREBASE)){
			isFirebaseInitialized = true;
			
			if(!isDubugMode)mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
			
		}
		
	}
	
	public void sendEvent(String category, String action, Map<String, String> params){
		
		if(isDubugMode){
			Log.i(this.getClass().getName(), "Cyderix sendEvent " + " category: " + category + "action: " + action);
		}else{
			// A null or empty category falls back to "Default", so the event name always has a
			// category part.
			if(null == category || category.length() < 1){
				category = "Default";
			}
			if(null == action || action.length() < 1){
				Log.e(this.getClass().getName(), "sendEvent error action can not be null or \"\" ");
				action = "no_action_info";
			}
			
			if(isFirebaseInitialized){
				
				Bundle data = new Bundle();
				
				if(null != params && !params.isEmpty()){
					for (Map.Entry<String, String> entry : params.entrySet()) {
					    System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
					    data.putString(entry.getKey(), entry.getValue());
					}
				}
				
				// The event name is category_action; for example, Session and resume give
				// Session_resume. Params go in as string bundle entries.
				mFirebaseAnalytics.logEvent(category + "_" + action, data);
			}
			
			if(isUmengInitialized){
				
				// Session/resume and Session/pause, matched case-insensitively, also call Umeng's
				// onResume or onPause with the stored context before the event itself is sent.
				if(category.equalsIgnoreCase("Session")){
					if(action.equalsIgnoreCase("resume")){
						MobclickAgent.onResume(context);
					}else if(action.equalsIgnoreCase("pause")){
						MobclickAgent.onPause(context);
					}
				}
				MobclickAgent.onEvent(context, category + "_" + action, params);	
			}
		
		}
	}
	
	public void sendEvent(String category, String action, String label){
	
		if(isDubugMode){
			Log.i(this.getClass().getName(), "Cyderix sendEvent " + " category: " + category + "action: " + action + "label: " +  label);
		}else{
			// A null label becomes an empty string and is sent under the single key "Value".
			if(null == label){
				label = "";
			}
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("Value", label);
			
			sendEvent(category, action, params);
		}
	}
	
	public void endSession(){

	}
	
	public void setDebugMode(boolean mode){
		isDubugMode = mode;
	}
	
	public boolean getDebugMode(){
		return isDubugMode;
	}
}
