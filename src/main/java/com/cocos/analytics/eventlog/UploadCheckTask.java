/*
 * A Runnable whose run only calls checkAndUploadLog on the uploader it was built with.
 */
package com.cocos.analytics.eventlog;

final class UploadCheckTask implements Runnable
{
    private final EventUploader uploader;

    UploadCheckTask(EventUploader uploader)
    {
        this.uploader = uploader;
    }

    @Override
    public void run()
    {
        this.uploader.checkAndUploadLog();
    }
}
