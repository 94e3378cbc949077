package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the Xiaomi mediation ad SDK (an ad service). */
public class MMAdReward {
}
