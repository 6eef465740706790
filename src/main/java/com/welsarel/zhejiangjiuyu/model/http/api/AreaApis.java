/*
 * Retrofit interface that fetches district data from HOST as one AreaResponse delivered through a
 * Flowable.
 */
package com.welsarel.zhejiangjiuyu.model.http.api;

import com.welsarel.zhejiangjiuyu.model.http.response.AreaResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * des:获取服务器的省市县数据
 */
public interface AreaApis {
    String HOST = "http://api.example/";

    @GET("/index.php?m=Socketv2&a=getDistricts")
    Flowable<AreaResponse> getArea();
}
