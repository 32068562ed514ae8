/*
 * Unity player activity that links the game to native services: Unity Ads and Platform ads,
 * billing through PurchaseHelper, and bonus and ads-free state through DoodleHelper. Most public
 * methods only post a message id to MyHandler, which does the work on the thread that built the
 * activity. onCreate must run first, because it builds doodleHelper and purchaseHelper, and later
 * methods use them without null checks. Results go back to the game through
 * UnityPlayer.UnitySendMessage. Command, toast, dialog and purchase ids all share the one handler
 * switch.
 */
package com.zentelio.archery;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;

public class MainActivity extends UnityPlayerActivity implements IUnityAdsListener {
    /**
     * 低分辨率
     */
    private static final Rect FEATURE_VIEW_RECT_BOTTOM = new Rect(0, 705, 480, 800);

    /**
     * Built in onCreate; every ads-free check and bonus lookup goes through it.
     */
    private DoodleHelper doodleHelper;

    /**
     * Wall-clock milliseconds at which fake loading counts as over; internalGetTimeLeft subtracts
     * the current time from it.
     */
    private long endLoadingTime;
    private RelativeLayout fakeLoading;
    
    private PurchaseHelper purchaseHelper;

    private String FLURRY_ID = "YOUR_FLURRY_API_KEY";

    public MainActivity(){
    }

    public void flurryLogEvent(int id) {
    }

    /**
     * When true, serverTime stays -1 until Platform delivers a time. When false, onCreate sets it
     * from the device clock.
     */
    private boolean isUsingServerTime = true;
    /**
     * Seconds shifted by the local raw offset; -1 means unknown, and DoodleHelper then reports no
     * bonus state.
     */
    private long serverTime = -1;
    /**
     * Posts the destroy step so purchaseHelper.onDestroy runs on the handler's thread.
     */
    public void internalEndBilling(){
        myHandler.sendEmptyMessage(HANDLER_BILLING_DESTROY);
    }
    public String getModel(){
        return Build.MODEL;
    }
    /**
     * -1 marks "not computed yet" for both caches below.
     */
    private int SDK_LEVEL = -1;
    private long MEMORY_INFO = -1;
    public int GetSDKLevel(){
        if(SDK_LEVEL != -1){
            return SDK_LEVEL;
        }
        // Fallback kept when reading SDK_INT by reflection fails.
        SDK_LEVEL = Build.VERSION_CODES.ECLAIR;
        try {
            Field f = Build.VERSION.class.getField("SDK_INT");
            // 如果没有SDK_INT字段，则throw异常
            SDK_LEVEL = (Integer) f.get(new Build.VERSION());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return SDK_LEVEL;
    }
    public long GetMemoryInfo(){
        // Computed once; a 0 from a failed query is cached as well.
        if(this.MEMORY_INFO == -1){
            this.MEMORY_INFO = MainActivity.getMemoryInfo(this);
        }
        LogUtils.out("memory info: " + MEMORY_INFO);
        return this.MEMORY_INFO;
    }
    public static long getMemoryInfo(Context context) {
        long memory = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(outInfo);
            // availMem is in bytes, and >> 20 gives megabytes, e.g. 1610612736 becomes 1536.
            memory = (outInfo.availMem) >> 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memory;
    }

    public boolean isNetworkAccess() {
        // Stays false when there is no active network or the query throws.
        boolean netstat = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                netstat = info.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netstat;
    }
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the screen on while the game runs; a failure is ignored.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        // 打印出当前内存
        this.GetMemoryInfo();
        this.GetSDKLevel();
        LogUtils.out("sdk level" + SDK_LEVEL);
        // Sensor portrait is only requested on Gingerbread (API 9) or later.
        if(SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD){
            try{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // Must exist before Unity can call internalShowFeatureView, internalIsAdsFree or the bonus
        // methods.
        doodleHelper = new DoodleHelper(this);

        Platform.setFull_Admob_ID("YOUR_ADMOB_FULLSCREEN_ID");
        Platform.setFaceBookADID("YOUR_FACEBOOK_AD_ID");
        Platform.setFull_Admob_ID3("YOUR_ADMOB_FULLSCREEN_ID_3");

        if (isUsingServerTime) {
            Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
				
				@Override
				public void onServerTimeRecived(long servertime) {
                    // Adding the raw offset in seconds makes DoodleHelper's day boundaries fall on
                    // local midnight, e.g. +8h adds 28800. Daylight saving is not included.
                    serverTime = servertime + DoodleHelper.GetTimeZoneOffsetSecond();
                    // Logs the day index and the seconds into that day.
                    LogUtils.out("--servertime: " + serverTime / DoodleHelper.DAY + "  " + serverTime % DoodleHelper.DAY);
                    // Prints the current call stack to the log; nothing is thrown.
                    new RuntimeException().printStackTrace();
				}
			});
        } else {
            // Device clock in UTC seconds, without the time-zone shift the listener adds.
            serverTime = System.currentTimeMillis() / 1000;
        }
        Platform.onCreate(this, false, true);
        // When a full-screen ad closes, tells the Unity object PanelExitGame to run Hide.
        Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
			
			@Override
			public void onFullSCreenClosed() {
                UnityPlayer.UnitySendMessage("PanelExitGame", "Hide", "");
			}
		});

        // Overlay layout, holding the fake loading view, placed on top of the Unity view.
        View view = getLayoutInflater().inflate(R.layout.main, null);
        addContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        fakeLoading = findViewById(R.id.fake_loading);
        // Fake loading deadline is 5.4 s from now (5000 + 400 ms).
        endLoadingTime = System.currentTimeMillis() + 1000 * 5 + 400;
        
        purchaseHelper = new PurchaseHelper(this);

        Log.w("tag", "==== UnityAds onCreate initialize111: " + SDK_LEVEL);
        // Facebook and Unity Ads start only on Gingerbread or later. Each failure is logged and
        // swallowed so startup goes on.
        if(SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
            try{
                FacebookSdk.sdkInitialize(getApplicationContext());
                AppEventsLogger.activateApp(this);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                UnityAds.initialize(this, "YOUR_UNITY_ADS_GAME_ID", this);
                UnityAds.setListener(this);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs on the UI thread and shows an ad only if one is ready; otherwise no callback reaches
     * the game.
     */
    public void ShowRewardVideoUnityAds(){
        Log.w("tag","show UnityAds video unity ads!");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(UnityAds.isReady()){
                        UnityAds.show(MainActivity.this);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean IsUnityAdsReady(){
        // Below Gingerbread Unity Ads was never initialized, so the answer is false.
        if(SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                return UnityAds.isReady();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onUnityAdsReady(String s) {
        Log.w("tag","UnityAds onUnityAdsReady" + s);
    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.w("tag", "onUnityAdsStart" + s);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Log.w("tag","UnityAds onUnityAdsFinish callback");
        // Only a completed view rewards the player. Skipped or failed views send nothing to the
        // game.
        if (finishState != UnityAds.FinishState.COMPLETED) {
            return;
        }
        try {
            // Passes the placement id s to the _Platform object's UnityAdsCallBack.
            UnityPlayer.UnitySendMessage("_Platform", "UnityAdsCallBack", s);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.w("tag","onUnityAdsError" + unityAdsError + s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.out("on activity result: " + requestCode + " : " + resultCode + "  " + data);


        // PurchaseHelper gets the first chance; only results it does not handle go to the
        // superclass.
        if (!purchaseHelper.handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
        Platform.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Platform.onPause();
        // Pairs with the activateApp call in onResume, under the same SDK gate.
        if(SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD){
            try {
                AppEventsLogger.deactivateApp(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Platform.onResume();
        if(SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                AppEventsLogger.activateApp(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
        Platform.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Platform.onDestroy();
        
        // purchaseHelper.onDestroy may already have run through internalEndBilling.
        purchaseHelper.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the small full-screen ad shows: hide it, hide the exit panel in Unity, and
        // consume the key. The hide is posted, so it runs after this returns.
        if (keyCode == KeyEvent.KEYCODE_BACK && internalIsFullScreenSmallShowing()) {
            internalHideFullScreenSmall();
            UnityPlayer.UnitySendMessage("PanelExitGame", "Hide", "");
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handler command ids. They share one switch with toast ids 101–113, dialog ids 501–502 and
     * purchase ids 100001–100008, so any new id must differ from all of them.
     */
    private final int HANDLER_RATING = 0;
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATURE_VIEW_HIDE = 2;
    private final int HANDLER_FAKE_LOADING_HIDE = 3;
    private final int HANDLER_MOREGAMES = 4;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 5;
    private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 6;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 7;

    private final int HANDLER_BILLING_CREATE = 8;
    private final int HANDLER_BILLING_DESTROY = 9;



    /**
     * Built with no Looper argument, so it runs on the looper of the thread that built the
     * activity. Ids the switch does not list are ignored.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_BILLING_CREATE: {
                    LogUtils.out("handler billing create");
                    purchaseHelper.createBilling();
                    break;
                }
                case HANDLER_BILLING_DESTROY:
                    purchaseHelper.onDestroy();
                    break;
                case HANDLER_FAKE_LOADING_HIDE: {
                    // Failures are caught so hiding the overlay cannot break message handling.
                    try {
                        fakeLoading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                
                case HANDLER_FEATURE_VIEW_SHOW: {
                    LogUtils.out("show feature view!");
                    try {
                        // Forwards to Platform's handler only when Platform has an activity.
                        // Message 5 carries the rectangle as its obj.
                        if (Platform.getActivity() != null) {
                                Platform.getHandler(MainActivity.this).sendMessage(Message.obtain(Platform.getHandler(MainActivity.this), 5, FEATURE_VIEW_RECT_BOTTOM));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case HANDLER_FEATURE_VIEW_HIDE: {
                    try {
                        if (Platform.getActivity() != null) {
                            Platform.getHandler(MainActivity.this).sendEmptyMessage(6);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case HANDLER_RATING: {
                    // Opens this package's store page through the market scheme. If no app can
                    // take it, a toast is shown instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String marketUrl = "market://details?id=" + getPackageName();
                    intent.setData(Uri.parse(marketUrl));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(MainActivity.this, "Market Not Work", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case HANDLER_MOREGAMES: {
                    try {
                        if (Platform.getActivity() != null) {
                            Platform.getHandler(MainActivity.this).sendEmptyMessage(2);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case HANDLER_FULL_SCREEN_SMALL_HIDE: {
                    LogUtils.out("hide full screen small");
                    try {
                        if (Platform.getActivity() != null) {
                            Platform.getHandler(MainActivity.this).sendEmptyMessage(16);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW: {
                    try {
                        LogUtils.out("show full screen small exit!");
                        if (Platform.getActivity() != null) {
                            // The message's obj is the Boolean true.
                            Message exitMsg = Platform.getHandler(MainActivity.this).obtainMessage(17, true);
                            Platform.getHandler(MainActivity.this).sendMessage(exitMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case HANDLER_FULL_SCREEN_SMALL_SHOW: {
                    try {
                        // Unlike the other Platform cases, this one sends without checking
                        // Platform.getActivity; any exception is caught.
                        Platform.getHandler(MainActivity.this).sendEmptyMessage(9);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case TOAST_ID_LEAVE_IN_GAME:
                    Toast.makeText(MainActivity.this, "opponent left room, you win!", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_LEAVE_AFTER_GAME:
                    Toast.makeText(MainActivity.this, "opponent left room.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_REMATCH_SEND_SUCCESS:
                    Toast.makeText(MainActivity.this, "rematch request send success.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_MATCH_FAILED:
                    Toast.makeText(MainActivity.this, "match failed, please try again.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_CHANGE_NAME_SUCCESS:
                    Toast.makeText(MainActivity.this, "change name success.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_CHANGE_NAME_FAILED:
                    Toast.makeText(MainActivity.this, "name change failed.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_SEND_MESSAGE_SUCCESS:
                    Toast.makeText(MainActivity.this, "message send success.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_SEND_MESSAGE_FAILED:
                    Toast.makeText(MainActivity.this, "message send failed.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_LOGIN_SUCCESS:
                    Toast.makeText(MainActivity.this, "login success.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_CONNECT_FAILED:
                    Toast.makeText(MainActivity.this, "connecting failed. try again later", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_REMATCH_REJECT:
                    Toast.makeText(MainActivity.this, "Sorry, I'am busy now, can't play any more.", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_LOST_CONNECTION:
                    Toast.makeText(MainActivity.this, "connection lost", Toast.LENGTH_LONG).show();
                    break;
                case TOAST_ID_NO_INTERNET_ACCESS:
                    Toast.makeText(MainActivity.this, "no internet access, please check it.", Toast.LENGTH_LONG).show();
                    break;
                case DIALOG_ORIGINAL_CHANGENAME:
                case DIALOG_ORIGINAL_CHAT:
                    // showDialog calls onCreateDialog with this id the first time and reuses that
                    // dialog later.
                    MainActivity.this.showDialog(msg.what);
                    break;
                // purchase message ids 100001..100008 map onto coin_ids[0..7]
                case 100001:
                case 100002:
                case 100003:
                case 100004:
                case 100005:
                case 100006:
                case 100007:
                case 100008:
                    // The id sets the index, e.g. 100003 - 100001 = 2 picks coin_ids[2].
                    purchaseHelper.callBilling(PurchaseHelper.coin_ids[msg.what - 100001]);
                    break;
            }
        }
    }

    /**
     * Static bridge that passes a name string to the Unity _Platform object; failures are logged
     * and swallowed.
     */
    public static void TextUserName(String name) {
        try {
            LogUtils.out("name:  " + name);
            UnityPlayer.UnitySendMessage("_Platform", "TextUserName", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same bridge for chat text, sent to the _Platform object's TextMessage.
     */
    public static void TextMessage(String message) {
        try {
            LogUtils.out("message: " + message);
            UnityPlayer.UnitySendMessage("_Platform", "TextMessage", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // Any other id gives null, so no dialog is shown.
        switch (id) {
            case DIALOG_ORIGINAL_CHAT:
                dialog = new DialogSendMessage(this);
                break;
            case DIALOG_ORIGINAL_CHANGENAME:
                dialog = new DialogEditName(this);
                break;
        }

        return dialog;
    }

    /**
     * Toast ids, sent through ShowToast and handled in the MyHandler switch.
     */
    private final int TOAST_ID_LEAVE_IN_GAME = 101;
    private final int TOAST_ID_LEAVE_AFTER_GAME = 102;
    private final int TOAST_ID_REMATCH_SEND_SUCCESS = 103;
    private final int TOAST_ID_MATCH_FAILED = 104;
    private final int TOAST_ID_CHANGE_NAME_SUCCESS = 105;
    private final int TOAST_ID_CHANGE_NAME_FAILED = 106;
    private final int TOAST_ID_SEND_MESSAGE_SUCCESS = 107;
    private final int TOAST_ID_SEND_MESSAGE_FAILED = 108;
    private final int TOAST_ID_LOGIN_SUCCESS = 109;
    private final int TOAST_ID_CONNECT_FAILED = 110;
    private final int TOAST_ID_REMATCH_REJECT = 111;
    private final int TOAST_ID_LOST_CONNECTION = 112;
    private final int TOAST_ID_NO_INTERNET_ACCESS = 113;

    /**
     * Dialog ids handled both by the MyHandler switch and by onCreateDialog.
     */
    private final int DIALOG_ORIGINAL_CHAT = 501;
    private final int DIALOG_ORIGINAL_CHANGENAME = 502;
    private MyHandler myHandler = new MyHandler();

    /**
     * Posts the id unchanged, so any handler id, not only a toast id, can be triggered this way.
     */
    public void ShowToast(int id) {
        myHandler.sendEmptyMessage(id);
    }

    /**
     * Same path as ShowToast; only 501 and 502 open a dialog.
     */
    public void ShowOriginalDialog(int id) {
        myHandler.sendEmptyMessage(id);
    }

    public void setAdsFree(boolean adsFree) {
        doodleHelper.setAdsFree(adsFree);
    }

    public void internalHideFakeLoading() {
        Log.i("tag", "internalHideFakeLoading");
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    /**
     * Turns negative once the fake-loading deadline has passed.
     */
    public long internalGetTimeLeft() {
        return endLoadingTime - System.currentTimeMillis();
    }

    /**
     * DoodleHelper calls this each time; it stays -1 until the server-time listener fires.
     */
    public long internalGetServerTime() {
        Log.i("tag", " get server time:" + this.serverTime);
        return serverTime;
    }

    public void internalRating() {
        Log.i("tag", " rating game");
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }

    public void internalShowFeatureView() {
        Log.i("tag", " show FeatureView adsFree=" + doodleHelper.isAdsFree());
        // Ads-free players never get the feature view, but hiding is always allowed.
        if (!doodleHelper.isAdsFree()) {
            myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
        }
    }

    public void internalHideFeatureView() {
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
    }

    
    public void internalCreateBilling(){
    	myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }
    public void internalBilling(String id){
    	// The message id comes from PurchaseHelper. Only ids 100001–100008 start a purchase in the
    	// switch; other values fall to other cases or are ignored.
    	myHandler.sendEmptyMessage(PurchaseHelper.GetMessageId(id));
    }

    public void internalMoreGames() {
        myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
    }

    public void internalShowFullScreenSmall() {
        // The small full-screen ad, and its exit variant below, are not shown when ads are off.
        if (!doodleHelper.isAdsFree()) {
            myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
        }
    }

    public void internalShowFullScreenExitSmall() {
        if (!doodleHelper.isAdsFree()) {
            myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
        }
    }

    public void internalHideFullScreenSmall() {
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    public boolean internalIsAdsFree() {
        return doodleHelper.isAdsFree();
    }

    public boolean internalIsFullScreenSmallShowing() {
        return Platform.isFullScreenSmallShowing();
    }

    public boolean internalIsFulScreenSmallReady() {
        // Ads-free gives false whatever Platform reports, so the game never offers the ad.
        if (doodleHelper.isAdsFree()) {
            return false;
        }

        return Platform.isFullScreenSmallIsReady();
    }
}
