/*
 * Reads the waiting records in id order, parses each blob as UTF-8 JSON into one batch, and notes
 * the highest id read, which bounds the delete after a 200.
 */
package com.cocos.analytics.eventlog;

import android.database.Cursor;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.util.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the waiting records as one JSON array to the upload URL and deletes them once the
 * collector answers 200. Otherwise they stay for the next check.
 */
final class UploadTask implements Runnable
{
    UploadTask(EventUploader uploader)
    {
    }

    @Override
    public void run()
    {
        JSONArray batch = new JSONArray();
        // -1 means no row was read, since AUTOINCREMENT ids start at 1.
        long lastId = -1;
        try
        {
            Cursor cursor = EventDatabase.records();
            try
            {
                while (cursor.moveToNext())
                {
                    // Rows come sorted by id, so this ends as the highest id in the batch.
                    lastId = cursor.getLong(0);
                    batch.put(new JSONObject(new String(cursor.getBlob(1), "UTF-8")));
                }
            }
            finally
            {
                cursor.close();
            }
            // When nothing is waiting, no request is sent.
            if (lastId < 0)
                return;
            HttpURLConnection connection = (HttpURLConnection) new URL(CAAgent.sharedInstance().getUploadUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(batch.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            // Deleting only up to lastId keeps any records inserted during the request for the
            // next upload, because those get higher ids.
            if (code == 200)
                EventDatabase.deleteUpTo(lastId);
            else
                Logger.error("upload failed, HTTP " + code);
        }
        catch (Exception e)
        {
            // An exception before the delete, such as a refused connection, leaves every record in
            // place and is only logged.
            Logger.logException(e);
        }
    }
}
