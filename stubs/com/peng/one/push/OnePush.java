/*
 * Stand-in for OnePush (com.peng.one:push-core), which no registry here serves. No push platform
 * (Xiaomi, Huawei, ...) is part of this build, so init finds none to offer the register listener
 * (which is therefore never called, nor kept), register() registers with nothing, and no message
 * is ever delivered.
 */
package com.peng.one.push;

import android.app.Application;

import com.peng.one.push.core.OnOnePushRegisterListener;

public class OnePush {

    private OnePush() {
    }

    public static void init(Application application, OnOnePushRegisterListener listener) {
    }

    /** Registers with the chosen push platform; there is none here. */
    public static void register() {
    }
}
