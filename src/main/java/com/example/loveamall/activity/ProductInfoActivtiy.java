/*
 * Activity whose createIntent builds an explicit Intent that opens it, carrying the given id as
 * the String extra "id".
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ProductInfoActivtiy extends Activity {

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, ProductInfoActivtiy.class).putExtra("id", id);
    }
}
