// Stand-in for RxPermissions: request(permission) says whether it is granted, asking for it if not.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import rx.Emitter;
import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes a single permission; the library's request accepts several and emits true only when
     * all are granted.
     */
    public Observable<Boolean> request(final String permission) {
        return Observable.create((Emitter<Boolean> emitter) -> {
            if (granted(permission)) {
                emitter.onNext(true);
                emitter.onCompleted();
                return;
            }
            final Application app = activity.getApplication();
            // The result is read when the activity next resumes after the dialog, and the request
            // code is fixed at 42; the library gets the result from onRequestPermissionsResult in
            // a hidden fragment.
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
        }, Emitter.BackpressureMode.BUFFER);
    }

    private boolean granted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
