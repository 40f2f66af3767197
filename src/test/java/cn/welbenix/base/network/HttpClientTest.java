/*
 * Starts a JDK HttpServer on a free loopback port and points HttpConstant.API_URL at it, so
 * HttpClient's ComApi calls reach the handler. The handler records each request's token header and
 * answers with whatever JSON the test put in reply. call() subscribes a Recorder with
 * blockingSubscribe, so all callbacks have run by the time it returns.
 */
package cn.welbenix.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.exception.ApiException;

/**
 * HttpClient against a local server: a success envelope reaches onNext2 as the model, an error
 * envelope reaches onError2 as an ApiException with the server's code and message; every request
 * carries the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    private HttpServer server;
    private String reply;
    private final List<String> tokens = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        BaseConfig.init(RuntimeEnvironment.getApplication());
        // These session values are set before any request; the token reaches the server in a
        // header named token, which successEnvelopeGivesTheModel compares.
        BaseConfig.setUserId(42);
        BaseConfig.setToken("t-42");
        // Port 0 lets the system pick a free port, which is read back for API_URL below; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path is served, so the tests rely on getStsToken requesting it.
        server.createContext("/sts/getStsToken", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("token"));
            // reply is read on each request, so every test must set it before call().
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This is set before any call(), so that requests go to this server.
        HttpConstant.API_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Recorder call() {
        Recorder recorder = new Recorder();
        HttpClient.getApi(ComApi.class).getStsToken().blockingSubscribe(recorder);
        return recorder;
    }

    @Test
    public void successEnvelopeGivesTheModel() {
        // The test treats code 1000 as success: msg goes to onNext1 and data to onNext2.
        reply = "{\"code\":1000,\"msg\":\"ok\",\"data\":{\"AccessKeyId\":\"key\",\"SecurityToken\":\"sts\"}}";
        Recorder recorder = call();
        assertNull(recorder.error);
        assertEquals("ok", recorder.msg);
        assertEquals("key", recorder.model.getAccessKeyId());
        assertEquals("sts", recorder.model.getSecurityToken());
        assertEquals("t-42", tokens.get(0));
    }

    @Test
    public void errorEnvelopeGivesApiException() {
        // The body has no data field; the code and message come back unchanged inside the
        // ApiException.
        reply = "{\"code\":14011,\"msg\":\"余额不足\"}";
        Recorder recorder = call();
        assertNull(recorder.model);
        assertTrue(recorder.error instanceof ApiException);
        assertEquals(14011, ((ApiException) recorder.error).getCode());
        assertEquals("余额不足", recorder.error.getMessage());
    }

    @Test
    public void unreadableReplyIsAParseError() {
        // A body that is not JSON is also expected to arrive as an ApiException, and onNext2 is
        // never called.
        reply = "<html>not json</html>";
        Recorder recorder = call();
        assertTrue(recorder.error instanceof ApiException);
        assertNull(recorder.model);
    }

    /**
     * Keeps the last value of each callback; the fields left null show which path was taken.
     */
    private static class Recorder extends BaseObserver<OSSModel> {
        OSSModel model;
        String msg;
        Throwable error;

        @Override
        public void onNext1(String msg) {
            this.msg = msg;
        }

        @Override
        public void onNext2(OSSModel ossModel) {
            model = ossModel;
        }

        @Override
        public void onError2(Throwable e) {
            error = e;
        }
    }
}
