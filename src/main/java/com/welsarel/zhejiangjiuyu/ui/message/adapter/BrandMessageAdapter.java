package com.welsarel.zhejiangjiuyu.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.StringUtil;
import com.welsarel.zhejiangjiuyu.model.bean.MessageBean;
import com.welsarel.zhejiangjiuyu.model.bean.MessageItemModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds brand messages: image rows, text rows and time headers. convert casts without checking, so
 * every data item must be a MessageItemModel.
 */
public class BrandMessageAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper, (MessageItemModel) item);
    }

    private MessageClickListener clickListener;

    public void setClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BrandMessageAdapter(List data) {
        super(data);
        // 5: image message, 6: text message, 3: time header
        addItemType(5, R.layout.layout_brand_message_item_image);
        addItemType(6, R.layout.layout_brand_message_item_words);
        addItemType(3, R.layout.layout_message_item_time);
    }

    protected void bindMessage(BaseViewHolder helper, final MessageItemModel item) {
        int itemType = helper.getItemViewType();
        int position = helper.getAdapterPosition();
        int itemCount = getItemCount();
        if (5 == itemType) {
            final View isReadMark = helper.getView(R.id.is_read_mark);
            // 点击
            LinearLayout clickLayout = (LinearLayout) helper.getView(R.id.ll_message_image_all);
            // Both brand row kinds report click type 1 to the listener, whatever type the bean
            // itself carries.
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(item, 1);
                    }
                }
            });

            final MessageBean messageBean = (MessageBean) item.getData();
            // An is_read of 1 hides the unread marker; any other value shows it. Both branches are
            // needed because rows are recycled.
            if (1 == messageBean.getIs_read()) {
                isReadMark.setVisibility(View.GONE);
            } else {
                isReadMark.setVisibility(View.VISIBLE);
            }

            // 标题
            helper.setText(R.id.tv_order_title, StringUtil.defaultIfNull(messageBean.getTitle(), ""));
            // 图片
            ImageView goodsImageView = (ImageView) helper.getView(R.id.iv_image);
            ImageLoaderUtil.loadImageWithPlaceholder(mContext, messageBean.getCover_img(), goodsImageView);
            // 内容
            helper.setText(R.id.tv_content, messageBean.getContent());

            // Only the last adapter position shows the bottom spacer, so the list ends with extra
            // room. The else branch resets recycled rows.
            if (position == itemCount - 1) {
                helper.setVisible(R.id.bottom_space, true);
            } else {
                helper.setVisible(R.id.bottom_space, false);
            }
        } else if (6 == itemType) {
            final View isReadMark = helper.getView(R.id.is_read_mark);
            // 点击
            LinearLayout clickLayout = (LinearLayout) helper.getView(R.id.ll_message_words_all);
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMessageClick(item, 1);
                    }
                }
            });

            final MessageBean messageBean = (MessageBean) item.getData();
            if (1 == messageBean.getIs_read()) {
                isReadMark.setVisibility(View.GONE);
            } else {
                isReadMark.setVisibility(View.VISIBLE);
            }

            // 标题
            helper.setText(R.id.tv_title, StringUtil.defaultIfNull(messageBean.getTitle(), ""));
            // 内容
            helper.setText(R.id.tv_content, messageBean.getContent());

            if (position == itemCount - 1) {
                helper.setVisible(R.id.bottom_space, true);
            } else {
                helper.setVisible(R.id.bottom_space, false);
            }

        } else if (3 == itemType) {
            // Time header rows carry a String as data, not a MessageBean.
            helper.setText(R.id.tv_time, DateUtil.formatTodayOrDate((String) item.getData()));
        }
    }


    public interface MessageClickListener {
        void onMessageClick(MessageItemModel item, int type);
    }
}
