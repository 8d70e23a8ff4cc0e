package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handlers of the customer-service calls, on the store's "getServiceQuickServiceDetails"
 * (each quick-service question's id → its list of {"q","a"}).
 */
class ServiceHandler {

    /** getServiceQuickServiceDetails {"id"}: that question's answers. */
    static class QuickServiceDetails implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String id = LoginHandler.text(body, "id");
            JsonObject answers = store.has("getServiceQuickServiceDetails") ? store.getAsJsonObject("getServiceQuickServiceDetails") : new JsonObject();
            if (!answers.has(id)) {
                throw new PlatformServer.Refused("no quick service " + id);
            }
            JsonObject data = new JsonObject();
            data.add("data", answers.get(id));
            return data;
        }
    }
}
