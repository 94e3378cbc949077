package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service). */
public interface IMediationConfigInitListener {
    void onSuccess();
    void onFailed(int errorCode);
}
