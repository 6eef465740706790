/*
 * Declares the four requests of the monthly reward screen. Each takes its request parameters as a
 * map, and loadRewardList also takes a showDialog flag.
 */
package com.welsarel.zhejiangjiuyu.ui.recommendAward.contract.detail;

import com.welsarel.zhejiangjiuyu.base.mvp.MvpPresenter;

import java.util.Map;

/**
 * Requests of the monthly reward screen (RewardDetailPresenter).
 */
public interface RewardDetailActions extends MvpPresenter {

    void loadRewardInfo(Map<String, Object> map);

    void loadRewardList(Map<String, Object> map, boolean showDialog);

    void processReward(Map<String, Object> map);

    void refreshRead(Map<String, Object> map);
}
