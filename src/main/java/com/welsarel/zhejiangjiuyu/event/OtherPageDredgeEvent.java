package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted when an agency was opened from a page other than the default one of the open-agency flow (the team
 * members' page, which hears it as a NewAgencySuccessEvent). Carries no data.
 */
public class OtherPageDredgeEvent extends NewAgencySuccessEvent {
}
