package cn.welbenix.mapgo.vm.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.adapter.AddressListAdapter;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityAddressListBinding;
import cn.welbenix.mapgo.model.message.AddressModel;
import cn.welbenix.mapgo.utils.PinyinComparatorAddressList;
import cn.welbenix.mapgo.utils.PinyinComparatorSet;
import cn.welbenix.mapgo.view.activity.AddressListActivity;
import cn.welbenix.mapgo.widgets.SideBarView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 通讯录好友: the phone's contacts are sent to the server, which answers with the contacts that
 * use the app, each with its pinyin letter and whether it is already followed. The rows are
 * grouped by letter, with a side bar to jump between letters.
 */
public class AddressListActivityVM extends BaseVM {

    private AddressListActivity activity;
    private ActivityAddressListBinding binding;
    private AddressListAdapter adapter;
    private final List<AddressModel> mList = new ArrayList<>();
    private final PinyinComparatorAddressList pinyinComparator = new PinyinComparatorAddressList();

    public AddressListActivityVM(AddressListActivity activity, ActivityAddressListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
    }

    private void initView() {
        adapter = new AddressListAdapter(mList, activity, this::refresh);
        binding.list.setAdapter(adapter);
        binding.list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                suspend(firstVisibleItem);
            }
        });
        binding.list.setOnTouchListener((v, event) -> {
            binding.sv.icClickSideBar = false;
            return false;
        });
        // Jumps to the first row of the touched letter; a letter with no row leaves the list.
        binding.sv.setOnWordsChangeListener(new SideBarView.OnWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                for (int i = 0; i < mList.size(); i++) {
                    if (words.equals(mList.get(i).getPinyin())) {
                        binding.list.setSelection(i);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        initData(true);
    }

    /**
     * Reloads the list, for example after a contact has been followed from a row.
     */
    public void refresh() {
        initData(false);
    }

    private void initData(boolean showLoading) {
        Observable.fromCallable(this::readContacts)
                .subscribeOn(Schedulers.io())
                .flatMap(contacts -> {
                    JSONObject params = new JSONObject();
                    params.put("userId", BaseConfig.getUserId());
                    params.put("addressList", contacts);
                    return HttpClient.getApi(MineApi.class).getAddressList(params);
                })
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddressModel>>(activity, showLoading) {
                    @Override
                    public void onNext2(@NonNull List<AddressModel> addressModels) {
                        mList.clear();
                        mList.addAll(addressModels);
                        refreshSideBarView();
                        binding.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        binding.springView.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * The phone's contacts as {addressName, phone}; a number is sent without spaces or dashes.
     */
    private JSONArray readContacts() {
        JSONArray contacts = new JSONArray();
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                JSONObject contact = new JSONObject();
                contact.put("addressName", cursor.getString(0));
                contact.put("phone", phone.replace(" ", "").replace("-", ""));
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /**
     * Sorts the rows by letter with '#' last and gives the side bar each letter once. A row
     * without a letter goes under '#'.
     */
    private void refreshSideBarView() {
        Set<String> set = new TreeSet<>(new PinyinComparatorSet());
        for (AddressModel model : mList) {
            if (TextUtils.isEmpty(model.getPinyin())) {
                model.setPinyin("#");
            }
            set.add(model.getPinyin());
        }
        Collections.sort(mList, pinyinComparator);
        adapter.notifyDataSetChanged();
        binding.sv.setWords(set);
        binding.ilEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvSuspendTitle.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the letter of the first visible row above the list and keeps the side bar on it.
     */
    private void suspend(int firstVisibleItem) {
        if (firstVisibleItem < 0 || firstVisibleItem >= mList.size()) {
            return;
        }
        String letter = mList.get(firstVisibleItem).getPinyin();
        if (!binding.sv.icClickSideBar) {
            binding.sv.setTouchIndex(letter);
        }
        if (letter.matches("[A-Z]") || letter.matches("#")) {
            binding.tvSuspendTitle.setText(letter);
        }
    }

    /**
     * Both pull-to-refresh and load-more reload the whole list, which is not paged.
     */
    public final OnRefreshListener onRefreshListener = () -> initData(false);

    public final OnLoadMoreListener onLoadMoreListener = () -> initData(false);

    /**
     * Lets a row ask the screen to load the list again.
     */
    public interface RefreshData {
        void refresh();
    }
}
