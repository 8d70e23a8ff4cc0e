package com.raldeto.maiysdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handler of a game community's posts: getGameCommunityList {"tagid","topic_id",
 * "pagination":{"page","perPage"}} answers one page of the store's "gameCommunityPosts" of that
 * topic (tag -1 = every tag), with the pagination the SDK reads back.
 */
class CommunityHandler implements PlatformServer.Handler {
    public JsonElement handle(JsonObject body, JsonObject store) {
        String topic = body.get("topic_id").getAsString();
        String tag = body.get("tagid").getAsString();
        JsonArray matching = new JsonArray();
        for (JsonElement post : MessageHandler.array(store, "gameCommunityPosts")) {
            JsonObject p = post.getAsJsonObject();
            if (topic.equals(p.get("topic_id").getAsString()) && ("-1".equals(tag) || tag.equals(p.get("tagid").getAsString()))) {
                matching.add(p);
            }
        }
        int page = body.getAsJsonObject("pagination").get("page").getAsInt();
        int perPage = body.getAsJsonObject("pagination").get("perPage").getAsInt();
        return PageHandler.page(matching, page, perPage, "community_list");
    }
}
