package com.example.loveamall.utils;

import android.content.Context;

/**
 * Saved image signatures: a new one makes the image load again instead of coming from the cache.
 */
public class ImageCachePath {

    public static String getSignature(Context context, String key, String def) {
        return context.getSharedPreferences("image_cache_path", Context.MODE_PRIVATE).getString(key, def);
    }
}
