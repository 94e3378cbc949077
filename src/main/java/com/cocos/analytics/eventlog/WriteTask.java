/*
 * A Runnable whose run only calls flushPendingEvents on its uploader, with no heartbeat, unlike
 * FlushTask.
 */
package com.cocos.analytics.eventlog;

final class WriteTask implements Runnable
{
    private final EventUploader uploader;

    WriteTask(EventUploader uploader)
    {
        this.uploader = uploader;
    }

    @Override
    public void run()
    {
        this.uploader.flushPendingEvents();
    }
}
