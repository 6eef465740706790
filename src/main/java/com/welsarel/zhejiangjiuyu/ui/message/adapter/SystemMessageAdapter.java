package com.welsarel.zhejiangjiuyu.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarel.commonlibrary.util.ScreenUtils;
import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.DensityUtils;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds system messages: single- and multi-goods orders, time headers, text messages and stock
 * warnings. convert casts without checking, so every data item must be a MessageItemModel.
 */
public class SystemMessageAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper, (MessageItemModel) item);
    }

    /**
     * Create times are parsed with the dash pattern and displayed with the slash pattern. Only the
     * separators change.
     */
    SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SystemMessageAdapter(List data) {
        super(data);
        // 1: single goods order, 2: multiple goods order, 3: time header, 4: text message, 8: stock warning
        addItemType(1, R.layout.layout_message_item_order_goods_single);
        addItemType(2, R.layout.layout_message_item_order_goods_multiple);
        addItemType(3, R.layout.layout_message_item_time);
        addItemType(4, R.layout.layout_message_item_words);
        addItemType(8, R.layout.layout_message_item_stock_early_warning);
    }

    private MessageClickListener clickListener;

    public void setClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void bindMessage(BaseViewHolder helper, final MessageItemModel item) {
        int itemType = helper.getItemViewType();
        int position = helper.getAdapterPosition();
        int itemCount = getItemCount();
        if (1 == itemType) {
            final View isReadMark = helper.getView(R.id.is_read_mark);
            final LinearLayout orderContentLayout = (LinearLayout) helper.getView(R.id.ll_order_goods_single_all);
            final MessageBean messageBean = (MessageBean) item.getData();
            // An is_read of 1 hides the unread marker; any other value shows it. Both branches are
            // needed because rows are recycled.
            if (1 == messageBean.getIs_read()) {
                isReadMark.setVisibility(View.GONE);
            } else {
                isReadMark.setVisibility(View.VISIBLE);
            }
            orderContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Order rows pass the bean's own type to the listener.
                        clickListener.onMessageClick(item, messageBean.getType());
                    }
                }
            });
            // 标题
            helper.setText(R.id.tv_order_title, messageBean.getTitle());

            // 商品图片
            ImageView goodsImageView = (ImageView) helper.getView(R.id.iv_goods_image);
            // Type 1 reads item index 0 without a size check. Its bean must therefore carry at
            // least one goods item and a non-null order.
            ImageLoaderUtil.loadCircleImage(mContext, messageBean.getItem().get(0).getUrl(), goodsImageView, DensityUtils.dp2px(mContext, 2.0F));
            // 商品名称
            helper.setText(R.id.tv_goods_title, messageBean.getItem().get(0).getItem_title());
            // 商品规格
            if (!StringUtil.isNull(messageBean.getItem().get(0).getComposer_attr_name())) {
                helper.setVisible(R.id.tv_spec, true);
                helper.setText(R.id.tv_spec, String.format(mContext.getString(R.string.order_spec_str),
                        String.valueOf(messageBean.getItem().get(0).getComposer_attr_name().replace(",", "/"))));
            } else {
                helper.setVisible(R.id.tv_spec, false);
            }

            // 取货入口
            if (StringUtil.isNull(messageBean.getOrder().getName())) {
                // 取货人
                helper.setVisible(R.id.ll_take_goods_data, false);
                // A missing pickup name hides the pickup block and its divider together. When a
                // name is present, both are shown and filled.
                helper.setVisible(R.id.dv_line, false);
            } else {
                // 取货人
                helper.setVisible(R.id.ll_take_goods_data, true);
                helper.setVisible(R.id.dv_line, true);

                helper.setText(R.id.tv_name, messageBean.getOrder().getName());
                // 取货时间
                String inputDateStr = messageBean.getOrder().getCreate_time();
                try {
                    // If create_time does not match the dash pattern, the exception is only logged
                    // and tv_time is not set during this bind.
                    Date date = dashDateFormat.parse(inputDateStr);
                    helper.setText(R.id.tv_time, slashDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // 商品数量，邮费
            helper.setText(R.id.tv_goods_spec_and_size, String.format(mContext.getString(R.string.message_item_spec_and_size),
                    String.valueOf(messageBean.getItem().get(0).getStock()), messageBean.getOrder().getFreight()));

            // Only the last adapter position shows the bottom spacer. The else branch resets
            // recycled rows.
            if (position == itemCount - 1) {
                helper.setVisible(R.id.bottom_space, true);
            } else {
                helper.setVisible(R.id.bottom_space, false);
            }
        } else if (2 == itemType) {
            final View isReadMark = helper.getView(R.id.is_read_mark);
            final LinearLayout orderContentLayout = (LinearLayout) helper.getView(R.id.ll_order_goods_multiple_all);
            final MessageBean messageBean = (MessageBean) item.getData();
            if (1 == messageBean.getIs_read()) {
                isReadMark.setVisibility(View.GONE);
            } else {
                isReadMark.setVisibility(View.VISIBLE);
            }
            orderContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(item, messageBean.getType());
                    }
                }
            });
            // 标题
            helper.setText(R.id.tv_order_title, messageBean.getTitle());

            // 商品图片
            int screenWidth = ScreenUtils.getScreenWidth(mContext);
            // This is the number of 60dp slots across the screen after a 30dp allowance. For
            // example, a 360dp wide screen gives (360 - 30) / 60 = 5.
            int showNum = (DensityUtils.px2dp(mContext, screenWidth) - 30) / 60;
            LinearLayout goodsImageListLayout = (LinearLayout) helper.getView(R.id.ll_goods_image_list);
            // Rows are recycled, so image views from the previous bind must be removed before new
            // ones are added. Otherwise thumbnails would pile up.
            goodsImageListLayout.removeAllViews();
            // With more goods than slots, showNum - 1 images are shown and the last slot holds the
            // "more" icon. For example, 7 goods with showNum 5 show four images plus the icon.
            // With showNum or fewer goods, all of them are shown.
            if (messageBean.getItem().size() > showNum) {
                int i = 0;
                for (MessageBean.ItemBean orderGoodsBean : messageBean.getItem()) {
                    if (i == showNum - 1) {
                        break;
                    }
                    ImageView imageView = new ImageView(mContext);
                    int height = DensityUtils.dp2px(mContext, 50.0F);
                    int width = DensityUtils.dp2px(mContext, 50.0F);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    // Only images after the first get a 20dp left margin, so the row starts flush.
                    if (i > 0) {
                        params.setMargins(DensityUtils.dp2px(mContext, 20.0F), 0, 0, 0);
                    }
                    imageView.setLayoutParams(params);
                    ImageLoaderUtil.loadCircleImage(mContext, orderGoodsBean.getUrl(), imageView, DensityUtils.dp2px(mContext, 2.0F));
                    goodsImageListLayout.addView(imageView);
                    i++;
                }

                // 更多
                ImageView imageView = new ImageView(mContext);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_message_image_more));
                int height = DensityUtils.dp2px(mContext, 50.0F);
                int width = DensityUtils.dp2px(mContext, 50.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMargins(DensityUtils.dp2px(mContext, 20.0F), 0, 0, 0);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                goodsImageListLayout.addView(imageView);
            } else {
                int i = 0;
                for (MessageBean.ItemBean orderGoodsBean : messageBean.getItem()) {
                    ImageView imageView = new ImageView(mContext);
                    int height = DensityUtils.dp2px(mContext, 50.0F);
                    int width = DensityUtils.dp2px(mContext, 50.0F);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    if (i > 0) {
                        params.setMargins(DensityUtils.dp2px(mContext, 20.0F), 0, 0, 0);
                    }
                    imageView.setLayoutParams(params);
                    ImageLoaderUtil.loadCircleImage(mContext, orderGoodsBean.getUrl(), imageView, DensityUtils.dp2px(mContext, 2.0F));
                    goodsImageListLayout.addView(imageView);
                    i++;
                }
            }

            // 取货入口
            if (StringUtil.isNull(messageBean.getOrder().getName())) {
                // 取货人
                helper.setVisible(R.id.ll_take_goods_data, false);
                helper.setVisible(R.id.dv_line, false);
            } else {
                // 取货人
                helper.setVisible(R.id.ll_take_goods_data, true);
                helper.setVisible(R.id.dv_line, true);

                helper.setText(R.id.tv_name, messageBean.getOrder().getName());
                // 取货时间
                String inputDateStr = messageBean.getOrder().getCreate_time();
                try {
                    Date date = dashDateFormat.parse(inputDateStr);
                    helper.setText(R.id.tv_time, slashDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // 取货人
            helper.setText(R.id.tv_name, messageBean.getOrder().getName());
            // 取货时间
            String createTime = messageBean.getOrder().getCreate_time();
            try {
                Date date = dashDateFormat.parse(createTime);
                helper.setText(R.id.tv_time, slashDateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String specAndSize = mContext.getString(R.string.message_item_spec_and_size);
            // 商品数量，邮费
            int count = 0;
            // The quantity shown is the sum of every goods item's stock. For example, stocks 2 and
            // 3 show "5".
            for (MessageBean.ItemBean goods : messageBean.getItem()) {
                count = goods.getStock() + count;
            }
            helper.setText(R.id.tv_goods_spec_and_size, String.format(specAndSize,
                    String.valueOf(count), messageBean.getOrder().getFreight()));

            if (position == itemCount - 1) {
                helper.setVisible(R.id.bottom_space, true);
            } else {
                helper.setVisible(R.id.bottom_space, false);
            }
        } else if (3 == itemType) {
            // Time header rows carry a String as data, not a MessageBean.
            helper.setText(R.id.tv_time, DateUtil.formatTodayOrDate((String) item.getData()));
        } else if (4 == itemType) {
            final View isReadMark = helper.getView(R.id.is_read_mark);
            // 点击
            LinearLayout clickLayout = (LinearLayout) helper.getView(R.id.ll_message_words_all);
            final MessageBean messageBean = (MessageBean) item.getData();
            if (1 == messageBean.getIs_read()) {
                isReadMark.setVisibility(View.GONE);
            } else {
                isReadMark.setVisibility(View.VISIBLE);
            }
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(item, messageBean.getType());
                    }
                }
            });

            // 标题
            helper.setText(R.id.tv_title, messageBean.getTitle());
            // 内容
            helper.setText(R.id.tv_content, messageBean.getContent());

            if (position == itemCount - 1) {
                helper.setVisible(R.id.bottom_space, true);
            } else {
                helper.setVisible(R.id.bottom_space, false);
            }
        } else if (8 == itemType) {
            final View isReadMark = helper.getView(R.id.is_read_mark);
            final MessageBean messageBean = (MessageBean) item.getData();
            // 是否已读
            if (1 == messageBean.getIs_read()) {
                isReadMark.setVisibility(View.GONE);
            } else {
                isReadMark.setVisibility(View.VISIBLE);
            }
            // 点击
            LinearLayout clickLayout = (LinearLayout) helper.getView(R.id.ll_stock_early_warning_all);
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Stock warning rows always report click type 5, whatever the bean's type
                        // is.
                        clickListener.onMessageClick(item, 5);
                    }
                }
            });

            // 标题
            helper.setText(R.id.tv_order_title, messageBean.getTitle());
            ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_image);
            // A null or empty item list clears the image, title, count and price.
            if (messageBean.getItem() != null && messageBean.getItem().size() > 0) {
                ImageLoaderUtil.loadCircleImage(mContext, messageBean.getItem().get(0).getUrl(), imageView, DensityUtils.dp2px(mContext, 2.0F));
                helper.setText(R.id.tv_item_title, messageBean.getItem().get(0).getItem_title());
                helper.setText(R.id.tv_item_count, String.valueOf(messageBean.getItem().get(0).getStock()));
                helper.setText(R.id.tv_stock_retail_price, String.format(mContext.getString(R.string.stock_retail_price_format), messageBean.getItem().get(0).getPrice()));
            } else {
                imageView.setImageDrawable(null);
                helper.setText(R.id.tv_item_title, "");
                helper.setText(R.id.tv_item_count, "");
                helper.setText(R.id.tv_stock_retail_price, "");
            }

            if (position == itemCount - 1) {
                helper.setVisible(R.id.bottom_space, true);
            } else {
                helper.setVisible(R.id.bottom_space, false);
            }
        }
    }

    public interface MessageClickListener {
        void onMessageClick(MessageItemModel item, int type);
    }
}
