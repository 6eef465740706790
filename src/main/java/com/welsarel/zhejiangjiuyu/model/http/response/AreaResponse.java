package com.welsarel.zhejiangjiuyu.model.http.response;

import com.welsarel.zhejiangjiuyu.model.bean.AreaBean;

import java.util.List;

/**
 * Answer of the districts request: the envelope around a flat list of districts, each pointing
 * at the one above it through upid.
 */
public class AreaResponse extends CommonResponse<List<AreaBean>> {
}
