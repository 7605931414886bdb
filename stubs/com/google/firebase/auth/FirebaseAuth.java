// Stand-in for the Firebase Auth SDK, which is not served here: accounts live in memory for the
// process, and calls answer with real (already completed) play-services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Email and password sign-in against accounts kept in memory. There is one instance per process;
 * accounts are made with {@link #createUserWithEmailAndPassword}. Emails are matched exactly.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, Account> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /** The process-wide instance. */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Makes an account and signs it in. The task fails, changing nothing, when the email or
     * password is empty or the email already has an account.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (isEmpty(email) || isEmpty(password)) {
            return Tasks.forException(new IllegalArgumentException("Email and password must not be empty"));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use by another account: " + email));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email);
        accounts.put(email, new Account(user, password));
        currentUser = user;
        return Tasks.forResult(result(user));
    }

    /**
     * Signs in the account made with this email and password. Any other pair fails the task and
     * leaves nobody signed in.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = email == null ? null : accounts.get(email);
        if (account == null || password == null || !account.password.equals(password)) {
            currentUser = null;
            return Tasks.forException(new Exception("The email address or password is wrong"));
        }
        currentUser = account.user;
        return Tasks.forResult(result(account.user));
    }

    /** Signs the current user out; getCurrentUser() returns null afterwards. */
    public synchronized void signOut() {
        currentUser = null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }
}
