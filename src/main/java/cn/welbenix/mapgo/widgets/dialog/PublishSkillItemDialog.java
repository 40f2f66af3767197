/*
 * Shows a bottom-anchored dialog with a four-column grid of DialogItemModel tags, where the user
 * picks tags and confirms the pick. The caller must call setList, and may call setLeftName and
 * setMax, before the view is created, because afterOnViewCreated reads those fields once. The
 * inner adapter works directly on the dialog's list, listOfHas and listChoose. Binding marks owned
 * items as chosen and collects chosen items into listChoose, and tapping a tag toggles both its
 * choose flag and its place in listChoose. The right button hands listChoose to the confirm
 * ReplyCommand and closes the dialog.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.DialogItemModel;

import java.util.ArrayList;
import java.util.List;

public class PublishSkillItemDialog extends BaseDialogFragment {
    private RecyclerView rcv_list;
    private PublishSkillItemAdapter adapter;
    private GridLayoutManager manager;
    private List<DialogItemModel> list;
    private List<DialogItemModel> listOfHas;
    /**
     * Shared selection that binding and taps both fill; its size is what the limit check and the
     * confirm button test.
     */
    private List<DialogItemModel> listChoose = new ArrayList<>();
    private String leftName;

    private ReplyCommand confirmListener;
    /**
     * Checked only when a tap would add a tag; items added during binding skip the check, so
     * listChoose can hold more than max entries.
     */
    private int max = 1;//最多选择属性标签个数


    TextView tv_left;
    TextView tv_right;

    /**
     * Stores listOfHas as given, and it must not be null because binding calls size() on it; the
     * tag list itself comes only from setList.
     */
    public static PublishSkillItemDialog newInstance(List<DialogItemModel> listOfHas, ReplyCommand confirmListener) {
        PublishSkillItemDialog doubleBottomDialog = new PublishSkillItemDialog();
        doubleBottomDialog.setConfirmListener(confirmListener);
        doubleBottomDialog.listOfHas = listOfHas;
        return doubleBottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publishskill;
    }

    @Override
    protected void beforeOnViewCreated() {
        getResources().getDisplayMetrics();
        // Stretches the window to full width and content height, pins it to the bottom with the
        // BottomDialog animation, and clears decor padding and background so the layout reaches
        // the screen edges.
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomDialog;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        rcv_list = findViewById(R.id.rcv_list);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, the dialog stays open and shows a toast; if execute throws,
                // the trace is printed and dismiss is skipped, so the dialog also stays open.
                if (listChoose.size() != 0) {
                    try {
                        confirmListener.execute(listChoose);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    ToastUtils.showShort("请先选择");
            }


        });
        tv_left.setText(leftName);

        // Builds the grid from the list given to setList, which must be non-null here because
        // getItemCount reads its size.
        manager = new GridLayoutManager(BaseConfig.getContext(), 4);
        adapter = new PublishSkillItemAdapter(listOfHas, list);
        rcv_list.setAdapter(adapter);
        rcv_list.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
    }

    class PublishSkillItemAdapter extends RecyclerView.Adapter<PublishSkillItemAdapter.MyHolder> {
        private List<DialogItemModel> listA;
        private List<DialogItemModel> listOfHasA;


        public PublishSkillItemAdapter(List<DialogItemModel> listOfHasA, List<DialogItemModel> listA) {
            this.listOfHasA = listOfHasA;
            this.listA = listA;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyHolder(LayoutInflater.from(BaseConfig.getContext()).inflate(R.layout.item_skill_text, null));
        }

        @Override
        public void onBindViewHolder(@NonNull PublishSkillItemAdapter.MyHolder holder, int position) {
            Log.i("skilltag", "do this ----->>>>" + list.get(position).getTitle() + "-----");
            holder.tv_attr_tag.setText(list.get(position).getTitle());
            // The tag's selected state mirrors the model's choose flag, so a recycled view never
            // keeps the look of the item it showed before.
            holder.tv_attr_tag.setSelected(list.get(position).isChoose());
            // This runs on every bind, so a chosen item is added to listChoose only if it is not
            // already there.
            if (list.get(position).isChoose() && !listChoose.contains(list.get(position))) {
                listChoose.add(list.get(position));
            }
            // Items that are already owned are forced to chosen and added to listChoose on this
            // bind. The comparison relies on DialogItemModel equality.
            if (listOfHas.size() > 0 && listOfHas.contains(list.get(position))) {
                holder.tv_attr_tag.setSelected(true);
                list.get(position).setChoose(true);
                if (!listChoose.contains(list.get(position))) listChoose.add(list.get(position));
            }
            // A new listener is set on each bind and captures this position. For example, with max
            // 1 and one tag chosen, tapping a second tag only shows the toast; tapping the chosen
            // tag first clears it, and then the second tag can be chosen.
            holder.tv_attr_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).isChoose()) {
                        list.get(position).setChoose(false);
                        holder.tv_attr_tag.setSelected(false);
                        // remove drops only one occurrence; listChoose holds each item at most
                        // once.
                        listChoose.remove(list.get(position));
                    } else {
                        // The limit counts every entry in listChoose, which holds each chosen
                        // item once.
                        if (listChoose.size() >= max) {
                            ToastUtils.showShort("最多只能选择" + max + "个");
                            return;
                        }
                        list.get(position).setChoose(true);
                        holder.tv_attr_tag.setSelected(true);
                        listChoose.add(list.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the dialog's list field, the same list binding reads.
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_attr_tag;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                tv_attr_tag = itemView.findViewById(R.id.tv_attr_tag);
            }
        }
    }


    /**
     * The limit is read on each tap, so a later change takes effect without rebinding.
     */
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Returns an empty string when no name is set; the view is filled from the raw field instead.
     */
    public String getLeftName() {
        return leftName == null ? "" : leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public ReplyCommand getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ReplyCommand confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Returns a new empty list when none is set; it is not stored, so adding to it does not change
     * the dialog's items.
     */
    public List<DialogItemModel> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<DialogItemModel> list) {
        this.list = list;
    }
}
