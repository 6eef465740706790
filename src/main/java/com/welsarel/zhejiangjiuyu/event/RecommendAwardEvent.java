package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the reward lists to reload from their first page. Carries no data.
 */
public class RecommendAwardEvent {
}
