// Stand-in for Glide: with(context) starts an image request.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static l with(Context context) {
        return new l(context);
    }
}
