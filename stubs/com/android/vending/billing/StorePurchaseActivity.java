package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the app store's purchase screen (see StoreBilling). It answers at once: unpaid
 * (cancelled) unless a test has called StoreBilling.setPaid(true).
 */
public class StorePurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String productId = getIntent().getStringExtra(StoreBilling.PRODUCT_ID);
        System.out.println("[StoreBilling] purchase " + productId + (StoreBilling.paid ? " paid" : " unpaid"));
        Intent answer = new Intent().putExtra(StoreBilling.RESPONSE_CODE,
                StoreBilling.paid ? StoreBilling.RESPONSE_OK : StoreBilling.RESPONSE_USER_CANCELED);
        setResult(StoreBilling.paid ? RESULT_OK : RESULT_CANCELED, answer);
        finish();
    }
}
