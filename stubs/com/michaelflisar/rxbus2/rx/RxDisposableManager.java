// Stand-in for RxBus2's RxDisposableManager (com.michaelflisar.rxbus2.rx), which no registry
// serves: keeps the bus subscriptions of each owner and disposes them together.
package com.michaelflisar.rxbus2.rx;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxDisposableManager {

    private static final Map<Object, CompositeDisposable> DISPOSABLES = new IdentityHashMap<>();

    public static synchronized void addDisposable(Object owner, Disposable disposable) {
        CompositeDisposable composite = DISPOSABLES.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            DISPOSABLES.put(owner, composite);
        }
        composite.add(disposable);
    }

    public static synchronized void unsubscribe(Object owner) {
        CompositeDisposable composite = DISPOSABLES.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
