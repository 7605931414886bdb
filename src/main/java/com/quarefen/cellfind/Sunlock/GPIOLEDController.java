package com.quarefen.cellfind.Sunlock;

import android.util.Log;

/**
 * Puts GPIOLED's requests on the board's sysfs nodes through LedController.
 */
public class GPIOLEDController {

    private static final String TAG = "GPIOLEDController";

    private final LedController ledController = new LedController();

    /**
     * "red", "green" and "blue" name the GPIO value files; on writes 1 and off writes 0. Another
     * name is logged and left.
     */
    public void setLEDValue(String ledColor, boolean on) {
        String path;
        if ("red".equals(ledColor)) {
            path = LedController.LED_RED_7N_3188_SU;
        } else if ("green".equals(ledColor)) {
            path = LedController.LED_GREEN_7N_3188_SU;
        } else if ("blue".equals(ledColor)) {
            path = LedController.LED_BLUE;
        } else {
            Log.w(TAG, "setLEDValue: unknown ledColor=" + ledColor);
            return;
        }
        if (on) {
            ledController.turnOn(path, true);
        } else {
            ledController.turnOff(path);
        }
    }

    /**
     * Writes the brightness to both front LED nodes.
     */
    public void setLEDValue(String ledBrightness) {
        ledController.writeBrightness(LedController.LED_RED, ledBrightness);
        ledController.writeBrightness(LedController.LED_GREEN, ledBrightness);
    }
}
