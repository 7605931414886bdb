package com.quarefen.cellfind;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Test data made and read through the stand-ins' own calls. The database and the accounts last
 * for the whole test run, so every test uses keys and accounts of its own.
 */
public final class TestData {

    public static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Makes an account with a new email and password "secret1"; it is signed in. */
    public static String newAccount() {
        String email = newKey() + "@quarefen.test";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        return email;
    }

    public static void put(String path, Map<String, Object> values) {
        FirebaseDatabase.getInstance().getReference().child(path).updateChildren(values);
        shadowOf(getMainLooper()).idle();
    }

    public static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return value[0];
    }

    /** The texts of the views with this id in the list's laid-out rows, in row order. */
    public static List<String> texts(ViewGroup list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The root commands LedController has run since the last call, without their log prefix. */
    public static List<String> rootCommands() {
        List<String> commands = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LedController")) {
            if (item.msg.startsWith("runRootCommand: ")) {
                commands.add(item.msg.substring("runRootCommand: ".length()));
            }
        }
        ShadowLog.clear();
        return commands;
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath())).trim();
    }
}
