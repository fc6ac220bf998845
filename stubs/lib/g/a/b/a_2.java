// Stand-in for RxAndroid's shrunk AndroidSchedulers: a() runs work on the main Looper.
package g.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {
    private static final Scheduler MAIN = Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r));

    public static Scheduler a() {
        return MAIN;
    }
}
