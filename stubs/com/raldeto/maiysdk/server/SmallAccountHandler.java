package com.raldeto.maiysdk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in handlers of the small-account calls: they change the list that getAltList answers.
 */
class SmallAccountHandler {

    static JsonArray accounts(JsonObject store) {
        if (!store.has("getAltList")) {
            store.add("getAltList", new JsonObject());
        }
        JsonObject altList = store.getAsJsonObject("getAltList");
        if (!altList.has("list")) {
            altList.add("list", new JsonArray());
        }
        return altList.getAsJsonArray("list");
    }

    /** createAlt {"name"}: adds an account named so, at most 10 accounts of at most 8 characters. */
    static class Create implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String name = body.has("name") ? body.get("name").getAsString() : "";
            JsonArray list = accounts(store);
            if (name.isEmpty() || name.length() > 8) {
                throw new PlatformServer.Refused("小号名称须为1至8个字符");
            }
            if (list.size() >= 10) {
                throw new PlatformServer.Refused("最多只能有10个小号");
            }
            JsonObject account = new JsonObject();
            account.addProperty("altUsername", "alt" + (list.size() + 1) + "_" + System.currentTimeMillis() % 100000);
            account.addProperty("alias", name);
            account.addProperty("content", "");
            account.addProperty("status", 1);
            account.addProperty("isLastLogin", false);
            account.addProperty("isDefault", false);
            list.add(account);
            return account;
        }
    }

    /** renameAlt {"altUsername","alias"}: that account gets the new alias (1 to 8 characters). */
    static class Rename implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String altUsername = body.get("altUsername").getAsString();
            String alias = body.get("alias").getAsString();
            if (alias.isEmpty() || alias.length() > 8) {
                throw new PlatformServer.Refused("小号名称须为1至8个字符");
            }
            for (JsonElement element : accounts(store)) {
                if (altUsername.equals(element.getAsJsonObject().get("altUsername").getAsString())) {
                    element.getAsJsonObject().addProperty("alias", alias);
                    return null;
                }
            }
            throw new PlatformServer.Refused("no small account " + altUsername);
        }
    }

    /** saveDefaultLoginAlt {"altUsername","isDefault"}: 1 makes that account the only default, 0 unsets it. */
    static class SaveDefault implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String altUsername = body.get("altUsername").getAsString();
            boolean makeDefault = body.get("isDefault").getAsInt() == 1;
            for (JsonElement element : accounts(store)) {
                JsonObject account = element.getAsJsonObject();
                boolean same = altUsername.equals(account.get("altUsername").getAsString());
                if (same || makeDefault) {
                    account.addProperty("isDefault", makeDefault && same);
                }
            }
            return null;
        }
    }
}
