/*
 * Loads SVGA animations from a local file or from a URL and hands the result to a caller's
 * listener as a drawable that is ready to play. One shared instance serves both entry points. Each
 * reports onPlaySuccess with an SVGADrawable built from the parsed entity, or onPlayFailed when
 * effects are off, the source can't be opened, or parsing reports an error.
 */
package cn.welbenix.live.dao;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class LiveEffectManager {


    /**
     * Holder class: the instance is built the first time get() touches this class, with no
     * explicit locking.
     */
    private static class SingletonHolder {
        private static LiveEffectManager instance = new LiveEffectManager();
    }

    public static LiveEffectManager get() {
        return SingletonHolder.instance;
    }


    public interface SvgAnimatorPlayListener {
        void onPlaySuccess(SVGADrawable videoItem);

        void onPlayFailed();
    }



    public void startSvgAnimator(Context context, int effectType, String filePath, String fileCode, SvgAnimatorPlayListener svgAnimatorPlayListener) {
        // A nonzero effectType plays even when Session.getLiveEffect() is false; for example, type
        // 0 with effects off goes straight to onPlayFailed.
        if (Session.getLiveEffect() || effectType != 0) {
            //创建SVGAParser
            SVGAParser svgaParser = new SVGAParser(context);
            try {
                svgaParser.parse(new FileInputStream(filePath), fileCode, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgAnimatorPlayListener.onPlaySuccess(drawable);
                    }

                    @Override
                    public void onError() {
                        svgAnimatorPlayListener.onPlayFailed();
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A missing file ends in onPlayFailed rather than an exception, so callers have a
                // single failure path.
                svgAnimatorPlayListener.onPlayFailed();
            }
        } else {
            svgAnimatorPlayListener.onPlayFailed();
        }
    }

    public void startSvgAnimator(Context context, String url, SvgAnimatorPlayListener svgAnimatorPlayListener) {
        // Unlike the file variant, there is no type override here: while effects are off, every
        // URL request fails at once.
        if (!Session.getLiveEffect()) {
            svgAnimatorPlayListener.onPlayFailed();
            return;
        }
        //创建SVGAParser
        SVGAParser svgaParser = new SVGAParser(context);
        //URL 不合法时回调失败
        try {
            svgaParser.parse(new URL(url), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgAnimatorPlayListener.onPlaySuccess(drawable);
                }

                @Override
                public void onError() {
                    svgAnimatorPlayListener.onPlayFailed();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            svgAnimatorPlayListener.onPlayFailed();
        }

    }


}
