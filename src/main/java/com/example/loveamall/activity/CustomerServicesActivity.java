/*
 * Activity whose newIntent builds an explicit Intent that opens it, carrying the given companyId
 * as the String extra "companyId".
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CustomerServicesActivity extends Activity {

    public static Intent newIntent(Context context, String companyId) {
        return new Intent(context, CustomerServicesActivity.class).putExtra("companyId", companyId);
    }
}
