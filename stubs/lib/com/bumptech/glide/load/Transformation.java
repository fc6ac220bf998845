// Stand-in for Glide's Transformation: turns a loaded bitmap into the one shown.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);
}
