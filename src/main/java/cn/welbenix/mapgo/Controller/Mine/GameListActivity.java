/*
 * Shows a scrollable list of games and opens the chosen game's page in WebActivity. initView sets
 * up the RecyclerView with a divider. initData then builds the adapter over gameData.items and
 * asks ApiClient.loadGameList to fill gameData, and that call's callback, onDataChanged, redraws
 * the list. Tapping the back image closes the screen.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.Recorder.WrapContentLinearLayoutManager;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.SpaceItemDecoration;
import cn.welbenix.mapgo.Widget.footer.LoadingFooter;
import cn.welbenix.mapgo.entity.GameListModel;
import cn.welbenix.mapgo.model.GameItem;
import cn.welbenix.base.utils.ToastUtils;

public class GameListActivity extends BaseActivity<android.databinding.ViewDataBinding, cn.welbenix.base.vm.BaseVM>{
    public static final String GAME_URL_EXTRA = "game_url";

    /**
     * One model is shared by the adapter, the load request and the footer callback. It is created
     * with the field, so loadGameList always has a target.
     */
    GameListModel gameData = new GameListModel();

    RecyclerView recyclerView;
    ImageView backButton;

    BubbleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initView() {
        com.statusbar.helper.StatusBarColorHelper.setColor(this, this.getResources().getColor(R.color.color_bg), true);
        recyclerView = findView(R.id.game_list);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        SpaceItemDecoration decoration = new SpaceItemDecoration(this, 1, 0);
        decoration.setDrawable(getResources().getDrawable(R.drawable.music_decoration));
        recyclerView.addItemDecoration(decoration);

        backButton = findView(R.id.back);
        backButton.setOnClickListener(this::onBackClick);
    }

    void onBackClick(View v){
        finish();
    }

    Object createDialog(){
        return new LoadingFooter(GameListActivity.this, () -> {
            if(!gameData.hasNoMore()) gameData.setRefresh(false);
        });
    }

    @Override
    protected void initData() {

        // The adapter is built and attached before loadGameList runs, because onDataChanged calls
        // adapter.notifyDataSetChanged and needs a non-null adapter.
        adapter = new BubbleAdapter<>((position, item) -> {
            onGameItemClick((GameItem)item);
        });

        adapter.setData(gameData.items);
        recyclerView.setAdapter(adapter);

        ApiClient.loadGameList(gameData, this::onDataChanged);
    }

    /**
     * A null or empty url shows a toast and nothing opens. Otherwise the user id is appended as a
     * query string: url game/a with user 42 becomes game/a?userId=42.
     */
    void onGameItemClick(GameItem item){
        if(TextUtils.isEmpty(item.url)){
            ToastUtils.showShort("暂未开通");
        }else {
            startActivity(new android.content.Intent(this, WebActivity.class).putExtra(WebActivity.EXTRA_PATH, item.url + "?userId=" + Session.getUserId()));
        }
    }

    /**
     * Only type 1 redraws the list, and any other value is ignored. type is unboxed for the
     * comparison, so a null type throws NullPointerException.
     */
    void onDataChanged(Integer type){
        if(type == 1) {
            adapter.notifyDataSetChanged();
        }
    }
}
