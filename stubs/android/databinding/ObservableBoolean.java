/*
 * Replaces android.databinding.ObservableBoolean of the data binding runtime 3.x, which no registry serves.
 */
package android.databinding;

import java.io.Serializable;

/** A boolean that bindings observe; set() tells the observers only when the value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
