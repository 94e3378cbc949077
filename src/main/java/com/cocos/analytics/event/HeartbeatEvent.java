/*
 * An event of type heartbeat that also carries the app's package name.
 */
package com.cocos.analytics.event;

import android.content.Context;

public class HeartbeatEvent extends Event
{
    public HeartbeatEvent(Context context)
    {
        super("heartbeat");
        this.put("package", context.getPackageName());
    }
}
