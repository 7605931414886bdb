/*
 * Checks that the manifest's launcher entry is LoginMainActivity, that the login screen shows its
 * email, password and button fields, and that each listed activity is declared.
 */
package com.quarefen.cellfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.quarefen.cellfind.LED.LedActivity;
import com.quarefen.cellfind.Login.LoginMainActivity;
import com.quarefen.cellfind.Relay.RelayActivity;
import com.quarefen.cellfind.Sunlock.SunLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheLoginScreenAndEveryActivityIsDeclared() throws Exception {
        // Signed out first, since a signed-in user is sent straight on and the login screen
        // closes.
        FirebaseAuth.getInstance().signOut();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginMainActivity.class.getName(), intent.getComponent().getClassName());

        // Built with the launch intent, as the launcher would start it.
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        assertTrue(login.findViewById(R.id.mEmailField) instanceof EditText);
        assertTrue(login.findViewById(R.id.mPasswordField) instanceof EditText);
        assertTrue(login.findViewById(R.id.mRegisterBtn) instanceof Button);

        for (Class<?> cls : new Class<?>[]{LoginMainActivity.class, IndexActivity.class,
                MeetingRoomScheduleListActivity.class, SetActivity.class, RelayActivity.class,
                SunLockActivity.class, ScannerActivity.class, LedActivity.class}) {
            // getActivityInfo throws NameNotFoundException for an undeclared class, which fails
            // the test; the result itself is not used.
            pm.getActivityInfo(new ComponentName(app, cls), 0);
        }
    }
}
