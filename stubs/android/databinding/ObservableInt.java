/*
 * Replaces android.databinding.ObservableInt of the data binding runtime 3.x, which no registry serves.
 */
package android.databinding;

import java.io.Serializable;

/** An int that bindings observe; set() tells the observers only when the value changes. */
public class ObservableInt extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
