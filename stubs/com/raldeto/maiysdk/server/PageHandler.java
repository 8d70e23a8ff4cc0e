package com.raldeto.maiysdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the platform's paged lists (deals, rebate applications): the asked page of the
 * store's array under {@code key}, with its paging counters.
 */
class PageHandler implements PlatformServer.Handler {
    private final String key;

    PageHandler(String key) {
        this.key = key;
    }

    /** {"pagination":{"page","perPage"}} → {"list":[...],"pagination":{currentPage, perPage, totalCount, pageCount}}. */
    public JsonElement handle(JsonObject body, JsonObject store) {
        JsonArray all = store.has(key) ? store.getAsJsonArray(key) : new JsonArray();
        int page = body.getAsJsonObject("pagination").get("page").getAsInt();
        int perPage = body.getAsJsonObject("pagination").get("perPage").getAsInt();
        return page(all, page, perPage, "list");
    }

    /** Page {@code page} of {@code all} under {@code listKey}, with its paging counters under "pagination". */
    static JsonObject page(JsonArray all, int page, int perPage, String listKey) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            list.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("perPage", perPage);
        pagination.addProperty("totalCount", all.size());
        pagination.addProperty("pageCount", (all.size() + perPage - 1) / perPage);
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        data.add("pagination", pagination);
        return data;
    }
}
