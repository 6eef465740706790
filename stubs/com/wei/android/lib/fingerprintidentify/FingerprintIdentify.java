/*
 * Stand-in for FingerprintIdentify 1.2 (com.wei.android.lib:fingerprintidentify), which no registry
 * here serves. It reports no fingerprint hardware: isHardwareEnable, isRegisteredFingerprint and
 * isFingerprintEnable are false, so the code falls back to its password. startIdentify, which can't
 * identify without hardware, reports onFailed(false) (failed, sensor not locked) on the main thread;
 * cancelIdentify drops that report while it is still pending.
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable pendingFailure;

    public FingerprintIdentify(Context context) {
        this(context, null);
    }

    public FingerprintIdentify(Context context, BaseFingerprint.FingerprintIdentifyExceptionListener exceptionListener) {
    }

    /** Whether a fingerprint can be used now: hardware present and a finger enrolled. */
    public boolean isFingerprintEnable() {
        return isHardwareEnable() && isRegisteredFingerprint();
    }

    public boolean isHardwareEnable() {
        return false;
    }

    public boolean isRegisteredFingerprint() {
        return false;
    }

    public void startIdentify(int maxAvailableTimes, final BaseFingerprint.FingerprintIdentifyListener listener) {
        if (listener == null) {
            return;
        }
        cancelIdentify();
        pendingFailure = new Runnable() {
            @Override
            public void run() {
                pendingFailure = null;
                listener.onFailed(false);
            }
        };
        handler.post(pendingFailure);
    }

    public void cancelIdentify() {
        if (pendingFailure != null) {
            handler.removeCallbacks(pendingFailure);
            pendingFailure = null;
        }
    }
}
