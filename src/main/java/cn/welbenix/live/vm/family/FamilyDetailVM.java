/*
 * Drives the family detail screen: one fetch fills the header, the strip of chief and deputies,
 * the role-dependent buttons and the tab pager. For roles "0" and "1", a second request then sets
 * the notice red dot. The fetched model and the role code copied from it stay in fields that the
 * click handler and the quit flow read later. Opening settings, the deputy notice page or the
 * inform list sets a flag that makes onResume fetch everything again. Quitting goes through a
 * reason dialog and then a leave request, whose result either closes the screen and opens the
 * family list or reports the failure.
 */
package cn.welbenix.live.vm.family;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.ActivityFamilyDetailBinding;
import cn.welbenix.live.model.FamilyInfoModel;
import cn.welbenix.live.model.RedNoticeModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.FamilyAnchorFragment;
import cn.welbenix.live.view.FamilyLeaderBoardFragment;
import cn.welbenix.live.view.FamilyMemberFragment;
import cn.welbenix.live.view.activity.family.FamilyDetailActivity;
import cn.welbenix.live.view.dialog.FamilyReasonDialog;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FamilyDetailVM extends BaseVM implements View.OnClickListener {

    private ActivityFamilyDetailBinding binding;

    private FamilyDetailActivity mFamilyDetailActivity;
    private DeputyAdapter adapter;
    /**
     * Backing list handed by reference to the deputy adapter; after each load, index 0 is the
     * chief and the deputies follow.
     */
    private List<FamilyInfoModel.SecondChiefInfo> mData;
    /**
     * Null until the first fetch succeeds; click paths that read it either check for null or run
     * under a role value that was itself copied from this model.
     */
    private FamilyInfoModel familyInfoModel;
    /**
     * Set when the user leaves for a page whose changes can affect this screen; cleared by every
     * successful fetch and kept after a failed one, so the next onResume tries again.
     */
    private boolean needResume=false;
    /**
     * Role code copied from the model in refreshOperation; null before the first load, which sends
     * every role test in this class to its last branch.
     */
    private String userRole;

    public FamilyDetailVM(ActivityFamilyDetailBinding binding, FamilyDetailActivity familyDetailActivity) {
        this.binding = binding;
        this.mFamilyDetailActivity = familyDetailActivity;

        // Must run before getFamilyInfo, because the fetch callback writes into mData, the adapter
        // and the pager lists that this creates.
        initData();
        getFamilyInfo();
        initView();
    }

    private void initView() {
        binding.tvQuit.setOnClickListener(this);
        binding.tvOperation.setOnClickListener(this);
        binding.flNotice.setOnClickListener(this);
    }

    private void initData() {
        mData=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mFamilyDetailActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvContent.setLayoutManager(manager);

        adapter=new DeputyAdapter(mFamilyDetailActivity,mData);
        binding.rvContent.setAdapter(adapter);

        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        pagerAdapter = new LiveHomePagerAdapter(mFamilyDetailActivity.getSupportFragmentManager(),titleList,fragmentList);
    }

    private List<String> titleList;
    private List<Fragment> fragmentList;
    public LiveHomePagerAdapter pagerAdapter;
    /**
     * Rebuilds the tabs after each fetch. Titles and fragments are appended in the same order
     * under the same role test, so tab i shows fragment i. Example: role "2" gives two tabs,
     * anchor and rank; any other role, null included, gives three: anchor, member and rank.
     */
    private void setViewPager(){
        titleList.clear();
        titleList.add(mFamilyDetailActivity.getString(R.string.family_anchor));
        if(!"2".equals(userRole)){
            titleList.add(mFamilyDetailActivity.getString(R.string.family_member));
        }
        titleList.add(mFamilyDetailActivity.getString(R.string.family_rank));
        // The scan finds the anchor title's index; that title is always added first, so the result
        // is 0 and the pager opens on the anchor tab.
        int itemIndex=0;
        for(int i=0;i<titleList.size();i++){
            if(mFamilyDetailActivity.getString(R.string.family_anchor).equals(titleList.get(i))){
                itemIndex=i;
            }
        }

        fragmentList.clear();
        // Each fragment is created for the loaded familyId, so this method needs familyInfoModel
        // to be set first.
        fragmentList.add(FamilyAnchorFragment.newInstance(familyInfoModel.familyId));
        if(!"2".equals(userRole)){
            fragmentList.add(FamilyMemberFragment.newInstance(familyInfoModel.familyId));
        }
        fragmentList.add(FamilyLeaderBoardFragment.newInstance(familyInfoModel.familyId));
        binding.viewPager.setAdapter(pagerAdapter);
        // Linked after the adapter is set, so the tab strip takes its titles from that adapter.
        binding.tab.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(itemIndex);
    }

    private void getFamilyInfo(){
        // The request body is an empty JSON object; no family id is sent with it.
        JSONObject params = new JSONObject();
        HttpClient.getApi(Liveapi.class).familyInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FamilyInfoModel>() {
                    @Override
                    public void onNext2(FamilyInfoModel familyInfoModel) {
                        // Cleared before the null check, so even an empty response stops later
                        // resumes from fetching again.
                        needResume=false;
                        if(familyInfoModel!=null){
                            // Only role "2" is reported with the member label; every other code,
                            // null included, is reported with the leader label.
                            if("2".equals(familyInfoModel.userRole)){
                                //家族成员
                                LiveSensorsManager.browserFamilyPage(String.valueOf(familyInfoModel.familyId),familyInfoModel.familyName,"成员");
                            }else {
                                //家族长
                                LiveSensorsManager.browserFamilyPage(String.valueOf(familyInfoModel.familyId),familyInfoModel.familyName,"族长");
                            }
                            ImageLoader.loadRoundImage(binding.ivLogo,familyInfoModel.familyLogo,binding.ivLogo.getResources().getDrawable(R.drawable.bg_livehome), 4);

                            // Stored before the refresh calls below, because redNotice and
                            // setViewPager read its familyId.
                            FamilyDetailVM.this.familyInfoModel=familyInfoModel;

                            binding.tvName.setText(familyInfoModel.familyName);
                            binding.tvId.setText(String.format(mFamilyDetailActivity.getString(R.string.family_format_id_normal), String.valueOf(familyInfoModel.familyId)));
                            binding.tvMember.setText(String.format(mFamilyDetailActivity.getString(R.string.family_format_member), familyInfoModel.member));
                            binding.tvTime.setText(String.format(mFamilyDetailActivity.getString(R.string.family_format_time), familyInfoModel.createTime));

                            refreshDeputy(familyInfoModel);
                            // Order matters: refreshOperation sets userRole, which setViewPager
                            // then uses to decide whether the member tab exists.
                            refreshOperation(familyInfoModel);
                            setViewPager();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // A failed fetch only shows a toast; the screen keeps its previous
                        // content.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Roles "0" and "1" get identical treatment: settings text, leader notice text, a hidden quit
     * button and a red-dot request. Any other value, null included, gets the list text, a visible
     * quit button and a hidden red dot with no request.
     */
    private void refreshOperation(FamilyInfoModel familyInfoModel) {
        if (familyInfoModel==null){
            return;
        }
        binding.tvOperation.setVisibility(View.VISIBLE);
        userRole=familyInfoModel.userRole;
        if ("0".equals(familyInfoModel.userRole)){
            //家族长
            binding.tvOperation.setText(R.string.family_setting);
            binding.tvNotice.setText(R.string.family_detail_notice);
            binding.tvQuit.setVisibility(View.INVISIBLE);
            // redNotice reads familyInfoModel.familyId, which the fetch callback stored before
            // calling this method.
            redNotice();
        }else if ("1".equals(familyInfoModel.userRole)){
            //副家族长
            binding.tvOperation.setText(R.string.family_setting);
            binding.tvNotice.setText(R.string.family_detail_notice);
            binding.tvQuit.setVisibility(View.INVISIBLE);
            redNotice();
        }else {
            //成员
            binding.tvOperation.setText(R.string.family_list);
            binding.tvNotice.setText(R.string.family_notice);
            binding.tvQuit.setVisibility(View.VISIBLE);
            binding.viewNotice.setVisibility(View.GONE);
        }
    }

    private void redNotice(){
        JSONObject params = new JSONObject();
        params.put("familyId",familyInfoModel.familyId);
        HttpClient.getApi(Liveapi.class).redNotice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedNoticeModel>() {
                    @Override
                    public void onNext2(RedNoticeModel redNoticeModel) {
                        if(redNoticeModel!=null){
                            //服务器：1 存在  0 不存在
                            binding.viewNotice.setVisibility(redNoticeModel.isNotice==0 ? View.GONE : View.VISIBLE );
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void refreshDeputy(FamilyInfoModel familyInfoModel) {
        mData.clear();
        // The chief is wrapped in the deputy type so one adapter can show both; with one chief and
        // two deputies the list holds three entries.
        mData.add(new FamilyInfoModel.SecondChiefInfo(familyInfoModel.chiefId,familyInfoModel.chiefPicture,familyInfoModel.chiefNick));
        mData.addAll(familyInfoModel.secondChiefInfo);
        // Needed because the adapter reads this same list instance, which was just cleared and
        // refilled.
        adapter.notifyDataSetChanged();
    }

    private void showQuitFamilyDialog() {
        FamilyReasonDialog dialog = FamilyReasonDialog.newInstance();
        dialog.setTitle(mFamilyDetailActivity.getString(R.string.family_quit));
        dialog.setOnDialogClick(new FamilyReasonDialog.OnDialogClick() {
            @Override
            public void onClick(int position, String reason) {
                // Only position 0 sends the leave request with the entered reason; any other
                // choice just closes the dialog.
                if (position==0){
                    quitFamily(reason);
                }
                dialog.dismiss();
            }
        });
        dialog.show(mFamilyDetailActivity.getSupportFragmentManager(),"quitDialog");
    }

    /**
     * On success the screen closes, the actor flag in BaseConfig is cleared, the leave is reported
     * and the family list opens.
     */
    private void quitFamily(String reason) {
        JSONObject params = new JSONObject();
        params.put("familyId",familyInfoModel.familyId);
        params.put("reason",reason);
        HttpClient.getApi(Liveapi.class).leftFamily(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        mFamilyDetailActivity.finish();
                        BaseConfig.setIsActor(false);
                        //退出家族
                        LiveSensorsManager.leaveFamily(String.valueOf(familyInfoModel.familyId),familyInfoModel.familyName);

                        NavigationUtils.jumpToFamilyList();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // The error is cast to ApiException to read its code. 70050 shows the
                        // server message in a confirm dialog and keeps the screen; 70053 shows a
                        // toast and then runs the success steps except the report; any other code
                        // shows nothing.
                        ApiException apiException=(ApiException)e;
                        if(apiException.getCode()==70050){
                            showQuitFailDialog(e.getMessage());
                        }else if(apiException.getCode()==70053) {
                            UIUtils.toastMessage(R.string.family_member_remove_already);
                            mFamilyDetailActivity.finish();
                            BaseConfig.setIsActor(false);
                            NavigationUtils.jumpToFamilyList();
                        }
                    }
                });
    }

    private void showQuitFailDialog(String msg) {
        OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
        orderCancelDialog.setTitle(msg);
        orderCancelDialog.setStrComfirm(mFamilyDetailActivity.getString(R.string.family_confirm));
        orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int type) {
                dialog.dismiss();
            }
        });
        orderCancelDialog.show(mFamilyDetailActivity.getSupportFragmentManager(),"failDialog");
    }

    public void finish(){
        mFamilyDetailActivity.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The operation button does three things: role "0" opens settings, role "1" opens the
        // notice page with the flag true, and any other role opens the family list without a later
        // refetch.
        if (id == R.id.tv_operation) {
            //点击族长操作
            if ("0".equals(userRole)){
                //是族长跳设置
                NavigationUtils.jumpToFamilySetting();
                needResume=true;
            }else if("1".equals(userRole)){
                // Role "1" can only come from a loaded model, so familyInfoModel is non-null here.
                NavigationUtils.jumpToFamilyNotice(familyInfoModel.familyNotice,familyInfoModel.familyId,true);
                needResume=true;
            }else {
                NavigationUtils.jumpToFamilyList();//去家族排行
            }
        } else if (id == R.id.tv_quit) {
            //点击退出家族
            showQuitFamilyDialog();
        } else if (id == R.id.fl_notice && familyInfoModel != null) {
            // The notice area does nothing until the model is loaded. Role "2" opens the notice
            // with the flag false and no refetch; other roles open the inform list and refetch on
            // return.
            if("2".equals(userRole)){
                NavigationUtils.jumpToFamilyNotice(familyInfoModel.familyNotice,familyInfoModel.familyId,false);
            }else {
                needResume=true;
                NavigationUtils.jumpToFamilyInform(familyInfoModel.familyId);
            }
        }
        // Tracking runs after every click on the three views, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each refetch rebuilds the strip, the role controls and the tabs from scratch.
     */
    public void onResume() {
        if(needResume){
            getFamilyInfo();
        }
    }

    /**
     * Shows one avatar per entry of the shared list, with a caption only on the first two
     * positions.
     */
    class DeputyAdapter extends RecyclerView.Adapter<DeputyAdapter.DeputyHolder>{

        private Context mContext;
        private List<FamilyInfoModel.SecondChiefInfo> mData;

        public DeputyAdapter(Context context, List<FamilyInfoModel.SecondChiefInfo> data) {
            this.mContext=context;
            this.mData=data;
        }

        @Override
        public DeputyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the root's layout_* attributes from the XML are not
            // applied.
            View view = View.inflate(mContext, R.layout.item_family_detail_deputy, null);
            return new DeputyHolder(view);
        }

        @Override
        public void onBindViewHolder(DeputyHolder deputyHolder, int i) {
            FamilyInfoModel.SecondChiefInfo model = mData.get(i);

            // Position 0 is captioned as leader and position 1 as deputy; later positions hide the
            // caption explicitly, because a recycled holder may still show one from an earlier
            // position.
            if (i==0){
                deputyHolder.tv_name.setText(R.string.family_leader);
                deputyHolder.tv_name.setVisibility(View.VISIBLE);
            }else if(i==1){
                deputyHolder.tv_name.setText(R.string.family_deputy);
                deputyHolder.tv_name.setVisibility(View.VISIBLE);
            }else {
                deputyHolder.tv_name.setVisibility(View.GONE);
            }
            ImageLoader.loadCircleImage(deputyHolder.iv_avatar, ImageUtil.getSpecificNewUrl(model.secondChiefPicture,60,60),deputyHolder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));
            deputyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Tapping any entry, chief included, opens that user's home page by id.
                    NavigationUtils.startMineHome(String.valueOf(model.secondChiefId));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class DeputyHolder extends RecyclerView.ViewHolder{
            public ImageView iv_avatar;
            public TextView tv_name;

            public DeputyHolder(View itemView) {
                super(itemView);
                // Views are looked up once per holder rather than on every bind.
                iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
