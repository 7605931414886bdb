/*
 * Drives the relay screen under Robolectric: its idle timers, its cancel and home buttons, the
 * relay buttons that switch the red and green LED files through root commands, and the serial
 * lamps written at start. Root commands are checked with TestData.rootCommands, which reads and
 * then clears the LedController log. The serial ports are pointed at temporary files by setting
 * the screen's static port fields through reflection before the screen is built.
 */
package com.quarefen.cellfind.Relay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.quarefen.cellfind.R;
import com.quarefen.cellfind.TestData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RelayActivityTest {

    /**
     * sysfs brightness files targeted by the relay commands; the assertions expect 255 for on and
     * 0 for off.
     */
    private static final String RED = "/sys/class/leds/led-front-red/brightness";
    private static final String GREEN = "/sys/class/leds/led-front-green/brightness";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void timersWaitCancelSaysDoneAndHomeCloses() {
        RelayActivity activity = Robolectric.buildActivity(RelayActivity.class).setup().get();
        TextView backcardText = activity.findViewById(R.id.backcardText);

        // Twenty seconds of main-looper time pass with no input. The status text stays empty and
        // nothing is started, so no timer in the screen acts within that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("", backcardText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.cancle_btn).performClick();
        assertEquals("Done.", backcardText.getText().toString());

        // Home must finish the screen with RESULT_CANCELED, the code a caller also sees when no
        // result is set.
        activity.findViewById(R.id.homebtn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relaysSwitchTheRedAndGreenOutputs() {
        RelayActivity activity = Robolectric.buildActivity(RelayActivity.class).setup().get();
        // Discards the log entries made during setup, so the first rootCommands call sees only the
        // first click.
        ShadowLog.clear();

        // relay11 and relay22 switch red and green on; relay1 and relay2 switch them off. Each
        // rootCommands call clears the log, so every check sees only the click just made.
        activity.findViewById(R.id.relay11).performClick();
        assertTrue(TestData.rootCommands().contains("echo 255 > " + RED));
        activity.findViewById(R.id.relay1).performClick();
        assertTrue(TestData.rootCommands().contains("echo 0 > " + RED));
        activity.findViewById(R.id.relay22).performClick();
        assertTrue(TestData.rootCommands().contains("echo 255 > " + GREEN));
        activity.findViewById(R.id.relay2).performClick();
        assertTrue(TestData.rootCommands().contains("echo 0 > " + GREEN));

        // The card test turns red on at once and off after a delay. The previous rootCommands call
        // cleared relay1's earlier off command for red, so only the delayed off can satisfy the
        // check after three seconds of looper time.
        activity.findViewById(R.id.card_test_btn).performClick();
        assertTrue(TestData.rootCommands().contains("echo 255 > " + RED));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(TestData.rootCommands().contains("echo 0 > " + RED));
    }

    @Test
    public void lampsTurnGreenAndBlue() throws Exception {
        File left = folder.newFile("left");
        File right = folder.newFile("right");
        // The fields must be set before the activity is built, because setup opens the ports and
        // writes to them.
        setPort("ttyUSB_left", ".." + left.getAbsolutePath());
        setPort("ttyUSB_right", ".." + right.getAbsolutePath());

        Robolectric.buildActivity(RelayActivity.class).setup();

        // Both files start empty and are compared whole, so they must receive exactly these same
        // four bytes during setup and nothing more.
        assertArrayEquals(new byte[]{0, 0x7e, 0x7e, 0}, Files.readAllBytes(left.toPath()));
        assertArrayEquals(new byte[]{0, 0x7e, 0x7e, 0}, Files.readAllBytes(right.toPath()));
    }

    /**
     * Sets a private static field of RelayActivity: setAccessible lifts the private access check,
     * and the null target is accepted only because the field is static.
     */
    private static void setPort(String name, String value) throws Exception {
        Field field = RelayActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
