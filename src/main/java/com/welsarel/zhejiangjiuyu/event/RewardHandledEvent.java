package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a reward was handled, so that its detail loads again. Carries no data.
 */
public class RewardHandledEvent {
}
