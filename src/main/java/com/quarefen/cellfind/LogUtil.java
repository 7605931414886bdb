/*
 * Wraps android.util.Log so each log level can be switched off through its own static flag in
 * MyConstant. Each method reads its flag on every call and, when the flag is true, forwards the
 * tag, message and optional Throwable unchanged.
 */
package com.quarefen.cellfind;

import android.util.Log;

public class LogUtil {
	/**
	 * VERBOSE：非常详细的等级，打印几乎所有内容
	 */
	public static void v(String TAG, String MSG) {
		// The flag is read at call time, so changing MyConstant.isVerbose while running takes
		// effect on the next call; the caller's MSG argument is still built even when nothing is
		// logged.
		if (MyConstant.isVerbose)
			Log.v(TAG, MSG);
	}

	/**
	 * Same check as the two-argument form; the Throwable's stack trace is added to the log entry.
	 */
	public static void v(String TAG, String MSG, Throwable tr) {
		if (MyConstant.isVerbose)
			Log.v(TAG, MSG, tr);
	}

	/**
	 * DEBUG：除錯diag，一般程式运行时輸出的資訊，幫助更多的開發人員
	 */
	public static void d(String TAG, String MSG) {
		if (MyConstant.isDebug)
			Log.d(TAG, MSG);
	}

	public static void d(String TAG, String MSG, Throwable tr) {
		if (MyConstant.isDebug)
			Log.d(TAG, MSG, tr);
	}

	/**
	 * INFORMATION：常规訊息之顯示 資訊之顯示：文件型錯誤與可恢復錯誤
	 */
	public static void i(String TAG, String MSG) {
		if (MyConstant.isInformation)
			Log.i(TAG, MSG);
	}

	public static void i(String TAG, String MSG, Throwable tr) {
		if (MyConstant.isInformation)
			Log.i(TAG, MSG, tr);
	}

	/**
	 * WARNING：警告错误等级，沒有出现错误，但是是可能会出现的，警告错误
	 */
	public static void w(String TAG, String MSG) {
		if (MyConstant.isWarning)
			Log.w(TAG, MSG);
	}

	public static void w(String TAG, String MSG, Throwable tr) {
		if (MyConstant.isWarning)
			Log.w(TAG, MSG, tr);
	}

	/**
	 * ERROR：错误等级，是指产品运行中出现的错误。
	 */
	public static void e(String TAG, String MSG) {
		// Errors can be silenced too: when MyConstant.isError is false, nothing reaches the system
		// log.
		if (MyConstant.isError)
			Log.e(TAG, MSG);
	}

	public static void e(String TAG, String MSG, Throwable tr) {
		if (MyConstant.isError)
			Log.e(TAG, MSG, tr);
	}
}
