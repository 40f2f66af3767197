/*
 * Drives the friend list screen. It loads a user's friends from the message API and keeps the full
 * result in mListAll. The shown rows live in mList, which feeds a list adapter placed below one of
 * two inflated header views. The constructor builds the view before it attaches listeners, because
 * the search field the listeners use lives in the header that initView inflates. Searching copies
 * matches from mListAll into mList only when searchHailFollow runs, from the keyboard action or a
 * direct call, while emptying the field restores the full list. After each change
 * refreshSideBarView sorts mList by pinyin and rebuilds the letter side bar, and suspend keeps the
 * side bar and a floating title in step with the scroll position.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MessageFriendlyAdapter;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentFriendlyMessageBinding;
import cn.welbenix.mapgo.databinding.HailFellowHeadView;
import cn.welbenix.mapgo.databinding.ViewHeadOnlySearchHailFellowBinding;
import cn.welbenix.mapgo.model.DialogInsideShareModel;
import cn.welbenix.mapgo.model.message.HailFellowModel;
import cn.welbenix.mapgo.utils.PinyinComparator;
import cn.welbenix.mapgo.utils.PinyinComparatorSet;
import cn.welbenix.mapgo.view.fragment.FriendlyFragment;
import cn.welbenix.mapgo.widgets.SideBarView;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 好友
 */
public class FriendlyMessageFragmentVM extends BaseVM {

    private FriendlyFragment friendlyFragment;

    private FragmentFriendlyMessageBinding binding;

    private MessageFriendlyAdapter adapter;
    /**
     * Set to true on the first typed character and back to false only when the search field is
     * emptied.
     */
    public ObservableField<Boolean> isHaveInputContentField = new ObservableField<>(false);
    private HailFellowHeadView hailFellowHeadView;

    public ObservableField<Boolean> isInsideShareObservableField = new ObservableField<>(false);
    /**
     * Share mode selects the only-search header, replaces userId with the signed-in user, and
     * chooses which empty-state text is shown.
     */
    private boolean isInsideShare = false;


    private ViewHeadOnlySearchHailFellowBinding viewHeadOnlySearchHailFellowBinding;

    /**
     * The adapter is given this list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<HailFellowModel> mList = new ArrayList<>();

    /**
     * Holds the last full server result, which searches filter from and an emptied field restores
     * from. It keeps server order, since only mList is ever sorted.
     */
    private List<HailFellowModel> mListAll = new ArrayList<>();

    /**
     * Mirrors the search field's focus. While it is true, the next touch on the list hides the
     * keyboard and is consumed.
     */
    private boolean isClickEditText = false;

    /**
     * 是否只能搜索后在继续操作
     */
    private boolean isOnlySearch;

    /**
     * 排序
     */
    private PinyinComparator pinyinComparator;

    /** 内部分享信息model */
    private DialogInsideShareModel dialogInsideShareModel;

    /**
     * Sent as currentUserId to choose whose friends are loaded. When it differs from the signed-in
     * user the only-search header is used, and in share mode it is overwritten with the signed-in
     * user.
     */
    private long userId = 0;

    public FriendlyMessageFragmentVM(FriendlyFragment friendlyFragment,
                                     FragmentFriendlyMessageBinding binding,
                                     boolean isInsideShare,
                                     DialogInsideShareModel dialogInsideShareModel,
                                     long userId) {
        this.friendlyFragment = friendlyFragment;
        this.binding = binding;
        this.isInsideShare = isInsideShare;
        this.dialogInsideShareModel = dialogInsideShareModel;
        this.userId = userId;
        // With a null fragment or binding the arguments are still stored, but no adapter, header
        // or listener is set up.
        if (friendlyFragment == null || binding == null) {
            return;
        }

        // initView must run first, because it inflates the header whose EditText initListen
        // attaches to.
        initView();
        initListen();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if(binding == null || binding.list == null){
            return;
        }
        pinyinComparator = new PinyinComparator();
        // 导航
        binding.sv.invalidate();

        // 选择好友适配器
        adapter = new MessageFriendlyAdapter(mList,friendlyFragment.getContext(),isInsideShare,dialogInsideShareModel);
        binding.list.setAdapter(adapter);
        // The user's own list (userId equals the signed-in user) gets the full header. Another
        // user's list, and every share-mode list, gets the only-search header. isOnlySearch is
        // also recorded earlier, inside initHead through getEditText.
        if (!isInsideShare) {
            if (userId != BaseConfig.getUserId()) {
                initHead(true);
                isOnlySearch = true;
            } else {
                initHead(false);
                isOnlySearch = false;
            }
        } else if (isInsideShare){
            userId = BaseConfig.getUserId();
            initHead(true);
            isOnlySearch = true;
        }


        binding.list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position 0 is the header, so the floating letter title appears only once a
                // friend row has scrolled to the top.
                if (mList.size() > 0) {
                    suspend(firstVisibleItem);
                }
                if (firstVisibleItem > 0) {
                    binding.tvSuspendTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSuspendTitle.setVisibility(View.GONE);
                }
            }
        });

        binding.list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(binding ==null || binding.sv == null){
                    return false;
                }
                // Any touch on the list ends a side-bar drag, which lets suspend move the side-bar
                // highlight again.
                binding.sv.icClickSideBar = false;
                // The first touch after the search field gains focus only dismisses the keyboard.
                // Returning true keeps that touch from reaching the list.
                if (isClickEditText) {
                    EditUtils.hideSoftInput(friendlyFragment.getActivity());
                    isClickEditText = false;
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化头部显示
     * true:只能搜索
     * false:正常
     */
    private void initHead(boolean onlySearch) {
        LayoutInflater inflater = LayoutInflater.from(friendlyFragment.getContext());
        if (!onlySearch) {
            hailFellowHeadView = DataBindingUtil.inflate(inflater, R.layout.view_head_hail_fellow, null, false);
            hailFellowHeadView.setViewModel(this);
            initListener(false);
            // The header takes list position 0 and shifts every friend row down by one. Both
            // suspend and the side-bar listener rely on that offset.
            binding.list.addHeaderView(hailFellowHeadView.getRoot());
        } else {
            viewHeadOnlySearchHailFellowBinding = DataBindingUtil.inflate(inflater, R.layout.view_head_only_search_hail_fellow, null, false);
            viewHeadOnlySearchHailFellowBinding.setViewModel(this);
            initListener(true);
            binding.list.addHeaderView(viewHeadOnlySearchHailFellowBinding.getRoot());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化监听
     */
    private void initListen() {
        // 选择好友EditText获取焦点监听
        getEditText(isOnlySearch).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                isClickEditText = b;
            }
        });

        // 选择好友EdiText的文本输入变化监听
        getEditText(isOnlySearch).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field restores the full list at once. Typed text does not filter
                // anything until a search is triggered.
                if (editable.toString().length() <= 0) {
                    mList.clear();
                    mList.addAll(mListAll);
                    isShowEmpty(mList);
                    refreshSideBarView(mList);
                    isHaveInputContentField.set(false);
                } else {
                    if (!isHaveInputContentField.get()) {
                        isHaveInputContentField.set(true);
                    }
                }
            }
        });

        // 导航栏监听
        SideBarView.OnWordsChangeListener wordsChangeListener = words -> {
            if(binding == null ||  binding.list == null){
                return;
            }
            // Jumps to the first friend whose pinyin equals the touched word, with i + 1 skipping
            // the header row. If no friend has that letter, the list stays where it is.
            int count = mList.size();
            for (int i = 0; i < count; i++) {
                if (words.equals(mList.get(i).getPinyin())) {
                    binding.list.setSelection(i + 1);
                    return;
                }
            }
        };

        binding.sv.setOnWordsChangeListener(wordsChangeListener);
    }

    /**
     * 获取选择好友搜索
     */
    private EditText getEditText(boolean isOnlySearch) {
        // As a side effect, records which header is active. Calls that pass the stored flag back
        // then keep reading the same header's field.
        this.isOnlySearch = isOnlySearch;
        return isOnlySearch ? viewHeadOnlySearchHailFellowBinding.edit : hailFellowHeadView.edit;
    }

    /**
     * 获取搜索框
     */
    private TextView getSearchTextView(boolean isOnlySearch){
        // Picks the header by the stored isOnlySearch field, the value getEditText last recorded.
        return this.isOnlySearch ? viewHeadOnlySearchHailFellowBinding.tvSearch : hailFellowHeadView.tvSearch;
    }

    /**
     * 初始化监听
     */
    private void initListener(boolean isOnlySearch) {
        // 选择好友搜索回调
        getEditText(isOnlySearch).setOnEditorActionListener((textView, i, keyEvent) -> {
            // Send, done, or a hardware enter key-down runs the search and consumes the event. Any
            // other action falls through to default handling.
            if ((i == EditorInfo.IME_ACTION_SEND ||
                    i == EditorInfo.IME_ACTION_DONE ||
                    (keyEvent != null &&
                            KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() &&
                            KeyEvent.ACTION_DOWN == keyEvent.getAction()))) {
                searchHailFollow();
                return true;
            }
            return false;
        });
    }

    /**
     * 点击搜索
     */
    public void searchHailFollow() {
        // The keyboard is hidden even for a blank query, and a blank query then leaves the current
        // rows unchanged.
        EditUtils.hideSoftInput(friendlyFragment.getContext(), getEditText(isOnlySearch));
        if (getEditText(isOnlySearch).getText().toString().trim().length() <= 0) {
            return;
        }
        getData();
    }

    /**
     * 获取好友列表
     */
    public void initData(boolean showLoading) {
        JSONObject jsonObject = new JSONObject();
        // currentUserId is the list owner and userId is the signed-in user, so both carry the same
        // value for the user's own list.
        jsonObject.put("currentUserId",userId);
        jsonObject.put("userId", BaseConfig.getUserId());
        HttpClient.getApi(MessageApi.class).getFriendsList(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(friendlyFragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HailFellowModel>>(friendlyFragment.getActivity(), showLoading) {
                    @Override
                    public void onNext2(@NonNull List<HailFellowModel> hailFellowModels) {
                        // Both lists receive the same elements, but refreshSideBarView then sorts
                        // only mList.
                        friendlyFragment.setFirstInit(false);
                        mList.clear();
                        mListAll.clear();
                        mList.addAll(hailFellowModels);
                        mListAll.addAll(hailFellowModels);
                        isShowEmpty(mList);
                        refreshSideBarView(mList);
                        // Success and error both end the refresh animation, and an error leaves
                        // the old rows on screen.
                        binding.springView.onFinishFreshAndLoad();

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        binding.springView.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * 在已加载的好友中搜索
     */
    private void getData() {
        // Matching is a case-sensitive substring test on nick or remark name; a null nick or
        // remark name is skipped.
        String trim = getEditText(isOnlySearch).getText().toString().trim();

        int count = mListAll.size();

        List<HailFellowModel> hailFellowModels = new ArrayList<>();

        // Example: the query "an" against the nicks "Anna", "Dan" and "Lee" keeps only "Dan".
        for (int i = 0; i < count; i++) {
            if ((mListAll.get(i).getNick() != null && mListAll.get(i).getNick().contains(trim))
                    || (mListAll.get(i).getRemarkName() != null && mListAll.get(i).getRemarkName().contains(trim))) {
                hailFellowModels.add(mListAll.get(i));
            }
        }
        if (hailFellowModels.size() >= 0) {
            mList.clear();
            mList.addAll(hailFellowModels);
        }
        isShowEmpty(hailFellowModels);
        refreshSideBarView(mList);

    }

    /**
     * 判断显示空白页子
     */
    private void isShowEmpty(List<HailFellowModel> datas) {
        // With no rows, pull-to-refresh and load-more are both disabled, and the empty text for
        // the current mode is shown (tvEmpty normally, tvInsideShareEmpty when sharing). Any rows
        // re-enable both and hide that text.
        if (datas.size() == 0) {
            binding.springView.setEnableFooter(false);
            binding.springView.setEnableHeader(false);
            if (!isInsideShare) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.tvInsideShareEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (!binding.springView.isEnableFooter()) {
                binding.springView.setEnableFooter(true);
            }
            if (!binding.springView.isEnableHeader()) {
                binding.springView.setEnableHeader(true);
            }
            if (!isInsideShare) {
                binding.tvEmpty.setVisibility(View.GONE);
            } else {
                binding.tvInsideShareEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新导航和数据
     */
    private void refreshSideBarView(List<HailFellowModel> data) {
        int count = data.size();
        // The TreeSet keeps one word per pinyin the comparator treats as equal. For example,
        // friends with pinyin B, A and B give two side-bar words.
        Set<String> set = new TreeSet<String>(new PinyinComparatorSet());
        for (int i = 0; i < count; i++) {
            set.add(data.get(i).getPinyin());
        }
        // Sorts the passed list in place. Callers pass mList, so the shown rows are reordered
        // before the adapter is notified.
        Collections.sort(data, pinyinComparator);
        adapter.notifyDataSetChanged();
        binding.sv.setWords(set);
    }

    /**
     * 悬浮
     * @param firstVisibleId : position
     */
    private void suspend(int firstVisibleId) {
        if(firstVisibleId <= 0){
            return;
        }
        if(binding == null || binding.tvSuspendTitle == null || binding.sv == null){
            return;
        }
        String type;
        // The letter is read at firstVisibleId - 1, which accounts for the header row; outside a
        // side-bar drag the side bar is kept in step with that letter.
        type = mList.get(firstVisibleId - 1).getPinyin();
        if (!binding.sv.icClickSideBar) {
            binding.sv.setTouchIndex(type);
        }
        // 判断是否是字母，或者#
        if (type.matches("[A-Z]") || type.matches("#")) {
            binding.tvSuspendTitle.setText(type);
        }
    }

    /**
     * 添加好友
     */
    public void addHailFellow() {
        Navigation.startGroup();
    }

    public void searchUser() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        Navigation.startMSearch(intent);
    }

    /**
     * 我的群组
     */
    public void myGroup() {
        Navigation.startGroup();
    }

    /**
     * Pull-to-refresh and load-more both reload the whole friend list with showLoading set to
     * true, so there is no paging.
     */
    public final OnRefreshListener onRefreshListener = () -> initData(true);

    public final OnLoadMoreListener onLoadMoreListener = () -> initData(true);

    /**
     * 开始添加好友
     */
    public void startAddHailFellow() {
        Navigation.startAddHailFellow();

    }


}
