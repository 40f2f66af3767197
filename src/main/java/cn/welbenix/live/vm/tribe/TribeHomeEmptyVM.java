/*
 * Backs the empty tribe home screen: it reads from the fragment arguments whether creating a tribe
 * is allowed and which message to show when it is not. goJoin opens the tribe list, and goCreate
 * either shows that message or opens the creation screen, each with its own request code. Creation
 * and list screens put the tribe id and group id into their result intents under the two
 * RESULT_DATA keys defined here.
 */
package cn.welbenix.live.vm.tribe;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.databinding.FragmentTribeEmptyBinding;
import cn.welbenix.live.view.TribeHomeEmptyFragment;

public class TribeHomeEmptyVM extends BaseVM {
    /**
     * Argument key for an int: 0 means creation is refused, 1 means it is allowed.
     */
    public static final String CREATE_STATUS = "CREATE_STATUS"; //是否可以创建部落
    public static final String PROMPT_DESC = "PROMPT_DESC"; //部落创建不可用的描述
    /**
     * Result-intent keys that TribeCreateVM and TribeListVM also use when returning tribe and
     * group ids.
     */
    public static final String RESULT_DATA_TRIBE_ID = "tribeId";
    public static final String RESULT_DATA_GROUP_ID = "groupId";
    public static final int REQUEST_CODE_LIST = 0;
    public static final int REQUEST_CODE_CREATE = 1;
    private TribeHomeEmptyFragment fragment;
    private FragmentTribeEmptyBinding binding;

    private int createStatus; //0为不可创建  1为可创建
    private String limitDesc = "等级不够，无法创建"; // 默认的不可创建话术

    public TribeHomeEmptyVM(FragmentTribeEmptyBinding binding, TribeHomeEmptyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        if (fragment.getArguments() != null) {
            // A missing CREATE_STATUS reads as 0, so creation is refused unless the arguments
            // allow it.
            createStatus = fragment.getArguments().getInt(CREATE_STATUS, 0);
            // If PROMPT_DESC is absent from the arguments, limitDesc keeps the
            // default text.
            limitDesc = fragment.getArguments().getString(PROMPT_DESC, limitDesc);
        }
    }

    public void goJoin() {
        NavigationUtils.showTribeList(REQUEST_CODE_LIST);
    }

    public void goCreate() {
        // Only the value 0 refuses creation; any other value opens the creation screen.
        if (createStatus == 0) {
            UIUtils.toastMessage(limitDesc);
        } else {
            NavigationUtils.showCreateTribe(REQUEST_CODE_CREATE);
        }
    }
}
