package com.welsarel.zhejiangjiuyu.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册、注销与发送，都在默认总线上
 */
public class EventBusUtil {

    /**
     * 注册订阅者。已注册的对象再次注册时不做任何事，所以在 onCreate 和 onResume 里都调用也不会抛出异常。
     * The subscriber needs at least one @Subscribe method, or EventBus throws.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 注销订阅者，未注册的对象直接忽略
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件给当前注册的、参数类型匹配的订阅方法
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
