/*
 * An activity that drives lamp and relay hardware. Buttons and countdown timers switch two
 * LedController output pairs (red and green) and a GPIO LED. A USB path finds the left and right
 * ttyUSB devices by listing /sys/class/tty and writes four colour values to each at 9600 baud. An
 * NFC path registers foreground dispatch and checks the technologies of any tag that arrives. Port
 * names and colour values are static fields shared by the sender and the port scanner. Call order
 * matters: onCreate gets the NFC adapter, sends the first colours and cancels both timers; onStart
 * creates the GPIO LED object used by every sunlock method; onResume enables dispatch.
 */
package com.quarefen.cellfind.Relay;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.SerialPort;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.quarefen.cellfind.LED.LampsUtil;
import com.quarefen.cellfind.LED.UartSend;
import com.quarefen.cellfind.LogUtil;
import com.quarefen.cellfind.MeetingRoomScheduleListActivity;
import com.quarefen.cellfind.R;
import com.quarefen.cellfind.Sunlock.GPIOLED;
import com.quarefen.cellfind.Sunlock.LedController;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every button registered in onCreate uses this activity as its click listener, so all button
 * actions are dispatched through the single onClick switch.
 */
public class RelayActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    private Button btnclear, btnb, enterkeybtn, cancel_btn;
    private Button btn_back, btn_loop, btn_stop, btn_scrolling;
    private Button relay1, relay11, relay2, relay22;
    private Button card_test_btn;
    private TextView backcardText;

    private static final String TAG = "ViewDatabase";
    private static final String TAG_ASSIST = "[MainActivity]-";
    private static boolean flag_loop = true;
    public static Object lock;
    //Variable of each LED
    public static int numL, numR, numB, numG;
    /**
     * These are device names under /dev for the left and right lamp ports, and getTtyUSB
     * overwrites them. The *_old copies let it notice when a name changes. Both start as "11", so
     * paths resolve to /dev/11 until a matching sysfs line has been seen.
     */
    private static String ttyUSB_left = "11", ttyUSB_left_old = "11";
    private static String ttyUSB_right = "11", ttyUSB_right_old = "11";
    SerialPort ttyS1, ttyUSBLeft, ttyUSBRight, ttyUSB2, ttyUSB3;
    public static FileOutputStream out;
    /**
     * getTtyUSB sets this to 1 when the left port name changes; y gets the same treatment for the
     * right port.
     */
    public static int x = 0;
    public static int x_2 = 0;
    public static int y = 0;
    String settingdata;
    String sstime;

    private LedController ledController;
    private LedController ledController2;
    String red;
    String red_23;
    String green_23;
    String green;

    /**
     * Each flag is passed as is as the second argument of LedController.turnOn, one per
     * controller.
     */
    boolean isTurnOnBy1 = false;
    boolean isTurnOnBy2 = false;


    private String str_l = "";
    private String str_r = "";
    private String str_g = "";
    private String str_b = "";

    public static FileDescriptor f1;
    public static FileDescriptor f2;
    public static FileDescriptor f3;
    int s = 100;

    /**
     * This is the step of the colour cycle in runnableLoop. Step 1 sends red, 2 sends green and 3
     * sends blue; any other value sends nothing.
     */
    int count = 0;
    /**
     * This is the delay in milliseconds before runnableLoop runs again. It starts at 10 so the
     * first, empty step passes quickly, and every colour step sets it to 2000.
     */
    int time = 10;
    int scrollingTime = 300;
    int scrollingCount = 1;
    /**
     * This counts Send calls since the last port-name change. getTtyUSB resets it to 1 whenever a
     * device name changes.
     */
    private static int send = 0;
    Handler handlerLoop = new Handler();

    // Cycles the USB lamps through red, green and blue, re-posting itself each time
    Runnable runnableLoop = new Runnable() {
        @Override
        public void run() {
            // Trace from a fresh start: count 0 matches no branch and becomes 1, and the next run
            // comes 10 ms later. Runs then send red, green and blue 2000 ms apart, and the blue
            // step resets count so the ++ below restarts the cycle at 1.
            try {
                value();
                getTtyUSB();
                // The port scan runs before every step, so a lamp replugged under a new ttyUSB
                // name is picked up on the next step. A side is sent to only when its /dev node
                // can be read.
                if (count == 1) {
                    if (getUSB("/dev/" + ttyUSB_left) != null) {
                        ttyUSBLeft = new SerialPort(new File("/dev/" + ttyUSB_left), 9600, 0);
                        UartSend.UartAllR(ttyUSBLeft, ttyUSB_left).run();
                    }
                    if (getUSB("/dev/" + ttyUSB_right) != null) {
                        ttyUSBRight = new SerialPort(new File("/dev/" + ttyUSB_right), 9600, 0, 1);
                        UartSend.UartAllR(ttyUSBRight, ttyUSB_right).run();
                    }
                    time = 2000;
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
                    time = 2000;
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
                    // Resetting count to 0 here, before the increment below, makes the next step 1
                    // (red) rather than 4, which no branch handles.
                    count = 0;
                    time = 2000;
                }
                count++;
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The runnable re-posts after the try block, so the cycle keeps running even when
            // opening a port throws.
            handlerLoop.postDelayed(this, time);
        }
    };

    //Send message

    private static final int MESSAGE_SENT = 1;

    /**
     * Shows a long toast only for messages whose what equals MESSAGE_SENT; every other message is
     * ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MESSAGE_SENT) {
                Toast.makeText(getApplicationContext(), "Message sent!", Toast.LENGTH_LONG).show();
            }
        }
    };
    private TextView show_text;
    private Button mReadBtn;
    private ProgressDialog mProgress;
    private SeekBar seekBar_l, seekBar_r, seekBar_b, seekBar_g;
    private Runnable mRunnable;

    private String mUserID;
    private Context mContext;
    private String[][] mTechLists;
    private IntentFilter[] mFilters;
    private PendingIntent mPendingIntent;
    private NfcAdapter mNfcAdapter;

    private static final int ZXING_CAMERA_PERMISSION = 1;
    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private DatabaseReference mDatabaseUserID;
    private DatabaseReference mDatabasetest;
    private Class<?> mClss;
    private GPIOLED gpioled;
    private TextView checkin_text;
    private TextView checkout_text;
    private TextView roomname_text;
    private TextView waytogetcard_text;
    private TextView keytextView;

    private String get_cardno = "0";
    private String get_makecard_type;
    private String get_times;
    private String get_countdown_sec;
    private TextView qrcode_nametext;
    private String NFC_reader = "0";

    private NdefMessage NDEFMsg2Write = null;
    private AlertDialog alertDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relay);

        //Set Home button
        findViewById(R.id.homebtn).setOnClickListener(this);

        card_test_btn = findViewById(R.id.card_test_btn);
        card_test_btn.setOnClickListener(this);
        backcardText = findViewById(R.id.backcardText);
        cancel_btn = findViewById(R.id.cancle_btn);
        cancel_btn.setOnClickListener(this);
        relay1 = findViewById(R.id.relay1);
        relay1.setOnClickListener(this);
        relay11 = findViewById(R.id.relay11);
        relay11.setOnClickListener(this);
        relay2 = findViewById(R.id.relay2);
        relay2.setOnClickListener(this);
        relay22 = findViewById(R.id.relay22);
        relay22.setOnClickListener(this);

        initUI();
        checkNFCFunction();
        // The lamps are set to green plus blue as soon as the screen is built, before onStart has
        // created gpioled. This is safe because the USB path never touches gpioled.
        new LampsUtil();
        LED_green_blue();
        // Both countdown timers call start() in their field initialisers, which run before
        // onCreate. Cancelling them here stops them before they count down, and without this the
        // card timer's onFinish would call sunlock methods while gpioled is still null.
        cardCountDownTimer.cancel();
        backHomeCountDownTimer.cancel();
        red = LedController.LED_RED;
        red_23 = LedController.LED_RED_23;
        green = LedController.LED_GREEN;
        green_23 = LedController.LED_GREEN_23;
        ledController = new LedController();
        ledController2 = new LedController();
        initNFC();
    }

    public void default_makeNFCard() {
        enableForegroundDispatch();
    }

    private void initNFC() {
        // FLAG_ACTIVITY_SINGLE_TOP makes a dispatched tag reuse this running instance, so the tag
        // arrives through onNewIntent instead of starting a new activity.
        mPendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        ndef.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        ndef.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        mFilters = new IntentFilter[]{
                ndef
        };
        // Android treats each inner array as technologies that must all be present and the outer
        // array as alternatives. A tag therefore matches if it offers Ndef or NdefFormatable.
        mTechLists = new String[][]{{Ndef.class.getName()}, {NdefFormatable.class.getName()}};

    }

    @Override
    public void onResume() {
        super.onResume();
        default_makeNFCard();
    }

    /**
     * getDefaultAdapter returns null on devices without NFC, so dispatch is skipped there rather
     * than crashing. The method runs from onResume on every return to the foreground.
     */
    private void enableForegroundDispatch() {
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
            Tag mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // Only tags carrying an EXTRA_TAG are checked. A tag whose technologies fail
            // supportedTechs gets a short toast.
            if (!supportedTechs(mytag.getTechList())) {
                Toast.makeText(this, "This tag type is not supported", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homebtn: {
                // The result and finish() are set before the timers are cancelled. Cancelling
                // still matters, because a running back-home timer would otherwise start the
                // schedule list after this activity has closed.
                setResult(RESULT_CANCELED);
                this.finish();
                backHomeCountDownTimer.cancel();
                cardCountDownTimer.cancel();
                break;

            }
            case R.id.card_test_btn: {
                // sunlock_off switches the red outputs on, and the timer restores them with
                // sunlock_on after 3000 ms. The 1000 ms tick interval has no effect because onTick
                // is empty.
                sunlock_off();
                // Switch back on after three seconds
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onFinish() {
                        sunlock_on();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
                break;
            }
            case R.id.cancle_btn: {
                backcardText.setText("Done.");
                // The green pair is switched off and then back on, ending on, and the card
                // countdown is stopped before its own onFinish can run.
                sunlock_on2();
                sunlock_off2();
                cardCountDownTimer.cancel();
                break;
            }
            case R.id.relay11:
                sunlock_off();
                break;
            case R.id.relay22:
                sunlock_off2();
                break;
            case R.id.relay1:
                sunlock_on();
                break;
            case R.id.relay2:
                sunlock_on2();
                break;
        }
    }

    /**
     * Builds a MIME-media record whose type is the ASCII bytes of mimeType, with an empty id and
     * the payload passed through as given.
     */
    public NdefRecord createMimeRecord(String mimeType, byte[] payload) {
        byte[] mimeBytes = mimeType.getBytes(Charset.forName("US-ASCII"));
        return new NdefRecord(
                NdefRecord.TNF_MIME_MEDIA,
                mimeBytes, new byte[0], payload);
    }

    private void initUI() {
        LogUtil.i("appuser/nfc", TAG_ASSIST + "into initUI");
    }

    private void checkNFCFunction() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    /**
     * Linear search that returns the index of the first element equal to t. A null array and a
     * missing value both give -1; for example, {4,7,7} with t=7 gives 1.
     */
    public int findIndex(int arr[], int t) {
        if (arr == null) {
            return -1;
        }
        int len = arr.length;
        int i = 0;
        while (i < len) {
            if (arr[i] == t) {
                return i;
            } else {
                i = i + 1;
            }
        }
        return -1;
    }
    private NdefRecord createTextRecord(String payload){

        try{
            final byte[] langBytes = Locale.getDefault().getLanguage().getBytes("UTF-8");
            final byte[] textBytes = payload.getBytes("UTF-8");
            final int langLength = langBytes.length;
            final int textLength = textBytes.length;

            // The capacity is one status byte plus the language bytes plus the text bytes, so the
            // buffer never grows; for "en" and "hi" that is 1+2+2=5.
            final ByteArrayOutputStream payloadBytes = new ByteArrayOutputStream(langLength + textLength+1);

            // The NFC text record status byte keeps the language-code length in its low six bits
            // and marks UTF-8 by leaving bit 7 clear. The mask 0x1F keeps the low five bits, so
            // "en" gives 0x02.
            payloadBytes.write((byte)(langLength & 0x1F));

            payloadBytes.write(langBytes,0,langLength);
            payloadBytes.write(textBytes,0,textLength);

            return new NdefRecord(NdefRecord.TNF_WELL_KNOWN,NdefRecord.RTD_TEXT,new byte[0], payloadBytes.toByteArray());
        }catch(UnsupportedEncodingException e){
            Log.e("createTextRecord", e.getMessage());
        }

        // null is reached only when UTF-8 is reported as unsupported. createNdefMessage passes
        // that null straight into the record array.
        return null;
    }

    private NdefMessage createNdefMessage(String content){
        NdefRecord mRecord = createTextRecord(content);
        return new NdefMessage(new NdefRecord[]{mRecord});
    }

    /**
     * Returns true only when the list contains all three of MifareUltralight, NfcA, and Ndef or
     * NdefFormatable. For example, {NfcA, MifareUltralight, Ndef} gives true, while {NfcA,
     * MifareClassic} gives false; MifareClassic is only logged.
     */
    public static boolean supportedTechs(String[] techs) {
        boolean ultralight = false;
        boolean nfcA = false;
        boolean ndef = false;
        LogUtil.i("appuser/nfc", TAG_ASSIST + "into supportedTechs");
        for (String tech1 : techs) {
            LogUtil.i("appuser/nfc", TAG_ASSIST + "all supportedTechs = " + tech1);
        }
        for (String tech : techs) {
            if (tech.equals("android.nfc.tech.MifareUltralight")) {
                LogUtil.i("appuser/nfc", TAG_ASSIST + "supportedTechs is:ultralight");
                ultralight = true;
            } else if (tech.equals("android.nfc.tech.NfcA")) {
                LogUtil.i("appuser/nfc", TAG_ASSIST + "supportedTechs is:NfcA");
                nfcA = true;
            } else if (tech.equals("android.nfc.tech.Ndef") || tech.equals("android.nfc.tech.NdefFormatable")) {
                LogUtil.i("appuser/nfc", TAG_ASSIST + "supportedTechs is:Ndef/NdefFormatable");
                ndef = true;
            } else if (tech.equals("android.nfc.tech.MifareClassic")) {
                LogUtil.i("appuser/nfc", TAG_ASSIST + "supportedTechs is:MifareClassic");
            }
        }

        if (ultralight && nfcA && ndef) {
            return true;
        } else {
            return false;
        }
    }

            @Override
            public void onBackPressed() {
                super.onBackPressed();
                finish();
            }


    /**
     * This timer runs 15 s with 1 s ticks. Each tick shows the whole seconds left (14999 ms / 1000
     * = 14) and stores the same text in get_countdown_sec.
     */
    CountDownTimer cardCountDownTimer = new CountDownTimer(15000 ,1000) {
        public void onTick(long millisUntilFinished){
            backcardText.setText( " 回收卡片 倒數計時  =  " + String.format(Locale.getDefault(), "%d sec.",millisUntilFinished / 1000));
            get_countdown_sec = String.format(Locale.getDefault(), "%d sec.",millisUntilFinished / 1000);
            System.out.println( " 回收卡片 倒數計時  =  " + String.format(Locale.getDefault(), "%d sec.",millisUntilFinished / 1000));
        }

        public void onFinish() {
            System.out.println( " 回收卡片 倒數計時  = 結束");
            backcardText.setText("Done.");
            // When the countdown runs out, the green pair is turned on and then off, ending off.
            // This is the reverse of the cancel button, which leaves it on.
            sunlock_off2();
            sunlock_on2();

            cardCountDownTimer.cancel();
        }
    }.start();
    /**
     * Five seconds after it is started, this opens the meeting-room schedule list and sets the
     * lamps back to green plus blue. It does not finish this activity.
     */
    CountDownTimer backHomeCountDownTimer= new CountDownTimer(5000,1000) {
        public void onTick(long millisUntilFinished){
            System.out.println( " Back Home 倒數計時  =  " + String.format(Locale.getDefault(), "%d sec.",millisUntilFinished / 1000));
        }
        public void onFinish() {

            System.out.println( " Back Home 倒數計時  = 結束");
            Intent backhome_intent = new Intent(RelayActivity.this, MeetingRoomScheduleListActivity.class);
            startActivity(backhome_intent);
            LED_green_blue();
            backHomeCountDownTimer.cancel();
        }
    }.start();

      @Override
    protected void onStart() {
        super.onStart();
        // gpioled is created only here, and every sunlock method dereferences it. Those methods
        // must therefore not run before onStart.
        gpioled = new GPIOLED();

    }

    /**
     * Runs a timed sequence. It restarts the 15 s card countdown and turns the red outputs off.
     * Two seconds later it pulses them on and off again, and two seconds after that it turns them
     * on and sets the lamps to green. The whole sequence takes about 4 s.
     */
    private void card_machine(){

      cardCountDownTimer.start();
        sunlock_on();
        System.out.println( " 發卡機 1 ");
        new CountDownTimer(2000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {

                sunlock_off();
                sunlock_on();
                System.out.println( " 過卡 ");
                // The second timer is created inside the first timer's onFinish. This chaining is
                // what keeps the steps 2 s apart in order, rather than all starting together.
                new CountDownTimer(2000,1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {

                        sunlock_off();
                        System.out.println( " 出卡 ");
                        LED_green();

                    }
                }.start();
            }
        }.start();
    }

    /**
     * Despite the name, this turns the red GPIO LED off and switches both red controller outputs
     * off. The 23 output is switched before the main one.
     */
    private void sunlock_on() {
        Log.d(TAG, "onClick: btn sun lock On");
        gpioled.turnOffLED("red");
        // Any Runnable still queued on mHandler is dropped and the reference cleared, so a delayed
        // action cannot undo this switch. All four sunlock methods share this step.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }

        ledController.turnOff(red_23);
        ledController.turnOff(red);

    }

    /**
     * Turns the red GPIO LED on and both red controller outputs on, passing isTurnOnBy1 to each
     * turnOn call.
     */
    private void sunlock_off() {
        Log.d(TAG, "onClick: btn sun lock Off");
        gpioled.turnOnLED("red");
        if(mRunnable != null)
        {
            System.out.println("removeCallbacks");
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }

        ledController.turnOn(red_23 , isTurnOnBy1);
        ledController.turnOn(red, isTurnOnBy1);
    }

    /**
     * Works like sunlock_on, but switches ledController2's green outputs off. It still turns the
     * GPIO "red" LED off.
     */
    private void sunlock_on2() {
        Log.d(TAG, "onClick: btn sun lock On");
        gpioled.turnOffLED("red");
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }

        ledController2.turnOff(green_23);
        ledController2.turnOff(green);

    }

    /**
     * Works like sunlock_off, but switches the green outputs on through ledController2 with
     * isTurnOnBy2. It also turns the GPIO "red" LED on.
     */
    private void sunlock_off2() {
        Log.d(TAG, "onClick: btn sun lock Off");
        gpioled.turnOnLED("red");
        if(mRunnable != null)
        {
            System.out.println("removeCallbacks");
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }

        ledController2.turnOn(green_23 , isTurnOnBy2);
        ledController2.turnOn(green, isTurnOnBy2);
    }







    /**
     * Creates the folder under the public Pictures directory if it is missing and returns a File
     * named IMG_ plus a yyyyMMdd_HHmmss stamp and .jpg. It creates no file; two calls in the same
     * second return the same name.
     */
    public File generateMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Example camera");
        if (!mediaStorageDir.exists()) { mediaStorageDir.mkdirs(); }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    //USB
    public void LED_green_blue() {

        // str_g is only printed. The colour values actually sent come from the numB/numR/numG/numL
        // assignments below.
        str_g = Integer.toHexString(126);
        System.out.println("str g:" + str_g);

        try {
            value();
            // Green and blue get 0x7e (126) and red and the fourth channel get 0, and Send then
            // writes these four values to both ports.
            numB = stringsimpleToByte("7e");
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

    public void LED_green() {

        str_g = Integer.toHexString(126);
        System.out.println("str g:" + str_g);

        try {
            value();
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
            value();
            numB = stringsimpleToByte("0");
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
            value();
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

    /**
     * Parses the string as hexadecimal: "7e" gives 126 and "0" gives 0. A non-hex string throws
     * NumberFormatException, which the LED_* methods catch.
     */
    public static int stringsimpleToByte(String para) {
        return Integer.parseInt(para, 16);
    }

    /**
     * Scans for current port names, then opens each port at 9600 baud, writes the four static
     * colour values through UartAllOn, and closes it. The right port is opened with the extra
     * constructor argument 1.
     */
    public void Send() throws Exception, IOException {
        value();
        getTtyUSB();
        // Trace: the first two calls after start or after a name change see send at 1 and 2 and
        // write blind. The third sees 3 and switches to checked writes.
        send++;
        // The first sends after a port change go out unconditionally; later ones only to readable ports
        if (send < 3) {
            // On the unconditional path a missing device makes the SerialPort constructor throw,
            // which ends Send before the right port is tried. The LED_* callers catch that
            // exception.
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

    public void value() {
    }

    /**
     * Returns a non-null string when the file opens and reads, and null when opening or reading
     * fails. Callers compare only with null, so this works as a check that a /dev node is present
     * and readable.
     */
    public String getUSB(String usbPath) {
        String result = null;
        byte data[];
        File numberFile = new File(usbPath);
        // closed on every path
        try (FileInputStream usbread = new FileInputStream(numberFile)) {
            // available() may be 0 for a device node, in which case an empty read still counts as
            // success.
            data = new byte[usbread.available()];
            usbread.read(data);
            // This text comes from the array object and not its bytes, so no caller can use the
            // content.
            result = data.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }



    // Maps USB bus positions to the left and right ttyUSB device names
    public static void getTtyUSB() {
        Process process = null;
        try {
            // Each line of the listing describes one tty entry. Its sysfs target path contains the
            // USB port position, which is what the left and right lists below test for.
            process = Runtime.getRuntime().exec("ls -l /sys/class/tty/");
            InputStream iStream = process.getInputStream();
            BufferedReader rb = new BufferedReader(new InputStreamReader(iStream));
            String strLine;
            while ((strLine = rb.readLine()) != null) {
                // A line containing one of these port positions names the left lamp. If several
                // lines match, the last one read wins.
                if (strLine.contains("2-1.2:1.0") || strLine.contains("3-1.2:1.0")
                        || strLine.contains("3-1.1.2:1.0") || strLine.contains("3-1.5.1.2:1.0")
                        || strLine.contains("3-1.1:1.0") || strLine.contains("4-1.2:1.0")
                        || strLine.contains("3-1.4:1.0") || strLine.contains("4-1.1:1.0")
                        || strLine.contains("1-1.1:1.0") || strLine.contains("1-1.2:1.0")
                        || strLine.contains("4-1.7:1.0") || strLine.contains("1-1.7:1.0")) {
                    // Only the last "/" piece is taken, and only when it contains "ttyUSB"; for
                    // example, a line ending ".../3-1.2:1.0/ttyUSB1/tty/ttyUSB1" yields "ttyUSB1".
                    String[] array = strLine.split("/");
                    int len = array.length;
                    int i = 0;
                    while (i < array.length) {
                        if (len == i + 1 && array[i].contains("ttyUSB")) {
                            ttyUSB_left = array[i];
                            // A new name sets x and resets send to 1, so the next two Send calls
                            // write without checking the node.
                            if (!ttyUSB_left.equals(ttyUSB_left_old)) {
                                x = 1;
                                send = 1;
                            }
                            ttyUSB_left_old = ttyUSB_left;
                        }
                        i = i + 1;
                    }
                }

                // Same parsing for the right lamp, using a separate list of port positions. A
                // change of name sets y and resets send.
                if (strLine.contains("2-1.5:1.0") || strLine.contains("3-1.6:1.0")
                        || strLine.contains("3-1.5:1.0") || strLine.contains("3-1.4.1.2:1.0")
                        || strLine.contains("3-1.4.2:1.0") || strLine.contains("3-1.4.1:1.0")
                        || strLine.contains("4-1.5:1.0") || strLine.contains("4-1.4.1:1.0")
                        || strLine.contains("3-1.5.1:1.0") || strLine.contains("1-1.4.1:1.0")
                        || strLine.contains("4-1.6:1.0") || strLine.contains("1-1.6:1.0")
                        || strLine.contains("1-1.5:1.0")) {
                    String[] array = strLine.split("/");
                    int len = array.length;
                    int i = 0;
                    while (i < array.length) {
                        if (len == i + 1 && array[i].contains("ttyUSB")) {
                            ttyUSB_right = array[i];
                            if (!ttyUSB_right.equals(ttyUSB_right_old)) {
                                y = 1;
                                send = 1;
                            }
                            ttyUSB_right_old = ttyUSB_right;
                        }
                        i = i + 1;
                    }
                }
            }
            // This runs only after the whole listing has been read. If readLine throws, the stream
            // is left to process.destroy() in the finally block.
            iStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // also closes the process's streams
            if (process != null) {
                process.destroy();
            }
        }
    }
}
