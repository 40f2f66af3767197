/*
 * Banner image loader that shows each path as a rounded image over a live-home placeholder and
 * gives each created view 5dp of horizontal padding.
 */
package cn.welbenix.live.dao;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.R;

import com.youth.banner.loader.ImageLoader;

public class ScaleSmallImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Drawable palceDrawable = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        // path must be a String; any other object throws ClassCastException.
        cn.welbenix.base.image.ImageLoader.loadRoundImage(imageView, (String) path, palceDrawable, 4);
    }
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = super.createImageView(context);
        // Converted from dp so the gap between slides scales with screen density.
        int dip = UIUtils.dip2px(5);
        imageView.setPadding(dip, 0, dip, 0);
        return imageView;
    }
}
