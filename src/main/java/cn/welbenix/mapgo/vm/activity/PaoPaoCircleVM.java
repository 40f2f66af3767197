/*
 * Hosts a one-tab pager of bubble-circle content and the entry points for publishing. The
 * constructor builds the fragment list and pager adapter and binds the tab layout to the pager. It
 * then adds a tab listener that switches pages and animates the tab text. Publishing starts either
 * directly through Navigation.startPublish with no media, or through the photo pick dialog, whose
 * choice comes back to pickAvatar. A gallery pick returns through onActivityResult, which turns
 * the chosen files into MediaInfo entries and starts publishing with them.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityPaoPaoCircleBinding;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.BubbleDynamicModel;
import cn.welbenix.mapgo.utils.CoordinatorLayoutUtils;
import cn.welbenix.mapgo.view.activity.PaoPaoCircleActivity;
import cn.welbenix.mapgo.view.fragment.PaopaoCircleAttactionFragment;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PaoPaoCircleVM extends BaseRvVM<ListVM> {
    /**
     * Held as ComBaseActivity, which supplies the fragment manager, resources and finish used
     * here.
     */
    private ComBaseActivity activity;
    private ActivityPaoPaoCircleBinding cvb;




    private List<Fragment> listOfFragment;
    private MyPagerAdapter myPagerAdapter;
    private PaopaoCircleAttactionFragment attactionFragment;
    /**
     * Page titles by position. getPageTitle indexes this array, so it needs at least as many
     * entries as listOfFragment.
     */
    private String[] title = {"泡泡圈"};

    private int scrollY;
    private boolean isRefresh = true;
    private boolean isUpOverMid = false;
    private boolean isHasSet = false;
    private BubbleDynamicModel model;
    private int currentPage = 1;
    private List<BubbleDynamicListModel> dynamicList = new ArrayList<>();
    private int headerHeight;

    public PaoPaoCircleVM(PaoPaoCircleActivity activity,ActivityPaoPaoCircleBinding cvb){
        this.activity = activity;
        this.cvb = cvb;


        initView();
        initTabLayout();
    }

    private void initView() {
        // The fragment list must exist before the adapter is built from it.
        initFragment();
        myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(), listOfFragment);
        cvb.viewPager.setAdapter(myPagerAdapter);
        cvb.viewPager.setOffscreenPageLimit(3);
        // Ties the tabs to the pager pages, so the tab count and titles come from the adapter.
        cvb.tabLayout.setupWithViewPager(cvb.viewPager);
        cvb.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.color_eb3255));
    }

    private void initTabLayout(){
        cvb.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index. The tab's text view is then
                // marked selected and passed to animBigFont, while onTabUnselected passes the old
                // tab's text view to animSmallFont.
                cvb.viewPager.setCurrentItem(tab.getPosition());
                CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity).setSelected(true);
                CoordinatorLayoutUtils.getInstance().animBigFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CoordinatorLayoutUtils.getInstance().animSmallFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        this.listOfFragment = new ArrayList<>();
        // A single fragment, matching the single entry in title.
        attactionFragment = PaopaoCircleAttactionFragment.newInstance();
        this.listOfFragment.add(attactionFragment);
    }


    /**
     * 拍一下
     */
    public void clickCamera(){
        //拍一下
        Navigation.startPublish(null);
    }

    /**
     * 吐槽一下
     */
    public void showPickDialog() {
        // The dialog is shown only while the activity exists and is not finishing, so it is never
        // attached to a closing page.
        if (activity != null && !activity.isFinishing()) {
            BottomPhotoPickDialog.newInstance().show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
        }
    }

    /**
     * Result of the latest gallery pick, replaced on every onActivityResult call.
     */
    private List<LocalMedia> selectedList;

    public void pickAvatar(View v, int which){
        // A value of 0 opens the camera and 1 opens the multi-picture-or-video picker with request
        // code 112; any other value does nothing.
        switch (which) {
            case 0://拍照
                Navigation.startCamera();
                break;
            case 1://选取照片和上传举例
                    ImageHelper.selectMultiPicturesOrVideo(activity,  null, 112);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        selectedList = ImageHelper.onActivityResultMulti(requestCode, resultCode, data);
        // A null result ends here without building any media entries or navigating.
        if (selectedList == null) {
            return;
        }
        ArrayList<MediaInfo> list = new ArrayList<>();
        for (LocalMedia localMedia : selectedList) {
            int mimeType = localMedia.getMimeType();
            String pictureType = localMedia.getPictureType();
            String path = localMedia.getPath();
            String compressPath = localMedia.getCompressPath();
            MediaInfo mediaInfo = new MediaInfo();
            // Media whose picture type starts with "video" get type 2 and all others get type 1,
            // so "video/mp4" gives 2 and "image/jpeg" gives 1.
            mediaInfo.setType(pictureType.startsWith("video")?2:1);
            mediaInfo.setFilePath(path);
            mediaInfo.setCompressPath(compressPath);
            mediaInfo.setMimeTye(pictureType);
            list.add(mediaInfo);
            L.i("media_pick", "mimeType == " + mimeType +
                    " ,pictureType == " + pictureType +
                    " ,path == " + path + " ,compressPath == " + compressPath);
        }
        // Publishing starts only when at least one item was picked; an empty selection does
        // nothing.
        if (selectedList != null && selectedList.size() > 0) {
            Navigation.startPublish(list);
        }
    }

    /**
     * 关闭页面
     */
    public void clickFinish(){
        activity.finish();
    }

    /**
     * getItem returns the prebuilt fragments from listOfFragment instead of creating new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        private MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
