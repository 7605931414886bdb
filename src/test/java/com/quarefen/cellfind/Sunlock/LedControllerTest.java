package com.quarefen.cellfind.Sunlock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LedControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rootCommandsWriteTheLevels() throws Exception {
        File node = folder.newFile("brightness");
        LedController controller = new LedController();

        controller.turnOn(node.getPath(), false);
        assertEquals("255", read(node));
        controller.turnOn(node.getPath(), true);
        assertEquals("1", read(node));
        controller.turnOff(node.getPath());
        assertEquals("0", read(node));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath())).trim();
    }
}
