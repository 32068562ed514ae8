/*
 * Drives MainActivity under Robolectric and checks each job it offers the game: window set-up,
 * device info, the loading screen, name and chat dialogs, toasts, rating, gamecenter ads, ads-free
 * state, reward video, daily bonus and purchases. setUp redirects standard output into a buffer
 * before building the activity, so each line printed from the first lifecycle call on is caught.
 * said and assertSaid run queued main-thread work and then read that buffer. tearDown restores
 * standard output and clears StoreBilling's static paid flag.
 */
package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.android.vending.billing.StoreBilling;
import com.android.vending.billing.StorePurchaseActivity;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Each job of MainActivity, driven as Robolectric starts it; what the stand-ins are told is read
 * from standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Collects every printed line; said empties it after each read.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream original;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        original = System.out;
        // Autoflush sends each println to the buffer at once, and redirecting before setup keeps
        // the start-up lines.
        System.setOut(new PrintStream(out, true));
        controller = Robolectric.buildActivity(MainActivity.class);
        // setup runs create, start, postCreate, resume and visible in turn.
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        System.setOut(original);
        // paid is static, so without this reset a test that sets it would leave later tests'
        // purchases paid.
        StoreBilling.setPaid(false);
    }

    /** Runs what the handlers have queued, then returns what the stand-ins were told so far. */
    private String said() {
        // Posted work, such as Platform's handler messages, runs only when the main looper is
        // idled, so this comes before reading.
        shadowOf(Looper.getMainLooper()).idle();
        String said = out.toString();
        // Reset so the next call returns only newer lines.
        out.reset();
        return said;
    }

    private void assertSaid(String... lines) {
        String said = said();
        int from = 0;
        for (String line : lines) {
            // Each line must appear after the end of the previous match, so order is checked and
            // other lines in between are ignored; for example A then B passes on "A x B" but fails
            // on "B A".
            int at = said.indexOf(line, from);
            assertTrue("missing, in order: " + line + "\n" + said, at >= 0);
            from = at + line.length();
        }
    }

    private Dialog showDialog(int id) {
        activity.ShowOriginalDialog(id);
        // The dialog shows only after queued work runs, so the looper is idled before asking for
        // the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startSetsUpTheWindowAndTellsEachStep() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The loading view is the last child of the content frame, so it sits above the game view.
        assertSame(activity.findViewById(R.id.fake_loading), content.getChildAt(content.getChildCount() - 1));
        // Running the lifecycle to its end adds the onPause to onDestroy lines to the expected
        // order.
        controller.pause().stop().destroy();
        assertSaid("[UnityPlayer] game view shown", "[Platform] setFull_Admob_ID", "[Platform] onCreate", "[FacebookSdk] sdkInitialize",
                "[UnityAds] initialize", "[Platform] onStart", "[Platform] onResume", "[Platform] onPause",
                "[Platform] onStop", "[Platform] onDestroy");
    }

    @Test
    public void deviceInfo() {
        ActivityController<MainActivity> fresh = Robolectric.buildActivity(MainActivity.class);
        ActivityManager manager = (ActivityManager) fresh.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512 MB in bytes (512 * 2^20), set before setup so the activity sees it while starting.
        memory.availMem = 512L << 20;
        shadowOf(manager).setMemoryInfo(memory);
        MainActivity started = fresh.setup().get();
        // Changing memory after start must not change the result, so the value is read at start
        // and reported in megabytes.
        memory.availMem = 1024L << 20;
        shadowOf(manager).setMemoryInfo(memory);
        assertEquals(512, started.GetMemoryInfo());
        assertEquals(Build.MODEL, started.getModel());
        assertEquals(Build.VERSION.SDK_INT, started.GetSDKLevel());
        assertTrue(started.isNetworkAccess());
        // With no active network, isNetworkAccess turns false.
        shadowOf((ConnectivityManager) started.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(started.isNetworkAccess());
    }

    @Test
    public void fakeLoadingCountsDownAndHides() {
        long left = activity.internalGetTimeLeft();
        // Right after start, the countdown left is above 4000 and at most 5400 milliseconds.
        assertTrue(left > 4000 && left <= 5400);
        activity.internalHideFakeLoading();
        // Runs the queued hide before visibility is checked.
        said();
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
    }

    @Test
    public void changeName() {
        Dialog dialog = showDialog(502);
        assertTrue(dialog instanceof DialogEditName);
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("  Robin   ASS ");
        dialog.findViewById(R.id.dialog_edit_button_yes).performClick();
        assertSaid("[UnityPlayer] UnitySendMessage _Platform TextUserName Robin ***\n");
        assertFalse(dialog.isShowing());

        showDialog(502);
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("   ");
        dialog.findViewById(R.id.dialog_edit_button_yes).performClick();
        showDialog(502);
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("Robin");
        dialog.findViewById(R.id.dialog_edit_button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(said().contains("TextUserName"));
    }

    @Test
    public void chatMessage() {
        Dialog dialog = showDialog(501);
        assertTrue(dialog instanceof DialogSendMessage);
        ListView list = dialog.findViewById(R.id.message_listview);
        // Eighteen preset messages; clicking item 2 fills the text box with "Nice shot".
        assertEquals(18, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        EditText text = dialog.findViewById(R.id.dialog_send_message_text);
        assertEquals("Nice shot", text.getText().toString());
        // After masking, "you *** " is 8 characters, so the first 36-wide line holds 28 a's; the
        // other 92 make lines of 36, 36 and 20, and that fourth line is cut to "...".
        text.setText("you suck " + "a".repeat(120));
        dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
        String line = "a".repeat(36);
        assertSaid("TextMessage you *** " + "a".repeat(28) + "\n" + line + "\n" + line + "\n...\n");

        showDialog(501);
        // A whitespace-only message is not sent.
        text.setText(" \n ");
        dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
        assertFalse(said().contains("TextMessage"));

        showDialog(501);
        // Advancing the clock 200 ms lets delayed work run, after which the keyboard is expected
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Cancelling the dialog must hide the keyboard again once queued work runs.
        dialog.cancel();
        said();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void toasts() {
        String[] texts = {"opponent left room, you win!", "opponent left room.", "rematch request send success.",
                "match failed, please try again.", "change name success.", "name change failed.",
                "message send success.", "message send failed.", "login success.",
                "connecting failed. try again later", "Sorry, I'am busy now, can't play any more.",
                "connection lost", "no internet access, please check it."};
        for (int i = 0; i < texts.length; i++) {
            // Ids 101 to 113 map in order to the 13 texts; said runs the queued toast before its
            // text is read.
            activity.ShowToast(101 + i);
            said();
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rating() {
        activity.internalRating();
        said();
        // The rating intent views the store page for this package.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.zentelio.archery", intent.getDataString());

        // checkActivities(true) makes a start with no matching activity fail, so the second call
        // must fall back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.internalRating();
        said();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gamecenterAds() {
        activity.internalShowFeatureView();
        activity.internalHideFeatureView();
        activity.internalMoreGames();
        activity.internalShowFullScreenSmall();
        // Message 5 carries Rect(0, 705, 480, 800), a strip 480 wide and 95 tall; 9 marks the
        // small full-screen ad as showing.
        assertSaid("[Platform] handler 5 Rect(0, 705 - 480, 800)", "[Platform] handler 6", "[Platform] handler 2",
                "[Platform] handler 9");
        assertTrue(activity.internalIsFullScreenSmallShowing());
        assertTrue(activity.internalIsFulScreenSmallReady());

        // Back is consumed while that ad shows: the game is told to hide its exit panel and
        // message 16 closes the ad.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertSaid("PanelExitGame Hide", "[Platform] handler 16");
        assertFalse(activity.internalIsFullScreenSmallShowing());

        activity.internalShowFullScreenExitSmall();
        activity.internalHideFullScreenSmall();
        // Message 17 carries true; hiding sends 16, whose close listener then has the game hide
        // the exit panel.
        assertSaid("[Platform] handler 17 true", "[Platform] handler 16", "PanelExitGame Hide");

        // Ads-free stops every ad message and makes the small full-screen ad report not ready.
        activity.setAdsFree(true);
        activity.internalShowFeatureView();
        activity.internalShowFullScreenSmall();
        activity.internalShowFullScreenExitSmall();
        assertFalse(said().contains("[Platform] handler"));
        assertFalse(activity.internalIsFulScreenSmallReady());
    }

    @Test
    public void adsFreeSurvivesRestart() {
        assertFalse(activity.internalIsAdsFree());
        activity.setAdsFree(true);
        controller.pause().stop().destroy();
        // A new activity after destroy still reads ads-free, so the flag is stored outside the
        // instance.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().internalIsAdsFree());
    }

    @Test
    public void rewardVideo() {
        assertTrue(activity.IsUnityAdsReady());
        activity.ShowRewardVideoUnityAds();
        // UnityAds.show finishes with COMPLETED at once, which sends the callback.
        assertSaid("[UnityAds] show", "[UnityPlayer] UnitySendMessage _Platform UnityAdsCallBack rewardedVideo");
        // A SKIPPED finish must send no callback.
        activity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertFalse(said().contains("UnityAdsCallBack"));
    }

    @Test
    public void dailyBonus() throws Exception {
        long local = System.currentTimeMillis() / 1000 + DoodleHelper.GetTimeZoneOffsetSecond();
        // Server time is expected as local seconds, that is UTC seconds plus the zone offset,
        // within 5 seconds because the clock moves between the two reads.
        assertEquals(local, activity.internalGetServerTime(), 5);
        // The game's scripts reach the helper through this field.
        Field field = MainActivity.class.getDeclaredField("doodleHelper");
        field.setAccessible(true);
        DoodleHelper helper = (DoodleHelper) field.get(activity);
        // A fresh state offers bonus 0; after the claim the same day offers -1.
        assertEquals(0, helper.GetBonusCount());
        helper.SetBonusGet();
        assertEquals(-1, helper.GetBonusCount());
        assertEquals(0, helper.GetBonusAlreadyGet());
        controller.pause().stop().destroy();
        // A restarted activity still offers -1, so the claim is stored beyond the activity.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(-1, ((DoodleHelper) field.get(restarted)).GetBonusCount());
    }

    /** Plays the store's purchase screen for the intent the activity started, and hands its answer back. */
    private void storeAnswers() {
        // Takes the intent the activity started for a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Creating StorePurchaseActivity runs its onCreate, which sets its result from the paid
        // flag.
        StorePurchaseActivity store = Robolectric.buildActivity(StorePurchaseActivity.class, request.intent).create().get();
        // Hands that result back to the activity as the store's answer, which reaches
        // PurchaseHelper.handleActivityResult.
        shadowOf(activity).receiveResult(request.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
    }

    @Test
    public void purchase() {
        activity.internalCreateBilling();
        activity.internalBilling("coin_3");
        // Clears the connect and buy lines so that only the answer is checked.
        said();
        storeAnswers();
        // Unpaid by default, so the game hears PurchaseFailed.
        assertSaid("[UnityPlayer] UnitySendMessage _Platform PurchaseFailed coin_3");

        StoreBilling.setPaid(true);
        activity.internalBilling("coin_8");
        said();
        storeAnswers();
        assertSaid("[UnityPlayer] UnitySendMessage _Platform PurchaseSuccess coin_8");
    }

    @Test
    public void resultOfAnotherRequestIsLeftToTheActivity() {
        activity.internalCreateBilling();
        said();
        Intent other = new Intent("other");
        activity.startActivityForResult(other, 7);
        // Request code 7 is not PurchaseHelper's 10001, so it declines the result and no Purchase
        // message is sent.
        shadowOf(activity).receiveResult(other, android.app.Activity.RESULT_OK, null);
        assertFalse(said().contains("Purchase"));
    }

    @Test
    public void endingBillingMakesALaterPurchaseFail() {
        StoreBilling.setPaid(true);
        activity.internalCreateBilling();
        // Ending billing disconnects and drops the connection, so the next buy fails at once and
        // starts no store screen even though paid is set.
        activity.internalEndBilling();
        activity.internalBilling("coin_1");
        assertSaid("[StoreBilling] disconnect", "PurchaseFailed coin_1");
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}
