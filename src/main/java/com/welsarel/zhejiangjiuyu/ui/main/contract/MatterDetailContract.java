/*
 * Declares the matter detail view and its presenter. Item actions carry an int position. Comment
 * deletion and showRange both take a start and an end. Tabs and switch state arrive through their
 * own callbacks.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.CommentItemBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentConfig;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCommentCountBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;
import com.welsarel.zhejiangjiuyu.model.bean.SwitchBean;

import java.util.List;
import java.util.Map;

public interface MatterDetailContract {
    interface MatterDetailView extends MvpView {

        void showCommentItem(CommentItemBean commentItemBean, int position);

        void showCommentCount(MatterCommentCountBean matterCommentCountBean);

        void showCommentConfig(boolean canComment, MatterCommentConfig matterCommentConfig);

        void showRange(int start, int end);

        void showMatterDetail(MatterBean matterBean);

        /**
         * Receives matters wrapped in PagerBean, while showMatterDetail takes a single one.
         */
        void showMatterPage(PagerBean<MatterBean> matterBeanPagerBean);

        void showSwitch(SwitchBean switchBean);

        void showLikeState(String action, int position);

        void showCollectState(String action, int position);

        void showShareState(String action, int position);
        /**
         * Has the same signature as MatterTabContract's showTabs.
         */
        void showTabs(List<MatterCenterTabBean> matterCenterTabBeans);
    }

    interface MatterDetailPresenter extends MvpPresenter {
        /**
         * The flag is passed in by the caller, as with loadSwitch.
         */
        void loadMatterList(Map<String, Object> params, boolean showLoading);
        void praiseMatter(Map<String, Object> params, int position);
        void deleteMatter(Map<String, Object> params, int position);
        void shareMatter(Map<String, Object> params, int position);
        void addMatterComment(Map<String, Object> params, int position);
        void loadCommentCount();
        /**
         * Takes the same start and end pair that showRange reports.
         */
        void deleteCommentMessage(Map<String, Object> params, int start, int end);
        void showCommentPanel(MatterCommentConfig config);
        void showMatter(MatterBean matter);
        void loadMatterTabs();
        void loadSwitch(boolean showLoading);

    }
}
