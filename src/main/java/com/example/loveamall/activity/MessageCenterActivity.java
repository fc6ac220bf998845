/*
 * Activity whose only member, newIntent, builds an explicit Intent that opens it, with no extras.
 */
package com.example.loveamall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MessageCenterActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MessageCenterActivity.class);
    }
}
