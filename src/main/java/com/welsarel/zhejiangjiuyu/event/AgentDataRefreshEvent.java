package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted by the reward list when an agent's list reloads, so that the agent data shown beside it reloads too. Carries no data.
 */
public class AgentDataRefreshEvent extends RewardSumRefreshEvent {
}
