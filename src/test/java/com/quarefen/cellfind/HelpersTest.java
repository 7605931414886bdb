/*
 * Robolectric checks of small helpers spread over the app: the two security tables, the time stamp
 * form, hex parsing, first-match search, NFC MIME records, camera file names and the per-level log
 * switches. Each test stands alone; the one static it changes, MyConstant.isDebug, is put back
 * after use.
 */
package com.quarefen.cellfind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.nfc.NdefRecord;
import android.os.Environment;

import com.quarefen.cellfind.Relay.RelayActivity;
import com.quarefen.cellfind.Setting.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void securityTablesHoldEachOf0To99Once() {
        // Sorting a permutation of 0..99 gives exactly this array, so any repeated, missing or
        // out-of-range value, or a table that is not 100 long, fails.
        int[] all = IntStream.range(0, 100).toArray();
        for (int[] table : new int[][]{com.quarefen.cellfind.Setting.SecurityArray.Array1(),
                com.quarefen.cellfind.Setting.SecurityArray.Array2()}) {
            // Sorts a copy so the returned table keeps its order.
            int[] sorted = table.clone();
            Arrays.sort(sorted);
            assertArrayEquals(all, sorted);
        }
    }

    @Test
    public void currentTimeHasTheDateForm() {
        // A four-digit year, then two-digit month, day, hour, minute and second, with a
        // slash-separated date and a colon-separated time.
        assertTrue(Globals.getCurrentTime().matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void hexTextParses() {
        // "7e" is 7*16+14 = 126, the lamp level UartSend uses.
        assertEquals(126, IndexActivity.stringsimpleToByte("7e"));
        assertEquals(126, RelayActivity.stringsimpleToByte("7e"));
        for (String bad : new String[]{"", "zz"}) {
            try {
                IndexActivity.stringsimpleToByte(bad);
                // Thrown outside the catch, so it reaches JUnit as a failure when bad text parses.
                throw new AssertionError("parsed " + bad);
            } catch (NumberFormatException expected) {
            }
        }
    }

    @Test
    public void findIndexGivesTheFirstMatchOrMinusOne() {
        // 5 sits at 0 and at 7, so a first match gives 0; 7 is at 6; 9 is absent.
        int[] arr = {5, 4, 6, 1, 3, 2, 7, 5};
        // Built without setup, so onCreate does not run; only the instance is needed.
        RelayActivity relay = Robolectric.buildActivity(RelayActivity.class).get();
        // index is an inner class, so it is created on an outer SecurityArray instance.
        SecurityArray.index index = new SecurityArray().new index();
        assertEquals(6, relay.findIndex(arr, 7));
        assertEquals(0, index.findIndex(arr, 5));
        assertEquals(-1, relay.findIndex(arr, 9));
        assertEquals(-1, index.findIndex(arr, 9));
        assertEquals(-1, relay.findIndex(null, 5));
        assertEquals(-1, index.findIndex(null, 5));
    }

    @Test
    public void relayMakesMimeRecordsAndMediaFileNames() {
        RelayActivity relay = Robolectric.buildActivity(RelayActivity.class).get();
        NdefRecord record = relay.createMimeRecord("application/x-lock", new byte[]{9, 8});
        assertEquals(NdefRecord.TNF_MIME_MEDIA, record.getTnf());
        assertArrayEquals("application/x-lock".getBytes(), record.getType());
        assertArrayEquals(new byte[]{9, 8}, record.getPayload());

        // Only a name is made; the file is checked not to exist.
        File media = relay.generateMediaFile();
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Example camera"), media.getParentFile());
        assertTrue(media.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertFalse(media.exists());
    }

    @Test
    public void eachLogLevelHasItsOwnSwitch() {
        // Turning debug off silences only d, so i and e still log.
        MyConstant.isDebug = false;
        try {
            LogUtil.d("levels", "debug");
            LogUtil.i("levels", "info");
            LogUtil.e("levels", "error");
        } finally {
            MyConstant.isDebug = true;
        }
        assertEquals(Arrays.asList("info", "error"),
                ShadowLog.getLogsForTag("levels").stream().map(item -> item.msg).collect(java.util.stream.Collectors.toList()));
    }
}
