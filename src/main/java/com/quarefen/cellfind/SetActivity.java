/*
 * Lets the signed-in user set two options of one lock, the control way and the control area,
 * stored under <uid>/Locks/<lock_id>/pad_locktype in Firebase Realtime Database. onCreate attaches
 * a value listener to that node, and the listener redraws the check icons. Four buttons each write
 * a single child with updateChildren, and the icons change only when the listener sees that write
 * come back. onDestroy must detach the listener from the same node. Other buttons open the LED or
 * relay screen, or return RESULT_CANCELED, and two dialog helpers show a success card and mark one
 * button checked.
 */
package com.quarefen.cellfind;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quarefen.cellfind.LED.LedActivity;
import com.quarefen.cellfind.Relay.RelayActivity;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends AppCompatActivity {
    private ImageButton backbtn;
    private Button led_btn,relay_btn;
    private ImageButton private_btn;
    private ImageButton public_btn;
    private ImageButton sunlock_Button, bleButton;
    private String mUserID,mHostMail,lock_id_key;
    private String controltype,controlarea,quantitylimite;
    private DatabaseReference mDatabase,limiteDatabase;
    private FirebaseAuth mAuth;
    private DatabaseReference mDatabaseUsers;
    private DatabaseReference mDatabaseCurrentUser;
    /**
     * Kept so that onDestroy can detach the exact listener instance added in onCreate.
     */
    private ValueEventListener lockTypeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        // Requires the starting intent to carry extras holding "lock_id"; with no extras
        // getExtras() returns null and this line throws.
        lock_id_key = this.getIntent().getExtras().getString("lock_id");
        mAuth = FirebaseAuth.getInstance();
        // Requires a signed-in user, since getCurrentUser() returns null when nobody is signed in.
        mUserID = mAuth.getCurrentUser().getUid();
        mHostMail = mAuth.getCurrentUser().getEmail().replace(".", "");

        // Every later read and write builds its path under this reference, <uid>/Locks.
        mDatabase = FirebaseDatabase.getInstance().getReference().child(mUserID).child("Locks");

        // Reflect the stored control way and area of this lock on the check buttons
        DatabaseReference lockTypeRef = mDatabase.child(lock_id_key).child("pad_locktype");
        // Fires once with the current value and again on every change, so the check icons follow
        // the writes made by the buttons below, until onDestroy removes it. Callbacks arrive on the
        // main thread after onCreate returns, so the buttons are already assigned by then.
        lockTypeListener = lockTypeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                controltype = (String) dataSnapshot.child("controlway").getValue();
                System.out.println(" <<<<< "+ controltype);

                // Only "sunlock" or "blelock" checks one button; any other value, or none, leaves
                // both unchecked.
                if("sunlock".equals(controltype)){
                    sunlock_Button.setBackgroundResource(R.drawable.check_y_icon);
                    bleButton.setBackgroundResource(R.drawable.check_n_icon);
                }else if("blelock".equals(controltype)){
                    sunlock_Button.setBackgroundResource(R.drawable.check_n_icon);
                    bleButton.setBackgroundResource(R.drawable.check_y_icon);
                }else {
                    sunlock_Button.setBackgroundResource(R.drawable.check_n_icon);
                    bleButton.setBackgroundResource(R.drawable.check_n_icon);
                }

                controlarea = (String) dataSnapshot.child("controlarea").getValue();


                // Checked first because a missing controarea child yields null, so calling equals
                // on it would throw; in that case the area icons keep their previous state and a
                // toast is shown instead.
                if (dataSnapshot.child("controlarea").exists()) {
                    if(controlarea.equals("public")){
                        public_btn.setBackgroundResource(R.drawable.check_y_icon);
                        private_btn.setBackgroundResource(R.drawable.check_n_icon);
                    }else if(controlarea.equals("private")){
                        public_btn.setBackgroundResource(R.drawable.check_n_icon);
                        private_btn.setBackgroundResource(R.drawable.check_y_icon);
                    }else{
                        public_btn.setBackgroundResource(R.drawable.check_n_icon);
                        private_btn.setBackgroundResource(R.drawable.check_n_icon);
                    }

                }else {
                    Toast.makeText(SetActivity.this, "controlarea ...error", Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        public_btn = findViewById(R.id.public_btn);
        public_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes only "controlarea", and updateChildren leaves "controlway" and the other
                // children of pad_locktype untouched. The icon is not set here; the listener
                // checks this button and unchecks the private one when the change arrives.
                DatabaseReference lockTypeRef= mDatabase.child(lock_id_key).child("pad_locktype");

                Map<String, Object> taskMap = new HashMap<>();
                taskMap.put("controlarea", "public");

                lockTypeRef.updateChildren(taskMap);
                System.out.println(" <<<<< " );

            }
        });
        // Counterpart of the public button that stores "private", so the listener checks this
        // button and unchecks the public one.
        private_btn = findViewById(R.id.private_btn);
        private_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseReference lockTypeRef= mDatabase.child(lock_id_key).child("pad_locktype");

                Map<String, Object> taskMap = new HashMap<>();
                taskMap.put("controlarea", "private");

                lockTypeRef.updateChildren(taskMap);
                System.out.println(" <<<<< " );

            }
        });

        // Stores controlway "blelock"; the listener then checks this button and unchecks the sun
        // lock button.
        bleButton = findViewById(R.id.bleButton);
        bleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseReference lockTypeRef= mDatabase.child(lock_id_key).child("pad_locktype");

                Map<String, Object> taskMap = new HashMap<>();
                taskMap.put("controlway", "blelock");

                lockTypeRef.updateChildren(taskMap);
                System.out.println(" <<<<< " );

            }
        });

        // Counterpart of the BLE button that stores controlway "sunlock".
        sunlock_Button = findViewById(R.id.sunlock_Button);
        sunlock_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseReference lockTypeRef= mDatabase.child(lock_id_key).child("pad_locktype");

                Map<String, Object> taskMap = new HashMap<>();
                taskMap.put("controlway", "sunlock");

                lockTypeRef.updateChildren(taskMap);
                System.out.println(" <<<<< " );


            }
        });

        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Area or way values already written by the check buttons stay in the database;
                // RESULT_CANCELED only tells a caller that used startActivityForResult that no
                // result comes back.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        led_btn =findViewById(R.id.led_btn);
        led_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling finish() after starting the LED screen takes this screen off the back
                // stack, so pressing back there does not return here.
                startActivity(new Intent(SetActivity.this, LedActivity.class));
                finish();
            }
        });
        relay_btn =findViewById(R.id.relay_btn);
        relay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the LED button: the relay screen replaces this one rather than stacking
                // on top of it.
                startActivity(new Intent(SetActivity.this, RelayActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal needs the same path and listener object; if the listener stayed attached,
        // callbacks would keep arriving and touching the views of a destroyed activity.
        mDatabase.child(lock_id_key).child("pad_locktype").removeEventListener(lockTypeListener);
    }

    public void sunlock_change(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_success_card);
        Button cancelButton = dialog.findViewById(R.id.okButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        Button okButton = dialog.findViewById(R.id.okButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                System.out.println("<<<<<< >>>>> " );
                sunlock_Button.setBackgroundResource(R.drawable.check_y_icon);
            }
        });
    }
    /**
     * Follows the same flow as sunlock_change but marks the BLE button, again without any database
     * write.
     */
    public void bleButton_change(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_success_card);
        Button cancelButton = dialog.findViewById(R.id.okButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        Button okButton = dialog.findViewById(R.id.okButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                System.out.println("<<<<<< >>>>> " );
                bleButton.setBackgroundResource(R.drawable.check_y_icon);
            }
        });
    }

}
