package com.zentelio.archery;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.StoreBilling;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

/**
 * Runs the store's purchase flow for the coin packs. The store answers through
 * MainActivity.onActivityResult, and the game hears _Platform.PurchaseSuccess or
 * _Platform.PurchaseFailed with the coin id.
 */
public class PurchaseHelper {
    /**
     * Purchase message ids 100001..100008 pick these in order.
     */
    public static String[] coin_ids = new String[]{
        "coin_1", "coin_2", "coin_3", "coin_4", "coin_5", "coin_6", "coin_7", "coin_8"
    };

    /**
     * handleActivityResult claims every result that carries this code, so no other request started
     * from the activity may use it.
     */
    private static final int REQUEST_PURCHASE = 10001;

    private Activity activity;
    private StoreBilling billing;
    /**
     * Holds one id at a time, so a result is reported with whichever coin was asked for last.
     */
    private String pendingCoinId;

    public PurchaseHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * An id not in coin_ids gives 100000, which the handler leaves alone.
     */
    public static int GetMessageId(String id) {
        // For example "coin_3" sits at index 2 and gives 100003.
        return 100001 + Arrays.asList(coin_ids).indexOf(id);
    }

    public void createBilling() {
        LogUtils.purchase("create billing");
        billing = StoreBilling.connect(activity);
    }

    public void callBilling(String coinId) {
        LogUtils.purchase("buy " + coinId);
        // Before createBilling or after onDestroy there is no connection, so the game hears
        // PurchaseFailed at once and no store screen opens.
        if (billing == null) {
            UnityPlayer.UnitySendMessage("_Platform", "PurchaseFailed", coinId);
            return;
        }
        pendingCoinId = coinId;
        activity.startActivityForResult(billing.getBuyIntent(coinId), REQUEST_PURCHASE);
    }

    /**
     * Claims only the results of its own request code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PURCHASE) {
            return false;
        }
        // Paid needs all three: RESULT_OK, an answer intent, and a response code equal to
        // RESPONSE_OK. A missing code reads as -1, which counts as unpaid.
        boolean paid = resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra(StoreBilling.RESPONSE_CODE, -1) == StoreBilling.RESPONSE_OK;
        LogUtils.purchase("purchase " + pendingCoinId + " paid: " + paid);
        UnityPlayer.UnitySendMessage("_Platform", paid ? "PurchaseSuccess" : "PurchaseFailed", pendingCoinId);
        return true;
    }

    public void onDestroy() {
        if (billing != null) {
            billing.disconnect();
            // Cleared so that a later callBilling fails instead of using the closed connection.
            billing = null;
        }
    }
}
