/*
 * Activity whose newIntent builds an explicit Intent that opens it, carrying the given flag as the
 * boolean extra "select".
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShippingAddressManagementActivity extends Activity {

    public static Intent newIntent(Context context, boolean select) {
        return new Intent(context, ShippingAddressManagementActivity.class).putExtra("select", select);
    }
}
