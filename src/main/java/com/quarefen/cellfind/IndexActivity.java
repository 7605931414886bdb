/*
 * Shows a web page in a WebView, lists the children of the Firebase path quarefen/CM in a
 * three-column grid, and drives LED strips over two USB serial ports. onCreate lights the strips
 * red, sets up and loads the WebView, asks for coarse location, reads the signed-in user, binds
 * the grid adapter and prepares NFC, then turns the strips green. getTtyUSB scans /sys/class/tty
 * and stores the left and right device names in static fields. Send and runnableLoop use those
 * names to open each /dev port at 9600 baud, and the colour values pass between methods through
 * the static numR, numG, numB and numL fields. onResume turns on NFC foreground dispatch so that
 * tags arrive in onNewIntent, which checks the tag's tech list.
 */
package com.quarefen.cellfind;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.SerialPort;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quarefen.cellfind.LED.UartSend;
import com.quarefen.cellfind.Login.LoginMainActivity;
import com.quarefen.cellfind.Sunlock.LedController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IndexActivity extends AppCompatActivity {

    private DatabaseReference mDatabase;
    private DatabaseReference mDatabaseUsers;
    private DatabaseReference mDatabaseCurrentUser;
    private FirebaseAuth mAuth;
    private RecyclerView mLockList;

    private ProgressDialog mProgress;
    private String mUserID, mHostMail;
    SerialPort ttyS1;
    private Context mContext;
    private SearchView sv;
    private LedController ledController;
    private Button logoutbutton;
    public static final int REG_REQ_CODE = 55;
    public static final int REG_RESULT_CODE = 56;
    private ImageButton addLockBtn;
    private String quantitylimite;
    private static final String TAG_ASSIST = "[MainActivity]-";
    SerialPort ttyUSB2, ttyUSB3;
    SerialPort ttyUSBLeft, ttyUSBRight;
    private DatabaseReference limiteDatabase;
    private int limitelock;
    private static final int PERMISSION_ACCESS_COARSE_LOCATION = 1;
    private int testint;
    private String lock_id_key;

    private WebView webview;

    private NfcAdapter mNfcAdapter = null;// Used to obtain an NFC device
    private IntentFilter[] mFilters = null;//Filters for the set of NFCs we support
    private PendingIntent mPendingIntent = null; //Intent used to encapsulate the NFC data
    private String[][] mTechLists = null; // Specific Android NFC techs our app supports
    private String NFC_reader = "0";
    /**
     * Read by onPageFinished: while redirect is false a finished load sets loadingFinished,
     * otherwise the flag is cleared there.
     */
    boolean redirect = false;
    boolean loadingFinished = true;
    /**
     * Hex strings read by value(); an empty string makes that channel fall back to "11". LED_red,
     * LED_green and LED_blue set their channel to "7e", and nothing shown clears them again.
     */
    private String str_l = "";
    private String str_r = "";
    private String str_g = "";
    private String str_b = "";

    //for the http or https protocol
    String urlLink;


    private SeekBar seekBar_l, seekBar_r, seekBar_g, seekBar_b;

    public static FileDescriptor f1, f2, f3;
    /**
     * count picks the step of runnableLoop and time is the delay in milliseconds before its next
     * run. It starts at 10 and becomes 2000 once a colour step runs.
     */
    int count = 0, time = 10;
    boolean isTurnOnBy1 = false;

    public static FileOutputStream out;
    private static boolean flag_loop = true;
    public static Object lock;

    String red, red_23;
    /**
     * Device names such as ttyUSB0 filled in by getTtyUSB; "11" stays until a matching USB path is
     * found. The _old copies hold the previous scan's name so that a change can be detected.
     */
    public static String ttyUSB_left = "11", ttyUSB_left_old = "11";
    public static String ttyUSB_right = "11", ttyUSB_right_old = "11";
    public static int x = 0, x_2 = 0;  //判斷USB是否換位置了
    public static int y = 0;
    /**
     * Call counter for Send: it chooses whether the ports are opened without first probing them.
     * getTtyUSB resets it to 1 when either port name changes.
     */
    private static int send = 0;
    Handler handlerLoop = new Handler();
    /**
     * Channel values handed to UartSend.UartAllOn by Send; value() and the LED_ methods overwrite
     * them.
     */
    public static int numR = 0x0;//0x0~0xff
    public static int numG = 0x0;//0x0~0xff
    public static int numB = 0x0;//0x0~0xff
    public static int numL = 0x0;//0x0~0xff
    /**
     * Cycles both strips through red, green and blue steps. With count starting at 0, the first
     * run matches no step and reschedules after 10 ms. Runs two, three and four send R, G and B.
     * The B step resets count to 0 and the increment below makes it 1, so R, G and B then repeat
     * every 2 seconds.
     */
    Runnable runnableLoop = new Runnable() {
        @Override
        public void run() {
            try {

                // value() refreshes the channel numbers and getTtyUSB refreshes the port names
                // before any port is opened.
                value();
                getTtyUSB();
                if (count == 1) {
                    // A side is only written when getUSB could open and read its device file, so
                    // an unplugged strip is skipped and no exception is raised for it.
                    if (getUSB("/dev/" + ttyUSB_left) != null) {
                        ttyUSBLeft = new SerialPort(new File("/dev/" + ttyUSB_left), 9600, 0);
                        UartSend.UartAllR(ttyUSBLeft, ttyUSB_left).run();
                    }
                    if (getUSB("/dev/" + ttyUSB_right) != null) {
                        // The right port always uses the four-argument SerialPort constructor,
                        // here and in Send.
                        ttyUSBRight = new SerialPort(new File("/dev/" + ttyUSB_right), 9600, 0, 1);
                        UartSend.UartAllR(ttyUSBRight, ttyUSB_right).run();
                    }
                    time = 2 * 1000;

                } else if (count == 2) {
                    if (getUSB("/dev/" + ttyUSB_left) != null) {
                        ttyUSBLeft = new SerialPort(new File("/dev/" + ttyUSB_left), 9600, 0);
                        UartSend.UartAllG(ttyUSBLeft, ttyUSB_left).run();
                        Log.e("testusb", "run: count ttyUSB_left" + count + "/dev/" + ttyUSB_left);
                    }
                    if (getUSB("/dev/" + ttyUSB_right) != null) {
                        ttyUSBRight = new SerialPort(new File("/dev/" + ttyUSB_right), 9600, 0, 1);
                        UartSend.UartAllG(ttyUSBRight, ttyUSB_right).run();
                        Log.e("testusb", "run: count ttyUSB_right" + count + "/dev/" + ttyUSB_right);
                    }

                    time = 2 * 1000;

                } else if (count == 3) {
                    if (getUSB("/dev/" + ttyUSB_left) != null) {
                        ttyUSBLeft = new SerialPort(new File("/dev/" + ttyUSB_left), 9600, 0);
                        UartSend.UartAllB(ttyUSBLeft, ttyUSB_left).run();
                        Log.e("testusb", "run: count ttyUSB_left" + count + "/dev/" + ttyUSB_left);
                    }
                    if (getUSB("/dev/" + ttyUSB_right) != null) {
                        ttyUSBRight = new SerialPort(new File("/dev/" + ttyUSB_right), 9600, 0, 1);
                        UartSend.UartAllB(ttyUSBRight, ttyUSB_right).run();
                        Log.e("testusb", "run: count ttyUSB_right" + count + "/dev/" + ttyUSB_right);
                    }

                    count = 0;
                    time = 2 * 1000;

                }

                count++;

            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reposts this runnable, so it keeps running until its callbacks are removed from
            // handlerLoop.
            handlerLoop.postDelayed(this, time);

        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        //webview set
        webview = findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        Bundle bundle = getIntent().getExtras();

        urlLink = "https://app.locator.example";

        CookieManager.getInstance().setAcceptCookie(true);

        // The strips are set red before the slow setup steps and green at the end of onCreate, so
        // the colour shows whether setup has finished.
        LED_red();
        // Returning true after loadUrl keeps every link inside this WebView instead of handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!redirect) {
                    loadingFinished = true;
                }
                if (loadingFinished && !redirect) {
                    // page fully loaded, nothing to reset
                } else {
                    redirect = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });

        webview.loadUrl(urlLink);


        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }


/**
 * this is option for the GPS
 */
        webview.getSettings().setJavaScriptEnabled(true);
        // Page geolocation also needs the coarse location permission requested below; the answer
        // arrives with request code 1.
        webview.getSettings().setGeolocationEnabled(true);

        WebSettings settings = webview.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        loadUrl(urlLink);

        //request gps permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous: onCreate carries on without waiting for the user's
            // answer.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_ACCESS_COARSE_LOCATION);
        }

        // Shown at 284 and closed by getlocklist, both when the adapter is set and when the first
        // row is bound.
        mProgress = new ProgressDialog(this);
        // log out button
        logoutbutton = findViewById(R.id.logoutbutton);
        logoutbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }

        });

        mProgress.setMessage("Data Loading ...");
        mProgress.show();

        mAuth = FirebaseAuth.getInstance();
        // A user must already be signed in; with none, getCurrentUser returns null and this line
        // throws.
        mUserID = mAuth.getCurrentUser().getUid();
        mHostMail = mAuth.getCurrentUser().getEmail().replace(".", "");

        mDatabase = FirebaseDatabase.getInstance().getReference().child("quarefen").child("CM");
        mDatabaseUsers = FirebaseDatabase.getInstance().getReference().child("Users");
        // touch to choice the lock from lock list
        mLockList = findViewById(R.id.lock_list);
        mLockList.setHasFixedSize(true);
        mLockList.setLayoutManager(new LinearLayoutManager(this));


        //add grid layout
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Replaces the linear manager set just above, so the list shows three items per row.
        mLockList.setLayoutManager(gridLayoutManager);


        // checkNFCFunction must run before onResume uses mNfcAdapter, and initNFC fills the
        // intent, filters and tech lists that enableForegroundDispatch passes on.
        getlocklist();
        checkNFCFunction();
        initNFC();
        LED_green();

    }

    @Override
    public void onStart() {
        super.onStart();

        testint = limitelock;

    }

    @Override
    protected void onDestroy() {
        // The adapter set by getlocklist is cast back and cleaned up so it stops listening to the
        // database; onCreate always sets it, so the cast has something to act on.
        super.onDestroy();
        ((FirebaseRecyclerAdapter<?, ?>) mLockList.getAdapter()).cleanup();
    }

    /**
     * Binds every child of quarefen/CM to a room_row view. The list follows database changes until
     * onDestroy cleans the adapter up.
     */
    public void getlocklist() {

        DatabaseReference lockdatabase = FirebaseDatabase.getInstance().getReference().child("quarefen").child("CM");
        System.out.println(">>>>>>>>>>> = " + lockdatabase);
        // The FirebaseUI adapter creates a LockViewHolder for each child of lockdatabase and maps
        // the child's data to LockItem before populateViewHolder runs.
        FirebaseRecyclerAdapter<LockItem, LockViewHolder> firebaseRecyclerAdapter =
                new FirebaseRecyclerAdapter<LockItem, LockViewHolder>(LockItem.class,
                        R.layout.room_row, LockViewHolder.class, lockdatabase) {

                    @Override
                    protected void populateViewHolder(LockViewHolder roomViewHolder,
                                                      LockItem model, int position) {
                        // Closing the dialog again on each bind is harmless once it is already
                        // dismissed.
                        mProgress.dismiss();
                        // The database key of the child shown at this position; it is sent to the
                        // next screen as key_id.
                        final String post_key = getRef(position).getKey();
                        final String post_bleuidandroid = model.getbleuidandroid();
                        final String post_mastercode = model.getMastercode();
                        System.out.println("post_bleuidandroid\uff03\uff03" + " %% = " + post_bleuidandroid + post_key);
                        roomViewHolder.setdevice_name(model.getdevice_name());
                        roomViewHolder.setcsq(model.getcsq());
                        roomViewHolder.setdeviceid(model.getdeviceid());
                        roomViewHolder.setdevice_security_level(model.getdevice_security_level());

                        // A tap opens MeetingRoomScheduleListActivity with that row's key,
                        // bleuidandroid and mastercode values, which are captured when the row is
                        // bound.
                        roomViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(IndexActivity.this,
                                        MeetingRoomScheduleListActivity.class);
                                intent.putExtra("key_id", post_key);
                                intent.putExtra("key_post_bleuidandroid", post_bleuidandroid);
                                intent.putExtra("key_post_mastercode", post_mastercode);
                                startActivity(intent);
                            }
                        });

                    }
                };
        mLockList.setAdapter(firebaseRecyclerAdapter);
        // Dismissed straight after the adapter is set, so the dialog also closes when quarefen/CM
        // has no children.
        mProgress.dismiss();
    }

    private void loadUrl(String urlLink) {
        webview.loadUrl(urlLink);
    }

    private void initNFC() {
        // Relaunches this same activity with SINGLE_TOP, so a scanned tag is delivered to
        // onNewIntent instead of starting a new instance.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags
                (Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        // One filter carries all three NFC discovery actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        mFilters = new IntentFilter[]{filter};

        // Each inner array holds one tech, so a tag matches when it offers Ndef or NdefFormatable.
        mTechLists = new String[][]{new String[]{Ndef.class.getName()},
                new String[]{NdefFormatable.class.getName()}};

    }

    public void LED_green() {
        // Integer.toHexString(126) is "7e", so later calls to value() keep green at that level.
        str_g = Integer.toHexString(126);
        System.out.println("str g:" + str_g);
        try {
            // Only green is set to 0x7e (126) and the other channels to 0 before Send writes them
            // to both strips.
            numB = stringsimpleToByte("0");
            numR = stringsimpleToByte("0");
            numG = stringsimpleToByte("7e");
            numL = stringsimpleToByte("0");
            Send();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void LED_red() {
        str_r = Integer.toHexString(126);
        System.out.println("str r:" + str_r);

        try {
            numB = stringsimpleToByte("0");
            // Same pattern as LED_green, with red at 0x7e (126).
            numR = stringsimpleToByte("7e");
            numG = stringsimpleToByte("0");
            numL = stringsimpleToByte("0");
            Send();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void LED_blue() {
        str_b = Integer.toHexString(126);
        try {
            // Same pattern as LED_green, with blue at 0x7e (126).
            numB = stringsimpleToByte("7e");
            numR = stringsimpleToByte("0");
            numG = stringsimpleToByte("0");
            numL = stringsimpleToByte("0");
            Send();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// LED function

    public void value() {


        // Each channel uses its hex string, or 0x11 (17) when the string is empty. For example,
        // after only LED_red has run, numR is 126 and the other three are 17.
        if (str_b.equals("")) {
            numB = stringsimpleToByte("11");
        } else {

            numB = stringsimpleToByte(str_b);
        }
        if (str_r.equals("")) {
            numR = stringsimpleToByte("11");
        } else {
            numR = stringsimpleToByte(str_r);
        }
        if (str_g.equals("")) {
            numG = stringsimpleToByte("11");
        } else {
            numG = stringsimpleToByte(str_g);
        }

        if (str_l.equals("")) {
            numL = stringsimpleToByte("11");
        } else {
            numL = stringsimpleToByte(str_l);
        }

    }

    public static int stringsimpleToByte(String str) {
        // Parses base-16 text: "7e" gives 126 and "11" gives 17. Non-hex text throws
        // NumberFormatException, and the result is not limited to a byte, so "1ff" gives 511.
        return Integer.parseInt(str, 16);
    }

    public void Send() throws Exception, IOException {


        // The port names are refreshed first, and this may reset send to 1 when a device has
        // moved.
        getTtyUSB();

        send++;
        // The first two calls open both ports without probing them: LED_red makes send 1 and
        // LED_green makes it 2. From the third call on, a port is written only if getUSB can read
        // it. A detected port change sets send back to 1, so the next call is unchecked again.
        // Each port is opened, written and closed within the call, and opening errors reach the
        // caller.
        if (send < 3) {
            ttyUSBLeft = new SerialPort(new File("/dev/" + ttyUSB_left), 9600, 0);
            UartSend.UartAllOn(ttyUSBLeft, ttyUSB_left, numR, numG, numB, numL).run();
            ttyUSBLeft.close();
            ttyUSBRight = new SerialPort(new File("/dev/" + ttyUSB_right), 9600, 0, 1);
            UartSend.UartAllOn(ttyUSBRight, ttyUSB_right, numR, numG, numB, numL).run();
            ttyUSBRight.close();
        } else {
            if (getUSB("/dev/" + ttyUSB_right) != null) {
                ttyUSBRight = new SerialPort(new File("/dev/" + ttyUSB_right), 9600, 0, 1);
                UartSend.UartAllOn(ttyUSBRight, ttyUSB_right, numR, numG, numB, numL).run();
                ttyUSBRight.close();
            }
            if (getUSB("/dev/" + ttyUSB_left) != null) {
                ttyUSBLeft = new SerialPort(new File("/dev/" + ttyUSB_left), 9600, 0);
                UartSend.UartAllOn(ttyUSBLeft, ttyUSB_left, numR, numG, numB, numL).run();
                ttyUSBLeft.close();
            }

        }
    }

    public String getUSB(String str) {

        // Stays null when opening or reading fails, and callers only test the result against null.
        String result = null;
        byte[] buffer = null;

        // open the file for reading; it is closed on every path
        try (InputStream fis = new FileInputStream(str)) {
            // The buffer is sized by available(), and a single read fills what it can.
            buffer = new byte[fis.available()];
            // read the contents of the file
            fis.read(buffer);
            result = buffer.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void getTtyUSB() {
        Process process = null;
        try {
            // Lists the tty class directory and checks each output line for a known USB path; the
            // text after the last "/" is taken as the device name.
            process = Runtime.getRuntime().exec("ls -l /sys/class/tty/");
            InputStream stdout = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    stdout));
            String read;
            while ((read = br.readLine()) != null) {
                // USB paths whose ttyUSB device is used as the left port
                if (read.contains("2-1.2:1.0") ||
                        read.contains("3-1.2:1.0") ||
                        read.contains("3-1.1.2:1.0") ||
                        read.contains("3-1.5.1.2:1.0") ||
                        read.contains("3-1.1:1.0") ||
                        read.contains("4-1.2:1.0") ||
                        read.contains("3-1.4:1.0") ||
                        read.contains("4-1.1:1.0") ||
                        read.contains("1-1.1:1.0") ||
                        read.contains("1-1.2:1.0") ||
                        read.contains("4-1.7:1.0") ||
                        read.contains("1-1.7:1.0")) {
                    // Only the final segment is checked, and it must contain "ttyUSB"; otherwise
                    // the previous name is kept.
                    String[] ttyUSBpart = read.split("/");
                    int length = ttyUSBpart.length;
                    for (int k = 0; k < ttyUSBpart.length; k++) {
                        if (length == (k + 1)) {
                            if (ttyUSBpart[k].contains("ttyUSB")) {
                                ttyUSB_left = ttyUSBpart[k];
                                // A name that differs from the last scan marks the move in x and
                                // makes Send skip probing again.
                                if (!ttyUSB_left.equals(ttyUSB_left_old)) {
                                    x = 1;
                                    send = 1;
                                }

                                ttyUSB_left_old = ttyUSB_left;
                            }

                        }
                    }
                }

                // USB paths whose ttyUSB device is used as the right port
                if (read.contains("2-1.5:1.0") ||
                        read.contains("3-1.6:1.0") ||
                        read.contains("3-1.5:1.0") ||
                        read.contains("3-1.4.1.2:1.0") ||
                        read.contains("3-1.4.2:1.0") ||
                        read.contains("3-1.4.1:1.0") ||
                        read.contains("4-1.5:1.0") ||
                        read.contains("4-1.4.1:1.0") ||
                        read.contains("3-1.5.1:1.0") ||
                        read.contains("1-1.4.1:1.0") ||
                        read.contains("4-1.6:1.0") ||
                        read.contains("1-1.6:1.0") ||
                        read.contains("1-1.5:1.0")) {
                    String[] ttyUSBpart = read.split("/");
                    int length = ttyUSBpart.length;
                    for (int k = 0; k < ttyUSBpart.length; k++) {
                        if (length == (k + 1)) {
                            if (ttyUSBpart[k].contains("ttyUSB")) {
                                ttyUSB_right = ttyUSBpart[k];
                                // Same change detection for the right port, flagged in y.
                                if (!ttyUSB_right.equals(ttyUSB_right_old)) {
                                    y = 1;
                                    send = 1;
                                }
                                ttyUSB_right_old = ttyUSB_right;
                            }
                        }
                    }
                }
            }
            // Reached only when every line was read; process.destroy below runs in every case.
            stdout.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // also closes the process's streams
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Creates the FirebaseDatabase lazily for each DatabaseUtility instance and turns on disk
     * persistence. Persistence has to be set before the database is used anywhere else, or the
     * Firebase library throws.
     */
    public class DatabaseUtility {
        // define database variable same everyone use
        private FirebaseDatabase database;

        public FirebaseDatabase getDatabase() {
            if (database == null) {
                database = FirebaseDatabase.getInstance();
                database.setPersistenceEnabled(true);
            }
            return database;
        }
    }

    /**
     * Static with a public View constructor so that the adapter can create it from room_row. Each
     * setter looks up its TextView by id and sets the text.
     */
    public static class LockViewHolder extends RecyclerView.ViewHolder {

        View mView;

        public LockViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

        }

        // hold the view
        public void setdevice_name(String lock_name) {

            TextView post_lock_name = mView.findViewById(R.id.locknameText);
            post_lock_name.setText(lock_name);

        }

        public void setcsq(String lock_csq) {

            TextView post_lock_csq = mView.findViewById(R.id.csqtext);
            post_lock_csq.setText(lock_csq);

        }

        public void setdeviceid(String lock_deviceid) {

            TextView post_lock_deviceid = mView.findViewById(R.id.deviceid);
            post_lock_deviceid.setText(lock_deviceid);

        }

        public void setdevice_security_level(String lock_device_security_level) {

            TextView post_lock_device_security_level = mView.findViewById(R.id.device_security_level);
            post_lock_device_security_level.setText(lock_device_security_level);

        }
    }

    private void logout() {
        // The login screen is started before sign-out, and this activity is not finished, so it
        // stays in the back stack.
        startActivity(new Intent(this, LoginMainActivity.class));
        mAuth.signOut();
    }

    public void default_makeNFCard() {
        // NFC(new tag)
        enableForegroundDispatch();

    }

    /**
     * getDefaultAdapter returns null on devices without NFC, and enableForegroundDispatch then
     * does nothing.
     */
    private void checkNFCFunction() {

        //check the nfc ******************//
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch has to be turned on again each time the activity resumes, while it
        // is in the foreground.
        default_makeNFCard();
    }

    private void enableForegroundDispatch() {
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // get Tag object from NFC
        if (intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String[] techList = tag.getTechList();
            if (!supportedTechs(techList)) {
                Toast.makeText(this, "This tag type is not supported", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Returns true only when the tag offers MifareUltralight, NfcA, and Ndef or NdefFormatable
     * together. For example, NfcA with MifareUltralight and Ndef gives true, while NfcA with
     * MifareClassic and NdefFormatable gives false. MifareClassic is logged but does not count.
     */
    public static boolean supportedTechs(String[] techs) {
        LogUtil.i("nfcdemo/nfc", TAG_ASSIST + "into supportedTechs");
        for (String tech : techs) {
            LogUtil.i("nfcdemo/nfc", TAG_ASSIST + "all supportedTechs = " + tech);
        }
        boolean mifareUlFlag = false;
        boolean nfcAFlag = false;
        boolean ndefFlag = false;
        for (String tech : techs) {
            if (tech.equals(MifareUltralight.class.getName())) {
                LogUtil.i("nfcdemo/nfc", TAG_ASSIST + "supportedTechs is:ultralight");
                mifareUlFlag = true;
            } else if (tech.equals(NfcA.class.getName())) {
                LogUtil.i("nfcdemo/nfc", TAG_ASSIST + "supportedTechs is:NfcA");
                nfcAFlag = true;
            } else if (tech.equals(Ndef.class.getName()) || tech.equals(NdefFormatable.class.getName())) {
                LogUtil.i("nfcdemo/nfc", TAG_ASSIST + "supportedTechs is:Ndef/NdefFormatable");
                ndefFlag = true;
            } else if (tech.equals(MifareClassic.class.getName())) {
                LogUtil.i("nfcdemo/nfc", TAG_ASSIST + "supportedTechs is:MifareClassic");
            }
        }
        if (mifareUlFlag && nfcAFlag && ndefFlag) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes the activity, yet toolbar and the superclass still run for that
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        toolbar(item.getItemId());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the options menu stays empty.
        return true;
    }

    public void toolbar(int id) {
    }
}
