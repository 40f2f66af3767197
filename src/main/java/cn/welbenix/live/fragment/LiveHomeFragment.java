/*
 * Binds the fragment_home_live layout to a LiveHomeListVM for one channel tab. onCreate reads
 * type, channel name and isShow from the arguments. onLazyInitView passes them to the view model,
 * picks the empty-state text by type and finally sets isCreated. doRefresh depends on that flag:
 * before lazy init it does nothing, and afterwards it calls the view model's setVisible(true).
 */
package cn.welbenix.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseLceFragment;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.FragmentHomeLiveBinding;
import cn.welbenix.live.vm.LiveHomeListVM;

public class LiveHomeFragment extends ComBaseLceFragment<FragmentHomeLiveBinding, LiveHomeListVM> {

    private static final String ARG_TYPE = "type";
    private static final String ARG_IS_SHOW = "isShow";
    /**
     * Argument key for the tab name, which ends up in tabName and is handed to setChannal.
     */
    private static final String CHANNAL="channal";
    private String type;
    private String tabName;
    private boolean isShow;
    private boolean isVisible;
    /**
     * Becomes true only at the end of onLazyInitView, after setId and setChannal, and gates
     * doRefresh.
     */
    private boolean isCreated;

    public static LiveHomeFragment newInstance(String type,String channal,boolean isShow) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(CHANNAL,channal);
        args.putBoolean(ARG_IS_SHOW,isShow);
        LiveHomeFragment fragment = new LiveHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_live;
    }

    @Override
    protected LiveHomeListVM createViewModel() {
        return new LiveHomeListVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.e("TAG", "onLazyInitView: " );
        viewModel.setId(type,isShow);
        // Type "1" gets the text about following anchors, and every other type, null included,
        // gets the empty-channel text; calling equals on the literal avoids a NullPointerException
        // when type is null.
        if ("1".equals(type)) {
            setEmptyDesc("痛心疾首~你居然还不去关注主播");
        }else {
            setEmptyDesc("啊哦~该频道暂时没有主播");
        }
        // A fragment created with isShow false clears its user-visible hint on lazy init.
        if (!isShow) {
            setUserVisibleHint(false);
        }
        // Forced to true after use, so the view model has already received the original value
        // through setId and the hint is cleared only on this first pass.
        isShow=true;
        viewModel.setChannal(tabName);
        isCreated=true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * While isCreated is false the call is ignored, so a refresh requested before lazy init never
     * reaches the view model.
     */
    public void doRefresh(){
        if (isCreated) {
            viewModel.setVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, which runs before the view exists, so the fields are
        // filled before onLazyInitView passes them on.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            tabName=getArguments().getString(CHANNAL);
            isShow=getArguments().getBoolean(ARG_IS_SHOW);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public String getStatName() {
        // Returns null instead of a label, as no name is set for this screen.
        return null;
    }

    @Override
    public void onRetryClick() {

    }
}
