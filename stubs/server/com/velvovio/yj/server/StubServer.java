/*
 * Stand-in for the app's backend (BaseApi.ROOT_URL and ROOT_IMG), which cannot be had: a small working
 * replacement, state in memory, data that no job creates loaded from seed.json. The app reaches it
 * through the JVM's http.proxyHost/http.proxyPort; the Host header tells the API host from the image host.
 */
package com.velvovio.yj.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    public static final String API_HOST = "apitest.appserver.example";
    public static final String IMG_HOST = "itest.appserver.example";

    /** A refused request: its message goes back with status 0. */
    public static class Fail extends Exception {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A reply that is a web page, not an envelope. */
    static class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** Data with more keys beside it in the envelope (as a reason beside the status). */
    static class Beside {
        final Object data;
        final Map<String, Object> keys;

        Beside(Object data, Map<String, Object> keys) {
            this.data = data;
            this.keys = keys;
        }
    }

    public interface Endpoint {
        Object handle(Request request) throws Fail;
    }

    /** One call: its form values, the user its token names, and an uploaded file. */
    public class Request {
        public final Map<String, String> params;
        public byte[] file;
        public String fileName;

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String required(String name, String msg) throws Fail {
            if (p(name).trim().isEmpty()) {
                throw new Fail(msg);
            }
            return p(name).trim();
        }

        public int pageNo() {
            return Math.max(1, toInt(p("page_no"), 1));
        }

        public int pageSize() {
            return Math.max(1, toInt(p("page_size"), 12));
        }

        /** The logged-in user, or null. */
        public Map<String, Object> user() {
            String uid = tokens.get(p("token"));
            return uid == null ? null : users.get(uid);
        }

        public Map<String, Object> requireUser() throws Fail {
            Map<String, Object> user = user();
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }

        /** The page of the list this call asks for. */
        public <T> List<T> page(List<T> all) {
            int from = Math.min(all.size(), (pageNo() - 1) * pageSize());
            return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize())));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
    /** The stored files, by path under the image host. */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, String> tokens = new HashMap<String, String>();
    /** The last code sent to each phone. */
    final Map<String, String> codes = new HashMap<String, String>();
    /** The stand-in's data, seeded from seed.json; tests may add to it. */
    public final Map<String, Object> seed;
    final AtomicInteger ids = new AtomicInteger(1000);
    /** Told the id of each chat room that a live's owner closes, as the IM server would be. */
    public java.util.function.Consumer<String> roomClosed = roomId -> {
    };
    final Random random = new Random();

    public StubServer(int port, File seedFile) throws IOException {
        seed = GSON.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {
                }.getType());
        // Tests read and add to the lists while requests are served.
        seed.replaceAll((name, value) -> value instanceof List ? new java.util.concurrent.CopyOnWriteArrayList<Object>((List<?>) value) : value);
        for (Map<String, Object> user : list("users")) {
            users.put((String) user.get("uid"), user);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        HomeApi.register(this);
        ForumApi.register(this);
        TeacherApi.register(this);
        OrderApi.register(this);
        ActivityApi.register(this);
        PayApi.register(this);
        WalletApi.register(this);
        BillApi.register(this);
        GameApi.register(this);
        MeApi.register(this);
        VideoApi.register(this);
        LiveApi.register(this);
    }

    public static StubServer start(int port, File seedFile) throws IOException {
        StubServer server = new StubServer(port, seedFile);
        server.http.start();
        log("backend stand-in on 127.0.0.1:" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The users, by id (for tests' data). */
    public Map<String, Map<String, Object>> users() {
        return users;
    }

    /** The user registered with the phone, or null. */
    public Map<String, Object> findUser(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("username"))) {
                return user;
            }
        }
        return null;
    }

    /** A registered user, as account/reg.html makes one (for tests' data). */
    public Map<String, Object> addUser(String phone, String password) {
        Map<String, Object> user = new LinkedHashMap<String, Object>();
        user.put("uid", newId());
        user.put("username", phone);
        user.put("password", password);
        user.put("nickname", phone);
        user.put("avatar", "");
        user.put("utype", "1");
        user.put("money", 0.0);
        user.put("point", 0);
        users.put((String) user.get("uid"), user);
        return user;
    }

    /** The last code texted to the phone, as its owner would read it. */
    public String smsTo(String phone) {
        return codes.get(phone);
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    /** A list of the seed (kept and changed in memory). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    /** The first row whose key has the value, or null. */
    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** The row as a reply object with only the named keys. */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (String key : keys) {
            out.put(key, row.get(key) == null ? "" : row.get(key));
        }
        return out;
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Keeps an uploaded file and gives its path under the image host. */
    String store(byte[] bytes, String name) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "upload/" + newId() + ext;
        files.put("/" + path, bytes);
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (host != null && host.startsWith(IMG_HOST)) {
                byte[] file = path.startsWith("/seed/") ? placeholder(path)
                        : path.startsWith("/app/") ? ("package " + path).getBytes(StandardCharsets.UTF_8) : files.get(path);
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (host != null && host.startsWith(VideoApi.NOS_HOST)) {
                byte[] answer;
                synchronized (this) {
                    answer = VideoApi.receive(this, path.substring(path.indexOf('/', 1) + 1),
                            exchange.getRequestHeaders().getFirst("x-nos-token"), parse(exchange, new byte[0]), body);
                }
                send(exchange, answer == null ? 400 : 200, answer == null ? new byte[0] : answer, "application/json; charset=utf-8");
                return;
            }
            Endpoint endpoint = routes.get(path.startsWith("/") ? path.substring(1) : path);
            if (endpoint == null) {
                log("404 " + path);
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            Request request = parse(exchange, body);
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            try {
                Object data;
                synchronized (this) {
                    data = endpoint.handle(request);
                }
                if (data instanceof Page) {
                    send(exchange, 200, ((Page) data).html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                    return;
                }
                reply.put("status", 1);
                reply.put("msg", "成功");
                if (data instanceof Beside) {
                    reply.putAll(((Beside) data).keys);
                    data = ((Beside) data).data;
                }
                reply.put("data", data == null ? "" : data);
            } catch (Fail fail) {
                reply.put("status", 0);
                reply.put("msg", fail.getMessage());
            }
            log(path + " " + reply.get("status") + " " + reply.get("msg"));
            send(exchange, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private Request parse(HttpExchange exchange, byte[] body) {
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, params);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(params);
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Multipart parts: text fields into params, the file part into file and fileName. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                request.file = content;
                request.fileName = fileName;
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        return a < 0 ? null : s.substring(a + from.length(), s.indexOf(to, a + from.length()));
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

    /** A seed picture: one solid colour, from its name. */
    private static byte[] placeholder(String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    /** Starts the stand-in: java ... StubServer [port] [seed file]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/seed.json"));
    }
}
