/*
 * Drives IndexActivity against the database TestData sets up. The first test seeds two lock
 * records and checks the three-column grid, the extras a row tap sends to the schedule screen, the
 * web view address, the location request and logout. The second checks that a destroyed screen no
 * longer follows new records. The third points both lamp ports at temp files and reads back the
 * frame written at start.
 */
package com.quarefen.cellfind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.quarefen.cellfind.Login.LoginMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsTheLocksOpensTheirScheduleAndLogsOut() {
        TestData.newAccount();
        String lobby = TestData.newKey();
        // Lobby carries every field, including the Bluetooth id and master code sent on tap; Hall
        // has only the fields shown in the grid.
        TestData.put("quarefen/CM", Map.<String, Object>of(
                lobby, Map.of("device_name", "Lobby", "csq", "21", "deviceid", "D-1",
                        "device_security_level", "high", "bleuidandroid", "ble-1", "Mastercode", "1234"),
                TestData.newKey(), Map.of("device_name", "Hall", "csq", "17", "deviceid", "D-2",
                        "device_security_level", "low")));
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.lock_list);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Rows are found by name because the order of the generated keys is not fixed here; each
        // column list is then read at the same position.
        List<String> names = TestData.texts(list, R.id.locknameText);
        int row = names.indexOf("Lobby");
        int hall = names.indexOf("Hall");
        assertTrue(row >= 0 && hall >= 0);
        assertEquals(Arrays.asList("21", "17"), Arrays.asList(
                TestData.texts(list, R.id.csqtext).get(row), TestData.texts(list, R.id.csqtext).get(hall)));
        assertEquals("D-1", TestData.texts(list, R.id.deviceid).get(row));
        assertEquals("low", TestData.texts(list, R.id.device_security_level).get(hall));

        // With two rows both are laid out, so the child at a row's adapter position is that row's
        // view.
        list.getChildAt(row).performClick();
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingRoomScheduleListActivity.class.getName(), schedule.getComponent().getClassName());
        // The record key goes as "key_id", which MeetingRoomScheduleListActivity needs, while
        // bleuidandroid and Mastercode go as key_post_ extras.
        assertEquals(lobby, schedule.getStringExtra("key_id"));
        assertEquals("ble-1", schedule.getStringExtra("key_post_bleuidandroid"));
        assertEquals("1234", schedule.getStringExtra("key_post_mastercode"));

        assertEquals("https://app.locator.example",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.findViewById(R.id.logoutbutton).performClick();
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout both opens the login screen and signs the user out.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void theLockListStopsFollowingTheDatabaseOnceDestroyed() {
        TestData.newAccount();
        TestData.put("quarefen/CM/" + TestData.newKey(), Map.of("device_name", "Gate"));
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) controller.get().findViewById(R.id.lock_list)).getAdapter();
        // Row count while the screen is live.
        int rows = adapter.getItemCount();

        controller.pause().stop().destroy();
        // Written after destroy; if the adapter still listened, the count would grow past the one
        // taken before.
        TestData.put("quarefen/CM/" + TestData.newKey(), Map.of("device_name", "Annex"));

        assertEquals(rows, adapter.getItemCount());
    }

    @Test
    public void lampsAreGreenOnceSetUp() throws Exception {
        TestData.newAccount();
        File left = folder.newFile("left");
        File right = folder.newFile("right");
        // "/dev/" joined with "..", then the absolute path, climbs out of /dev, so the frame lands
        // in an ordinary temp file; the names are set before setup, since frames are sent during
        // it.
        IndexActivity.ttyUSB_left = ".." + left.getAbsolutePath();
        IndexActivity.ttyUSB_right = ".." + right.getAbsolutePath();

        Robolectric.buildActivity(IndexActivity.class).setup();

        // The green frame: R 0, G 0x7e, B 0, L 0, the same bytes UartAllG writes.
        assertArrayEquals(new byte[]{0, 0x7e, 0, 0}, Files.readAllBytes(left.toPath()));
        assertArrayEquals(new byte[]{0, 0x7e, 0, 0}, Files.readAllBytes(right.toPath()));
    }
}
