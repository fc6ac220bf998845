// Stand-in for RxJava's shrunk Schedulers: e() is the I/O scheduler.
package g.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class c_2 {
    public static Scheduler e() {
        return Schedulers.io();
    }
}
