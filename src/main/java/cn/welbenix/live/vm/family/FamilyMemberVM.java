/*
 * Drives a paged, four-column grid of family members with pull-to-refresh, load-more and an edit
 * mode for removing members. getFamilyMember fetches a page and hands it to refreshMembers. On
 * page 1 that replaces the shared list, and on later pages it appends; MemberAdapter reads the
 * same list. In edit mode, item taps toggle each model's selected flag and keep mSelectedData, the
 * selected member ids, in step with those flags. The remove button sends those ids with familyId
 * through letMemberOut and then refreshes; outside edit mode a tap opens the member's home page.
 */
package cn.welbenix.live.vm.family;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.FragmentFamilyMemberBinding;
import cn.welbenix.live.model.FamilyMemberModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.FamilyMemberFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberVM extends LceVM implements View.OnClickListener{

    /**
     * A 1-based page number sent with each member request: reset to 1 on refresh and raised by one
     * for each load-more.
     */
    private int currentPage = 1;
    private boolean itemAble = true;
    private FragmentFamilyMemberBinding cvb;
    private FamilyMemberFragment fragment;
    private MemberAdapter adapter;
    private List<FamilyMemberModel> mData;
    /**
     * Member ids of the models whose selected flag is true; emptied when page 1 reloads, on cancel
     * and after a successful removal.
     */
    private List<Long> mSelectedData;
    private boolean modify;  //当前是否在编辑模式
    /**
     * Sent as familyId when removing members; it stays 0 until setFamilyId is called.
     */
    private long familyId;

    public FamilyMemberVM(FragmentFamilyMemberBinding binding, FamilyMemberFragment fragment){
        this.cvb = binding;
        this.fragment = fragment;

        // initData must run first because it creates the grid and the adapter. The constructor
        // requests nothing, so no page loads until the refresh layout or doRefresh asks for one.
        initData();
        initView();
    }

    private void initData(){
        mData = new ArrayList<>();
        mSelectedData = new ArrayList<>();

        GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        cvb.rvContent.setLayoutManager(manager);
        // The adapter gets this same list instance, so every change made to mData here is what it
        // binds once notified.
        adapter = new MemberAdapter(mData);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FamilyMemberModel model = mData.get(position);
                // Before the flag flips, an unselected model adds its id and a selected one has
                // each matching id removed, which keeps mSelectedData matching the flags.
                if(model.selected == false){
                    mSelectedData.add(model.memberId);
                }else{
                    for(int i=0; i<mSelectedData.size(); i++){
                        long member = mSelectedData.get(i);
                        if(member == model.memberId){
                            mSelectedData.remove(member);
                        }
                    }
                }
                model.selected = !model.selected;
                // The remove button follows the selection: with no ids left it takes the idle
                // style and stops taking clicks, otherwise it takes the active style. For example,
                // deselecting the last of two selected members empties the list and disables the
                // button.
                if(mSelectedData.isEmpty() == true){
                    cvb.tvRemove.setBackgroundResource(R.drawable.shape_family_member_remove);
                    cvb.tvRemove.setClickable(false);
                    cvb.tvRemove.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_color_effect_normal));
                }else{
                    cvb.tvRemove.setBackgroundResource(R.drawable.shape_family_member_controller);
                    cvb.tvRemove.setClickable(true);
                    cvb.tvRemove.setTextColor(fragment.getActivity().getResources().getColor(R.color.darkgray));
                }
                // Only the tapped cell is rebound, so its checkbox shows the new flag.
                adapter.notifyItemChanged(position);
            }
        });
        cvb.rvContent.setAdapter(adapter);
    }

    private void initView(){
        cvb.tvController.setOnClickListener(this);
        cvb.tvRemove.setOnClickListener(this);
        cvb.tvCancel.setOnClickListener(this);

        cvb.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));

        cvb.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, and it is lowered again if the
                // request fails.
                currentPage++;
                getFamilyMember();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which makes refreshMembers
                // replace the list rather than append.
                currentPage = 1;
                getFamilyMember();
            }
        });
    }

    private void getFamilyMember(){
        JSONObject json = new JSONObject();
        json.put("currentPage", currentPage);
        // type is always sent as 0 from here.
        json.put("type", 0);
        HttpClient.getApi(Liveapi.class)
                .familyMember(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FamilyMemberModel>>() {
                    @Override
                    public void onNext2(List<FamilyMemberModel> familyMemberModels) {
                        refreshMembers(familyMemberModels);
                        // Both finish calls run so the layout stops whichever of refresh or
                        // load-more is active.
                        cvb.refresh.finishLoadMore();
                        cvb.refresh.finishRefresh();
                    }

                    @Override
                    public void onError2(Throwable message) {
                        UIUtils.toastMessage(message.getMessage());
                        // For example, a load-more for page 3 that fails drops back to 2, so the
                        // next load-more asks for page 3 again; page 1 is never lowered.
                        if(currentPage > 1){
                            currentPage--;
                        }
                        cvb.refresh.finishLoadMore();
                        cvb.refresh.finishRefresh();
                    }
                });
    }

    private void refreshMembers(List<FamilyMemberModel> data){
        // A null body leaves the list, the selection and the views untouched; the caller still
        // finishes the refresh.
        if(data == null){
            return;
        }
        // Page 1 replaces both the members and the selection; later pages only append to mData.
        if(currentPage == 1){
            mData.clear();
            mSelectedData.clear();
        }
        mData.addAll(data);
        // An empty first page calls onEmpty, while an empty later page only shows a toast and
        // keeps the rows already loaded.
        if(data.isEmpty() == true){
            if(currentPage == 1){
                onEmpty();
            }else{
                UIUtils.toastMessage(R.string.family_member_none);
            }
        }
        // In edit mode the controller button stays hidden, so its visibility is synced only
        // outside edit mode; an empty first page, for example, hides it.
        if(modify == false){
            cvb.tvController.setVisibility(mData.isEmpty() == true ? View.GONE : View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void letMemberOut(){
        JSONObject json = new JSONObject();
        json.put("familyId", familyId);
        // The selected member ids go as memberList alongside familyId.
        json.put("memberList", mSelectedData);
        HttpClient.getApi(Liveapi.class)
                .letMemberOut(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object family) {
                        UIUtils.toastMessage(R.string.family_member_remove_success);
                        // The refresh reloads page 1, which clears the selection again when it
                        // arrives; the clear below empties it at once.
                        cvb.refresh.autoRefresh();
                        mSelectedData.clear();
                    }

                    @Override
                    public void onError2(Throwable message) {
                        UIUtils.toastMessage(message.getMessage());
                    }
                });
    }

    public void setFamilyId(long familyId){
        this.familyId = familyId;
    }

    public void doRefresh(){
        // The layout's refresh is handled by the listener set in initView, which loads page 1.
        cvb.refresh.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel leaves edit mode and drops the selection, and the selected flags on the models
        // are cleared as well.
        if (id == R.id.tv_cancel) {
            modify = false;
            mSelectedData.clear();
            for(FamilyMemberModel model : mData){
                model.selected = false;
            }
            adapter.notifyDataSetChanged();
            cvb.tvController.setVisibility(View.VISIBLE);
            cvb.llRemove.setVisibility(View.GONE);
        } else if (id == R.id.tv_remove) {
            // Setting a click listener leaves the button clickable before any item is toggled, so
            // this toast covers an empty selection at that point.
            if(mSelectedData.isEmpty() == true){
                UIUtils.toastMessage(R.string.family_select_none);
            }else{
                letMemberOut();
            }
        } else if (id == R.id.tv_controller) {
            // Entering edit mode rebinds every row so the checkboxes appear and taps switch from
            // opening a profile to toggling selection.
            modify = true;
            adapter.notifyDataSetChanged();
            cvb.tvController.setVisibility(View.GONE);
            cvb.llRemove.setVisibility(View.VISIBLE);
        }
    }

    class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {

        /**
         * This is the outer view model's list instance, passed in by initData.
         */
        private List<FamilyMemberModel> mData;

        private OnItemClickListener onItemClickListener;

        public MemberAdapter(List<FamilyMemberModel> mData) {
            this.mData = mData;
        }

        @Override
        public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_member, parent, false);
            return new MemberHolder(view);
        }

        @Override
        public void onBindViewHolder(MemberHolder holder, final int position) {
            final FamilyMemberModel model = mData.get(position);

            // The checkbox is shown only in edit mode and is set from the model on every bind, so
            // a recycled holder never keeps an old checked state.
            holder.checkbox.setVisibility(modify == true ? View.VISIBLE : View.GONE);
            holder.checkbox.setChecked(model.selected == true);

            holder.tv_name.setText(model.nick);
            // The avatar address goes through ImageUtil.getSpecificNewUrl with 60 and 60, and
            // bg_livehome is the placeholder.
            ImageLoader.loadCircleImage(holder.iv_avatar, ImageUtil.getSpecificNewUrl(model.picture, 60, 60), holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_livehome));

            // A new listener is set on each bind because the tap action depends on modify. In edit
            // mode the bound position goes to onItemClickListener; otherwise the member's home
            // page opens by memberId.
            if(modify == true){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
            }else{
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtils.startMineHome(String.valueOf(model.memberId));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        class MemberHolder extends RecyclerView.ViewHolder {

            public ImageView iv_avatar;
            public TextView tv_name;
            public CheckBox checkbox;

            public MemberHolder(View itemView) {
                super(itemView);

                iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            }
        }
    }

    /**
     * Receives the adapter position of a row tapped while in edit mode.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
