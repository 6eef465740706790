/*
 * Binds the feed of posts (MatterBean) through CommonRefreshAdapter, using a layout id chosen by
 * the caller, and forwards comment actions to MatterListPresenter. Each row shows the avatar,
 * name, relative time, a pin marker, the like count, a delete button on own posts, the text, and
 * an image grid or video cover chosen by type. A comment tap of type 0 builds a
 * MatterCommentConfig with the row's data index. If the comment is the user's own, the tap opens
 * CommentOptionsDialog before the panel request. Any other tap type passes the whole post to
 * showMatter. Binding exceptions are logged.
 */
package com.welsarel.zhejiangjiuyu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsarel.zhejiangjiuyu.R;
import com.welsarel.zhejiangjiuyu.component2.CommonRefreshAdapter;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.LoginBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentUser;
import com.welsarel.zhejiangjiuyu.ui.main.presenter.MatterListPresenter;
import com.welsarel.zhejiangjiuyu.util.DateUtil;
import com.welsarel.zhejiangjiuyu.util.ImageLoaderUtil;
import com.welsarel.zhejiangjiuyu.util.LogUtil;
import com.welsarel.zhejiangjiuyu.widget.CommentListView;
import com.welsarel.zhejiangjiuyu.widget.CommentOptionsDialog;
import com.welsarel.zhejiangjiuyu.widget.ExpandTextView;
import com.welsarel.zhejiangjiuyu.widget.nineimage.ImageInfo;
import com.welsarel.zhejiangjiuyu.widget.nineimage.NineGridView;
import com.welsarel.zhejiangjiuyu.widget.nineimage.preview.NineGridViewClickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MatterItemAdapter extends CommonRefreshAdapter<MatterBean> {

    /**
     * Receives comment-panel, dialog and post requests from the click handler, so it must be set
     * before rows can be tapped.
     */
    MatterListPresenter listener = null;

    /**
     * headLessId is passed to the base class as the item layout id, ahead of the data list.
     */
    public MatterItemAdapter(List data, MatterListPresenter listener, int headLessId) {
        super(headLessId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MatterBean item) {
        bindMatterItem(helper, item);
    }


    /**
     * 绑定Item数据
     *
     * @param helper     绑定的view
     * @param matterBean 条目数据
     */
    protected void bindMatterItem(final BaseViewHolder helper, final MatterBean matterBean) {
        try {
            final NineGridView nineGridView = helper.getView(R.id.nineGrid);
            final RelativeLayout relativeLayout = helper.getView(R.id.rl_video);
            final ExpandTextView mTvContent = helper.getView(R.id.tv_content);
            //头像
            ImageLoaderUtil.loadImageWithPlaceholder(mContext, matterBean.getAvatar(), (ImageView) helper.getView(R.id.iv_logo));
            //评论
            final CommentListView commentList = helper.getView(R.id.commentList);
            final ImageView triangleImage = helper.getView(R.id.iv_trigon);

            if (matterBean.getComment_list() != null && matterBean.getComment_list().size() > 0) {
                triangleImage.setVisibility(View.VISIBLE);
                commentList.setVisibility(View.VISIBLE);
                commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition, int type) {
                        // Type 0 handles a tap on a single comment. Every other type passes the
                        // whole post to showMatter.
                        if (type == 0) {
                            CommentItemBean commentItemBean = matterBean.getComment_list().get(commentPosition);
                            MatterCommentUser replyUser = new MatterCommentUser();
                            replyUser.setId(commentItemBean.getUid() + "");
                            replyUser.setName(commentItemBean.getNickname());
                            MatterCommentConfig config = new MatterCommentConfig();
                            // Subtracting the header count turns the layout position into an index
                            // into the data list. For example, with one header, layout position 3
                            // gives matterPosition 2. The value is read at click time, so it
                            // follows any shift in the list after binding.
                            config.matterPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
                            config.commentPosition = commentPosition;
                            config.replyUser = replyUser;
                            config.commentId = commentItemBean.getId() + "";
                            if (LoginBean.getInstance().getUid() == commentItemBean.getUid()) {
                                // For the user's own comment, the options dialog gets both indices
                                // and the presenter. config.isShow is then set to false, and
                                // showCommentPanel is still called with that config.
                                CommentOptionsDialog dialog = new CommentOptionsDialog(mContext, commentItemBean, config.matterPosition, config.commentPosition, listener, null);
                                dialog.show();
                                // config.isShow is set false only on this branch. Taps on other
                                // users' comments send the config with REPLY set and isShow left
                                // unchanged.
                                config.isShow = false;
                            } else {
                                config.commentType = MatterCommentConfig.Type.REPLY;
                            }
                            listener.showCommentPanel(config);
                        } else {
                            listener.showMatter(matterBean);
                        }
                    }
                });
                commentList.setData(matterBean.getComment_list(), matterBean.getComment_more(), matterBean.getComment_count());
            } else {
                triangleImage.setVisibility(View.GONE);
                commentList.setVisibility(View.GONE);
            }
            // 昵称
            helper.setText(R.id.tv_user_name, matterBean.getName());

            // 时间
            helper.setText(R.id.tv_time, DateUtil.getRelativeTime(matterBean.getCreate_time()));

            //置顶
            if (matterBean.getIs_top()==1) {
                // Only an is_top value of exactly 1 shows the pin marker; any other value hides
                // it.
                helper.setVisible(R.id.tv_top, true);
            } else {
                helper.setVisible(R.id.tv_top, false);
            }

            // 赞
            if (matterBean.getLikes() <= 0) {
                // A like count of zero or less hides the label. Otherwise it reads "赞" plus the
                // count, so 12 likes shows "赞12".
                helper.setVisible(R.id.tv_collect, false);
            } else {
                helper.setVisible(R.id.tv_collect, true);
                helper.setText(R.id.tv_collect, "赞" + matterBean.getLikes());
            }

            //删除按钮
            if (matterBean.getUid() == LoginBean.getInstance().getUid()) {
                // The delete button shows only for posts whose uid equals the signed-in uid.
                helper.setVisible(R.id.tv_del, true);
            } else {
                helper.setVisible(R.id.tv_del, false);
            }
            // 内容
            if (matterBean.getContent() == null || matterBean.getContent().length() == 0) {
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
                    String imageParam = "";
                    // The thumbnail size depends on the number of URLs. More than one gets a
                    // 200x200 query, and a single URL gets 600x600. For example, three photos give
                    // three grid cells, each with its URL plus the 200x200 query.
                    if (urls.size() > 1) {  //九宫格采用压缩200*200
                        imageParam = "?imageMogr2/auto-orient/thumbnail/200x200";
                    } else {  //大图采用600*600
                        imageParam = "?imageMogr2/auto-orient/thumbnail/600x600";
                    }
                    for (String url : urls) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(url + imageParam);
                        // The plain URL, without the query, is kept for the large preview.
                        info.setBigImageUrl(url);
                        imageInfo.add(info);
                    }
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
                nineGridView.setAdapter(nineGridViewClickAdapter);
            } else if ("4".equals(matterBean.getType())) {
                relativeLayout.setVisibility(View.VISIBLE);
                nineGridView.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.iv_play);
                ImageView media_play = helper.getView(R.id.iv_media);
                // The first photo_url entry is used as the video cover image.
                ImageLoaderUtil.loadImageWithPlaceholder(mContext, matterBean.getPhoto_url().get(0), media_play);
            } else {
                relativeLayout.setVisibility(View.GONE);
                nineGridView.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_del);
            helper.addOnClickListener(R.id.iv_logo);
            // Both avatar views, iv_logo and iv_logo2, are registered, so a tap on either reaches
            // the base adapter's child click listener.
            helper.addOnClickListener(R.id.iv_logo2);
            helper.addOnLongClickListener(R.id.tv_content);
            helper.addOnClickListener(R.id.iv_function);
        } catch (Exception e) {
            // The exception is logged with this adapter's class, and the remaining registrations
            // for the row are skipped.
            LogUtil.logException(this.getClass(), e);
        }

    }
}
