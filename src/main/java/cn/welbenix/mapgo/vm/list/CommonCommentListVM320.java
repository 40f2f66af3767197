/*
 * Presents one comment from a CommentModel as a list item. The constructor copies the author,
 * praise state and count, time, reply target and content into observable fields, and the content
 * becomes a SpannableString through FaceConversionUtil. Click handlers open the profile of the
 * author or of the replied-to user. clickParise toggles the praise on the server and updates
 * isHasPraise, the model's isPraise flag and the shown count only after a successful response. The
 * caller's type is mapped by changeType to the praiseType sent with that request.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class CommonCommentListVM320 extends ListVM {

    /**
     * The item category given by the caller; it is only read through changeType, which maps the
     * values 0 to 3.
     */
    private int type ;
    public final ObservableField<Long> userIdField = new ObservableField<>() ;
    public final ObservableField<Long> itemIdField = new ObservableField<>() ;
    public final ObservableBoolean isHasPraise = new ObservableBoolean(false) ;
    public final ObservableField<String> userAvatarField = new ObservableField<>() ;
    public final ObservableField<String> userNickField = new ObservableField<>() ;
    public final ObservableField<String> praiseNumField = new ObservableField<>() ;
    public final ObservableField<SpannableString> contentField = new ObservableField<>() ;
    public final ObservableField<String> createtimeField = new ObservableField<>() ;
    public final ObservableBoolean isShowDividi = new ObservableBoolean(true) ;
    public final ObservableField<Long> fatherIdField = new ObservableField<>() ;
    public final ObservableField<String> beUserNickNameField = new ObservableField<>() ;
    public final ObservableField<CommentModel> commentModelField=new ObservableField<>() ;
    /**
     * The source comment, read by the click handlers and updated by clickParise so that its
     * isPraise flag follows the shown state.
     */
    private CommentModel model ;
    public CommonCommentListVM320(CommentModel model,int type) {
        this.model = model;
        this.type = type;
        commentModelField.set(model);
        userIdField.set(model.getUserId()) ;
         itemIdField.set(model.getCommentId()) ;
        userAvatarField.set(model.getAvatar()) ;
        // Only the exact string "ON" counts as praised; "OFF" or any other value gives false.
        isHasPraise.set(model.getIsPraise().equals("ON")) ;
        userNickField.set(model.getNick()) ;
        // The count is stored as text, so clickParise has to parse it back into a number.
        praiseNumField.set(""+model.getPraiseNum()) ;
        createtimeField.set(model.getCommentTime()) ;
        beUserNickNameField.set(model.getReplyNick()) ;
        fatherIdField.set(model.getReplyId()) ;
        // A null content is replaced by an empty string before conversion.
        contentField.set(FaceConversionUtil.getInstace().
                getExpressionString(AppConfig.getContext(),model.getContent()==null?"":model.getContent())) ;

    }

    @Override
    public void onBinding(ViewDataBinding binding) {
        super.onBinding(binding);

    }

    public void clickToOther(){
        // Passes the author's id and nick, plus 0 and "评论", to the profile page.
        Navigation.startOthersInfo(model.getUserId(),model.getNick(),0,"评论");
    }

    public void clickReply() {
        // Passes the reply id and reply nick in the positions used for user id and nick, which
        // opens the profile of the user being answered.
        Navigation.startOthersInfo(model.getReplyId(),model.getReplyNick(),0,"评论");
    }

    public SpannableString getBeUserNickNameField() {
        // For a nick "Ann", this builds "回复@Ann" and colours characters 0 to 2 ("回复") #ff5d69,
        // leaving "@Ann" in the default colour.
        String replay = "回复@"+beUserNickNameField.get();
        int replayLeng = "回复".length();
        SpannableString text = new SpannableString(replay);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5d69")),
                0, replayLeng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text ;
    }

    public boolean isShowBeUserNickNameFiled() {
        // True for any nonzero reply id; fatherIdField is unboxed here, so it relies on the
        // constructor having set it.
        return fatherIdField.get()!=0;
    }

    public void clickParise() {
         final JSONObject json = new JSONObject() ;
        json.put("commonId",model.getCommentId()) ;
        json.put("praiseType",changeType(type)) ;
        // Requests the opposite of the current state: an unpraised comment sends isPraise 1, and a
        // praised one sends 0.
        final boolean requestPraise = !isHasPraise.get() ;
        json.put("isPraise",requestPraise?1:0) ;
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the observable fields are changed.
        HttpClient.getApi(MainApi.class).commentPraise(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CommonModel>() {
            @Override
            public void onNext2(@NonNull CommonModel commonModel) {
                // Two quick taps both request praise while the state is still false. After the
                // first response flips it to true, the second sees true == true and returns, so
                // the count is not bumped twice.
                if (isHasPraise.get() == requestPraise){
                    return;
                }
                if (isHasPraise.get()){
                    isHasPraise.set(false);
                    model.setIsPraise("OFF");
                    try {
                        long praiseNum = Long.valueOf(praiseNumField.get())-1;
                        // The decremented count is clamped at 0, so a count of "0" stays "0"
                        // rather than becoming "-1".
                        praiseNum = praiseNum>0?praiseNum:0;
                        praiseNumField.set(String.valueOf(praiseNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    isHasPraise.set(true);
                    model.setIsPraise("ON");
                    try {
                        long praiseNum = Long.valueOf(praiseNumField.get())+1;
                        // Counts above 99 are shown as "99+": for example, 99 + 1 = 100 is
                        // displayed as "99+".
                        if(praiseNum>99){
                            praiseNumField.set("99+");
                        }else{
                            praiseNumField.set(String.valueOf(praiseNum));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are ignored, so the praise state and count stay as they were.
            @Override
            public void onError2(@NonNull Throwable e) {

            }
        });
    }

    /**
     * Maps item type to praiseType as 0→1, 1→3, 2→5 and 3→4; any other value falls through to 0.
     */
    private int changeType(int type) {
        int tp = 0 ;
        switch (type){
            case  0:
                tp = 1 ;
                break;
            case 1:
                tp = 3 ;
                break;
            case 2:
                tp = 5 ;
                break;
            case 3:
                tp = 4 ;
                break;
        }
        return tp ;
    }

    public SpannableString getText() {
        return contentField.get();
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
