/*
 * Stand-in for OnePush (com.peng.one:push-core), which no registry here serves: asked at init, for
 * each push platform of the app, whether that platform is the one to register with.
 */
package com.peng.one.push.core;

public interface OnOnePushRegisterListener {

    boolean onRegisterPush(int platformCode, String platformName);
}
