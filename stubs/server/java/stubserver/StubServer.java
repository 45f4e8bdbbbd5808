package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on a free port of
 * this machine (loopback only), with in-memory data and the backend's rules. One {@link Handler}
 * per service area registers its routes; {@link Handlers#ALL} lists them. The app is pointed at
 * it by the one host setting (system property {@value #HOST_PROPERTY}, read where the app builds
 * its hosts). Every host of the app (GlobalConfig.host, host_new, course_host and
 * WebURLConstants.BACKEND_SERVICE_HOST and its siblings) is then this server's base URL, so a
 * request for {host}/login, {host_new}/classes or {BACKEND}/class/... reaches the route /login,
 * /classes or /class/... here.
 */
public final class StubServer {

    /** The setting that points the app's hosts at this server: its base URL. */
    public static final String HOST_PROPERTY = "yxy.server";

    /** A service area of the backend: registers its routes and keeps its own data. */
    public interface Handler {
        void register(StubServer server);
    }

    /** One endpoint. */
    public interface Route {
        Response handle(Request request) throws Exception;
    }

    /** What a route is asked: method, path, the path's {placeholders}, query, form or JSON body, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;

        Request(String method, String path, String rawQuery, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = parseForm(rawQuery);
            boolean isForm = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
            this.form = isForm ? parseForm(text()) : new HashMap<>();
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body, or an empty object where the body is not JSON. */
        public JSONObject json() {
            String t = text().trim();
            return t.startsWith("{") ? JSON.parseObject(t) : new JSONObject();
        }

        /** A value by name: path placeholder, then query, then form, then JSON body. */
        public String param(String name) {
            if (pathParams.containsKey(name)) {
                return pathParams.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            Object v = json().get(name);
            return v == null ? null : String.valueOf(v);
        }

        /** A header, case-insensitive. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** What a route answers. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object value) {
            return json(200, value);
        }

        public static Response json(int status, Object value) {
            String text = value instanceof String ? (String) value : JSON.toJSONString(value);
            return new Response(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response bytes(String contentType, byte[] body) {
            return new Response(200, contentType, body);
        }
    }

    private static final class Entry {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Route route;

        Entry(String method, Pattern pattern, List<String> names, Route route) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.route = route;
        }
    }

    private final HttpServer http;
    private final List<Entry> routes = new ArrayList<>();
    private final Map<Class<?>, Handler> handlers = new LinkedHashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server with every handler of {@link Handlers#ALL}. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        for (Handler handler : Handlers.ALL.get()) {
            server.handlers.put(handler.getClass(), handler);
            handler.register(server);
        }
        server.http.start();
        return server;
    }

    /** The base URL, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The running handler of that class, to look at or seed its data. */
    public <T extends Handler> T handler(Class<T> type) {
        return type.cast(handlers.get(type));
    }

    /** Registers a route; the pattern may hold {name} placeholders for one path segment each. */
    public void route(String method, String pathPattern, Route route) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pathPattern);
        StringBuffer regex = new StringBuffer();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pathPattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pathPattern.substring(last)));
        routes.add(new Entry(method, Pattern.compile(regex + "/?"), names, route));
    }

    public void stop() {
        http.stop(0);
        for (Handler handler : handlers.values()) {
            if (handler instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) handler).close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            response = dispatch(request);
        } catch (Exception e) {
            response = Response.json(500, "{\"msg\":\"" + e + "\"}");
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private Response dispatch(Request request) throws Exception {
        boolean pathKnown = false;
        for (Entry entry : routes) {
            Matcher m = entry.pattern.matcher(request.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!entry.method.equalsIgnoreCase(request.method)) {
                continue;
            }
            for (int i = 0; i < entry.names.size(); i++) {
                request.pathParams.put(entry.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            return entry.route.handle(request);
        }
        return Response.json(pathKnown ? 405 : 404, "{\"msg\":\"no route " + request.method + " " + request.path + "\"}");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    /** Runs the server on its own until the process is stopped (for trying the app by hand). */
    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println(HOST_PROPERTY + "=" + server.url());
        Thread.currentThread().join();
    }
}
