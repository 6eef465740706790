/*
 * Carries a LinkedHashMap, which keeps insertion order, inside a Serializable type; its keys and
 * values must be serializable too.
 */
package com.welsarel.zhejiangjiuyu.component2;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 可序列化的map包装
 *
 */
public class MapWrapper<T,K> implements Serializable{

    private LinkedHashMap<T, K> mMap;

    public void setMap(LinkedHashMap<T, K> mMap) {
        this.mMap = mMap;
    }

    public LinkedHashMap<T, K> getMap() {
        return mMap;
    }
}
