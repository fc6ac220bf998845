// Stand-in for RxBinding's shrunk RxView: d(view) emits the view's clicks.
package com.d.a.b;

import android.view.View;

import reactive.ApiObservable;
import rx.Emitter;
import rx.Observable;

public final class f_2 {
    public static ApiObservable<Object> d(final View view) {
        return new ApiObservable<>(Observable.create((Emitter<Object> emitter) -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellation(() -> view.setOnClickListener(null));
        }, Emitter.BackpressureMode.LATEST));
    }
}
