package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handlers of the login calls, on the store's "accounts" (username, password, token),
 * "getAltList", "loginAlert" and "testXhList". The last account let in is the store's "loggedIn".
 */
class LoginHandler {

    static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    static JsonObject loginInfo(String username, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("username", username);
        info.addProperty("token", token);
        return info;
    }

    /** The account of the store's "accounts" that logged in last, or null. */
    static JsonObject loggedIn(JsonObject store) {
        if (store.has("accounts")) {
            for (JsonElement element : store.getAsJsonArray("accounts")) {
                if (text(store, "loggedIn").equals(text(element.getAsJsonObject(), "username"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** login {"username","password","token"}: the account's password or its saved token lets it in. */
    static class Login implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String username = text(body, "username");
            String password = text(body, "password");
            String token = text(body, "token");
            if (store.has("accounts")) {
                for (JsonElement element : store.getAsJsonArray("accounts")) {
                    JsonObject account = element.getAsJsonObject();
                    if (username.equals(text(account, "username"))
                            && (!password.isEmpty() && password.equals(text(account, "password"))
                            || !token.isEmpty() && token.equals(text(account, "token")))) {
                        store.addProperty("loggedIn", username);
                        return loginInfo(username, text(account, "token"));
                    }
                }
            }
            throw new PlatformServer.Refused(token.isEmpty() ? "账号或密码错误" : "登录已失效，请重新登录");
        }
    }

    /** getXhList {}: the small accounts, with the login popup and the test accounts when the store has them. */
    static class XhList implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject data = new JsonObject();
            data.add("list", SmallAccountHandler.accounts(store));
            data.add("alertInfo", store.get("loginAlert"));
            data.add("test", store.get("testXhList"));
            return data;
        }
    }

    /** getEnter {"altId"}: enters that small account, which becomes the last logged in. */
    static class Enter implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String altId = text(body, "altId");
            JsonObject entered = null;
            for (JsonElement element : SmallAccountHandler.accounts(store)) {
                JsonObject account = element.getAsJsonObject();
                account.addProperty("isLastLogin", altId.equals(text(account, "altUsername")));
                if (altId.equals(text(account, "altUsername"))) {
                    entered = account;
                }
            }
            if (entered == null) {
                throw new PlatformServer.Refused("小号不存在");
            }
            return loginInfo(altId, "token-" + altId);
        }
    }

    /** testEnter {"id"}: enters the test account of that id. */
    static class TestEnter implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String id = text(body, "id");
            if (store.has("testXhList")) {
                for (JsonElement element : store.getAsJsonObject("testXhList").getAsJsonArray("list")) {
                    JsonObject account = element.getAsJsonObject();
                    if (id.equals(text(account, "id"))) {
                        return loginInfo(text(account, "altUsername"), "token-" + id);
                    }
                }
            }
            throw new PlatformServer.Refused("测试小号不存在");
        }
    }
}
