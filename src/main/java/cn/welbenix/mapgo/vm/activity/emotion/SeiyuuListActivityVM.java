/*
 * Shows a paged list of voice performers with pull-to-refresh and load-more, plays a chosen
 * performer's voice clip and reports browsing and playback to analytics. Construction sets up the
 * refresh layout, requests page 1 and starts a "leaveCast" timer that onPause ends. Each
 * successful response advances currentPage and either replaces the rows (refresh) or appends them
 * (load-more), with isRefresh deciding which. Row bindings mark the first ten positions with a
 * rank badge. changeStatus clears the playing flag on the other rows, starts the clip through the
 * shared MediaPlayUtils player and clears the chosen row's flag when playback completes; refresh
 * pauses that player, and clickFinish stops and releases it.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ViewDataBinding;
import android.media.MediaPlayer;
import android.view.View;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySeiyuuListBinding;
import cn.welbenix.mapgo.databinding.ItemSeiyuuBinding;
import cn.welbenix.mapgo.event.SeiyuuEvent;
import cn.welbenix.mapgo.model.emotion.SeiyuuModel;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.view.activity.emotion.SeiyuuListActivity;
import cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM;
import cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

import org.json.JSONException;

public class SeiyuuListActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {

    private ActivitySeiyuuListBinding binding;
    private SeiyuuListActivity activity;

    /**
     * Page number sent with the next request; reset to 1 on refresh and advanced after each
     * successful response.
     */
    private int currentPage = 1;
    /**
     * True for a refresh and false for load-more; it decides whether upData clears the rows and
     * whether the header or the footer is finished.
     */
    private boolean isRefresh = true;


    public SeiyuuListActivityVM(ActivitySeiyuuListBinding binding, SeiyuuListActivity activity) {
        this.binding = binding;
        this.activity = activity;

        initRefresh();

        getData();

        // Records the browse event and starts the leaveCast timer, which onPause ends.
        SensorsDataUtils.track("browserCast");
        SensorsDataUtils.trackTimerStart("leaveCast");
    }

    private void getData() {
        JSONObject json = new JSONObject();
        // Only the page number is sent with the request.
        json.put("currentPage", currentPage);

        HttpClient.getApi(EmotionApi.class).getSeiyuuList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SeiyuuModel>>() {
                    @Override
                    public void onNext2(@NonNull List<SeiyuuModel> seiyuuModels) {
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }

                        // Rows are updated only after the header or footer has been told to
                        // finish.
                        upData(seiyuuModels);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure currentPage is not advanced, so the next load-more asks for
                        // the same page again.
                        if (isRefresh) {
                            binding.rfLayout.finishRefresh();
                        } else {
                            binding.rfLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void upData(List<SeiyuuModel> seiyuuModels) {
        // The page counter moves only on success: the first load asks for page 1 and leaves 2, a
        // load-more then asks for 2 and leaves 3, and a refresh goes back to 1.
        ++currentPage;
        if (isRefresh) {
            items.clear();
            // The empty placeholder is added only on a refresh that returns no data, and it gets
            // an empty title; an empty load-more page adds no rows.
            if (null == seiyuuModels || seiyuuModels.size() == 0) {
                EmotionEmptyListVM emotionEmptyListVM = new EmotionEmptyListVM();
                items.add(emotionEmptyListVM);
                emotionEmptyListVM.titleField.set("");
            }
        }

        // Rows are appended in response order, so adapter positions follow the server's order,
        // which the rank badges in itemDataBinding depend on.
        for (SeiyuuModel seiyuuModel : seiyuuModels) {
            SeiyuuListVM seiyuuListVM = new SeiyuuListVM(seiyuuModel);
            seiyuuListVM.setActivity(activity);
            items.add(seiyuuListVM);

        }
    }

    private void initRefresh() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // Auto load-more is turned off, while load-more itself stays enabled here, unlike the
        // refresh setup elsewhere.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);

    }


    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Playback is paused before the list is rebuilt, because the rows showing it are about to
        // be replaced.
        MediaPlayUtils.getInstance().pause();
        isRefresh = true;
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // currentPage is left where upData last put it, so this asks for the next page, and
        // isRefresh false makes upData append rows.
        isRefresh = false;
        getData();
    }

    public void clickFinish() {
        // The shared player is stopped and released before the activity is popped, so a playing
        // clip does not continue after leaving.
        MediaPlayUtils.getInstance().stop();
        MediaPlayUtils.getInstance().release();
        ActivityUtils.pop();
    }

    /**
     * Picks the row layout from the view type: 0 uses the performer row and 100 the empty
     * placeholder; other types set no layout.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            int viewType = item.getViewType();
            switch (viewType) {
                case 0:
                    itemBinding.set(5, R.layout.item_seiyuu);
                    break;
                case 100:
                    itemBinding.set(5, R.layout.item_emotion_empty);
                    break;
            }

        }
    };

    /**
     * Runs for each bound row with its adapter position and only touches performer rows. Positions
     * 0 to 9 show rank badges icon_seiyuu_no1 to icon_seiyuu_no10; for example, position 3 gets
     * no4. Later positions hide the badge, and every performer row loads the voice-play animation
     * into gifview.
     */
    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemSeiyuuBinding) {
                switch (position) {
                    case 0:
                        ItemSeiyuuBinding binding0 = (ItemSeiyuuBinding) binding;
                        binding0.ivTopBg.setVisibility(View.VISIBLE);
                        binding0.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no1);
                        ImageLoader.loadImage(binding0.gifview, R.drawable.gif_voice_play);
                        break;
                    case 1:
                        ItemSeiyuuBinding binding1 = (ItemSeiyuuBinding) binding;
                        binding1.ivTopBg.setVisibility(View.VISIBLE);
                        binding1.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no2);
                        ImageLoader.loadImage(binding1.gifview, R.drawable.gif_voice_play);
                        break;
                    case 2:
                        ItemSeiyuuBinding binding2 = (ItemSeiyuuBinding) binding;
                        binding2.ivTopBg.setVisibility(View.VISIBLE);
                        binding2.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no3);
                        ImageLoader.loadImage(binding2.gifview, R.drawable.gif_voice_play);
                        break;
                    case 3:
                        ItemSeiyuuBinding binding3 = (ItemSeiyuuBinding) binding;
                        binding3.ivTopBg.setVisibility(View.VISIBLE);
                        binding3.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no4);
                        ImageLoader.loadImage(binding3.gifview, R.drawable.gif_voice_play);
                        break;
                    case 4:
                        ItemSeiyuuBinding binding4 = (ItemSeiyuuBinding) binding;
                        binding4.ivTopBg.setVisibility(View.VISIBLE);
                        binding4.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no5);
                        ImageLoader.loadImage(binding4.gifview, R.drawable.gif_voice_play);
                        break;
                    case 5:
                        ItemSeiyuuBinding binding5 = (ItemSeiyuuBinding) binding;
                        binding5.ivTopBg.setVisibility(View.VISIBLE);
                        binding5.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no6);
                        ImageLoader.loadImage(binding5.gifview, R.drawable.gif_voice_play);
                        break;
                    case 6:
                        ItemSeiyuuBinding binding6 = (ItemSeiyuuBinding) binding;
                        binding6.ivTopBg.setVisibility(View.VISIBLE);
                        binding6.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no7);
                        ImageLoader.loadImage(binding6.gifview, R.drawable.gif_voice_play);
                        break;
                    case 7:
                        ItemSeiyuuBinding binding7 = (ItemSeiyuuBinding) binding;
                        binding7.ivTopBg.setVisibility(View.VISIBLE);
                        binding7.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no8);
                        ImageLoader.loadImage(binding7.gifview, R.drawable.gif_voice_play);
                        break;
                    case 8:
                        ItemSeiyuuBinding binding8 = (ItemSeiyuuBinding) binding;
                        binding8.ivTopBg.setVisibility(View.VISIBLE);
                        binding8.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no9);
                        ImageLoader.loadImage(binding8.gifview, R.drawable.gif_voice_play);
                        break;
                    case 9:
                        ItemSeiyuuBinding binding9 = (ItemSeiyuuBinding) binding;
                        binding9.ivTopBg.setVisibility(View.VISIBLE);
                        binding9.ivTopBg.setImageResource(R.drawable.icon_seiyuu_no10);
                        ImageLoader.loadImage(binding9.gifview, R.drawable.gif_voice_play);
                        break;
                    default:
                        // Setting GONE explicitly keeps a badge from staying visible if the same
                        // row view was earlier bound at a top-ten position.
                        ItemSeiyuuBinding binding10 = (ItemSeiyuuBinding) binding;
                        binding10.ivTopBg.setVisibility(View.GONE);
                        ImageLoader.loadImage(binding10.gifview, R.drawable.gif_voice_play);

                }

            }
        }
    };


    /**
     * Adapter position of the row whose clip was started last. The completion listener reads it
     * when playback ends, so a later changeStatus overwrites it; it keeps its old value if no
     * row's id matches.
     */
    int index = 0;

    /**
     * Null events are ignored. The analytics event carries the performer's nickname; a
     * JSONException there is only printed, and playback still starts.
     */
    public void changeStatus(SeiyuuEvent event) {
        if (null == event) {
            return;
        }
        try {
            org.json.JSONObject sensorsData = new org.json.JSONObject();
            sensorsData.put("talentNickname", event.getModel().getNick());
            SensorsDataUtils.track("playCast", sensorsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int size = items.size();
        // Compares each performer row's id with the event's id as long values. The matching row is
        // remembered in index, and every other row has its playing flag cleared, so no other row
        // keeps showing playback.
        for (int i = 0; i < size; ++i) {
            if (items.get(i) instanceof SeiyuuListVM) {
                if (((SeiyuuListVM) items.get(i)).seiyuuIdField.get().longValue() == event.getModel().getSeiyuuId()) {
                    index = i;
                } else {
                    ((SeiyuuListVM) items.get(i)).isAudioPlay.set(false);
                }
            }
        }

        // Starts loading the clip through the shared player, then installs a completion listener
        // for it.
        MediaPlayUtils.getInstance().prepareAsync(event.getModel().getVoiceUrl());
        MediaPlayUtils.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // reset puts the MediaPlayer back into its idle state before the row at index has
                // its playing flag cleared.
                mp.reset();
                ((SeiyuuListVM) items.get(index)).isAudioPlay.set(false);
            }
        });

    }

    /**
     * Ends the leaveCast timer started in the constructor, sending no extra properties.
     */
    public void onPause() {
        SensorsDataUtils.trackTimerEnd("leaveCast", new org.json.JSONObject());
    }

}
