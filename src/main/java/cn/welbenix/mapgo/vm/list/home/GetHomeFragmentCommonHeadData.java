/*
 * Static factory that builds the header view model shared by home-page list sections, copying
 * title, content, type, icon and game link into its fields. The icon resource id is also resolved
 * to a Drawable through the application context, so it must name a valid drawable resource.
 */
package cn.welbenix.mapgo.vm.list.home;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM;

public class GetHomeFragmentCommonHeadData {

    /**
     * 获取Head公共数据VM
     * @param title
     */
    public static IncludeHomeFragmentCommonItemHeadVM getIncludeHomeFragmentCommonItemHeadVM(String title,String content,int type,int icon,String gameLink){
        IncludeHomeFragmentCommonItemHeadVM vm = new IncludeHomeFragmentCommonItemHeadVM();
        vm.type.set(type);
        vm.titleField.set(title);
        vm.contentField.set(content);
        vm.iconField.set(icon);
        vm.gameLinkField.set(gameLink);
        vm.drawable.set(BaseConfig.getContext().getResources().getDrawable(icon));

        return vm;
    }


}
