/*
 * Screen with two buttons that switch the red LED on or off. Each click first sends the request
 * through a GPIOLED, then clears any pending mRunnable from the handler. It then writes to two red
 * sysfs paths through LedController: on writes 255, since isTurnOnBy1 stays false, and off writes
 * 0. The paths are set at the end of onCreate, and gpioled is created in onStart, which runs after
 * onCreate. Both are ready before a click can reach the listeners.
 */
package com.quarefen.cellfind.Sunlock;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quarefen.cellfind.R;

public class SunLockActivity extends AppCompatActivity {

    String TAG = "PhoneServerDemo";

    private LedController ledController;

    private Runnable mRunnable;
    private Handler mHandler;
    boolean isTurnOnBy1 = false;

    String red;
    String red_23;
    private GPIOLED gpioled;
    @Override
    protected void onStart() {
        // A new GPIOLED is built on every start, so one returning from the background replaces the
        // previous instance.
        gpioled = new GPIOLED();
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_lock);

        ledController = new LedController();

        mHandler = new Handler();

        Button mBtnRedOn = findViewById(R.id.btn_sunlock_On);
        mBtnRedOn.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: btnRedOn");
                gpioled.turnOnLED("red");
                if (mRunnable != null) {
                    System.out.println("removeCallbacks");
                    mHandler.removeCallbacks(mRunnable);
                    mRunnable = null;
                }
                // Writes both paths in turn; each runs in its own su shell and blocks the UI
                // thread until that shell exits.
                ledController.turnOn(red_23,isTurnOnBy1);
                ledController.turnOn(red,isTurnOnBy1);
            }
        });

        Button mBtnRedOff = findViewById(R.id.btn_sunlock_off);
        mBtnRedOff.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: btnRedOff");
                gpioled.turnOffLED("red");
                if (mRunnable != null) {
                    mHandler.removeCallbacks(mRunnable);
                    mRunnable = null;
                }
                ledController.turnOff(red_23);
                ledController.turnOff(red);
            }
        });

       // Assigned after the listeners are registered, which is safe because the listeners only
       // read these fields when clicked.
       red = LedController.LED_RED;
        red_23 = LedController.LED_RED_23;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
