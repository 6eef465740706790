package com.welsarel.zhejiangjiuyu.event;

/**
 * Asks the matter classification detail screen to load again. Carries no data.
 */
public class ReloadEvent {
}
