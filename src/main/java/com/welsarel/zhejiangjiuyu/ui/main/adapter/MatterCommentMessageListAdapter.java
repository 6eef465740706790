/*
 * Binds comment-message entries. Each row shows a round avatar, the sender's nickname, the
 * content, the relative time and, when the bean has one, the related post image.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentMessageBean;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 评论消息列表
 */

public class MatterCommentMessageListAdapter extends BaseQuickAdapter<MatterCommentMessageBean, BaseViewHolder> {


    public MatterCommentMessageListAdapter(int layoutResId, List<MatterCommentMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterCommentMessageBean item) {
        bindMessage(helper,item);
    }

    /**
     * Looks up the five views once and fills each one from the bean. No click handling is attached
     * here.
     */
    protected void bindMessage(BaseViewHolder helper, MatterCommentMessageBean item) {

        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_image = helper.getView(R.id.iv_image);


        //加载头像
        int radius = 20;
        // The avatar is loaded as a circle with a radius of 20, the value set just above.
        ImageLoaderUtil.loadCircleImage(mContext, item.getAvatar(), iv_head, radius);
        //名字
        tv_name.setText(item.getNickname());
        //内容
        tv_content.setText(item.getContent());
        //消息时间
        tv_time.setText(DateUtil.getRelativeTime(item.getCreate_time()));
        //相关的图片
        if(item.getMatter_image() != null){
            // Only a null image hides the view. INVISIBLE still keeps its layout space, so rows
            // with and without an image keep the same layout.
            iv_image.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageWithPlaceholder(mContext, item.getMatter_image(), iv_image);
        }else {
            iv_image.setVisibility(View.INVISIBLE);
        }

    }
}
