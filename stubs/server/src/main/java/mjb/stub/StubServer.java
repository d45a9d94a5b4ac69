// Stand-in for the app's backend (MjbApi): the HTTP side — start-up, request decoding, multipart.
package mjb.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's endpoints under /CreditLoanWeb/ on 127.0.0.1 (port from the first argument,
 * default 8090). Form POSTs carry paramJson and publicParams; updateLoginInfo.spring is multipart
 * with the parts paramJson and imageFile. Every answer is a Resp: {code, message, data}.
 */
public final class StubServer {
    static final String PREFIX = "/CreditLoanWeb/";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8090;
        start(port);
        System.out.println("MJB backend stand-in ready on http://127.0.0.1:" + port + PREFIX);
    }

    /** Starts the stand-in on 127.0.0.1:port with a fresh state from seed.json (also used by the app's tests). */
    public static HttpServer start(int port) throws Exception {
        JsonObject seed;
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        Backend backend = new Backend(seed);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, exchange -> {
            try {
                serve(backend, exchange, port);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server;
    }

    private static void serve(Backend backend, HttpExchange ex, int port) throws Exception {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port) + PREFIX.substring(0, PREFIX.length() - 1);
        Map<String, String> params = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        if ("GET".equals(ex.getRequestMethod())) {
            Backend.Static file = backend.get(path, params, base);
            if (file == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, file.type, file.bytes);
            }
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Backend.Static upload = null;
        if (type.startsWith("multipart/form-data")) {
            upload = multipart(body, type, params);
        } else {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
        JsonObject resp = backend.handle(path, json(params.get("paramJson")), json(params.get("publicParams")), upload, base);
        if (resp == null) {
            send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            return;
        }
        System.out.println("POST " + path + " " + params.get("paramJson") + " -> " + resp.get("code") + " " + resp.get("message"));
        send(ex, 200, "application/json;charset=UTF-8", resp.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static JsonObject json(String s) {
        return s == null || s.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Text parts go into params; the part with a filename is returned as the upload. */
    private static Backend.Static multipart(byte[] body, String type, Map<String, String> params) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return null;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Backend.Static upload = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2); // part ends with CRLF
            Matcher n = NAME.matcher(head);
            if (head.contains("filename=")) {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                upload = new Backend.Static(imageType(content, ct.find() ? ct.group(1) : "application/octet-stream"), content);
            } else if (n.find()) {
                params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return upload;
    }

    /** The app sends "image/*"; the stored picture is served under the type its bytes show. */
    private static String imageType(byte[] b, String sent) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        return sent.contains("*") ? "application/octet-stream" : sent;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
