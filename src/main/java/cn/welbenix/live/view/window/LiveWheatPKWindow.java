/*
 * Shows a bottom popup where the room's anchor picks a PK duration from a server-supplied list and
 * starts a link-mic PK with it. doInitView builds a two-column grid over livePKTimeModels and
 * wires the item and confirm clicks. doInitData fetches the durations, preselects the first and
 * enables confirm only when the list is non-empty. Item clicks and that load both write
 * currentPosition, and confirm sends the timeId at that index together with the room's actorId.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LivePKTimeAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LivePKTimeModel;
import cn.welbenix.live.widgets.live.ProgressHUD;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LiveWheatPKWindow extends BasePopupWindow {

    private RecyclerView rv_pk_time;
    private List<LivePKTimeModel> livePKTimeModels;
    private LivePKTimeAdapter livePKTimeAdapter;
    private TextView tv_pk_confirm;

    public LiveWheatPKWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_wheat_pk_time;
    }

    @Override
    public void doInitView() {
        livePKTimeModels = new ArrayList<>();
        rv_pk_time = (RecyclerView) fv(R.id.rv_pk_time);
        tv_pk_confirm = (TextView) fv(R.id.tv_pk_confirm);
        rv_pk_time.setLayoutManager(new GridLayoutManager(rv_pk_time.getContext(), 2));
        rv_pk_time.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        rv_pk_time.setAdapter(livePKTimeAdapter = new LivePKTimeAdapter(livePKTimeModels));
        // Confirm stays disabled until doInitData's request returns at least one duration, so it
        // cannot be pressed against an empty list.
        switchConfirmStatus(false);
        livePKTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Selection is single-choice: the loop sets isSelected only on the clicked index
                // and clears it on all others, then redraws the whole grid.
                currentPosition = position;
                for(int i = 0;i < livePKTimeModels.size(); i++)
                {
                    livePKTimeModels.get(i).isSelected = i == position;
                }
                livePKTimeAdapter.notifyDataSetChanged();
            }
        });

        tv_pk_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // The blocking HUD is dismissed in both callbacks below, so every request outcome
                // releases it.
                ProgressHUD.show(v.getContext(), "", false, null);
                // Reads the model at currentPosition, which holds index 0 after a non-empty load
                // or the last clicked item; the enabled-button rule keeps this index inside the
                // list.
                LiveCMD.startWheatPk(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId, livePKTimeModels.get(currentPosition).timeId, new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        ProgressHUD.dismissHUD();
                        // Only success closes the window; on error it stays open with the same
                        // selection so the user can retry.
                        dismiss();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ProgressHUD.dismissHUD();
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shared between the item click listener and the load callback; it is meaningful only while
     * the list is non-empty.
     */
    private int currentPosition;

    @Override
    public void doInitData() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        LiveCMD.wheatTimeList(new BaseObserver<List<LivePKTimeModel>>() {
            @Override
            public void onNext2(List<LivePKTimeModel> timeModelList) {
                // Example: three durations arrive, so index 0 is flagged selected, currentPosition
                // becomes 0 and confirm is enabled; an empty list flags nothing and leaves confirm
                // disabled.
                if (timeModelList.size() > 0) {
                    timeModelList.get(0).isSelected = true;
                    currentPosition = 0;
                }
                switchConfirmStatus(timeModelList.size() > 0);
                // Refills the list instance that was passed to the adapter in doInitView instead
                // of assigning a new list, then notifies so the grid redraws.
                livePKTimeModels.clear();
                livePKTimeModels.addAll(timeModelList);
                livePKTimeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable e) {
                // A failed load leaves confirm disabled, since there is no duration to send.
                switchConfirmStatus(false);
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Toggles both clickability and colour: the enabled colour when true, the grey colour
     * otherwise.
     */
    private void switchConfirmStatus(boolean isEnable) {
        tv_pk_confirm.setEnabled(isEnable);
        tv_pk_confirm.setTextColor(ContextCompat.getColor(isEnable ? tv_pk_confirm.getContext() : tv_pk_confirm.getContext(), isEnable ? R.color.text_color_effect_enable : R.color.color_999999));
    }
}
