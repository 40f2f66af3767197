/*
 * Lists the goods of one tribe shop and lets the user buy the items whose status is 0, through a
 * confirmation dialog. Each row reads its item from the shared TribeShopModel by position. A
 * confirmed buy calls LiveCMD.tribeShopBuy. On success the item's status is set to 1 in memory and
 * the whole list is rebound, so the row moves to its progress state without a reload. A failure
 * with code 14011 opens a second dialog that offers a recharge.
 */
package cn.welbenix.live.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.TribeShopModel;

import java.util.Locale;

public class TribeShopAdapter extends RecyclerView.Adapter<TribeShopAdapter.ShopHolder> {
    /**
     * Held by reference and changed in place by buyShop. A null model means an empty list, but a
     * non-null model must carry a non-null shopList.
     */
    private TribeShopModel tribeShopModel;

    public TribeShopAdapter(TribeShopModel tribeShopModel) {
        this.tribeShopModel = tribeShopModel;
    }

    @NonNull
    @Override
    public ShopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_tribe_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null model means bind is never reached before data exists.
        return tribeShopModel == null ? 0 : tribeShopModel.shopList.size();
    }

    class ShopHolder extends BaseViewHolder {
        private ViewGroup root_view;
        private ImageView iv_content_icon;
        private TextView tv_content_name;
        private TextView tv_content_desc;
        private LinearLayout ll_progress_view;
        private LinearLayout ll_lock_view;
        private TextView tv_lock_content;

        ShopHolder(View view) {
            super(view);
            root_view = view.findViewById(R.id.root_view);
            iv_content_icon = view.findViewById(R.id.iv_content_icon);
            tv_content_name = view.findViewById(R.id.tv_content_name);
            tv_content_desc = view.findViewById(R.id.tv_content_desc);
            ll_progress_view = view.findViewById(R.id.ll_progress_view);
            ll_lock_view = view.findViewById(R.id.ll_lock_view);
            tv_lock_content = view.findViewById(R.id.tv_lock_content);
        }

        @Override
        public void bind(int position) {
            String backgroundColor = tribeShopModel.shopList.get(position).backgroundColor.trim();
            // A color string that is blank after trimming falls back to the light default. Any
            // other value goes straight to Color.parseColor, which takes forms such as "#RRGGBB".
            root_view.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(backgroundColor) ? "#F9FAFC" : backgroundColor));
            ImageLoader.loadImage(iv_content_icon, tribeShopModel.shopList.get(position).goodsURL);
            // Joins name and quantity with an asterisk, so goodsName "Rose" with goodsNum 3 gives
            // "Rose*3". buyShop reuses this text as the dialog message.
            tv_content_name.setText(String.format(Locale.getDefault(), "%1$s*%2$d", tribeShopModel.shopList.get(position).goodsName, tribeShopModel.shopList.get(position).goodsNum));
            tv_content_desc.setText(String.valueOf(tribeShopModel.shopList.get(position).goodsPrice));

            // Each branch sets both overlay visibilities and the click listener, because recycled
            // holders would otherwise keep the views or the buy action of the row they showed
            // before.
            if (tribeShopModel.shopList.get(position).goodsStatus == 0) {
                ll_progress_view.setVisibility(View.GONE);
                ll_lock_view.setVisibility(View.GONE);
                // 可以购买的状态
                itemView.setOnClickListener(v -> buyShop(tribeShopModel.shopList.get(position)));
            } else if (tribeShopModel.shopList.get(position).goodsStatus == 1) {
                // Status 1 is also the value a successful purchase writes, so bought items end up
                // in this branch.
                ll_progress_view.setVisibility(View.VISIBLE);
                ll_lock_view.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                ll_progress_view.setVisibility(View.GONE);
                ll_lock_view.setVisibility(View.VISIBLE);
                // Every status other than 0 or 1 is treated as locked and shows the item's unlock
                // description.
                tv_lock_content.setText(tribeShopModel.shopList.get(position).unlockDesc);
                itemView.setOnClickListener(null);
            }
        }

        /**
         * The hosting context must be a ComBaseActivity, because its support fragment manager
         * shows both this dialog and the recharge prompt.
         */
        private void buyShop(TribeShopModel.TribeShopListModel tribeShopListModel) {
            OrderCancelDialog dialog = OrderCancelDialog.newInstance();
            dialog.setTitle(itemView.getContext().getString(R.string.tribe_shop_title));
            dialog.setStrContent(tv_content_name.getText().toString());
            dialog.setStrComfirm(itemView.getContext().getString(R.string.ensure));
            dialog.setStrCancel(itemView.getContext().getString(R.string.cancel));
            // The order is sent only when the callback reports which == 1. With any other value
            // the dialog just closes, and dialog1 is dismissed in either case.
            dialog.setOnDialogClick((dialog1, which) -> {
                if (which == 1) {
                    // Sends the row's id, the model-level tribeId, and the item's goodsId, current
                    // status and various value.
                    LiveCMD.tribeShopBuy(tribeShopListModel.id, tribeShopModel.tribeId, tribeShopListModel.goodsId, tribeShopListModel.goodsStatus, tribeShopListModel.various, new BaseObserver<String>(itemView.getContext(), true) {
                        @Override
                        public void onNext2(String nothing) {
                            // Changes the shared model directly, then rebinds every row rather
                            // than only this one. This row then shows the progress view and loses
                            // its click listener.
                            tribeShopListModel.goodsStatus = 1;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError2(Throwable e) {
                            // The server message is toasted for every failure. Only code 14011
                            // adds the recharge prompt below.
                            UIUtils.toastMessage(e.getMessage());
                            ApiException exception = (ApiException) e;
                            if (exception.getCode() == 14011) {
                                OrderCancelDialog dialog2 = OrderCancelDialog.newInstance();
                                dialog2.setTitle(itemView.getContext().getString(R.string.live_comment_error_poor));
                                dialog2.setStrComfirm(itemView.getContext().getString(R.string.live_gift_recharge_go));
                                dialog2.setStrCancel(itemView.getContext().getString(R.string.cancel));
                                dialog2.setOnDialogClick((dialog3, which1) -> {
                                    // Recharge navigation starts only for which1 == 1, and the
                                    // prompt closes either way.
                                    if (which1 == 1) {
                                        NavigationUtils.startRecharge(0, 0);
                                    }
                                    dialog3.dismiss();
                                });
                                // Shown under its own tag, separate from the "buyShop"
                                // confirmation.
                                dialog2.show(((ComBaseActivity) itemView.getContext()).getSupportFragmentManager(), "CloseDialog");
                            }
                        }
                    });
                }
                dialog1.dismiss();
            });
            dialog.show(((ComBaseActivity) itemView.getContext()).getSupportFragmentManager(), "buyShop");
        }
    }
}
