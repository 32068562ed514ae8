/*
 * Writes warning-level log lines under a general tag or a billing tag.
 */
package com.zentelio.archery;

import android.util.Log;

public class LogUtils {
	public static void out(String msg){
        Log.w("tag", msg);
	}
	
	public static void purchase(String msg){
		Log.w("billing", msg);
	}
}
