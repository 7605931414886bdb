package com.quarefen.cellfind.LED;

import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.IOException;

/**
 * Colour frames for the USB lamps. Each method returns a Runnable that writes one frame to the
 * port: four bytes, the levels of R, G, B and L in that order, each 0x0~0xff.
 */
public class UartSend {

    private static final String TAG = "UartSend";
    // The level the LED_ methods use for a lit colour
    private static final int LEVEL = 0x7e;

    public static Runnable UartAllR(SerialPort port, String name) {
        return UartAllOn(port, name, LEVEL, 0, 0, 0);
    }

    public static Runnable UartAllG(SerialPort port, String name) {
        return UartAllOn(port, name, 0, LEVEL, 0, 0);
    }

    public static Runnable UartAllB(SerialPort port, String name) {
        return UartAllOn(port, name, 0, 0, LEVEL, 0);
    }

    /**
     * Sends the levels its caller set. A failed write is printed and the frame is dropped.
     */
    public static Runnable UartAllOn(final SerialPort port, final String name,
                                     final int numR, final int numG, final int numB, final int numL) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    port.getOutputStream().write(new byte[]{(byte) numR, (byte) numG, (byte) numB, (byte) numL});
                    Log.d(TAG, name + " R=" + numR + " G=" + numG + " B=" + numB + " L=" + numL);
                } catch (IOException e) {
                    Log.e(TAG, "write to " + name + " failed");
                    e.printStackTrace();
                }
            }
        };
    }
}
