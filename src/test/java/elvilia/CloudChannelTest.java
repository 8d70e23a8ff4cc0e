/*
 * Covers three cloud messaging pieces. A MessageChannel without a callback is driven through its
 * states by assigning fields directly. MessageSdkClient registers against a local HttpServer that
 * records each request's URI and body in a queue. ViuDataChannel binds to a bridge that is
 * supplied through Robolectric's service-binding shadow.
 */
package elvilia;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudChannelTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelWithoutCallbackQueuesFailedSendsAndClosesOnError() {
        MessageChannel channel = new MessageChannel(app, "app", "key");
        // Forcing the connected state skips any real connection; the test expects the ack to be
        // kept in pendingQueue rather than lost.
        channel.state = channel.connectedState;
        channel.sendAck(new ChannelAckPayload("ack"));
        assertEquals(1, channel.pendingQueue.size());
        // Error code 2 must move the channel to its reconnecting state; closing from there must
        // mark it closed and drop the queued ack.
        channel.state.onError(2);
        assertSame(channel.reconnectingState, channel.state);
        channel.state.onClose();
        assertTrue(channel.closed);
        assertTrue(channel.pendingQueue.isEmpty());
    }

    @Test
    public void registerSendsTheIdsAndOpensTheSocketOnTheAnsweredServer() throws Exception {
        // Port 0 lets the system pick a free port; it is read back so the answer can point the
        // socket at this same server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // One handler serves every path: it records "URI body" and replies with code 0, token t1
        // and this server as host and port, so the register POST and the later websocket request
        // both arrive here.
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), "utf-8"));
            byte[] answer = ("{\"code\":0,\"token\":\"t1\",\"data\":{\"host\":\"127.0.0.1\",\"port\":" + port + "}}").getBytes("utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            MessageSdkClient client = MessageSdkClient.getInstance(app.getPackageName(), "key1");
            client.cidInfo = new CidInfo();
            client.cidInfo.cid = "c1";
            client.cidInfo.did = "d1";
            client.jsonCodec = new JsonCodec();
            // authUrl is a static field, so this value stays set after the test.
            AuthConfig.authUrl = "http://127.0.0.1:" + port + "/register";
            client.register();
            String register = seen.poll(10, SECONDS);
            assertTrue(register, register.contains("\"appId\":\"key1\",\"cid\":\"c1\""));
            // The answer is handled asynchronously, so this polls up to 100 times at 50 ms (about
            // 5 s), idling the main looper each round to run posted work, until the token is set.
            for (int i = 0; i < 100 && client.token == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("t1", client.token);
            // The second request must open the websocket, with an empty uid, the cid prefixed m_,
            // the did and the app key as query parameters.
            assertTrue(seen.poll(10, SECONDS).startsWith("/websocket?uid=&cid=m_c1&did=d1&appId=key1"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void dataChannelAddsItsListenerWhenTheBridgeConnects() {
        List<BridgeListener> listeners = new ArrayList<>();
        BridgeService.BridgeStub bridge = new BridgeService.BridgeStub() {
            public boolean sendData(byte[] data) {
                return true;
            }

            public void addListener(BridgeListener l) {
                listeners.add(l);
            }

            public void removeListener(BridgeListener l) {
                listeners.remove(l);
            }
        };
        // The shadow routes a bind to this action and package to the anonymous bridge instead of a
        // real service.
        Intent intent = new Intent("com.vrviu.ls.bridge.BIND_CREATE").setPackage("com.vrviu.ls.bridge");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.vrviu.ls.bridge", "Bridge"), bridge);
        ViuDataChannel channel = new ViuDataChannel(app, null);
        channel.bind();
        // Idling delivers the connection, after which the channel must hold the bridge and have
        // registered exactly its own callback as a listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bridge, channel.bridge);
        assertEquals(List.of(channel.callback), listeners);
    }
}
