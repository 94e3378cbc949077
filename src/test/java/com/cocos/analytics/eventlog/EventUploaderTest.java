/*
 * Runs the uploader under Robolectric against a Collector on a loopback port, calling its steps
 * directly and reading package-private members such as uploadTask and worker. Each test starts
 * with one added level_start event and a fresh collector, which is stopped afterwards.
 */
package com.cocos.analytics.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.event.Event;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest {

    private Collector collector;
    private EventUploader uploader;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which port() then reads back.
        collector = new Collector(0);
        CAAgent.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + collector.port() + "/events");
        uploader = new EventUploader();
        uploader.addEvent(new Event("level_start"));
    }

    @After
    public void stop() {
        collector.stop();
    }

    @Test
    public void eventsAreStoredThenUploaded() throws Exception {
        uploader.addEvent(new Event("level_end"));
        uploader.flushPendingEvents();
        // The flush wrote both level_start and level_end.
        assertEquals(2, EventDatabase.recordCount());
        uploader.checkAndUploadLog();
        // This blocks until the upload finishes, so the count below is settled.
        uploader.uploadTask.get();
        assertEquals(0, EventDatabase.recordCount());
        // Records are sent in id order, so level_end is second in the first batch.
        assertEquals("level_end", new JSONArray(collector.batches.get(0)).getJSONObject(1).getString("type"));
        uploader.addEvent(new Event("quit"));
        uploader.destroy();
        // destroy stored the pending quit event without uploading it.
        assertEquals(1, EventDatabase.recordCount());
        assertTrue(uploader.worker.isShutdown());
    }

    @Test
    public void eventsStayWhileTheCollectorIsDown() throws Exception {
        // With nothing listening, the upload fails and level_start stays stored.
        collector.stop();
        uploader.checkAndUploadLog();
        uploader.uploadTask.get();
        assertEquals(1, EventDatabase.recordCount());
    }

    @Test
    public void nothingIsUploadedBeforeInit() throws Exception {
        Field context = CAAgent.class.getDeclaredField("context");
        context.setAccessible(true);
        // Clearing CAAgent's private context makes isInited false, so the check starts no upload
        // and uploadTask stays null.
        context.set(CAAgent.sharedInstance(), null);
        uploader.checkAndUploadLog();
        assertNull(uploader.uploadTask);
    }

    @Test
    public void heartbeatAtEachFlushWhileOn() {
        FlushTask flush = new FlushTask(uploader);
        flush.run();
        uploader.startHeartbeat();
        flush.run();
        flush.run();
        uploader.stopHeartbeat();
        flush.run();
        // The total is level_start plus one heartbeat from each of the two runs between start and
        // stop: 1 + 2 = 3.
        assertEquals(3, EventDatabase.recordCount());
    }
}
