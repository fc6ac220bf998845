// Stand-in for RxJava's shrunk Observable: wraps an rx.Observable under the shrunk operator names.
package reactive;

import java.util.concurrent.TimeUnit;

import g.h_2;
import g.n;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class ApiObservable<T> {
    private final Observable<T> source;

    public ApiObservable(Observable<T> source) {
        this.source = source;
    }

    public ApiObservable<T> d(Scheduler scheduler) {
        return new ApiObservable<>(source.subscribeOn(scheduler));
    }

    public ApiObservable<T> a(Scheduler scheduler) {
        return new ApiObservable<>(source.observeOn(scheduler));
    }

    public ApiObservable<T> n(long windowDuration, TimeUnit unit) {
        return new ApiObservable<>(source.throttleFirst(windowDuration, unit));
    }

    public n b(h_2 observer) {
        return wrap(source.subscribe(observer));
    }

    public n g(g.d.c_2 action) {
        return wrap(source.subscribe(action));
    }

    private static n wrap(final Subscription s) {
        return new n() {
            @Override
            public void unsubscribe() {
                s.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return s.isUnsubscribed();
            }
        };
    }
}
