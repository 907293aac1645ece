/*
 * Provides a process-wide event bus. post pushes any object into one serialized PublishSubject,
 * and observeType hands out a stream filtered to one class, so a subscriber sees only events of
 * that type posted after it subscribes.
 */
package com.eldevik.treadmill.utils.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    public static volatile RxBus instance;
    public final Subject<Object> subject;
    private final ConcurrentHashMap<Class<?>, Subject> subjectMapper = new ConcurrentHashMap<>();

    public RxBus() {
        // toSerialized lets post be called from several threads while subscribers still receive
        // onNext calls one at a time.
        subject = PublishSubject.create().toSerialized();
    }

    // Get singleton instance with double-checked pattern
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    // Post any object
    public void post(Object event) {
        subject.onNext(event);
    }

    // Subscribe to an event of a specific type
    public <T> Observable<T> observeType(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
