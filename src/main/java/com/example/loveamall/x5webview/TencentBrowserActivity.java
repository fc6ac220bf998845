/*
 * Builds the Intent that opens this activity, with the page address under "url" and the title
 * under "title".
 */
package com.example.loveamall.x5webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TencentBrowserActivity extends Activity {

    public static Intent createIntent(Context context, String url, String title) {
        return new Intent(context, TencentBrowserActivity.class)
                .putExtra("url", url)
                .putExtra("title", title);
    }
}
