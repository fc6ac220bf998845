// Stand-in for Glide's request builder: loads a drawable id or URL, transforms it and shows it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.g.d_2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.b.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestBuilder {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(32);
    private static final Map<ImageView, Subscription> PENDING = new HashMap<>();

    private final Context context;
    private final Object model;
    private final List<Transformation> transforms = new ArrayList<>();
    private String signature = "";
    private int errorRes;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder a(Transformation transformation) {
        transforms.add(transformation);
        return this;
    }

    public RequestBuilder a(d_2 signature) {
        this.signature = signature.toString();
        return this;
    }

    public RequestBuilder f() {
        return this;
    }

    public RequestBuilder g() {
        return this;
    }

    public RequestBuilder d(int errorDrawableRes) {
        errorRes = errorDrawableRes;
        return this;
    }

    public void into(final ImageView view) {
        Subscription old = PENDING.remove(view);
        if (old != null) {
            old.unsubscribe();
        }
        Subscription s = load().subscribe(bitmap -> {
            PENDING.remove(view);
            view.setImageBitmap(bitmap);
        }, e -> {
            PENDING.remove(view);
            if (errorRes != 0) {
                view.setImageResource(errorRes);
            }
        });
        if (!s.isUnsubscribed()) {
            PENDING.put(view, s);
        }
    }

    public void a(ImageView view) {
        into(view);
    }

    public void b(final j<b_2> target) {
        load().subscribe(bitmap -> target.a(new b_2(context.getResources(), bitmap), null), e -> { });
    }

    private Observable<Bitmap> load() {
        Observable<Bitmap> bitmap = Observable.fromCallable(() -> {
            String key = model + "|" + signature;
            Bitmap b = CACHE.get(key);
            if (b == null) {
                b = model instanceof Integer ? BitmapFactory.decodeResource(context.getResources(), (Integer) model) : fetch(String.valueOf(model));
                if (b == null) {
                    throw new IOException("Cannot decode " + model);
                }
                CACHE.put(key, b);
            }
            for (Transformation t : transforms) {
                b = t.transform(b);
            }
            return b;
        });
        // In this stub, drawable ids are decoded and transformed on the subscribing thread, so
        // into() has set them before it returns; Glide itself loads on background threads and
        // delivers to the view later unless the result is already in its memory cache.
        return model instanceof Integer ? bitmap : bitmap.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
