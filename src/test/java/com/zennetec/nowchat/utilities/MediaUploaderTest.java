/*
 * Serves the media status path from a local JDK HttpServer that answers "pending" twice and then
 * "available", and drives MediaUploader against it with one OkHttpClient of its own. The test can
 * then count that client's pooled connections once polling ends. The server is stopped in the
 * finally block, even when an assertion fails.
 */
package com.zennetec.nowchat.utilities;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpServer;
import com.zennetec.nowchat.NowChat;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An attachment's scan status is polled until it is available; each poll hands its connection back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaUploaderTest {

    @Test
    public void pollingAnUploadUntilAvailableKeepsOneConnection() throws Exception {
        AtomicInteger polls = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back for the host string; backlog
        // 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/now/v2/cs/media/status/", exchange -> {
            // incrementAndGet counts from 1, so polls 1 and 2 get "pending" and poll 3 gets
            // "available".
            String state = polls.incrementAndGet() < 3 ? "pending" : "available";
            byte[] body = ("{\"result\":{\"isImage\":false,\"mediaUrl\":\"m\",\"name\":\"a.txt\",\"state\":\"" + state + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            // A length of 0 sends the body chunked, so the client knows the body has ended only
            // after it reads the last chunk.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            OkHttpClient client = new OkHttpClient();
            // NowChat's no-argument constructor is reached by reflection, with setAccessible, so
            // the test can build an instance directly.
            java.lang.reflect.Constructor<NowChat> nowChat = NowChat.class.getDeclaredConstructor();
            nowChat.setAccessible(true);
            MediaUploader uploader = new MediaUploader(() -> client, RuntimeEnvironment.getApplication().getContentResolver(),
                    new Moshi.Builder().build(), () -> host, nowChat.newInstance());

            assertEquals("available", uploader.verifyAttachmentUpload(host + "/api/now/v2/cs/media/m1", 30).blockingGet().getState());
            assertEquals(3, polls.get());
            // A count of one means the three polls shared a single connection, which the pool can
            // give out again only after each response has been closed.
            assertEquals(1, client.connectionPool().connectionCount());
        } finally {
            server.stop(0);
        }
    }
}
