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
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(page * perPage, matching.size()); i++) {
            list.add(matching.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("perPage", perPage);
        pagination.addProperty("totalCount", matching.size());
        pagination.addProperty("pageCount", (matching.size() + perPage - 1) / perPage);
        JsonObject data = new JsonObject();
        data.add("pagination", pagination);
        data.add("community_list", list);
        return data;
    }
}
