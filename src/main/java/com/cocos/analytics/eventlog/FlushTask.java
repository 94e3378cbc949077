/*
 * A Runnable that asks the uploader for a heartbeat and then has it flush its pending events, in
 * that order.
 */
package com.cocos.analytics.eventlog;

final class FlushTask implements Runnable
{
    private final EventUploader uploader;

    FlushTask(EventUploader uploader)
    {
        this.uploader = uploader;
    }

    @Override
    public void run()
    {
        this.uploader.sendHeartbeat();
        this.uploader.flushPendingEvents();
    }
}
