/*
 * JUnit rule that keeps the JSON text and, before each test, builds a new PlatformServer from it,
 * starts it on port 0 and points Api.BASE_URL_KEY at its base URL. After the test it stops the
 * server and clears that property. Tests read or change the server's data through store(). They
 * use await to pump the Robolectric main looper while replies from the server's own thread arrive.
 */
package com.raldeto.maiysdk.server;

import com.google.gson.JsonObject;
import com.raldeto.maiysdk.net.Api;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Starts the platform server stand-in on a free port for each test and points the SDK at it.
 */
public class PlatformRule extends ExternalResource {

    private final String json;
    private PlatformServer server;

    public PlatformRule(String json) {
        this.json = json;
    }

    public PlatformRule(java.io.File dataFile) {
        try {
            // The file is read at construction as UTF-8, so a missing file fails as soon as the
            // rule is built. The IOException is wrapped as unchecked so the constructor can be
            // used in a @Rule field initializer.
            this.json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void before() throws IOException {
        server = new PlatformServer(json);
        server.start(0);
        System.setProperty(Api.BASE_URL_KEY, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(Api.BASE_URL_KEY);
    }

    public JsonObject store() {
        return server.store();
    }

    /** Runs the main looper's tasks until the condition holds; fails after 5 s. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
