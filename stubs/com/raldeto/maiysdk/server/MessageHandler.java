package com.raldeto.maiysdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handlers of the message calls: the store's "getMessageList" list by page, marking its
 * messages read, marking announcements read, sending a group-chat message, and the mine data's
 * unread count.
 */
class MessageHandler {

    static JsonArray array(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    static JsonArray messages(JsonObject store) {
        if (!store.has("getMessageList")) {
            store.add("getMessageList", new JsonObject());
        }
        return array(store.getAsJsonObject("getMessageList"), "list");
    }

    /** getMessageList {"xh_username","pagination":{"page","perPage"}}: that page of the messages. */
    static class Page implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject pagination = body.getAsJsonObject("pagination");
            return PageHandler.page(messages(store), pagination.get("page").getAsInt(), pagination.get("perPage").getAsInt(), "list");
        }
    }

    /** messageOperate {"messageMixid"}: that message is read. */
    static class Read implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String id = body.get("messageMixid").getAsString();
            for (JsonElement message : messages(store)) {
                if (id.equals(message.getAsJsonObject().get("messageMixid").getAsString())) {
                    message.getAsJsonObject().addProperty("readTag", "1");
                    return null;
                }
            }
            throw new PlatformServer.Refused("no message " + id);
        }
    }

    /** messageOperateAll {}: every message is read. */
    static class ReadAll implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            for (JsonElement message : messages(store)) {
                message.getAsJsonObject().addProperty("readTag", "1");
            }
            return null;
        }
    }

    /** getMineData {}: the account, whose unreadMsgCount is the messages still unread when the store has a message list. */
    static class MineData implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            if (!store.has("getMineData")) {
                throw new PlatformServer.Refused("no data for getMineData");
            }
            JsonObject account = store.getAsJsonObject("getMineData");
            if (store.has("getMessageList")) {
                int unread = 0;
                for (JsonElement message : messages(store)) {
                    unread += "0".equals(LoginHandler.text(message.getAsJsonObject(), "readTag")) ? 1 : 0;
                }
                account.addProperty("unreadMsgCount", unread);
            }
            return account;
        }
    }

    /** readAnnoument {"id"}: the id joins the store's "readAnnouncements". */
    static class ReadAnnouncement implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            array(store, "readAnnouncements").add(body.get("id"));
            return null;
        }
    }

    /** sendMsg {"targetId","content"}: the message joins the store's "chatMessages" and is answered. */
    static class Send implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject message = new JsonObject();
            message.addProperty("body", body.get("content").getAsString());
            message.addProperty("from_nick", store.has("nickName") ? store.get("nickName").getAsString() : "");
            message.addProperty("idServer", body.get("targetId").getAsString());
            array(store, "chatMessages").add(message);
            return message;
        }
    }
}
