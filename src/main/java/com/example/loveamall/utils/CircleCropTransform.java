/*
 * Glide transformation that turns a bitmap into a round crop: a square of the shorter side, with
 * the source centred in it and painted through a shader inside a circle, so the corners stay
 * transparent. circle also strokes an inner ring when given a positive width, which is how
 * BorderTransform reuses it; this class passes 0 and gets no ring.
 */
package com.example.loveamall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

/**
 * Crops the centre square of the image to a circle.
 */
public class CircleCropTransform implements Transformation {

    public CircleCropTransform(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // borderPx 0 skips the ring, giving the plain crop.
        return circle(source, 0, 0);
    }

    /**
     * The round crop, with a ring of borderPx in colour around it when borderPx is positive.
     */
    static Bitmap circle(Bitmap source, float borderPx, int colour) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Centres the source: a 200x100 bitmap gives size 100 and a shift of -50 in x and 0 in y,
        // so the middle 100 columns are kept.
        matrix.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        // Only pixels inside the circle are painted; ARGB_8888 leaves the rest of the square
        // transparent.
        canvas.drawCircle(radius, radius, radius, paint);
        if (borderPx > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderPx);
            ring.setColor(colour);
            // A stroke straddles its path, so insetting by half the width keeps the whole ring
            // inside the bitmap: with size 100 and borderPx 6 the ring spans radius 44 to 50.
            canvas.drawCircle(radius, radius, radius - borderPx / 2, ring);
        }
        return result;
    }
}
