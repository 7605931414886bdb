/*
 * Sends lamp colour levels from four seek bars to two USB serial lamps. One listener serves all
 * four bars and, on any progress change, calls Send(), which takes the two port names from
 * IndexActivity and writes the same frame to each. Each write opens the port at 9600 baud, runs a
 * UartSend frame at once on the calling thread and closes the port again, so no port stays open
 * between changes.
 */
package com.quarefen.cellfind.LED;

import android.os.Bundle;
import android.widget.SeekBar;

import android_serialport_api.SerialPort;

import androidx.appcompat.app.AppCompatActivity;

import com.quarefen.cellfind.IndexActivity;
import com.quarefen.cellfind.R;

import java.io.File;
import java.io.IOException;

/**
 * LED screen: four bars, L, R, G and B (0x0~0xff). Moving one sends all four levels to both USB
 * lamps, on the ports that IndexActivity.getTtyUSB() finds.
 */
public class LedActivity extends AppCompatActivity {

    private SeekBar seekBar_l, seekBar_r, seekBar_g, seekBar_b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);

        // fromUser is ignored, so setProgress from code sends a frame just as a drag does, and a
        // drag over many steps sends one frame per step.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Send();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekBar_l = findViewById(R.id.seekBar_l);
        seekBar_r = findViewById(R.id.seekBar_r);
        seekBar_g = findViewById(R.id.seekBar_g);
        seekBar_b = findViewById(R.id.seekBar_b);
        // Listeners are attached only after all four bars are found, because any change reads all
        // four.
        seekBar_l.setOnSeekBarChangeListener(listener);
        seekBar_r.setOnSeekBarChangeListener(listener);
        seekBar_g.setOnSeekBarChangeListener(listener);
        seekBar_b.setOnSeekBarChangeListener(listener);
    }

    public void Send() {
        // Runs before the static ttyUSB_left and ttyUSB_right names are read; the left lamp is
        // written before the right.
        IndexActivity.getTtyUSB();
        Send(IndexActivity.ttyUSB_left);
        Send(IndexActivity.ttyUSB_right);
    }

    // A port that can't be opened is printed and skipped.
    private void Send(String name) {
        try {
            SerialPort port = new SerialPort(new File("/dev/" + name), 9600, 0);
            // Bars go in as R, G, B, then L, matching UartAllOn's order, so L is the fourth byte:
            // R=10, G=20, B=255, L=40 writes 10, 20, -1, 40 as signed bytes.
            UartSend.UartAllOn(port, name, seekBar_r.getProgress(), seekBar_g.getProgress(),
                    seekBar_b.getProgress(), seekBar_l.getProgress()).run();
            port.close();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
