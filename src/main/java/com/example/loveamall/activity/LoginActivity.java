/*
 * Activity whose only member, createIntent, builds an explicit Intent that opens it, with no
 * extras.
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LoginActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
