package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the team has no members, so that the team screen shows its empty view. Carries no data.
 */
public class TeamMemberAllEmptyEvent {
}
