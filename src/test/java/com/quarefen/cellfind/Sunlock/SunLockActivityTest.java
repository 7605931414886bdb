/*
 * Checks that the sun lock screen's on and off buttons write 255 and 0 to both of its red LED
 * nodes, with the nodes redirected to temporary files.
 */
package com.quarefen.cellfind.Sunlock;

import static org.junit.Assert.assertEquals;

import com.quarefen.cellfind.R;
import com.quarefen.cellfind.TestData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SunLockActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onAndOffWriteBothRedNodes() throws Exception {
        SunLockActivity activity = Robolectric.buildActivity(SunLockActivity.class).setup().get();
        // The screen starts with LedController's red paths. The test then swaps in temporary
        // files, so it relies on the buttons reading red and red_23 when clicked rather than at
        // setup.
        assertEquals(LedController.LED_RED, activity.red);
        assertEquals(LedController.LED_RED_23, activity.red_23);
        File red = folder.newFile("red");
        File red23 = folder.newFile("red_23");
        activity.red = red.getPath();
        activity.red_23 = red23.getPath();

        // On must write 255 to both nodes and off must write 0 to both.
        activity.findViewById(R.id.btn_sunlock_On).performClick();
        assertEquals("255", TestData.readText(red));
        assertEquals("255", TestData.readText(red23));
        activity.findViewById(R.id.btn_sunlock_off).performClick();
        assertEquals("0", TestData.readText(red));
        assertEquals("0", TestData.readText(red23));
    }
}
