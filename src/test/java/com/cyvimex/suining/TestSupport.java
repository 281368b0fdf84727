package com.cyvimex.suining;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import server.StubServer;

public class TestSupport {

    // The server stand-in, once for the whole run, on the port of the base_url setting.
    public static void startServer() throws Exception {
        try {
            StubServer.start(8089);
        } catch (BindException alreadyRunning) {
        }
    }

    // Requests answer on the io thread: runs the main looper until the condition holds.
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
