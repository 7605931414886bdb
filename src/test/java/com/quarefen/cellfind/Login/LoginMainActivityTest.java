/*
 * Tests the login screen against the accounts TestData creates: a good sign-in, empty fields,
 * failed sign-ins, an already signed-in user and hiding the keyboard. @Before makes a fresh
 * account and signs out, so each test starts with no user. login() fills both fields, taps the
 * button and drains the main looper so the sign-in result and its toast or next screen are visible
 * to the assertions.
 */
package com.quarefen.cellfind.Login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.quarefen.cellfind.MeetingRoomScheduleListActivity;
import com.quarefen.cellfind.R;
import com.quarefen.cellfind.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {

    /**
     * The same instance the app gets, so signing in or out here is what the activity sees.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private String email;

    @Before
    public void makeAccount() {
        email = TestData.newAccount();
        auth.signOut();
    }

    private LoginMainActivity open() {
        return Robolectric.buildActivity(LoginMainActivity.class).setup().get();
    }

    private static void login(LoginMainActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.mEmailField)).setText(email);
        ((EditText) activity.findViewById(R.id.mPasswordField)).setText(password);
        activity.findViewById(R.id.mRegisterBtn).performClick();
        // Without idling, queued callbacks would not have run when the assertions look.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void signInStoresTheEmailOpensTheScheduleAndCloses() {
        LoginMainActivity activity = open();
        // "secret1" signs in to the fresh account; signedInUserSkipsTheScreen relies on that too.
        login(activity, email, "secret1");

        String uid = auth.getCurrentUser().getUid();
        assertEquals(email, TestData.read("Users/" + uid + "/email"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingRoomScheduleListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsToastAndSendNothing() {
        LoginMainActivity activity = open();
        login(activity, "", "secret1");
        assertEquals("Enter email address!", ShadowToast.getTextOfLatestToast());
        // A single space counts as no password, the same as empty text.
        login(activity, email, " ");
        assertEquals("Enter password!", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedSignInToastsByPasswordLength() {
        LoginMainActivity activity = open();
        // Both passwords are wrong: 7 characters gives auth_failed, 5 characters gives
        // minimum_password, so the length picks the toast.
        login(activity, email, "secret2");
        assertEquals(activity.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());
        login(activity, email, "12345");
        assertEquals(activity.getString(R.string.minimum_password), ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedInUserSkipsTheScreen() {
        // Signed in before the screen is built, so onCreate finds a user and forwards without
        // showing the form.
        auth.signInWithEmailAndPassword(email, "secret1");
        LoginMainActivity activity = open();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingRoomScheduleListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheBackgroundHidesTheKeyboard() {
        LoginMainActivity activity = open();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.findViewById(R.id.mEmailField), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
