/*
 * Stand-in for FingerprintIdentify 1.2 (com.wei.android.lib:fingerprintidentify), which no registry
 * here serves: the listeners of an identification. See FingerprintIdentify: no fingerprint hardware
 * is reported, so the code falls back to its password.
 */
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    /** Results of startIdentify. */
    public interface FingerprintIdentifyListener {

        void onSucceed();

        /** A finger that does not match; availableTimes tries are left. */
        void onNotMatch(int availableTimes);

        /** Identification ended without success; isDeviceLocked: the sensor is locked for now. */
        void onFailed(boolean isDeviceLocked);

        /** Identification could not start because the sensor is locked for now. */
        void onStartFailedByDeviceLocked();
    }

    /** Told of exceptions inside the fingerprint APIs, for the developer. */
    public interface FingerprintIdentifyExceptionListener {

        void onCatchException(Throwable exception);
    }
}
