/*
 * Provides an explicit Intent that starts this activity with no extras.
 */
package com.example.loveamall.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CaptureActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }
}
