/*
 * Declares the one request of the reward list: load a page from a parameter map, with a showDialog
 * flag.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.list;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

import java.util.Map;

/**
 * Requests of the recommendation-reward list (RewardListPresenter).
 */
public interface RewardListActions extends MvpPresenter {

    void loadRewardList(Map<String, Object> map, boolean showDialog);
}
