/*
 * App-wide event bus held in a single instance: post pushes any object into a PublishSubject
 * wrapped by SerializedSubject, so posts from several threads reach subscribers one at a time, and
 * toObservable keeps only events of the asked type.
 */
package com.example.loveamall.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post(event) reaches every toObservable of the event's type.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    /**
     * A PublishSubject replays nothing, so a subscriber only gets events posted after it
     * subscribes.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
