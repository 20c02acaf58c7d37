package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's web service (the real back end cannot be had): a small HTTP server on
 * this machine with the routes ApiHelper builds, state in memory (see Store). Routes are added by
 * the *Routes classes; a GET route's path segments after the route come as args, a POST's form
 * fields (url-encoded or multipart) as form and files. Bodies are JSON in UTF-8:
 * {"status":{"code":..},"message":..,"data":..}.
 */
public final class WebService {

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request as a route sees it. */
    public static final class Call {
        public String method, route, role;
        public List<String> args = new ArrayList<>();
        public Map<String, String> form = new HashMap<>();
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();

        public String field(String name) throws Reply {
            String value = form.get(name);
            if (value == null) throw Reply.error(400, "missing field " + name);
            return value;
        }

        /** The user the form's user_token or the first path segment names. */
        public Store.User user() throws Reply {
            String token = form.containsKey("user_token") ? form.get("user_token") : args.isEmpty() ? "" : args.get(0);
            Store.User user = Store.byToken(token);
            if (user == null) throw Reply.error(401, "unknown user token");
            return user;
        }
    }

    /** An answer; thrown to stop a route early with an HTTP error. */
    public static final class Reply extends Exception {
        final int code;
        final byte[] body;
        final String contentType;

        Reply(int code, byte[] body, String contentType) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int code, String message, Object data) {
            JSONObject json = new JSONObject();
            try {
                json.put("status", new JSONObject().put("code", code));
                json.put("message", message);
                if (data != null) json.put("data", data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return new Reply(code, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public static Reply ok(Object data) {
            return json(200, "ok", data);
        }

        public static Reply error(int code, String message) {
            return json(code, message, null);
        }

        public static Reply error(int code, String message, Object data) {
            return json(code, message, data);
        }

        public static Reply bytes(byte[] body, String contentType) {
            return new Reply(200, body, contentType);
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    public final String baseUrl;

    public WebService(int port) {
        baseUrl = "http://127.0.0.1:" + port + "/";
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
    }

    public void start() {
        server.start();
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The route under both "customer/" and "doctor/"; call.role tells which was used. */
    public void routeBothRoles(String method, String path, Handler handler) {
        route(method, "customer/" + path, handler);
        route(method, "doctor/" + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        Handler handler = null;
        // the longest registered route that the path starts with
        for (int n = segments.size(); n > 0 && handler == null; n--) {
            call.route = String.join("/", segments.subList(0, n));
            handler = routes.get(call.method + " " + call.route);
            if (handler != null)
                for (String arg : segments.subList(n, segments.size()))
                    call.args.add(URLDecoder.decode(arg, "UTF-8"));
        }
        if (handler == null) throw Reply.error(404, "no route " + call.method + " " + path);
        call.role = call.route.startsWith("doctor/") ? "doctor" : "customer";
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        String type = call.headers.getOrDefault("content-type", "");
        byte[] body = readAll(exchange.getRequestBody());
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), call.form, call.files);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    call.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        log(call.method + " " + path + " " + call.form.keySet());
        return handler.handle(call);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void log(String line) {
        System.out.println("[stand-in] " + line);
    }
}
