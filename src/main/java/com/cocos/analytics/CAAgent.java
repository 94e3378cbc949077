/*
 * Holds, in one static instance, the application context and upload URL that init is given, and
 * opens the event database once the context is stored; isInited tells whether init has run.
 */
package com.cocos.analytics;

import android.content.Context;

import com.cocos.analytics.eventlog.EventDatabase;

/**
 * What analytics was started with: the app's context and the collector's upload URL.
 */
public final class CAAgent
{
    private static final CAAgent INSTANCE = new CAAgent();
    private Context context;
    private String uploadUrl;

    public static void init(Context context, String uploadUrl)
    {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.uploadUrl = uploadUrl;
        // This must come after the context is stored, because open reads the context back and does
        // nothing while it is null.
        EventDatabase.open();
    }

    public static boolean isInited()
    {
        return INSTANCE.context != null;
    }

    public static CAAgent sharedInstance()
    {
        return INSTANCE;
    }

    public Context getContext()
    {
        return this.context;
    }

    public String getUploadUrl()
    {
        return this.uploadUrl;
    }
}
