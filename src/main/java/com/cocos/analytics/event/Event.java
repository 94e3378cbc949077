/*
 * Builds an event as a JSON object that starts with its type and its creation time in epoch
 * milliseconds; subclasses add fields through put, and toJson returns that same object.
 */
package com.cocos.analytics.event;

import com.cocos.analytics.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Event
{
    private final JSONObject json = new JSONObject();

    public Event(String type)
    {
        this.put("type", type);
        this.put("time", System.currentTimeMillis());
    }

    protected final void put(String name, Object value)
    {
        try
        {
            this.json.put(name, value);
        }
        catch (JSONException e)
        {
            // A rejected value, such as a NaN double, is logged and left out.
            Logger.logException(e);
        }
    }

    public JSONObject toJson()
    {
        return this.json;
    }
}
