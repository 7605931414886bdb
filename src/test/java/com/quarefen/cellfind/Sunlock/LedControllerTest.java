/*
 * Checks that LedController's turnOn and turnOff write brightness levels into the node they are
 * given, using a temporary file as that node.
 */
package com.quarefen.cellfind.Sunlock;

import static org.junit.Assert.assertEquals;

import com.quarefen.cellfind.TestData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LedControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rootCommandsWriteTheLevels() throws Exception {
        File node = folder.newFile("brightness");
        LedController controller = new LedController();

        // turnOn writes 255 when its flag is false and 1 when it is true; turnOff writes 0.
        // readText trims the trailing newline an echo leaves.
        controller.turnOn(node.getPath(), false);
        assertEquals("255", TestData.readText(node));
        controller.turnOn(node.getPath(), true);
        assertEquals("1", TestData.readText(node));
        controller.turnOff(node.getPath());
        assertEquals("0", TestData.readText(node));
    }
}
