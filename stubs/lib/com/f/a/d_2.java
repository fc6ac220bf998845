// Stand-in for RxPermissions (shrunk): c(permission) says whether it is granted, asking for it if not.
package com.f.a;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import reactive.ApiObservable;
import rx.Emitter;
import rx.Observable;

public class d_2 {
    private final Activity activity;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public ApiObservable<Boolean> c(final String permission) {
        return new ApiObservable<>(Observable.create((Emitter<Boolean> emitter) -> {
            if (granted(permission)) {
                emitter.onNext(true);
                emitter.onCompleted();
                return;
            }
            final Application app = activity.getApplication();
            final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity a) {
                    if (a == activity) {
                        app.unregisterActivityLifecycleCallbacks(this);
                        emitter.onNext(granted(permission));
                        emitter.onCompleted();
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                }
            };
            app.registerActivityLifecycleCallbacks(callbacks);
            emitter.setCancellation(() -> app.unregisterActivityLifecycleCallbacks(callbacks));
            activity.requestPermissions(new String[]{permission}, 42);
        }, Emitter.BackpressureMode.BUFFER));
    }

    private boolean granted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
