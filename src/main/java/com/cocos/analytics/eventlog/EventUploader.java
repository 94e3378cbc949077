/*
 * Buffers analytics events in memory as a JSON array, moves them into a local database, and starts
 * background uploads from there. addEvent appends to the buffer under a static lock and queues a
 * WriteTask on the scheduler. The constructor also schedules a FlushTask every 30 seconds and an
 * UploadCheckTask every 60 seconds. checkAndUploadLog flushes the buffer into the database and
 * submits an UploadTask to a single-thread worker. Heartbeat events are added only while the
 * heartbeat flag is on.
 */
package com.cocos.analytics.eventlog;

import android.content.Context;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.event.Event;
import com.cocos.analytics.event.HeartbeatEvent;
import com.cocos.analytics.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public final class EventUploader
{
    private ScheduledExecutorService scheduler;
    ExecutorService worker;
    Future uploadTask;
    private JSONArray pendingEvents;
    /**
     * Static, so every instance shares one lock; it guards both the append in addEvent and the
     * drain-and-replace in flushPendingEvents.
     */
    private static final Object LOCK = new Object();
    boolean heartbeatEnabled;

    public EventUploader()
    {
        this.pendingEvents = new JSONArray();
        this.heartbeatEnabled = false;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, the first run comes 30 seconds after construction and each later run
        // 30 seconds after the previous one ends, so a slow run pushes back the next.
        this.scheduler.scheduleWithFixedDelay(new FlushTask(this), 30L, 30L, TimeUnit.SECONDS);
        this.scheduler.scheduleWithFixedDelay(new UploadCheckTask(this), 60L, 60L, TimeUnit.SECONDS);
        this.worker = Executors.newSingleThreadExecutor();
    }

    // Writes pending events to the database and starts an upload if records are waiting and none is running.
    final void checkAndUploadLog()
    {
        Logger.debug("checkAndUploadLog");
        if (CAAgent.isInited())
        {
            // The database gets one open attempt; if it is still closed the method returns before
            // flushing, so buffered events stay in memory for a later call.
            if (!EventDatabase.isOpen())
                EventDatabase.open();
            if (!EventDatabase.isOpen())
            {
                Logger.error("checkAndUploadLog, database is not open!");
                return;
            }
            this.flushPendingEvents();
            // An upload is submitted only when no earlier task exists or the last one is done, so
            // at most one UploadTask from this method is in flight at a time.
            if (EventDatabase.recordCount() != 0 && (this.uploadTask == null || this.uploadTask.isDone()))
                this.uploadTask = this.worker.submit(new UploadTask(this));
        }
    }

    final void sendHeartbeat()
    {
        if (this.heartbeatEnabled)
        {
            Logger.debug("send heartbeat event");
            Context context = CAAgent.sharedInstance().getContext();
            if (context != null)
                this.addEvent(new HeartbeatEvent(context));
        }
    }

    public final void destroy()
    {
        Logger.debug("destroy...");
        // Flushing first moves buffered events into the database; after shutdown the scheduler
        // rejects new tasks, so addEvent must not be called once destroy has run.
        this.flushPendingEvents();
        this.scheduler.shutdown();
        this.worker.shutdown();
    }

    public final void addEvent(Event event)
    {
        if (this.pendingEvents == null)
            return;
        synchronized (LOCK)
        {
            this.pendingEvents.put(event.toJson());
            this.scheduler.execute(new WriteTask(this));
        }
    }

    final void flushPendingEvents()
    {
        if (this.pendingEvents == null)
            return;
        synchronized (LOCK)
        {
            for (int i = 0; i < this.pendingEvents.length(); ++i)
                try
                {
                    // Each element becomes a "userEvent" record; an element that throws is logged
                    // and skipped, and the buffer is replaced afterwards even if the database was
                    // closed, so those events are dropped.
                    saveRecord("userEvent", this.pendingEvents.get(i).toString());
                }
                catch (JSONException e)
                {
                    Logger.logException(e);
                }
            this.pendingEvents = new JSONArray();
        }
    }

    /**
     * Synchronized on the instance, separately from LOCK.
     */
    private synchronized void saveRecord(String eventType, String message)
    {
        if (!EventDatabase.isOpen())
        {
            Logger.error("addRecordToDataBase, database init failed!");
            return;
        }
        EventDatabase.insert(eventType, toUtf8Bytes(message));
    }

    /**
     * Returns null for null input or an encoding failure, and insert receives that null unchanged.
     */
    private static byte[] toUtf8Bytes(String string)
    {
        if (string != null)
        {
            try
            {
                return string.getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                return null;
            }
        }
        return null;
    }

    public final void stopHeartbeat()
    {
        this.heartbeatEnabled = false;
    }

    public final void startHeartbeat()
    {
        this.heartbeatEnabled = true;
    }
}
