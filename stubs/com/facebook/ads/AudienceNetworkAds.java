package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ad SDK, whose served build holds only a loader for a Dalvik dex
 * that the JVM can't run. No ad service is reached; there is nothing to set up.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
