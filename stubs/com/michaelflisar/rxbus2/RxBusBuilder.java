// Stand-in for RxBus2's RxBusBuilder (com.michaelflisar.rxbus2), which no registry serves: builds a
// subscription to one event class on RxBus; a bound subscription is kept by RxDisposableManager
// under its owner until RxDisposableManager.unsubscribe(owner).
package com.michaelflisar.rxbus2;

import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxBusBuilder<T> {

    private final Class<T> eventClass;
    private Object bound;

    private RxBusBuilder(Class<T> eventClass) {
        this.eventClass = eventClass;
    }

    public static <T> RxBusBuilder<T> create(Class<T> eventClass) {
        return new RxBusBuilder<>(eventClass);
    }

    public RxBusBuilder<T> withBound(Object owner) {
        this.bound = owner;
        return this;
    }

    public Disposable subscribe(Consumer<T> onNext) {
        Disposable disposable = RxBus.get().observe(eventClass).subscribe(onNext);
        if (bound != null) {
            RxDisposableManager.addDisposable(bound, disposable);
        }
        return disposable;
    }
}
