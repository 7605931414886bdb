/*
 * Opens the schedule screen for one record seeded with two meetings and checks each column and the
 * Settings hand-off, then checks that a launch without a record goes to the lock list instead.
 */
package com.quarefen.cellfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeetingRoomScheduleListActivityTest {

    @Test
    public void listsTheRecordsMeetingsAndOpensItsSettings() {
        TestData.newAccount();
        String key = TestData.newKey();
        // m1 and m2 are child keys under the record's schedule node; the rows follow them in that
        // order.
        TestData.put("quarefen/CM/" + key + "/schedule", Map.<String, Object>of(
                "m1", Map.of("meeting_title", "Standup", "meeting_start", "09:00",
                        "meeting_end", "09:15", "meeting_speaker", "Ann"),
                "m2", Map.of("meeting_title", "Review", "meeting_start", "14:00",
                        "meeting_end", "15:00", "meeting_speaker", "Bo")));
        // "key_id" is the extra the screen reads; without it the redirect of the second test
        // happens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingRoomScheduleListActivity.class)
                .putExtra("key_id", key);
        MeetingRoomScheduleListActivity activity =
                Robolectric.buildActivity(MeetingRoomScheduleListActivity.class, intent).setup().get();

        ViewGroup list = activity.findViewById(R.id.schedule_list);
        // Each column is read as a list over the rows, so one assertion checks both rows at once.
        assertEquals(Arrays.asList("Standup", "Review"), TestData.texts(list, R.id.meeting_title));
        assertEquals(Arrays.asList("09:00", "14:00"), TestData.texts(list, R.id.meeting_start));
        assertEquals(Arrays.asList("09:15", "15:00"), TestData.texts(list, R.id.meeting_end));
        assertEquals(Arrays.asList("Ann", "Bo"), TestData.texts(list, R.id.meeting_speaker));

        activity.findViewById(R.id.set_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), next.getComponent().getClassName());
        // The record key comes back under "lock_id", the name SetActivity gets.
        assertEquals(key, next.getStringExtra("lock_id"));
    }

    @Test
    public void withoutARecordItOpensTheLockList() {
        // No extras, so key_id is null and onCreate redirects before building the list.
        MeetingRoomScheduleListActivity activity =
                Robolectric.buildActivity(MeetingRoomScheduleListActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // onCreate called finish() after starting the lock list.
        assertTrue(activity.isFinishing());
    }
}
