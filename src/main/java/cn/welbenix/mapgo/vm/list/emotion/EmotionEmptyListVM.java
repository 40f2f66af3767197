/*
 * Empty-state row holding a title and an image-visibility flag, both set by callers; it shares
 * view type 100 with the HTML description row.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

public class EmotionEmptyListVM extends ListVM {

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableBoolean isShowEmotionImg = new ObservableBoolean(false);

    @Override
    public int getViewType() {
        return 100;
    }
}
