package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the app store's in-app billing service, which can't be had here. connect opens a
 * connection; getBuyIntent is the intent of the store's purchase screen (StorePurchaseActivity) for
 * one product, whose answer comes back as an activity result. It answers every purchase unpaid;
 * only a test's own setPaid(true) makes it answer paid. Each call prints one line to standard
 * output.
 */
public class StoreBilling {
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_USER_CANCELED = 1;

    static boolean paid;

    private final Context context;

    private StoreBilling(Context context) {
        this.context = context;
    }

    /** For tests only: the next purchases are answered paid (true) or unpaid (false). */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static StoreBilling connect(Context context) {
        System.out.println("[StoreBilling] connect");
        return new StoreBilling(context);
    }

    public Intent getBuyIntent(String productId) {
        System.out.println("[StoreBilling] getBuyIntent " + productId);
        return new Intent(context, StorePurchaseActivity.class).putExtra(PRODUCT_ID, productId);
    }

    public void disconnect() {
        System.out.println("[StoreBilling] disconnect");
    }
}
