/*
 * Declares a tab view that receives a list of tab beans, with a presenter that adds no methods.
 */
package com.welsarel.zhejiangjiuyu.ui.main.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.MatterCenterTabBean;

import java.util.List;

public interface MatterTabContract {
    interface MatterTabView extends MvpView {
        void showTabs(List<MatterCenterTabBean> matterCenterTabBeans);
    }

    interface MatterTabPresenter extends MvpPresenter {

    }
}
