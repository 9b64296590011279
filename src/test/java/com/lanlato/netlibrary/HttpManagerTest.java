/*
 * Exercises HttpManager's builder against a MockWebServer that each test starts fresh and shuts
 * down. It covers GET query building and app headers, synchronous calls, form and JSON posts, HTTP
 * and network errors, bean parsing and encrypted URLs. Results arrive through callbacks that fill
 * AtomicReferences read with await, and server.takeRequest shows what was actually sent. Methods
 * are picked by number: 0 for the GET-style calls, 1 for the posts, and 3 and 7 for the delete and
 * patch cases.
 */
package com.lanlato.netlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.movie.vod.Async.await;

import android.util.Base64;

import com.lanlato.netlibrary.utils.NetUtils;
import com.movie.vod.App;
import com.lanlato.update.model.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The net library as App.onCreate configures it, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAppendsParamsAndSendsTheAppHeaders() throws Exception {
        // The test application must be App, so the library runs with the setup App.onCreate gives
        // it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        server.enqueue(new MockResponse().setBody("hello"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "1");
        params.put("empty", "");
        params.put("wd", "a&b c");
        AtomicReference<String> body = new AtomicReference<>();
        HttpManager.getInstance().method(0).setUrl(server.url("/api.php/v1.vod").toString() + "?page=2")
                .setParams(params).setOnResponseString(body::set).enqueue();

        assertEquals("hello", await(body));
        RecordedRequest request = server.takeRequest();
        // Params follow the existing query with &, in insertion order. The empty value is left
        // out, and a&b c is encoded as a%26b%20c, a space becoming %20 rather than +.
        assertEquals("/api.php/v1.vod?page=2&type=1&wd=a%26b%20c", request.getPath());
        assertEquals("streamhub", request.getHeader("source"));
        // These headers are compared exactly; x-os and uniqueID vary by device, so only their
        // shape is checked.
        assertEquals("40", request.getHeader("x-version"));
        assertTrue(request.getHeader("x-os").startsWith("Android "));
        assertTrue(request.getHeader("uniqueID").length() > 0);
    }

    @Test
    public void syncCallsAppendThePathEncodeParamsAndReportNetworkErrors() throws Exception {
        server.enqueue(new MockResponse().setBody("s"));
        server.enqueue(new MockResponse().setBody("{\"items\":[]}"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("wd", "a&b c");
        // executeString runs synchronously and returns the body. setAppendPath adds /b after the
        // URL's path, giving /a/b before the query.
        assertEquals("s", HttpManager.getInstance().method(0).setUrl(server.url("/a").toString()).setAppendPath("/b")
                .setParams(params).executeString());
        assertEquals("/a/b?wd=a%26b%20c", server.takeRequest().getPath());
        // executeBean returns the parsed bean even though its callback does nothing.
        assertNotNull(HttpManager.getInstance().method(0).setUrl(server.url("/u").toString()).setParams(params)
                .setOnResponseBean(UpdateResponse.class, r -> { }).executeBean());
        assertEquals("/u?wd=a%26b%20c", server.takeRequest().getPath());

        // Both methods run against a closed port: the synchronous calls return null and each
        // onException gets -1.
        for (int method : new int[]{3, 7}) { // delete, patch; nothing listens on port 9
            AtomicReference<Integer> string = new AtomicReference<>();
            AtomicReference<Integer> bean = new AtomicReference<>();
            assertNull(HttpManager.getInstance().method(method).setUrl("http://127.0.0.1:9/d")
                    .setOnException((e, c, m) -> string.set(c)).executeString());
            assertNull(HttpManager.getInstance().method(method).setUrl("http://127.0.0.1:9/d")
                    .setOnResponseBean(UpdateResponse.class, r -> { }).setOnException((e, c, m) -> bean.set(c)).executeBean());
            assertEquals(Integer.valueOf(-1), await(string));
            assertEquals(Integer.valueOf(-1), await(bean));
        }
    }

    @Test
    public void postSendsFormOrJson() throws Exception {
        server.enqueue(new MockResponse().setBody("form"));
        server.enqueue(new MockResponse().setBody("json"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("comment_content", "好看");
        params.put("comment_rid", "7");
        params.put("extra_msg", null);
        AtomicReference<String> form = new AtomicReference<>();
        HttpManager.getInstance().method(1).setUrl(server.url("/c").toString()).setParams(params)
                .setOnResponseString(form::set).enqueue();
        assertEquals("form", await(form));
        RecordedRequest formRequest = server.takeRequest();
        assertEquals("POST", formRequest.getMethod());
        // The null-valued param is dropped from the form body, and the non-ASCII value is UTF-8
        // percent-encoded.
        assertEquals("comment_content=%E5%A5%BD%E7%9C%8B&comment_rid=7", formRequest.getBody().readUtf8());

        AtomicReference<String> json = new AtomicReference<>();
        // setJson sends the string as the raw body with a JSON content type instead of form
        // fields.
        HttpManager.getInstance().method(1).setUrl(server.url("/j").toString()).setJson("{\"a\":1}")
                .setOnResponseString(json::set).enqueue();
        assertEquals("json", await(json));
        RecordedRequest jsonRequest = server.takeRequest();
        assertTrue(jsonRequest.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("{\"a\":1}", jsonRequest.getBody().readUtf8());
    }

    @Test
    public void httpErrorGoesToOnExceptionWithTheCode() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        HttpManager.getInstance().method(0).setUrl(server.url("/x").toString())
                .setOnResponseString(body::set).setOnException((e, c, msg) -> code.set(c)).enqueue();
        // A 500 reaches onException with the HTTP code, and the string callback is not called, so
        // body stays null.
        assertEquals(Integer.valueOf(500), await(code));
        assertNull(body.get());
    }

    @Test
    public void encryptedUrlIsDecodedAndTheBeanParsed() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"items\":[{\"packageName\":\"tiantian.movie.video.shipin.film\",\"versionCode\":9}]}"));
        String plain = server.url("/update.json").toString();
        // The URL is Base64-encoded and passed through shiftChars with 3. The request turns
        // encryption on with a diff of -3, and the server seeing /update.json shows the library
        // reverses both steps before sending.
        String base64 = Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String encrypted = new String(NetUtils.shiftChars(base64.toCharArray(), 3));
        AtomicReference<UpdateResponse> bean = new AtomicReference<>();
        HttpManager.getInstance().method(0).setEncryptUrl(true).setEncryptionDiff(-3).setUrl(encrypted)
                .setOnResponseBean(UpdateResponse.class, bean::set).enqueue();

        UpdateResponse response = await(bean);
        assertEquals("/update.json", server.takeRequest().getPath());
        // The JSON body is parsed into UpdateResponse, whose items carry packageName and
        // versionCode.
        assertEquals("tiantian.movie.video.shipin.film", response.items.get(0).packageName);
        assertEquals(9, response.items.get(0).versionCode);
    }

    @Test
    public void unparsableBeanAndBadUrlGoToOnException() throws Exception {
        server.enqueue(new MockResponse().setBody("not json"));
        AtomicReference<Integer> code = new AtomicReference<>();
        HttpManager.getInstance().method(0).setUrl(server.url("/u").toString())
                .setOnResponseBean(UpdateResponse.class, r -> { }).setOnException((e, c, m) -> code.set(c)).enqueue();
        // A body that is not JSON fails bean parsing and reports -1 rather than an HTTP code.
        assertEquals(Integer.valueOf(-1), await(code));

        AtomicReference<Integer> badUrl = new AtomicReference<>();
        // A URL with an ftp scheme also ends in onException with -1.
        HttpManager.getInstance().method(0).setUrl("ftp://example/x")
                .setOnException((e, c, m) -> badUrl.set(c)).enqueue();
        assertEquals(Integer.valueOf(-1), await(badUrl));
    }
}
