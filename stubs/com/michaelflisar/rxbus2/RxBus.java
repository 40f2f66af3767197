// Stand-in for RxBus2 (com.michaelflisar.rxbus2.RxBus), which no registry serves: a process-wide
// event bus over an RxJava PublishSubject. Only the members the project calls.
package com.michaelflisar.rxbus2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    /** Delivers the event to every current subscriber of its class (or a super type). */
    public void send(Object event) {
        if (event != null) {
            subject.onNext(event);
        }
    }

    <T> Observable<T> observe(Class<T> eventClass) {
        return subject.ofType(eventClass);
    }
}
