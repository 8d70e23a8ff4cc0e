package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handler of queryPayStatus {attach}: the order's status in the store's "payStatus"
 * (attach → -1 failed, 1 paid), else 0, unpaid. Only a call at run time sets "payStatus" (the
 * server drops it from its data file): nothing is paid here.
 */
class PayHandler implements PlatformServer.Handler {

    public JsonElement handle(JsonObject body, JsonObject store) {
        String attach = LoginHandler.text(body, "attach");
        JsonObject status = store.has("payStatus") ? store.getAsJsonObject("payStatus") : new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("ps", status.has(attach) ? status.get(attach).getAsInt() : 0);
        return data;
    }
}
