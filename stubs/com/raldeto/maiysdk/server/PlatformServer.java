package com.raldeto.maiysdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's platform server (not the platform): one POST path per call, answering
 * {"code":1,"msg":"","data":...}. A read call answers the store's entry named after its path; a
 * call that changes something goes to its registered {@link Handler}. The store is the JSON object
 * given at the start (a data file or a string).
 */
public class PlatformServer {

    /** Computes a changing call's data from its JSON body, changing the store as the call does. */
    public interface Handler {
        JsonElement handle(JsonObject body, JsonObject store) throws Exception;
    }

    /** Thrown by a handler to refuse a call: the answer is code 0 with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    private static final Map<String, Handler> HANDLERS = new HashMap<>();

    static {
        // one line per call that changes the store, sorted by call name
        register("bindPhone", new SettingsHandler.BindPhone());
        register("changePassword", new SettingsHandler.ChangePassword());
        register("checkVerifyCode", new SettingsHandler.CheckCode());
        register("createAlt", new SmallAccountHandler.Create());
        register("getClusterInfo", new TeamInfoHandler.ClusterInfo());
        register("getDealList", new PageHandler("deals"));
        register("getEnter", new LoginHandler.Enter());
        register("getFlsqList", new PageHandler("rebates"));
        register("getGameActivityList", new WelfareHandler.ActivityList());
        register("getGameCommunityList", new CommunityHandler());
        register("getGiftDetails", new WelfareHandler.Details());
        register("getMessageList", new MessageHandler.Page());
        register("getMineData", new MessageHandler.MineData());
        register("getRechargeRecord", new PageHandler("rechargeRecords"));
        register("getServiceQuickServiceDetails", new ServiceHandler.QuickServiceDetails());
        register("getTeamMessages", new TeamInfoHandler.Messages());
        register("getXhList", new LoginHandler.XhList());
        register("joinTeams", new TeamHandler.Join());
        register("login", new LoginHandler.Login());
        register("messageOperate", new MessageHandler.Read());
        register("messageOperateAll", new MessageHandler.ReadAll());
        register("queryPayStatus", new PayHandler());
        register("readAnnoument", new MessageHandler.ReadAnnouncement());
        register("realNameAuth", new SettingsHandler.RealNameAuth());
        register("receiveAllGift", new WelfareHandler.ReceiveAll());
        register("receiveCoupon", new WelfareHandler.ReceiveCoupon());
        register("receiveGift", new WelfareHandler.Receive());
        register("renameAlt", new SmallAccountHandler.Rename());
        register("saveDefaultLoginAlt", new SmallAccountHandler.SaveDefault());
        register("sendCode", new SettingsHandler.SendCode());
        register("sendMsg", new MessageHandler.Send());
        register("testEnter", new LoginHandler.TestEnter());
        register("unbindPhone", new SettingsHandler.UnbindPhone());
        register("uploadEvents", new EventHandler());
    }

    public static void register(String call, Handler handler) {
        HANDLERS.put(call, handler);
    }

    private final JsonObject store;
    private HttpServer server;

    public PlatformServer(String json) {
        store = JsonParser.parseString(json).getAsJsonObject();
        store.remove("payStatus");
    }

    public static PlatformServer fromFile(String path) throws IOException {
        return new PlatformServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** Starts on the given port (0 = a free one) of this machine; returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::answer);
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public JsonObject store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        JsonObject envelope = new JsonObject();
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            JsonElement data;
            synchronized (this) {
                Handler handler = HANDLERS.get(call);
                if (handler != null) {
                    data = handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), store);
                } else if (store.has(call)) {
                    data = store.get(call);
                } else {
                    throw new Refused("no data for " + call);
                }
            }
            envelope.addProperty("code", 1);
            envelope.addProperty("msg", "");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Exception e) {
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", e instanceof Refused ? e.getMessage() : String.valueOf(e));
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: data file [port, default 8088]. */
    public static void main(String[] args) throws IOException {
        PlatformServer server = fromFile(args[0]);
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8088);
        System.out.println("platform server stand-in at " + server.baseUrl());
    }
}
