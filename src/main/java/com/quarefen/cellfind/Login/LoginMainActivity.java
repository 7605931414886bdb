/*
 * Signs a user in with an email and password through Firebase Authentication, then opens
 * MeetingRoomScheduleListActivity and closes the login screen behind it. onCreate first checks for
 * an existing session and jumps straight ahead when it finds one. Otherwise it looks up the
 * "Users" database node and wires the button to checkLogin. checkLogin validates both fields and
 * waits for the asynchronous sign-in result; on success it merges the email into the user's node,
 * keyed by their uid. The progress dialog is shown before validation and dismissed on every exit
 * path.
 */
package com.quarefen.cellfind.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quarefen.cellfind.MeetingRoomScheduleListActivity;
import com.quarefen.cellfind.R;

import java.util.HashMap;
import java.util.Map;

public class LoginMainActivity extends AppCompatActivity {

    private Button mLoginBtn;
    private EditText mLoginEmailField, mLoginPasswordField;

    private ProgressDialog mProgress;

    private DatabaseReference mDatabaseUsers;

    //Firebase Class
    private FirebaseAuth mAuth;

    /**
     * Both inputs are trimmed, so a field holding only spaces counts as empty, and spaces around
     * the password are never sent.
     */
    private void checkLogin() {

        final String USER_EMAIL = mLoginEmailField.getText().toString().trim();
        final String PASSWORD = mLoginPasswordField.getText().toString().trim();

        //ProgressDialog
        mProgress.setMessage("Checking Login ...");
        // The dialog appears before the empty-field checks, which is why each early return below
        // has to dismiss it again.
        mProgress.show();

        if (TextUtils.isEmpty(USER_EMAIL)) {
            Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
            mProgress.dismiss();
            return;
        }

        if (TextUtils.isEmpty(PASSWORD)) {
            Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();
            mProgress.dismiss();
            return;
        }


        mAuth.signInWithEmailAndPassword(USER_EMAIL,PASSWORD)
                .addOnCompleteListener(LoginMainActivity.this,new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                            // there was an error
                            if (PASSWORD.length()<6){
                                Toast.makeText(LoginMainActivity.this,getString(R.string.minimum_password),Toast.LENGTH_LONG).show();
                                mProgress.dismiss();
                            }else {
                                Toast.makeText(LoginMainActivity.this,getString(R.string.auth_failed),Toast.LENGTH_LONG).show();
                                mProgress.dismiss();
                            }
                        }else{
                            Map<String, Object> userMap = new HashMap<>();
                            userMap.put("email",USER_EMAIL);

                            String user_id = mAuth.getCurrentUser().getUid();
                            // updateChildren merges, so only the "email" child of Users/<uid> is
                            // written and any other children under that uid stay as they were.
                            mDatabaseUsers.child(user_id).updateChildren(userMap);

                            mProgress.dismiss();

                            Intent intent = new Intent(LoginMainActivity.this, MeetingRoomScheduleListActivity.class);
                            startActivity(intent);
                            // Finishing keeps Back from returning to the login form after a
                            // successful sign-in.
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);

        mAuth = FirebaseAuth.getInstance();

        //Skip the login screen if a user is already signed in
        if (mAuth.getCurrentUser() != null){
            startActivity(new Intent(LoginMainActivity.this, MeetingRoomScheduleListActivity.class));
            // finish() does not end onCreate, so the database reference, dialog, widgets and
            // listener below are still set up for this instance.
            finish();
        }

        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        // keepSynced(true) keeps the whole Users node cached locally and refreshed even when no
        // listener is attached.
        mDatabaseUsers.keepSynced(true);

        mProgress = new ProgressDialog(this);

        //Widget to ID
        mLoginEmailField = findViewById(R.id.mEmailField);
        mLoginPasswordField = findViewById(R.id.mPasswordField);
        mLoginBtn = findViewById(R.id.mRegisterBtn);

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin();
            }
        });

    }

    //Hide Soft Keyboard after Tapping
    public void hideKeypadboard(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally; the token comes from the given view's window,
        // so that view must be attached.
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow just closes this activity, and the call still falls through
            // to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
