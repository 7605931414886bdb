/*
 * Without a record key the screen hands control to the lock list and closes. With a key, a
 * FirebaseRecyclerAdapter follows the record's schedule node and binds each child, read as a
 * LockItem, to one schedule_row through ScheduleViewHolder. The key read in onCreate is kept in
 * lock_id_key for the Settings click.
 */
package com.quarefen.cellfind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The meetings of the record that IndexActivity passes as "key_id", from
 * quarefen/CM/<key_id>/schedule. Its Settings button opens SetActivity for that record.
 */
public class MeetingRoomScheduleListActivity extends AppCompatActivity {

    private RecyclerView mScheduleList;
    private Button set_btn;
    /**
     * Set once in onCreate and reused by the click handler; it is non-null whenever the list and
     * button are set up.
     */
    private String lock_id_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_schedule_list);

        // Opened after sign-in or back home, no record is chosen yet: the lock list chooses one.
        lock_id_key = getIntent().getStringExtra("key_id");
        // The return stops onCreate here, so no query or listener is built on a null child name.
        if (lock_id_key == null) {
            startActivity(new Intent(this, IndexActivity.class));
            finish();
            return;
        }

        mScheduleList = findViewById(R.id.schedule_list);
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        // For key "k1" the path is quarefen/CM/k1/schedule.
        DatabaseReference scheduledatabase = FirebaseDatabase.getInstance().getReference()
                .child("quarefen").child("CM").child(lock_id_key).child("schedule");
        // Each child of the schedule node becomes one LockItem and one row; the adapter keeps
        // following the node, so added or removed children change the rows.
        mScheduleList.setAdapter(new FirebaseRecyclerAdapter<LockItem, ScheduleViewHolder>(LockItem.class,
                R.layout.schedule_row, ScheduleViewHolder.class, scheduledatabase) {

            @Override
            protected void populateViewHolder(ScheduleViewHolder scheduleViewHolder,
                                              LockItem model, int position) {
                scheduleViewHolder.setText(R.id.meeting_title, model.getmeeting_title());
                scheduleViewHolder.setText(R.id.meeting_start, model.getmeeting_start());
                scheduleViewHolder.setText(R.id.meeting_end, model.getmeeting_end());
                scheduleViewHolder.setText(R.id.meeting_speaker, model.getmeeting_speaker());
            }
        });

        set_btn = findViewById(R.id.set_btn);
        set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeetingRoomScheduleListActivity.this, SetActivity.class);
                // The extra is named "lock_id" here, not "key_id" as on arrival, so SetActivity
                // must read that name.
                intent.putExtra("lock_id", lock_id_key);
                startActivity(intent);
            }
        });
    }

    /**
     * FirebaseRecyclerAdapter creates holders by reflection, so this class must stay public static
     * with a View constructor.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the row root so setText can find any of its children by id.
         */
        View mView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        /**
         * The id must name a TextView inside the row, as the four schedule_row ids do, or the cast
         * or the lookup fails.
         */
        public void setText(int id, String text) {
            ((TextView) mView.findViewById(id)).setText(text);
        }
    }
}
