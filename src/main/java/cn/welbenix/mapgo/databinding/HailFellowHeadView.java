package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of view_head_hail_fellow, the friends list header. Its search row binds exactly like
 * {@link ViewHeadOnlySearchHailFellowBinding}: the edit box by id, the search label (tag binding_1)
 * coloured by the input state and calling the view model's search on click.
 */
public class HailFellowHeadView extends ViewHeadOnlySearchHailFellowBinding {

    public HailFellowHeadView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static HailFellowHeadView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HailFellowHeadView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_head_hail_fellow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HailFellowHeadView(bindingComponent, view);
    }
}
