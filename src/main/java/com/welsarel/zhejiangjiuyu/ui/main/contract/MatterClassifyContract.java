/*
 * Declares a classify list view fed with PagerBean pages and an item action callback.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterClassifyBean;
import com.welsarel.zhejiangjiuyu.model.bean.PagerBean;

public interface MatterClassifyContract {
    interface MatterClassifyView extends MvpView {
        void showClassifies(PagerBean<MatterCenterClassifyBean> matterClassifyPageBean);

        /**
         * An action string plus an int position.
         */
        void showItemAction(String action, int position);
    }

    interface MatterClassifyPresenter extends MvpPresenter {

    }
}
