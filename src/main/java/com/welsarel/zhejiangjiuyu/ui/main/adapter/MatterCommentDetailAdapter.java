/*
 * Binds the posts (MatterBean) of a detail view into the fixed item_matter_list layout. Each row
 * shows the avatar, name, relative time and like count. It shows a delete button on the signed-in
 * user's own posts, shows the text, and shows either an image grid or a video cover according to
 * the string type. Tapping a comment builds a MatterCommentConfig and hands it to the
 * MatterDetailPresenter in listener through showCommentPanel. The other controls are registered as
 * child clicks for the base adapter's listeners. An exception during binding is logged, and the
 * rest of that row's binding is skipped.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentUser;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterDetailPresenter;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.widget.CommentListView;
import com.welsarel.zhejiangjiuyu.widget.ExpandTextView;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;
import com.welsarel.zhejiangjiuyu.widget.nineimage.preview.NineGridViewClickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情列表
 */
public class MatterCommentDetailAdapter extends BaseQuickAdapter<MatterBean, BaseViewHolder> {

    /**
     * Receives comment-panel requests. onItemClick calls it directly, so it must be set before any
     * comment is tapped.
     */
    MatterDetailPresenter listener = null;
    public MatterCommentDetailAdapter(List<MatterBean> data, MatterDetailPresenter listener) {
        // The layout is fixed here, so callers pass only the data list and the presenter.
        super(R.layout.item_matter_list, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterBean item) {
        bindMatterComment(helper,item);
    }



    /**
     * 绑定Item数据
     * @param helper             绑定的view
     * @param matterBean         条目数据
     */
    protected void bindMatterComment(final BaseViewHolder helper, final MatterBean matterBean) {
        try {
            final NineGridView nineGridView = helper.getView(R.id.nineGrid);
            final RelativeLayout relativeLayout = helper.getView(R.id.rl_video);
            final ExpandTextView mTvContent = helper.getView(R.id.tv_content);
            //头像
            ImageLoaderUtil.loadImageWithPlaceholder(mContext, matterBean.getAvatar(), (ImageView) helper.getView(R.id.iv_logo));
            //评论
            final CommentListView commentList = helper.getView(R.id.commentList);
            final ImageView triangleImage = helper.getView(R.id.iv_trigon);
            // The comment list and its triangle pointer are shown or hidden together. A null list
            // and an empty list both hide them.
            if (matterBean.getComment_list() != null && matterBean.getComment_list().size() > 0) {
                triangleImage.setVisibility(View.VISIBLE);
                commentList.setVisibility(View.VISIBLE);
                commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition, int type) {
                        // commentPosition indexes the comment list of the bean captured when this
                        // row was bound.
                        CommentItemBean commentItemBean = matterBean.getComment_list().get(commentPosition);
                        MatterCommentUser replyUser = new MatterCommentUser();
                        // Numeric ids are turned into strings by concatenating them with "",
                        // because the config and the reply user hold string ids.
                        replyUser.setId(commentItemBean.getUid() + "");
                        replyUser.setName(commentItemBean.getNickname());
                        MatterCommentConfig config = new MatterCommentConfig();
                        // The post index sent to the presenter is 0 for every row of this adapter.
                        config.matterPosition = 0;
                        config.commentPosition = commentPosition;
                        config.replyUser = replyUser;
                        config.commentId = commentItemBean.getId() + "";
                        // 回复他人的评论
                        if (LoginBean.getInstance().getUid() != commentItemBean.getUid()) {
                            config.commentType = MatterCommentConfig.Type.REPLY;
                        }
                        listener.showCommentPanel(config);
                    }

                });
                // The list view receives the comments together with the bean's comment_more and
                // comment_count values.
                commentList.setData(matterBean.getComment_list(), matterBean.getComment_more(), matterBean.getComment_count());
            } else {
                triangleImage.setVisibility(View.GONE);
                commentList.setVisibility(View.GONE);
            }
            // 昵称
            helper.setText(R.id.tv_user_name, matterBean.getName());

            // 时间
            helper.setText(R.id.tv_time, DateUtil.getRelativeTime(matterBean.getCreate_time()));

            // 赞
            if (matterBean.getLikes() <= 0) {
                helper.setVisible(R.id.tv_collect, false);
            } else {
                helper.setVisible(R.id.tv_collect, true);
                helper.setText(R.id.tv_collect, "赞" + matterBean.getLikes());
            }

            //删除按钮
            if (matterBean.getUid() == LoginBean.getInstance().getUid()) {
                helper.setVisible(R.id.tv_del, true);
            } else {
                helper.setVisible(R.id.tv_del, false);
            }

            // 内容
            if (matterBean.getContent()==null || matterBean.getContent().length() == 0 ) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(matterBean.getContent());
            }
            // 将图片或者视频缩略图显示在九宫格中
            if ("1".equals(matterBean.getType())) {
                relativeLayout.setVisibility(View.GONE);
                nineGridView.setVisibility(View.GONE);
            } else if ("2".equals(matterBean.getType())
                    || "3".equals(matterBean.getType())) {
                relativeLayout.setVisibility(View.GONE);
                nineGridView.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                List<String> urls = matterBean.getPhoto_url();
                if (urls != null) {
                    for (String url : urls) {
                        ImageInfo info = new ImageInfo();
                        // Each URL gets a fixed 200x200 thumbnail query for its grid cell, and the
                        // plain URL is kept for the large preview. A null URL list gives an empty
                        // grid.
                        info.setThumbnailUrl(url + "?imageMogr2/auto-orient/thumbnail/200x200");
                        info.setBigImageUrl(url);
                        imageInfo.add(info);
                    }
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
                nineGridView.setAdapter(nineGridViewClickAdapter);
            } else if ("4".equals(matterBean.getType())) {
                relativeLayout.setVisibility(View.VISIBLE);
                nineGridView.setVisibility(View.GONE);
                // The play button is registered as a child click, so taps reach the base adapter's
                // item-child click listener and not this class.
                helper.addOnClickListener(R.id.iv_play);
                ImageView media_play = helper.getView(R.id.iv_media);
                // The first photo_url entry is used as the video cover image.
                ImageLoaderUtil.loadImageWithPlaceholder(mContext, matterBean.getPhoto_url().get(0), media_play);
            } else {
                relativeLayout.setVisibility(View.GONE);
                nineGridView.setVisibility(View.GONE);
            }
            // These ids are registered on every bind. Their taps and long presses are delivered
            // through the base adapter's child click and long-click listeners.
            helper.addOnClickListener(R.id.tv_del);
            helper.addOnClickListener(R.id.iv_logo);
            helper.addOnLongClickListener(R.id.tv_content);
            helper.addOnClickListener(R.id.iv_function);
        } catch (Exception e) {
            // The exception is logged with this adapter's class; the row keeps whatever views were
            // bound before the failure.
            LogUtil.logException(this.getClass(),e);
        }
    }
}
