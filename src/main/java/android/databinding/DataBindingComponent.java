package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. Every binding adapter of this app is static, so the
 * component has no getters and bindings receive DataBindingUtil.getDefaultComponent(), which is null.
 */
public interface DataBindingComponent {
}
