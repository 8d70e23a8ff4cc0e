package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handler of the team-chat calls: they change the member info that getMemberInfo answers.
 */
class TeamHandler {

    /** joinTeams {}: the player joins the game's team, "team1" unless the store names one. */
    static class Join implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            if (!store.has("getMemberInfo")) {
                store.add("getMemberInfo", new JsonObject());
            }
            JsonObject member = store.getAsJsonObject("getMemberInfo");
            member.addProperty("is_join_cluster", true);
            if (!member.has("tid") || member.get("tid").getAsString().isEmpty()) {
                member.addProperty("tid", "team1");
            }
            return null;
        }
    }
}
