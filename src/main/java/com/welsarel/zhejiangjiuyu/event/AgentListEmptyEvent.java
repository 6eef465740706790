package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when the team member list comes back empty. Carries no data.
 */
public class AgentListEmptyEvent extends TeamMemberAllEmptyEvent {
}
