/*
 * Tests the lock settings screen against data stored under the signed-in user's lock. Its check
 * icons must follow the stored controlway and controlarea, and its buttons must write those fields
 * back. Other buttons must open the LED and relay screens or close the screen. Each test signs in
 * a new account with a new lock id, stores the pad_locktype map with TestData.put, then builds the
 * screen with that id as the lock_id extra. Icons are compared by the drawable resource each
 * button's background was created from.
 */
package com.quarefen.cellfind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.quarefen.cellfind.LED.LedActivity;
import com.quarefen.cellfind.Relay.RelayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * Database path of this lock's settings map, <uid>/Locks/<lockId>/pad_locktype, built in
     * signIn.
     */
    private String lockType;
    private String lockId;

    @Before
    public void signIn() {
        // Runs before every test, so each test has its own account and lock key and never reads
        // data another test wrote.
        TestData.newAccount();
        lockId = TestData.newKey();
        lockType = FirebaseAuth.getInstance().getCurrentUser().getUid() + "/Locks/" + lockId + "/pad_locktype";
    }

    private SetActivity open(Map<String, Object> padLocktype) {
        // updateChildren merges the map into the path, and put then idles the main looper, so the
        // data is in place before setup reads it.
        TestData.put(lockType, padLocktype);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetActivity.class).putExtra("lock_id", lockId);
        return Robolectric.buildActivity(SetActivity.class, intent).setup().get();
    }

    private static int icon(Activity activity, int id) {
        // Robolectric's shadow records the drawable resource a background was inflated from, which
        // tells check_y_icon from check_n_icon.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void iconsFollowTheStoredLockTypeAndTheButtonsWriteIt() {
        SetActivity activity = open(Map.of("controlway", "sunlock", "controlarea", "public"));
        assertEquals(R.drawable.check_y_icon, icon(activity, R.id.sunlock_Button));
        assertEquals(R.drawable.check_n_icon, icon(activity, R.id.bleButton));
        assertEquals(R.drawable.check_y_icon, icon(activity, R.id.public_btn));
        assertEquals(R.drawable.check_n_icon, icon(activity, R.id.private_btn));

        activity.findViewById(R.id.private_btn).performClick();
        activity.findViewById(R.id.bleButton).performClick();
        // Runs the work queued by the two clicks before the stored map and the icons are checked.
        shadowOf(getMainLooper()).idle();

        // equals compares the whole map, so each click must have written exactly its own field and
        // added no other key.
        assertEquals(Map.of("controlway", "blelock", "controlarea", "private"), TestData.read(lockType));
        assertEquals(R.drawable.check_n_icon, icon(activity, R.id.sunlock_Button));
        assertEquals(R.drawable.check_y_icon, icon(activity, R.id.bleButton));
        assertEquals(R.drawable.check_n_icon, icon(activity, R.id.public_btn));
        assertEquals(R.drawable.check_y_icon, icon(activity, R.id.private_btn));
    }

    @Test
    public void aMissingControlareaToasts() {
        // With controlway alone, the screen must report the missing controlarea with this toast
        // during setup.
        open(Map.of("controlway", "blelock"));
        assertEquals("controlarea ...error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLockWithoutControlwayShowsBothWaysUnchecked() {
        // Without controlway, neither way button is checked, while controlarea still sets its own
        // icon.
        SetActivity activity = open(Map.of("controlarea", "public"));
        assertEquals(R.drawable.check_n_icon, icon(activity, R.id.sunlock_Button));
        assertEquals(R.drawable.check_n_icon, icon(activity, R.id.bleButton));
        assertEquals(R.drawable.check_y_icon, icon(activity, R.id.public_btn));
    }

    @Test
    public void sunlockCardChecksTheSunLockIconOnOk() {
        SetActivity activity = open(Map.of("controlway", "blelock", "controlarea", "public"));
        // sunlock_change opens a dialog; clicking its OK button must check the sun lock icon and
        // dismiss the dialog.
        activity.sunlock_change();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        assertEquals(R.drawable.check_y_icon, icon(activity, R.id.sunlock_Button));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buttonsLeaveForTheirScreens() {
        SetActivity activity = open(Map.of("controlway", "sunlock", "controlarea", "public"));
        activity.findViewById(R.id.led_btn).performClick();
        assertEquals(LedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so this call sees only the relay
        // click's intent.
        activity.findViewById(R.id.relay_btn).performClick();
        assertEquals(RelayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back is checked on a second screen built from the same data; it must close that screen
        // with RESULT_CANCELED.
        SetActivity other = open(Map.of("controlway", "sunlock", "controlarea", "public"));
        other.findViewById(R.id.backbtn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }
}
