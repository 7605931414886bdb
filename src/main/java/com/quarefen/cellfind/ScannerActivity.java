/*
 * Shows a camera barcode scanner and returns the first decoded text to the calling activity as the
 * "text" extra with RESULT_OK. onCreate places a ZXingScannerView in the layout, wires the cancel
 * button, fetches the default NFC adapter and builds the PendingIntent, filters and tech lists.
 * Each onResume enables NFC foreground dispatch and starts the camera; onPause stops the camera.
 * Tags delivered back to this activity through onNewIntent are only tested for supported
 * technologies, with a toast when the test fails.
 */
package com.quarefen.cellfind;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Implementing ResultHandler lets the scanner view call handleResult with each decoded code once
 * this activity has registered itself.
 */
public class ScannerActivity extends Activity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    private Button cancelbtn;
    
 	private static final String TAG_ASSIST = "[MainActivity]-";
 	private Context mContext;
 	private NfcAdapter mNfcAdapter = null;
 	private IntentFilter[] mFilters = null;
 	private PendingIntent mPendingIntent = null;
 	private String[][] mTechLists = null;
 	private String NFC_reader = "0";
 	


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mContext = this;
        setContentView(R.layout.activity_scanner);
        // The scanner view is built in code and added as a child of the main_activity container
        // from the inflated layout.
        ViewGroup contentFrame = findViewById(R.id.main_activity);
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
        cancelbtn = this.findViewById(R.id.cancelbtn);
        cancelbtn.setOnClickListener(new View.OnClickListener() {
        	// Finishing without setResult leaves the result at RESULT_CANCELED, so the caller
        	// receives no "text" extra.
        	public void onClick(View v) {
        		ScannerActivity.this.finish();
        	}
        });
        
     // 取得NFC控制器
 		checkNFCFunction();
 		// 初始化nfc
 		initNFC();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch is enabled on every resume because Android accepts it only while the
        // activity is in the foreground.
        default_makeNFCard();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(final Result rawResult) {
        // The toast appears at once, while the reply to the caller waits.
        Toast.makeText(this, "QRcode scan success!", Toast.LENGTH_SHORT).show();
        
        // The reply runs 500 ms later on the main thread; setResult must come before finish, or
        // the caller would not receive the scanned text.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	//數據是使用Intent返回
            	Intent intent = new Intent();
                //把返回數據存入Intent
                intent.putExtra("text", rawResult.getText());
            	//設置返回數據
                ScannerActivity.this.setResult(RESULT_OK, intent);
                //關閉此Activity
                ScannerActivity.this.finish();            
                // Re-registers this activity as the handler and resumes the preview; it runs after
                // finish has already been requested.
                mScannerView.resumeCameraPreview(ScannerActivity.this);
            }
        }, 500);
    }
    
  //nfc
    private void initNFC() {
		// The PendingIntent relaunches this same class with FLAG_ACTIVITY_SINGLE_TOP, so a tag
		// found while this activity is on top arrives in onNewIntent of the running instance
		// instead of in a new one.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
				getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
		// One filter carries all three NFC discovery actions, so a tag matches whichever action
		// the system uses for it.
		IntentFilter filter = new IntentFilter();
		filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
		filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
		filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
		mFilters = new IntentFilter[] { filter };
		// Each inner array lists technologies that must all be present and the outer array offers
		// alternatives, so a tag matches if it has Ndef or NdefFormatable.
		mTechLists = new String[][] { new String[] { Ndef.class.getName() },
				new String[] { NdefFormatable.class.getName() } };
	}
    
    public void default_makeNFCard() {
		// 啟動nfc
		enableForegroundDispatch();

	}

	private void checkNFCFunction() {
		// 取得预设的NFC控制器
		mNfcAdapter = NfcAdapter.getDefaultAdapter(ScannerActivity.this);
	}

	private void enableForegroundDispatch() {
		// getDefaultAdapter gives null on devices without NFC; dispatch is then skipped and the
		// scanner still works.
		if (mNfcAdapter != null) {
			mNfcAdapter.enableForegroundDispatch(this, mPendingIntent,
					mFilters, mTechLists);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Intents without a tag extra are ignored.
		if (intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
			// A supported tag causes nothing further here; only a failed test gives visible
			// feedback.
			final Tag itag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

			// 判斷是否為支援的格式
			if (!supportedTechs(itag.getTechList())) {
				// 不支援
				Toast.makeText(mContext, "This tag type is not supported", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Returns true only when the list contains MifareUltralight, NfcA, and Ndef or NdefFormatable;
	 * MifareClassic is just logged. For example, NfcA, MifareClassic and NdefFormatable yield
	 * false because ultralight stays false. It is static, so it can read TAG_ASSIST, which is also
	 * static.
	 */
	static public boolean supportedTechs(String[] techs) {
		LogUtil.i(MyConstant.TAG, TAG_ASSIST + "into supportedTechs");
		boolean ultralight = false;
		boolean nfcA = false;
		boolean ndef = false;

		// This first pass only logs every technology the tag reports; the flags are set in the
		// second loop.
		for (String s : techs) {
			LogUtil.i(MyConstant.TAG, TAG_ASSIST + "all supportedTechs = " + s);
		}
		for (String tech : techs) {
			if (tech.equals("android.nfc.tech.MifareUltralight")) {
				LogUtil.i(MyConstant.TAG, TAG_ASSIST + "supportedTechs is:ultralight");
				ultralight = true;
			} else if (tech.equals("android.nfc.tech.NfcA")) {
				LogUtil.i(MyConstant.TAG, TAG_ASSIST + "supportedTechs is:NfcA");
				nfcA = true;
			} else if (tech.equals("android.nfc.tech.Ndef")
					|| tech.equals("android.nfc.tech.NdefFormatable")) {
				LogUtil.i(MyConstant.TAG, TAG_ASSIST + "supportedTechs is:Ndef/NdefFormatable");
				ndef = true;
			} else if (tech.equals("android.nfc.tech.MifareClassic")) {
				LogUtil.i(MyConstant.TAG, TAG_ASSIST + "supportedTechs is:MifareClassic");
			}
		}
		return ultralight && nfcA && ndef;
	}
	

}
