/*
 * Writes each kind of frame to one temp file opened as a serial port and checks the bytes in
 * order.
 */
package com.quarefen.cellfind.LED;

import static org.junit.Assert.assertArrayEquals;

import android_serialport_api.SerialPort;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UartSendTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachFrameIsRGBL() throws Exception {
        File tty = folder.newFile("ttyUSB0");
        // Kept open for all four runs, so the frames follow one another: 16 bytes.
        SerialPort port = new SerialPort(tty, 9600, 0);

        UartSend.UartAllR(port, "ttyUSB0").run();
        UartSend.UartAllG(port, "ttyUSB0").run();
        UartSend.UartAllB(port, "ttyUSB0").run();
        UartSend.UartAllOn(port, "ttyUSB0", 1, 2, 3, 255).run();

        // The 0x7e moves one place per frame, R then G then B; the last frame ends with L at 255,
        // written as byte -1.
        assertArrayEquals(new byte[]{0x7e, 0, 0, 0, 0, 0x7e, 0, 0, 0, 0, 0x7e, 0, 1, 2, 3, (byte) 255},
                Files.readAllBytes(tty.toPath()));
    }
}
