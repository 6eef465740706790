package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

/**
 * Answer of the team ranking request. The app reads none of its fields.
 */
public class TeamRankingBean implements Serializable {
}
