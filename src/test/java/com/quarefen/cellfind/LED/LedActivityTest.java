/*
 * Points both lamp ports at temp files, moves all four bars and reads back what reached each lamp.
 */
package com.quarefen.cellfind.LED;

import static org.junit.Assert.assertArrayEquals;

import android.widget.SeekBar;

import com.quarefen.cellfind.IndexActivity;
import com.quarefen.cellfind.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theBarsGoToBothLamps() throws Exception {
        File left = folder.newFile("left");
        File right = folder.newFile("right");
        // The leading ".." makes "/dev/" plus this path resolve to the temp file.
        IndexActivity.ttyUSB_left = ".." + left.getAbsolutePath();
        IndexActivity.ttyUSB_right = ".." + right.getAbsolutePath();
        // Each setProgress sends a frame and reopens the files, which are written from the start,
        // so only the last frame, with all four final levels, remains.
        LedActivity activity = Robolectric.buildActivity(LedActivity.class).setup().get();

        ((SeekBar) activity.findViewById(R.id.seekBar_l)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.seekBar_r)).setProgress(10);
        ((SeekBar) activity.findViewById(R.id.seekBar_g)).setProgress(20);
        ((SeekBar) activity.findViewById(R.id.seekBar_b)).setProgress(255);

        // Frame order is R, G, B, L, so L's 40 comes last; 255 as a byte is -1.
        assertArrayEquals(new byte[]{10, 20, (byte) 255, 40}, Files.readAllBytes(left.toPath()));
        assertArrayEquals(new byte[]{10, 20, (byte) 255, 40}, Files.readAllBytes(right.toPath()));
    }
}
