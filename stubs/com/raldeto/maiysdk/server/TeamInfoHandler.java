package com.raldeto.maiysdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handlers of the team calls whose answers follow what other calls changed: the
 * announcements with their read state, and the team's chat messages.
 */
class TeamInfoHandler {

    /** getClusterInfo {"cluster_id"}: the store's announcements, those in "readAnnouncements" read. */
    static class ClusterInfo implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            if (!store.has("getClusterInfo")) {
                throw new PlatformServer.Refused("no team " + body.get("cluster_id"));
            }
            JsonObject info = store.getAsJsonObject("getClusterInfo").deepCopy();
            JsonArray read = MessageHandler.array(store, "readAnnouncements");
            for (JsonElement item : info.getAsJsonObject("announcement").getAsJsonArray("list")) {
                item.getAsJsonObject().addProperty("is_read", read.contains(item.getAsJsonObject().get("id")));
            }
            return info;
        }
    }

    /** getTeamMessages {"tid"}: the messages sent so far (see sendMsg), as {"list":[...]}. */
    static class Messages implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject messages = new JsonObject();
            messages.add("list", MessageHandler.array(store, "chatMessages").deepCopy());
            return messages;
        }
    }
}
