package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after a new agency was opened, so that the team member tabs reload. Carries no data.
 */
public class NewAgencySuccessEvent {
}
