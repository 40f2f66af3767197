/*
 * Loads another user's profile using the viewer's id and activity.refUserId, then fills the
 * signature field, the photo rows in the inherited items, and the interest rows in diffItems. The
 * request starts from the constructor, runs on the IO scheduler, is delivered on the main thread,
 * and is tied to the activity lifecycle. Each interest row's child tags are bound later through
 * iItemDataBinding, which looks up the stored response by row position. It therefore relies on the
 * response having arrived and on the rows keeping the order of interestLabel.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentOtherPersonInformationBinding;
import cn.welbenix.mapgo.databinding.ItemOthersInfoInterestBinding;
import cn.welbenix.mapgo.model.OtherPersonModel;
import cn.welbenix.mapgo.model.mine.MyFirTagModel;
import cn.welbenix.mapgo.model.mine.MySecTagModel;
import cn.welbenix.mapgo.model.mine.PicList;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.vm.activity.OtherPersonInterestVM;
import cn.welbenix.mapgo.vm.list.OtherPictureListVm;

import com.alibaba.fastjson.JSONObject;
import com.example.library.FlowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class OtherPersonInformationFragmentVM extends BaseRvVM<ListVM> {
    /**
     * Holds the latest response; iItemDataBinding reads child tag names from it.
     */
    public OtherPersonModel otherPersonModels;
    public final ObservableField<String> otherUsersAutograph = new ObservableField<>();//签名
    private FragmentOtherPersonInformationBinding cvb;
    private OthersInfoActivity activity;
    /**
     * Used by each row's FlowAdapter to inflate one view per child tag.
     */
    private LayoutInflater mInflater;
    private List<String> arrayListPic;
    private List<String> list = new ArrayList<>();
    private List<OtherPersonInterestVM> listOfTagListVm;
    private List<MySecTagModel> interestLabelSonVoList = new ArrayList<>();

    public OtherPersonInformationFragmentVM(OthersInfoActivity activity, FragmentOtherPersonInformationBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        getOtherInfo();
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Photo rows and interest rows use separate single-layout bindings.
     */
    public final ItemBinding<ListVM> itemBinding = ItemBinding.of(5, R.layout.item_others_info_selftimer);

    public final ItemBinding<OtherPersonInterestVM> itemBindingNext = ItemBinding.of(5, R.layout.item_others_info_interest);

    /**
     * update compares the new rows with the old ones through DIFF_CALLBACK, so rebuilding the
     * whole list only redraws the rows that changed.
     */
    public final DiffObservableList<OtherPersonInterestVM> diffItems = new DiffObservableList<>(OtherPersonInterestVM.DIFF_CALLBACK);//初始数据

    //请求接口
    public void getOtherInfo() {
        JSONObject jsonObject = new JSONObject();
        // Both ids are sent as Long: the logged-in viewer and the profile being viewed.
        jsonObject.put("userId", Long.valueOf(BaseConfig.getUserId()));
        jsonObject.put("refUserId", Long.valueOf(activity.refUserId));
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonalData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OtherPersonModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull OtherPersonModel otherPersonModels) {

                        // Qualified with the outer class because the parameter has the same name
                        // as the field it is saved into.
                        OtherPersonInformationFragmentVM.this.otherPersonModels = otherPersonModels;
                        /**
                         * 获取签名的判断
                         */
                        if (otherPersonModels.getAutograph().isEmpty()) {
                            // An empty signature is replaced by a fixed placeholder text.
                            otherUsersAutograph.set("这个家伙很懒，什么都没有留下");
                        } else {
                            otherUsersAutograph.set(otherPersonModels.getAutograph());
                        }
                        // Photos are rebuilt first, then interests, both from the same response.
                        initPicData(otherPersonModels.getPicList());//初始化图片集合
                        initInterest(otherPersonModels.getInterestLabel());//初始化兴趣集合
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * 兴趣标签的初始化
     *
     * @param interestLabel
     */
    private void initInterest(List<MyFirTagModel> interestLabel) {
        listOfTagListVm = new ArrayList<>();
        Log.e("TAG12", "initInterest: " + interestLabel.size());
        for (int i = 0; i < interestLabel.size(); i++) {
            // Each top-level label becomes one row that carries only its own name; child tags are
            // read later in iItemDataBinding.
            OtherPersonInterestVM otherPersonInterestVM = new OtherPersonInterestVM(interestLabel.get(i).getLabelName());
            listOfTagListVm.add(otherPersonInterestVM);
        }
        diffItems.update(listOfTagListVm);

    }

    //初始化图片
    private void initPicData(PicList picList) {
        // Cleared before the empty check, so a response with no pictures leaves no stale photos.
        items.clear();
        arrayListPic = picList.getPictures();
        if (arrayListPic == null || arrayListPic.size() <= 0) {
            return;
        } else {
            int size = arrayListPic.size();
            for (int i = 0; i < size; i++) {
                // Each row gets its own URL, its index, and the whole list; the cast requires
                // getPictures to return an ArrayList.
                OtherPictureListVm listVM = new OtherPictureListVm(arrayListPic.get(i), i, (ArrayList<String>) arrayListPic);
                items.add(listVM);
            }
        }

    }

    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int i) {
            List<String> list = new ArrayList<>();

            for (int j = 0; j < otherPersonModels.getInterestLabel().get(i).getInterestLabelSonVoList().size(); j++) {
                list.add(otherPersonModels.getInterestLabel().get(i).getInterestLabelSonVoList().get(j).getLabelName());

            }
            ((ItemOthersInfoInterestBinding) viewDataBinding).autoFlow.setAdapter(new FlowAdapter(list) {
                @Override
                public View getView(int position) {
                    // Each tag view is inflated with no parent and returned for the flow layout to
                    // place.
                    View view = mInflater.inflate(R.layout.item_other_interest_fortype, null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_interest_for);
                    // The background cycles every three rows: rows 0 and 3 use
                    // other_interest_type_bg, rows 1 and 4 tag_shape_two, and rows 2 and 5
                    // tag_shape_three. All tags in one row share the same background.
                    if (i % 3 == 0) {
                        textView.setBackgroundResource(R.drawable.other_interest_type_bg);

                    } else if (i % 3 == 1) {
                        textView.setBackgroundResource(R.drawable.tag_shape_two);
                    } else {
                        textView.setBackgroundResource(R.drawable.tag_shape_three);
                    }

                    textView.setText(list.get(position));
                    return view;
                }
            });
        }

    };


}
