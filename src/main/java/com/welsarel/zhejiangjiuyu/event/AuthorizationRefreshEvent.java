package com.welsarel.zhejiangjiuyu.event;

/**
 * Posted after an authorisation was granted, so that the authorisation list reloads. Carries no data.
 */
public class AuthorizationRefreshEvent {
}
