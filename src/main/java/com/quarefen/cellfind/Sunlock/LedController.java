/*
 * Drives LEDs by writing values into Linux sysfs LED and GPIO files. Most writes go through
 * runRootCommand, which pipes a shell echo redirect into a fresh su process. writeBrightness
 * instead opens the file directly from the app's own process. The two init methods export GPIO
 * pins and set their direction to output. They must run before turnOn or turnOff target a
 * /sys/class/gpio value path, because that file exists only once its pin has been exported.
 */
package com.quarefen.cellfind.Sunlock;

import android.os.Build;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

public class LedController {

    private static final String TAG = "LedController";
    /**
     * These prefixes take a target path appended after the redirect, so turnOn with LED_RED and
     * the flag false becomes "echo 255 > /sys/class/leds/led-front-red/brightness".
     */
    private static final String TURN_ON = "echo 255 > ";
    private static final String TURN_ON_1 = "echo 1 > ";
    private static final String TURN_OFF = "echo 0 > ";

    public static final String GPIO_EXPORT = "/sys/class/gpio/export";
    /**
     * Unlike the other echo prefixes, these carry no redirect; initialGpio_7N_3188 adds " > "
     * itself before appending the export path.
     */
    public static final String GPIO_RED_OUT = "echo 252";
    public static final String GPIO_GREEN_OUT = "echo 253";
    public static final String GPIO_OUT = "echo out";
    public static final String GPIO_OUT_MODE = "echo out > ";
    public static final String GPIO_LED_BLUE = "echo 179 > ";
    public static final String LED_RED_7N_3188 = "/sys/devices/virtual/gpio/gpio252/value";
    public static final String LED_GREEN_7N_3188 = "/sys/devices/virtual/gpio/gpio253/value";
    public static final String LED_RED_7N_3188_SU = "/sys/class/gpio/gpio252/value";
    public static final String LED_GREEN_7N_3188_SU = "/sys/class/gpio/gpio253/value";
    public static final String LED_RED_OUT = "/sys/class/gpio/gpio252/direction";
    public static final String LED_GREEN_OUT = "/sys/class/gpio/gpio253/direction";
    public static final String LED_EXPORT_7N_3188 = "/sys/class/gpio/export";
    /**
     * Several constants below hold the same path string, so choosing between them changes nothing:
     * LED_RED, LED_RED_10P_3288_NEW and LED_RED_22p_rm_NEW are equal, as are LED_RED_23 and
     * LED_RED_10P_3288.
     */
    public static final String LED_RED = "/sys/class/leds/led-front-red/brightness";
    public static final String LED_GREEN = "/sys/class/leds/led-front-green/brightness";
    public static final String LED_BLUE = "/sys/class/gpio/gpio179/value";
    public static final String GPIO_LED_BLUE_MODE = "/sys/class/gpio/gpio179/direction";

    public static final String LED_RED_10P_3288 = "/sys/class/leds/egpio_o1/brightness";
    public static final String LED_GREEN_10P_3288 = "/sys/class/leds/egpio_o2/brightness";
    public static final String LED_RED_10P_3288_NEW = "/sys/class/leds/led-front-red/brightness";
    public static final String LED_GREEN_10P_3288_NEW = "/sys/class/leds/led-front-green/brightness";
    public static final String LED_RED_22p_rm_NEW = "/sys/class/leds/led-front-red/brightness";
    public static final String LED_GREEN_22p_rm_NEW = "/sys/class/leds/led-front-green/brightness";
    public static final String LED_RED_22p_rm= "/sys/class/leds/egpio_o1/brightness";
    public static final String LED_GREEN_22p_rm = "/sys/class/leds/egpio_o2/brightness";

    public static final String LED_RED_23 = "/sys/class/leds/egpio_o1/brightness";
    public static final String LED_GREEN_23 = "/sys/class/leds/egpio_o2/brightness";


    public void initialGpio() {
        // Only below API 21 is pin 179 exported and switched to output; on newer versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT < 21) {
            runRootCommand(GPIO_LED_BLUE + GPIO_EXPORT);
            runRootCommand(GPIO_OUT_MODE + GPIO_LED_BLUE_MODE);
        }
    }

    public void initialGpio_7N_3188() {

        // Each pin is exported before its direction is written, since the direction file is
        // created by the export.
        runRootCommand(GPIO_RED_OUT + " > " + GPIO_EXPORT);
        runRootCommand(GPIO_OUT_MODE + LED_RED_OUT);
        runRootCommand(GPIO_GREEN_OUT + " > " + GPIO_EXPORT);
        runRootCommand(GPIO_OUT_MODE + LED_GREEN_OUT);

    }

    /**
     * Both API branches send the same command: "1" when isTurnOnBy1 is true, otherwise "255",
     * echoed into colorPath. Passing a null flag would throw on unboxing.
     */
    public void turnOn(String colorPath, Boolean isTurnOnBy1) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (isTurnOnBy1) {
                Log.d(TAG, "turnOn: isTurnOnBy1" + isTurnOnBy1);
                runRootCommand(TURN_ON_1 + colorPath);
            } else {
                Log.d(TAG, "turnOn: isTurnOnBy1" + isTurnOnBy1);
                runRootCommand(TURN_ON + colorPath);
            }
        } else {
            if (isTurnOnBy1) {
                Log.d(TAG, "turnOn: isTurnOnBy1" + isTurnOnBy1);
                runRootCommand(TURN_ON_1 + colorPath);
            } else {
                Log.d(TAG, "turnOn: isTurnOnBy1" + isTurnOnBy1);
                runRootCommand(TURN_ON + colorPath);
            }
        }
    }

    /**
     * Writes 0 into colorPath; the API check does not change the command.
     */
    public void turnOff(String colorPath) {
        if (Build.VERSION.SDK_INT >= 21) {
            Log.d(TAG, "turnOff: ");
            runRootCommand(TURN_OFF + colorPath);
        } else {
            Log.d(TAG, "turnOff: ");
            runRootCommand(TURN_OFF + colorPath);
        }
    }

    /**
     * 执行root下的操作
     *
     * @param command 命令，单条
     * @return true：操作执行成功
     */
    private static boolean runRootCommand(String command) {
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            Log.d(TAG, "runRootCommand: " + command);
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (process != null) {
                    // exitValue is called only for its exception: it throws
                    // IllegalThreadStateException while the process is still running, and that
                    // case destroys it.
                    process.exitValue();
                }

            } catch (IllegalThreadStateException e) {
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Opens the file without root, truncating it rather than appending, and writes the string's
     * bytes in the platform charset. Any exception is printed and swallowed, so callers get no
     * failure signal.
     */
    void writeBrightness(String path , String brightness) {
        try {
            FileOutputStream mfos = new FileOutputStream(path, false);
            mfos.write(brightness.getBytes());
            mfos.flush();
            mfos.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
