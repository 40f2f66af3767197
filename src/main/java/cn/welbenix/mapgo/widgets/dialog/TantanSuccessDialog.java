/*
 * Match-success popup that shows the current user's avatar next to the other person's and offers
 * chat or continue. initDialog reads the other avatar's URL from the fragment arguments under
 * "tantan_url", so the caller must supply that Bundle before showing. The user's own avatar comes
 * from the user info held by AppHolder. The two buttons report ACTION_CHAT or ACTION_CONTINUE to
 * the ActionListener, and neither dismisses the popup.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppHolder;

/**
 * 匹配成功弹窗
 */
public class TantanSuccessDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final int ACTION_CHAT = 0;
    public static final int ACTION_CONTINUE = 1;

    private ImageView myHeadView;
    private ImageView otherHeadView;
    private TextView chatView;
    private TextView continueView;

    private Context context;
    private String tantanUrl;
    private ActionListener listener;

    public static TantanSuccessDialog newInstance(){

        return new TantanSuccessDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tantansuccess;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // ColorDrawable(0) is fully transparent, so only the layout's own shapes are visible
        // around the content.
        Drawable d = new ColorDrawable(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        tantanUrl = getArguments().getString("tantan_url");
    }

    @Override
    protected void afterOnViewCreated() {
        myHeadView = (ImageView) findViewById(R.id.iv_my_head);
        otherHeadView = (ImageView) findViewById(R.id.iv_other_head);
        chatView = (TextView) findViewById(R.id.tv_chat);
        continueView = (TextView) findViewById(R.id.tv_continue);

        // Both loads use myHeadView's context and the same circular placeholder drawable; the
        // first one fills otherHeadView from the URL in the arguments.
        ImageLoader.load(myHeadView.getContext(),otherHeadView,tantanUrl,getResources().getDrawable(R.drawable.shape_color_placeholder_circle));
        ImageLoader.load(myHeadView.getContext(),myHeadView, AppHolder.getInstance().getUserInfo().getIcon(),getResources().getDrawable(R.drawable.shape_color_placeholder_circle));

        chatView.setOnClickListener(this);
        continueView.setOnClickListener(this);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so setListener has to be called before
        // either button can be tapped.
        if(v.getId()==R.id.tv_chat){
            listener.onAction(ACTION_CHAT);
        }else if(v.getId()==R.id.tv_continue){
            listener.onAction(ACTION_CONTINUE);
        }
    }

    public interface ActionListener{
        void onAction(int type);
    }
}
