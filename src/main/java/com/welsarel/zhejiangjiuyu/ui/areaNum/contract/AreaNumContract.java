/*
 * Contract between the country-code screen and its presenter: the view receives the loaded list
 * through showAreaNums. Presenter declares nothing beyond MvpPresenter.
 */
package com.welsarel.zhejiangjiuyu.ui.areaNum.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AreaNumBean;

import java.util.List;

public interface AreaNumContract {
    interface AreaNumView extends MvpView {
        void showAreaNums(List<AreaNumBean> areaNumBeen);
    }

    interface Presenter extends MvpPresenter {}
}
