package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handler of uploadEvents {member_id, unid, events}: the batch joins the store's
 * "uploadedEvents".
 */
class EventHandler implements PlatformServer.Handler {

    public JsonElement handle(JsonObject body, JsonObject store) {
        if (!body.has("events")) {
            throw new PlatformServer.Refused("no events");
        }
        MessageHandler.array(store, "uploadedEvents").add(body);
        return null;
    }
}
