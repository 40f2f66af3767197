/*
 * Replaces android.databinding.ObservableField of the data binding runtime 3.x, which no registry serves.
 */
package android.databinding;

import java.io.Serializable;

/**
 * A value that bindings observe: set() stores a different object and tells the observers; setting the same object
 * again tells nobody (call notifyChange() after changing the object itself).
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
