/*
 * Search-bar row for a list. Text changes toggle isHasStr, and when the box is cleared they call
 * the Search callback's emptyInput. The keyboard's send, done or enter action and clickSearch both
 * call SearchData. The callback lives in searchObservableField and is set once in the constructor,
 * while the editor listener is attached in onBinding each time the row is bound to an
 * ItemSearchBinding.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.databinding.ItemSearchBinding;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class SearchListVM extends ListVM<ItemSearchBinding> {

    private ComBaseActivity activity;

    public final ObservableField<Search> searchObservableField = new ObservableField<>();

    public final ObservableField<String> edit = new ObservableField<>();

    public final ObservableBoolean isHasStr = new ObservableBoolean(false);

    public interface Search {

        void SearchData();

        void emptyInput();

    }



    public SearchListVM(Search search, String pattern, ComBaseActivity activity) {
        searchObservableField.set(search);
        this.activity = activity;

    }

    /**
     * Unlike the text and editor handlers, this does not check for a null callback, so the
     * constructor must receive a non-null Search.
     */
    public void clickSearch() {
        searchObservableField.get().SearchData();

    }

    @Override
    public int getViewType() {
        // Fixed view type 2, distinct from the 1 returned by QueneBossListVM.
        return 2;
    }

    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            // Null and empty text both count as empty, so clearing the box sets isHasStr false and
            // notifies the callback when one is present.
            if (TextUtils.isEmpty(s)) {
                //没有数据
                isHasStr.set(false);
                if (searchObservableField.get() != null){
                    searchObservableField.get().emptyInput();
                }

            } else {
                //有数据可搜索
                isHasStr.set(true);
            }
        }
    }

    );

    @Override
    public void onBinding(ItemSearchBinding binding) {
        super.onBinding(binding);
        initListener(binding);
    }

    public void initListener(ItemSearchBinding binding) {
        // Setting the listener replaces any previous one on the same EditText, so rebinding a
        // recycled view does not stack listeners.
        binding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按下键盘上[发送]按钮、[完成]按钮或回车键都触发
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    if (searchObservableField.get() != null){
                        searchObservableField.get().SearchData();
                    }
                    // Returning true consumes the action, so the keyboard's default handling for
                    // it is skipped.
                    return true;
                }

                return false;
            }

        });
    }

}
