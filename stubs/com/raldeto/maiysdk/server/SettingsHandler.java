package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Stand-in handlers of the settings calls: password change, SMS codes (kept in the store's
 * "smsCodes" by phone number), binding and unbinding the phone and the real name in the account
 * that getMineData answers.
 */
class SettingsHandler {

    static JsonObject account(JsonObject store) {
        if (!store.has("getMineData")) {
            store.add("getMineData", new JsonObject());
        }
        return store.getAsJsonObject("getMineData");
    }

    static String boundMobile(JsonObject store) {
        JsonElement mobile = account(store).get("mobile");
        return mobile == null || mobile.isJsonNull() ? "" : mobile.getAsString();
    }

    /** Refuses unless code is the last one sent to mobile. */
    static void checkCode(JsonObject store, String mobile, String code) {
        JsonObject codes = store.getAsJsonObject("smsCodes");
        if (mobile.isEmpty() || codes == null || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            throw new PlatformServer.Refused("验证码错误");
        }
    }

    /** changePassword {"oldPassword","newPassword"}: the logged-in account's password changes if the old one matches. */
    static class ChangePassword implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject account = LoginHandler.loggedIn(store);
            if (account == null || !LoginHandler.text(account, "password").equals(body.get("oldPassword").getAsString())) {
                throw new PlatformServer.Refused("原密码错误");
            }
            account.addProperty("password", body.get("newPassword").getAsString());
            return null;
        }
    }

    /** sendCode {"areaCode","mobile"}: a new 6-digit code for mobile, or for the bound phone when it is empty. */
    static class SendCode implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String mobile = body.get("mobile").getAsString();
            if (mobile.isEmpty()) {
                mobile = boundMobile(store);
            }
            if (mobile.isEmpty()) {
                throw new PlatformServer.Refused("未绑定手机号");
            }
            if (!store.has("smsCodes")) {
                store.add("smsCodes", new JsonObject());
            }
            store.getAsJsonObject("smsCodes").addProperty(mobile, String.format("%06d", new Random().nextInt(1000000)));
            return new JsonObject();
        }
    }

    /** bindPhone {"areaCode","mobile","code"}: the account's phone becomes mobile. */
    static class BindPhone implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            String mobile = body.get("mobile").getAsString();
            checkCode(store, mobile, body.get("code").getAsString());
            account(store).addProperty("mobile", mobile);
            account(store).addProperty("mobileCode", body.get("areaCode").getAsString());
            return null;
        }
    }

    /** checkVerifyCode {"code"}: refused unless it is the code sent to the bound phone. */
    static class CheckCode implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            checkCode(store, boundMobile(store), body.get("code").getAsString());
            return null;
        }
    }

    /** unbindPhone {"code"}: with the bound phone's code, the account has no phone. */
    static class UnbindPhone implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            checkCode(store, boundMobile(store), body.get("code").getAsString());
            account(store).addProperty("mobile", "");
            return null;
        }
    }

    /** realNameAuth {"name","idCard"}: the account is authenticated under that name. */
    static class RealNameAuth implements PlatformServer.Handler {
        public JsonElement handle(JsonObject body, JsonObject store) {
            JsonObject auth = new JsonObject();
            auth.addProperty("isAuthenticated", true);
            auth.addProperty("name", body.get("name").getAsString());
            auth.addProperty("id", body.get("idCard").getAsString());
            account(store).add("realNameAuthentication", auth);
            return null;
        }
    }
}
