package cn.welbenix.base.bindingadapter.recyclerview;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Databinding 的绑定操作，在 layout 中通过对应的绑定属性使用
 * <p>
 * The app's adapters (cn.welbenix.mapgo.adapter.ViewBindingAdapter) are inherited, so every
 * adapter is reachable under this name; this class adds the image, enabled-state and text
 * watcher adapters of the base layouts.
 */
public class ViewBindingAdapter extends cn.welbenix.mapgo.adapter.ViewBindingAdapter {

    // The watcher holds the command and through it the screen, so it is held weakly: the view keeps it.
    private static final Map<TextView, WeakReference<TextWatcher>> TEXT_WATCHERS = new WeakHashMap<>();

    /**
     * Loads the url into the image view; the placeholder shows while it loads, the error drawable
     * when it fails. A null url shows the placeholder.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void setImage(ImageView imageView, String url, Drawable placeholder, Drawable error) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error != null ? error : placeholder);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Shows a drawable resource, played as an animation when it is a gif.
     */
    @BindingAdapter(value = {"imageRes", "isGif"}, requireAll = false)
    public static void setImage(ImageView imageView, int resId, boolean isGif) {
        if (resId == 0) {
            return;
        }
        if (isGif) {
            Glide.with(imageView.getContext()).asGif().load(resId).into(imageView);
        } else {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Shows a drawable with rounded corners (radius in dp).
     */
    @BindingAdapter(value = {"roundImage", "placeholder", "radius"}, requireAll = false)
    public static void setRoundImage(ImageView imageView, Drawable image, Drawable placeholder, int radius) {
        int radiusPx = Math.max(1, Math.round(radius * imageView.getResources().getDisplayMetrics().density));
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)).placeholder(placeholder);
        Glide.with(imageView.getContext()).load(image).apply(options).into(imageView);
    }

    @BindingAdapter(value = {"src"})
    public static void setSrc(ImageView imageView, Integer resId) {
        if (resId == null || resId == 0) {
            return;
        }
        imageView.setImageResource(resId);
    }

    @BindingAdapter(value = {"viewEnabled"})
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Tints the image with the colour while the flag is set.
     */
    @BindingAdapter(value = {"isColorFilter", "filterColor"}, requireAll = false)
    public static void setColorFilter(ImageView imageView, boolean isColorFilter, int color) {
        if (isColorFilter) {
            imageView.setColorFilter(color);
        } else {
            imageView.clearColorFilter();
        }
    }

    /**
     * Hands the whole text to the command after every change, once the view's other watchers (the
     * two-way binding's among them) have seen it; the view is also added to the given list, when
     * there is one.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"textChangedCommand", "editList"}, requireAll = false)
    public static void setOnTextWatcher(TextView editText, final ReplyCommand<String> textChangedCommand, List editList) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedCommand != null) {
                    try {
                        textChangedCommand.execute(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        WeakReference<TextWatcher> oldWatcher = TEXT_WATCHERS.put(editText, new WeakReference<>(watcher));
        if (oldWatcher != null && oldWatcher.get() != null) {
            editText.removeTextChangedListener(oldWatcher.get());
        }
        editText.addTextChangedListener(watcher);
        if (editList != null && !editList.contains(editText)) {
            editList.add(editText);
        }
    }
}
