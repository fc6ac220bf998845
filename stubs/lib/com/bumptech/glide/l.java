// Stand-in for Glide's shrunk RequestManager: makes request builders for a model.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class l {
    private final Context context;

    /**
     * Keeps only the context, so requests here follow no lifecycle, unlike Glide's RequestManager,
     * which ties them to one.
     */
    l(Context context) {
        this.context = context;
    }

    public static l a(Activity activity) {
        return new l(activity);
    }

    public static l c(Context context) {
        return new l(context);
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }

    public RequestBuilder a(Object model) {
        return load(model);
    }
}
