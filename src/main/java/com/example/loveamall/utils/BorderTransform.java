/*
 * Glide transformation that converts a border width from dp to pixels once, when constructed, and
 * passes it with the colour to CircleCropTransform.circle for each bitmap.
 */
package com.example.loveamall.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Round crop with a ring of widthDp in colour around it.
 */
public class BorderTransform implements Transformation {

    private float borderPx;
    private int colour;

    public BorderTransform(Context context, int widthDp, int colour) {
        // For widthDp 2 on a screen of density 3, borderPx is 6.
        this.borderPx = widthDp * context.getResources().getDisplayMetrics().density;
        this.colour = colour;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return CircleCropTransform.circle(source, borderPx, colour);
    }
}
