/*
 * Logs each LED request when DEBUG is set and hands it to the GPIOLEDController instance this
 * object creates. On/off calls pass the colour name with a true or false flag, and the brightness
 * call passes its string alone.
 */
package com.quarefen.cellfind.Sunlock;

import android.util.Log;

public class GPIOLED {
    //定义类名
    private static final String TAG = "GPIOLED";
    //定义是否开启调试模式，true：开启，false：关闭
    private static final boolean DEBUG = true;

    /**
     * Created once per GPIOLED, so every call on this object goes to the same controller.
     */
    GPIOLEDController gpioledController = new GPIOLEDController();

    //打开LED灯
    public void turnOnLED(String ledColor){
        if(DEBUG) Log.d(TAG, "turnOnLED: ledColor=" + ledColor);
        gpioledController.setLEDValue(ledColor, true);
    }

    //关闭LED灯
    public void turnOffLED(String ledColor){
        if(DEBUG) Log.d(TAG, "turnOffLED: ledColor=" + ledColor);
        gpioledController.setLEDValue(ledColor, false);
    }

    //改变LED灯的亮度
    public void setLEDBrightness(String ledBrightness){
        if(DEBUG) Log.d(TAG, "setLEDBrightness: ledBrightness=" + ledBrightness);
        gpioledController.setLEDValue(ledBrightness);
    }
}
