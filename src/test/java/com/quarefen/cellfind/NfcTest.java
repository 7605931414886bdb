/*
 * Checks how the index, relay and scanner screens each judge a discovered NFC tag. Delivered to a
 * running screen, a tag without MifareUltralight must raise the unsupported toast, and one with it
 * must raise no toast. Each screen's static supportedTechs must accept a tech list naming
 * MifareUltralight, NfcA, and Ndef or NdefFormatable, and reject any list missing one of them.
 */
package com.quarefen.cellfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Bundle;

import com.quarefen.cellfind.Relay.RelayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class NfcTest {

    // android.nfc.tech.TagTechnology's numbers for NfcA, Ndef, MifareClassic and MifareUltralight
    private static final int NFC_A = 1, NDEF = 6, MIFARE_CLASSIC = 8, MIFARE_ULTRALIGHT = 9;

    /**
     * Builds an ACTION_TAG_DISCOVERED intent carrying a mock tag with the given tech numbers.
     * createMockTag pairs extras with techs by index, so it gets one Bundle per tech; the same
     * empty Bundle fills every slot.
     */
    private static Intent tagIntent(int... techs) {
        Bundle[] extras = new Bundle[techs.length];
        Arrays.fill(extras, new Bundle());
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, techs, extras, 0L);
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    @Test
    public void onlyAnUnsupportedTagToasts() {
        // Signs in a new account before any screen is built. TestData makes a new email on each
        // call, so the creation cannot fail on a duplicate.
        TestData.newAccount();
        List<Class<? extends Activity>> screens =
                Arrays.asList(IndexActivity.class, RelayActivity.class, ScannerActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // setup() takes each screen through create, start and resume, so newIntent below
            // reaches a running activity.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Drops any toast shown during setup, so the check sees only the toast the tag causes.
            ShadowToast.reset();
            // NfcA and Ndef without MifareUltralight must give this toast. The screen's class name
            // is the assertion message, so a failure shows which of the three screens broke.
            controller.newIntent(tagIntent(NFC_A, NDEF));
            assertEquals(screen.getName(), "This tag type is not supported", ShadowToast.getTextOfLatestToast());

            ShadowToast.reset();
            // The same techs with MifareUltralight listed first must show no toast at all.
            controller.newIntent(tagIntent(MIFARE_ULTRALIGHT, NFC_A, NDEF));
            assertEquals(screen.getName(), 0, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void supportedTechsNeedsUltralightNfcAAndNdef() {
        // Each screen's static supportedTechs is used as a Predicate over fully qualified tech
        // class names, the form a tag's getTechList gives.
        List<Predicate<String[]>> rules = Arrays.asList(IndexActivity::supportedTechs,
                RelayActivity::supportedTechs, ScannerActivity::supportedTechs);
        String ultralight = MifareUltralight.class.getName();
        String nfcA = NfcA.class.getName();
        for (Predicate<String[]> rule : rules) {
            assertTrue(rule.test(new String[]{ultralight, nfcA, Ndef.class.getName()}));
            // Order does not matter, and NdefFormatable is accepted in place of Ndef.
            assertTrue(rule.test(new String[]{NdefFormatable.class.getName(), nfcA, ultralight}));
            // Dropping any one of the three required techs fails, as do a lone MifareClassic and
            // an empty list.
            assertFalse(rule.test(new String[]{nfcA, Ndef.class.getName()}));
            assertFalse(rule.test(new String[]{ultralight, Ndef.class.getName()}));
            assertFalse(rule.test(new String[]{ultralight, nfcA}));
            assertFalse(rule.test(new String[]{MifareClassic.class.getName()}));
            assertFalse(rule.test(new String[0]));
        }
    }
}
