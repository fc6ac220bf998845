/*
 * Activity whose newIntent builds an explicit Intent that opens it, carrying the given status as
 * the int extra "status".
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OrderStatusActivity extends Activity {

    public static Intent newIntent(Context context, int status) {
        return new Intent(context, OrderStatusActivity.class).putExtra("status", status);
    }
}
