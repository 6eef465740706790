package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the reward list screen to load the reward total again. Carries no data.
 */
public class RewardSumRefreshEvent {
}
