/*
 * Row view model for one game in the game list. The constructor copies the image, icon, name and
 * introduction from the model into observable fields for binding, and gotoGame opens the model's
 * game link in a web view. The position that the list owner sets decides the row type.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.SquareGameModel;
import cn.welbenix.mapgo.view.activity.SquareGameActivity;

import me.tatarka.bindingcollectionadapter2.OnListBinding;

public class SquareGameListVM extends ListVM implements OnListBinding {

    public final ObservableField<String> img_url = new ObservableField();
    public final ObservableField<String> icon_url = new ObservableField();
    public final ObservableField<String> game_name = new ObservableField();
    public final ObservableField<String> game_introduce = new ObservableField();
    private SquareGameActivity mActivity;
    private SquareGameModel mSquareGameModel;
    private int position;

    public SquareGameListVM(SquareGameModel squareGameModel, SquareGameActivity mActivity) {
        this.mSquareGameModel = squareGameModel;
        this.mActivity = mActivity;
        img_url.set(mSquareGameModel.getGameImg());
        icon_url.set(mSquareGameModel.getGameIcon());
        game_name.set(mSquareGameModel.getGameName());
        game_introduce.set(mSquareGameModel.getGameIntroduce());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onBinding(ViewDataBinding viewDataBinding) {

    }

    /**
     * Position 0 gives view type 0 and every other position gives 1; position stays 0 until
     * setPosition is called.
     */
    @Override
    public int getViewType() {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public void gotoGame() {
        // Passes the game link, an empty string and "1".
        Navigation.startWebView(mSquareGameModel.getGameLink(), "", "1");
    }
}
