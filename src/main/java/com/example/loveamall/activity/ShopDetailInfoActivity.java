/*
 * Activity whose createIntent builds an explicit Intent that opens it, carrying the given
 * companyId as the String extra "companyId".
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShopDetailInfoActivity extends Activity {

    public static Intent createIntent(Context context, String companyId) {
        return new Intent(context, ShopDetailInfoActivity.class).putExtra("companyId", companyId);
    }
}
