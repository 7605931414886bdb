/*
 * Tests the scanner screen. A decoded QR result passed to it must toast at once, then, after a
 * short main-looper delay, finish with RESULT_OK and the code's text under the extra "text". Its
 * cancel button must finish it.
 */
package com.quarefen.cellfind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void aScannedCodeToastsThenReturnsItsText() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // handleResult is called directly with a hand-built Result, so no camera or decoding takes
        // part; the raw bytes and result points are null.
        activity.handleResult(new Result("lock-42", null, null, BarcodeFormat.QR_CODE));
        assertEquals("QRcode scan success!", ShadowToast.getTextOfLatestToast());
        // The screen is still open right after the toast, so the finish must be delayed rather
        // than immediate.
        assertFalse(activity.isFinishing());

        // Half a second of looper time is enough for the delayed finish to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("lock-42", shadowOf(activity).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void cancelCloses() {
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        activity.findViewById(R.id.cancelbtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
