/*
 * Declares the view and presenter types for the goods screen: the view receives share data, a page
 * of goods to choose for delivery, and a list of agent levels.
 */
package com.welsarel.zhejiangjiuyu.ui.goods.contract;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;
import com.welsarel.zhejiangjiuyu.base.mvp.MvpView;
import com.welsarel.zhejiangjiuyu.model.bean.AgentAuditDetailAgentLevelBean;
import com.welsarel.zhejiangjiuyu.model.bean.DeliverChooseGoodsBean;
import com.welsarel.zhejiangjiuyu.model.bean.PageBean;
import com.welsarel.zhejiangjiuyu.model.bean.WechatShareBean;

import java.util.List;

public interface GoodsContract {
    /**
     * Adds no members to MvpPresenter.
     */
    interface GoodsBaseView extends MvpPresenter {
    }

    interface GoodsView extends MvpView {
        void showWechatShare(WechatShareBean bean);

        void showDeliverGoods(PageBean<DeliverChooseGoodsBean> data);

        void showAgentLevels(List<AgentAuditDetailAgentLevelBean> agentLevels);
    }
}
