/*
 * Shows the 嗨呀 recommendation slot on the home page. The constructor builds the section header,
 * and setData downloads and parses an SVGA animation from a URL. When parsing finishes, the
 * animation plays in the svgaPlayer of the binding that onBinding stored, if a binding exists by
 * then. startAnimator and isPlaying let the caller control playback. A click checks for a guest,
 * sends two analytics events and opens the map home page.
 */
package cn.welbenix.mapgo.vm.list.home;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ItemHomepageHaiyaBinding;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 描述：嗨呀推荐位Item的VM，播放SVGA动画
* */

public class HomePageHaiyaListVM extends ListVM {
    public IncludeHomeFragmentCommonItemHeadVM mIncludeHomeFragmentCommonItemHeadVM;
    private ItemHomepageHaiyaBinding binding;
    public ObservableField<String> image = new ObservableField<>();
    private Activity activity;

    public HomePageHaiyaListVM(Activity activity) {
        this.activity = activity;
        mIncludeHomeFragmentCommonItemHeadVM = GetHomeFragmentCommonHeadData.getIncludeHomeFragmentCommonItemHeadVM("嗨呀",
                "佛系社交，爱，谈不谈",
                3,
                R.drawable.ic_home_fragment_haiya,
                "");
        if (!TextUtils.isEmpty(image.get())) {
            setData(image.get());
        }

    }

    /**
     * Stores the URL before parsing, so image holds it even when the URL is malformed. A
     * MalformedURLException is only printed. Parsing uses BaseConfig's current activity as the
     * context rather than the stored one.
     */
    public void setData(String animaUrl) {
        image.set(animaUrl);
        SVGAParser parser = new SVGAParser(BaseConfig.getCurrentActivity());
        try {
            parser.parse(new URL(animaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    // If the row has not been bound when parsing completes, the animation is
                    // dropped and never set on a player.
                    if (binding != null && binding.svgaPlayer != null) {
                        binding.svgaPlayer.setImageDrawable(drawable);
                        binding.svgaPlayer.startAnimation();
                    }
                }
                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动动画
     */
    public void startAnimator(){
        if(binding.svgaPlayer != null){
            binding.svgaPlayer.startAnimation();
        }
    }

    /**
     * 判断动画是否正在播放
     * @return
     */
    public boolean isPlaying(){
        // Reports false when the binding has no player view.
        if(binding.svgaPlayer != null){
            return binding.svgaPlayer.isAnimating();
        }
        return false;
    }

    public void onImageClick(){
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        // The 嗨呀 slot's own click event is tracked first, then the discover-entry event is sent
        // with an empty DiscoverSensorsModel, and the map page opens last.
        sensorData("morefive","嗨呀推荐位");
        DiscoverSensorsModel mapInfo = new DiscoverSensorsModel();
        DiscoverSensorsManager.enterPetHome(mapInfo, 1);
        Navigation.startMapHome();
    }

    @Override
    public void onBinding(ViewDataBinding viewDataBinding) {
        super.onBinding(viewDataBinding);
        // The cast requires the item layout's binding class to be ItemHomepageHaiyaBinding.
        this.binding = (ItemHomepageHaiyaBinding) viewDataBinding;
    }
    //神策统计
    private void sensorData(String id, String name) {
        try {
            JSONObject ob = new JSONObject();
            ob.put("$element_id", id);
            ob.put("$element_name", name);
            SensorsDataUtils.track("clickInIndex", ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getViewType() {
        return 6;
    }
}
