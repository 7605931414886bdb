/*
 * Shared static settings: five non-final flags that LogUtil checks before each log level and that
 * can be changed while running, one fixed log tag, and two integer result codes.
 */
package com.quarefen.cellfind;

public class MyConstant {
	/**
	 * 其他配置
	 */
	// debug标识
	public static boolean isDebug = true;
	// verbose标识
	public static boolean isVerbose = true;
	// information标识
	public static boolean isInformation = true;
	// warning标识
	public static boolean isWarning = true;
	// error标识
	public static boolean isError = true;
	// 是否退出程序
	public static final boolean isExit = false;
	
	/**
	 * 日志前缀
	 */
	public static final String TAG = "skyseraph/nfc";
	/**
	 * 結果代碼
	 */
	public static final int SUCCESS = 1;
	public static final int ERROR = 0;
}
