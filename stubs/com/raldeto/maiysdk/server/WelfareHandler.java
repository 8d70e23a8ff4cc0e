package com.raldeto.maiysdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in handlers of the welfare pages' calls: gift details, claiming one gift or all of them
 * (each claim hands out a new key), receiving a coupon, and the activity/strategy lists by page.
 */
class WelfareHandler {

    static JsonObject gift(JsonObject store, String id) {
        for (JsonElement gift : MessageHandler.array(store.getAsJsonObject("getGiftAll"), "list")) {
            if (id.equals(gift.getAsJsonObject().get("id").getAsString())) {
                return gift.getAsJsonObject();
            }
        }
        throw new PlatformServer.Refused("no gift " + id);
    }

    /** Claims the gift: a new key, one fewer left and one fewer pending; refused when taken or gone. */
    static String claim(JsonObject store, JsonObject gift) {
        if (gift.has("isReceived") && gift.get("isReceived").getAsBoolean()) {
            throw new PlatformServer.Refused("礼包已领取");
        }
        if (gift.has("surplusCount") && gift.get("surplusCount").getAsInt() <= 0) {
            throw new PlatformServer.Refused("礼包已领完");
        }
        String key = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        gift.addProperty("isReceived", true);
        gift.addProperty("giftKey", key);
        if (gift.has("surplusCount")) {
            gift.addProperty("surplusCount", gift.get("surplusCount").getAsInt() - 1);
        }
        JsonObject all = store.getAsJsonObject("getGiftAll");
        if (all.has("pendingReceiveCount")) {
            all.addProperty("pendingReceiveCount", Math.max(0, all.get("pendingReceiveCount").getAsInt() - 1));
        }
        return key;
    }

    /** getGiftDetails {"id"}: the gift as the details page reads it. */
    static class Details implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject gift = gift(store, body.get("id").getAsString());
            JsonObject details = new JsonObject();
            for (String key : new String[]{"game", "name", "startTime", "endTime", "content", "instructions", "giftKey"}) {
                if (gift.has(key)) {
                    details.add(key, gift.get(key));
                }
            }
            details.addProperty("typeName", gift.has("type") ? gift.get("type").getAsString() : "");
            details.addProperty("received", gift.has("isReceived") && gift.get("isReceived").getAsBoolean());
            return details;
        }
    }

    /** receiveGift {"id"}: {"giftKey"} of the claimed gift. */
    static class Receive implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject answer = new JsonObject();
            answer.addProperty("giftKey", claim(store, gift(store, body.get("id").getAsString())));
            return answer;
        }
    }

    /** receiveAllGift {}: every gift not yet received and not gone is claimed. */
    static class ReceiveAll implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            for (JsonElement gift : MessageHandler.array(store.getAsJsonObject("getGiftAll"), "list")) {
                try {
                    claim(store, gift.getAsJsonObject());
                } catch (PlatformServer.Refused skipped) {
                    // received before, or none left
                }
            }
            return null;
        }
    }

    /** receiveCoupon {"id"}: the coupon of getCouponList is received; refused a second time. */
    static class ReceiveCoupon implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String id = body.get("id").getAsString();
            for (JsonElement coupon : store.getAsJsonArray("getCouponList")) {
                JsonObject c = coupon.getAsJsonObject();
                if (id.equals(c.get("id").getAsString())) {
                    if (c.has("received") && c.get("received").getAsBoolean()) {
                        throw new PlatformServer.Refused("已领取");
                    }
                    c.addProperty("received", true);
                    return null;
                }
            }
            throw new PlatformServer.Refused("no coupon " + id);
        }
    }

    /**
     * getGameActivityList {"type", "pagination":{"page","perPage"}}: one page of the stored list (of
     * the entry under the type, "1" activities or "2" strategies, if there is one), with its banner
     * and paging.
     */
    static class ActivityList implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject stored = store.getAsJsonObject("getGameActivityList");
            String type = body.has("type") ? body.get("type").getAsString() : "";
            if (stored == null) {
                throw new PlatformServer.Refused("no data for getGameActivityList");
            } else if (stored.has(type)) {
                stored = stored.getAsJsonObject(type);
            }
            JsonArray all = MessageHandler.array(stored, "list");
            JsonObject paging = body.has("pagination") ? body.getAsJsonObject("pagination") : new JsonObject();
            int page = paging.has("page") ? paging.get("page").getAsInt() : 1;
            int perPage = paging.has("perPage") ? paging.get("perPage").getAsInt() : 20;
            JsonObject answer = PageHandler.page(all, page, perPage, "list");
            if (stored.has("banner")) {
                answer.add("banner", stored.get("banner"));
            }
            return answer;
        }
    }
}
