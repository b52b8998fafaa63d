/*
 * Stands in for the app's HTTP backend (HcxAPI.BASE_URL), which can't be had: a small working
 * server on a loopback port that answers every HcxAPI endpoint from data kept in memory, seeded
 * from backend/seed.json and from what earlier calls stored. Replies are the app's Abs wrapper:
 * {"resultCode": 200 on success, "resultMessage": ..., "data": ...}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * 后端替身服务:HTTP 部分(解析请求、鉴权头、回复 Abs),数据与接口逻辑在 {@link Store}
 */
public class BackendServer {
    private static BackendServer running;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final String url;
    private final Runnable resetter;
    private final BiConsumer<String, String> putter;

    private BackendServer(String url, Runnable resetter, BiConsumer<String, String> putter) {
        this.url = url;
        this.resetter = resetter;
        this.putter = putter;
    }

    private static BackendServer open(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Store store = new Store();
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> handle(ex, store));
        server.start();
        return new BackendServer("http://127.0.0.1:" + server.getAddress().getPort() + "/", store::reset, store::put);
    }

    /**
     * 每个 JVM 只起一个,在 127.0.0.1 的空闲端口上。Robolectric 的沙箱会用自己的类加载器再加载本类,
     * 所以已起的服务(地址和 reset)记在 System 的属性表里,各份共用
     */
    public static synchronized BackendServer start() {
        if (running == null) {
            Properties props = System.getProperties();
            synchronized (props) {
                Object[] shared = (Object[]) props.get(BackendServer.class.getName());
                try {
                    running = shared != null ? new BackendServer((String) shared[0], (Runnable) shared[1], (BiConsumer<String, String>) shared[2]) : open(0);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                props.put(BackendServer.class.getName(), new Object[]{running.url, running.resetter, running.putter});
            }
        }
        return running;
    }

    public String baseUrl() {
        return url;
    }

    /** 恢复种子数据(清掉登录、验证码、行程、上传等) */
    public void reset() {
        resetter.run();
    }

    /** 换掉种子数据里的一张表,直到下次 reset */
    public void put(String table, String json) {
        putter.accept(table, json);
    }

    public static void main(String[] args) throws IOException {
        running = open(args.length > 0 ? Integer.parseInt(args[0]) : 7070);
        System.out.println(running.baseUrl());
    }

    private static void handle(HttpExchange ex, Store store) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith(Store.FILES)) {
            byte[] file = store.file(path.substring(Store.FILES.length()));
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        Req r = new Req();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    r.p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        } else if (type.startsWith("application/json") && !text.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                r.p.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        String header = ex.getRequestHeaders().getFirst("token");
        r.token = header != null && !header.isEmpty() ? header : r.p.get("token");
        r.base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        JsonObject reply = new JsonObject();
        try {
            JsonElement data = GSON.toJsonTree(store.call(path, r));
            reply.addProperty("resultCode", 200);
            reply.addProperty("resultMessage", r.msg);
            reply.add("data", data);
        } catch (Store.Refusal e) {
            reply.addProperty("resultCode", e.code);
            reply.addProperty("resultMessage", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("resultCode", 500);
            reply.addProperty("resultMessage", "服务器错误:" + e);
        }
        send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** multipart/form-data:取文件部分的字节和文件名,其余部分作表单字段 */
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 一次请求:表单字段或 JSON 键(值一律转成字符串)、token、上传的文件;接口可改 msg */
    static class Req {
        final Map<String, String> p = new java.util.HashMap<>();
        String token;
        byte[] file;
        String fileName;
        String base;
        String msg = "操作成功";

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
