// Stand-in for the IPTV panel server (Xtream-style API): serves stubs/panel/panel.json on 127.0.0.1 at a free port.
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers Xtream-style calls from the panel.json read once in start(), on a loopback port the
 * system picks, until stop(). Unlike a real panel, every known stream gets the same few blank
 * MPEG-TS packets, pictures under /img/ are flat squares coloured from the path's hash, and the
 * speed test sends zeros.
 */
public class PanelServer {
    public final HttpServer server;
    public final ExecutorService executor;
    public final JSONObject data;

    public PanelServer(HttpServer server, ExecutorService executor, JSONObject data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    public static PanelServer start() throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(Files.readString(Path.of("stubs/panel/panel.json")));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // Daemon threads, so a test that forgets stop() still lets the JVM end.
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "panel");
            t.setDaemon(true);
            return t;
        });
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        PanelServer panel = new PanelServer(server, executor, data);
        server.createContext("/", panel::handle);
        server.setExecutor(executor);
        server.start();
        return panel;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] a) throws Exception {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/");
            JSONObject user = user(q.get("username"), q.get("password"));
            if (path.equals("/player_api.php")) {
                playerApi(ex, q, user);
            } else if (path.equals("/get.php") || path.equals("/playlist.m3u")) {
                if (path.equals("/playlist.m3u")) {
                    user = data.getJSONArray("users").getJSONObject(0);
                }
                if (user == null) {
                    send(ex, 401, "text/plain", "Usuário ou senha inválidos".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "audio/x-mpegurl", playlist(user, q.getOrDefault("output", "ts")).getBytes(StandardCharsets.UTF_8));
                }
            } else if (parts.length == 5 && (parts[1].equals("live") || parts[1].equals("movie") || parts[1].equals("series"))) {
                String file = parts[4];
                int dot = file.lastIndexOf('.');
                String id = dot < 0 ? file : file.substring(0, dot);
                String list = parts[1].equals("live") ? "live_streams" : parts[1].equals("movie") ? "vod_streams" : null;
                boolean known = list != null ? find(data.getJSONArray(list), "stream_id", id) != null : episode(id) != null;
                stream(ex, user(parts[2], parts[3]), known, file.substring(dot + 1));
            } else if (path.equals("/streaming/timeshift.php")) {
                stream(ex, user, find(data.getJSONArray("live_streams"), "stream_id", q.get("stream")) != null, "ts");
            } else if (path.equals("/device.php")) {
                JSONArray out = new JSONArray();
                JSONArray names = data.getJSONObject("devices").optJSONArray(String.valueOf(q.get("code")));
                for (int i = 0; names != null && i < names.length(); i++) {
                    JSONObject u = find(data.getJSONArray("users"), "username", names.getString(i));
                    out.put(new JSONObject().put("title", u.getString("username")).put("address", u.getString("password")).put("code", baseUrl()));
                }
                json(ex, 200, out);
            } else if (path.equals("/notifications.php")) {
                JSONArray out = new JSONArray();
                JSONArray all = data.getJSONArray("notifications");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject n = pick(all.getJSONObject(i), "id", "title", "message");
                    out.put(n.put("url", baseUrl() + "notification/" + n.get("id") + ".html"));
                }
                json(ex, 200, out);
            } else if (path.startsWith("/notification/") && path.endsWith(".html")) {
                JSONObject n = find(data.getJSONArray("notifications"), "id", path.substring(14, path.length() - 5));
                String html = n == null ? "" : "<html><head><meta charset=\"utf-8\"><title>" + n.getString("title") + "</title></head><body><h1>"
                        + n.getString("title") + "</h1><p>" + n.getString("message") + "</p></body></html>";
                send(ex, n == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/speedtest.bin")) {
                int size = Math.min(Integer.parseInt(q.getOrDefault("size", "1048576")), 8 << 20);
                send(ex, 200, "application/octet-stream", new byte[Math.max(size, 0)]);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(path.hashCode() & 0xFFFFFF));
                g.fillRect(0, 0, 64, 64);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                send(ex, 200, "image/png", out.toByteArray());
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void playerApi(HttpExchange ex, Map<String, String> q, JSONObject user) throws Exception {
        String action = q.get("action");
        if (user == null) {
            // The panel answers a failed login with 200 and auth 0; data calls are refused outright.
            JSONObject info = new JSONObject().put("auth", 0).put("status", "Disabled").put("message", "Usuário ou senha inválidos");
            json(ex, action == null ? 200 : 401, new JSONObject().put("user_info", info));
            return;
        }
        String cat = q.get("category_id");
        switch (action == null ? "" : action) {
            case "" -> {
                JSONObject info = pick(user, "username", "password", "message", "status", "exp_date", "is_trial", "active_cons", "created_at", "max_connections")
                        .put("auth", 1).put("allowed_output_formats", new JSONArray().put("m3u8").put("ts"));
                String port = String.valueOf(server.getAddress().getPort());
                JSONObject srv = new JSONObject().put("url", "127.0.0.1").put("port", port).put("https_port", port).put("server_protocol", "http")
                        .put("rtmp_port", port).put("timezone", "UTC").put("timestamp_now", System.currentTimeMillis() / 1000).put("time_now", utc().format(new Date()));
                json(ex, 200, new JSONObject().put("user_info", info).put("server_info", srv));
            }
            case "get_live_categories", "get_vod_categories", "get_series_categories" -> {
                JSONArray all = data.getJSONArray(action.substring(4));
                JSONArray out = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    out.put(pick(all.getJSONObject(i), "category_id", "category_name").put("parent_id", 0));
                }
                json(ex, 200, out);
            }
            case "get_live_streams" -> json(ex, 200, list("live_streams", cat, "live",
                    "name", "stream_id", "stream_icon", "epg_channel_id", "category_id", "tv_archive", "tv_archive_duration"));
            case "get_vod_streams" -> json(ex, 200, list("vod_streams", cat, "movie",
                    "name", "stream_id", "stream_icon", "rating", "category_id", "container_extension"));
            case "get_series" -> json(ex, 200, list("series", cat, null, "name", "series_id", "cover", "plot", "rating", "category_id"));
            case "get_vod_info" -> {
                JSONObject vod = find(data.getJSONArray("vod_streams"), "stream_id", q.get("vod_id"));
                if (vod == null) {
                    json(ex, 200, new JSONObject().put("info", new JSONArray()).put("movie_data", new JSONArray()));
                    return;
                }
                JSONObject info = pick(vod, "name", "plot", "cast", "director", "genre", "releasedate", "rating", "duration", "youtube_trailer")
                        .put("movie_image", url(vod.getString("stream_icon")));
                json(ex, 200, new JSONObject().put("info", info).put("movie_data", pick(vod, "stream_id", "name", "container_extension")));
            }
            case "get_series_info" -> {
                JSONObject s = find(data.getJSONArray("series"), "series_id", q.get("series_id"));
                if (s == null) {
                    json(ex, 200, new JSONObject().put("info", new JSONArray()).put("seasons", new JSONArray()).put("episodes", new JSONArray()));
                    return;
                }
                JSONArray seasons = new JSONArray();
                JSONObject episodes = new JSONObject();
                JSONArray all = s.getJSONArray("seasons");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject season = all.getJSONObject(i);
                    seasons.put(pick(season, "season_number", "name", "id"));
                    JSONArray eps = new JSONArray();
                    JSONArray src = season.getJSONArray("episodes");
                    for (int j = 0; j < src.length(); j++) {
                        JSONObject e = src.getJSONObject(j);
                        JSONObject info = new JSONObject().put("movie_image", url(e.getString("movie_image"))).put("duration", e.getString("duration"));
                        eps.put(pick(e, "id", "episode_num", "title", "container_extension").put("info", info));
                    }
                    episodes.put(season.get("season_number").toString(), eps);
                }
                JSONObject info = pick(s, "name", "plot", "rating").put("cover", url(s.getString("cover")));
                json(ex, 200, new JSONObject().put("info", info).put("seasons", seasons).put("episodes", episodes));
            }
            case "get_short_epg", "get_simple_data_table" -> {
                String id = String.valueOf(q.get("stream_id"));
                JSONObject channel = find(data.getJSONArray("live_streams"), "stream_id", id);
                JSONArray all = data.getJSONObject("epg").optJSONArray(id);
                int limit = action.equals("get_short_epg") ? Integer.parseInt(q.getOrDefault("limit", "4")) : Integer.MAX_VALUE;
                // The short guide starts at the programme on now: what has ended by the request is left out.
                long now = System.currentTimeMillis() / 1000;
                JSONArray out = new JSONArray();
                for (int i = 0; all != null && i < all.length() && out.length() < limit; i++) {
                    JSONObject p = all.getJSONObject(i);
                    String stop = seconds(p.getString("end"));
                    if (action.equals("get_short_epg") && Long.parseLong(stop) <= now) {
                        continue;
                    }
                    out.put(pick(p, "id", "title", "description", "start", "end", "has_archive").put("epg_id", channel.getString("epg_channel_id"))
                            .put("start_timestamp", seconds(p.getString("start"))).put("stop_timestamp", stop));
                }
                json(ex, 200, new JSONObject().put("epg_listings", out));
            }
            default -> json(ex, 400, new JSONObject().put("error", "ação desconhecida"));
        }
    }

    // num is the item's place in the whole list, as the panel numbers it, not in the filtered one.
    private JSONArray list(String key, String category, String type, String... fields) throws JSONException {
        JSONArray all = data.getJSONArray(key);
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (category != null && !category.equals(item.getString("category_id"))) {
                continue;
            }
            JSONObject o = pick(item, fields).put("num", i + 1);
            for (String image : new String[]{"stream_icon", "cover"}) {
                if (o.has(image)) {
                    o.put(image, url(o.getString(image)));
                }
            }
            out.put(type == null ? o : o.put("stream_type", type));
        }
        return out;
    }

    private String playlist(JSONObject user, String output) throws JSONException {
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        String auth = user.getString("username") + "/" + user.getString("password") + "/";
        for (String kind : new String[]{"live", "vod"}) {
            JSONArray items = data.getJSONArray(kind + "_streams");
            for (int i = 0; i < items.length(); i++) {
                JSONObject s = items.getJSONObject(i);
                JSONObject cat = find(data.getJSONArray(kind + "_categories"), "category_id", s.getString("category_id"));
                sb.append("#EXTINF:-1 tvg-id=\"").append(s.optString("epg_channel_id")).append("\" tvg-name=\"").append(s.getString("name"))
                        .append("\" tvg-logo=\"").append(url(s.getString("stream_icon"))).append("\" group-title=\"").append(cat.getString("category_name"))
                        .append("\",").append(s.getString("name")).append('\n').append(baseUrl()).append(kind.equals("live") ? "live/" : "movie/").append(auth)
                        .append(s.get("stream_id")).append('.').append(kind.equals("live") ? output : s.getString("container_extension")).append('\n');
            }
        }
        return sb.toString();
    }

    private void stream(HttpExchange ex, JSONObject user, boolean known, String ext) throws IOException {
        if (user == null || !known) {
            send(ex, user == null ? 401 : 404, "text/plain", new byte[0]);
            return;
        }
        // A few MPEG-TS sized packets with the sync byte: enough for a player to open and read.
        byte[] body = new byte[188 * 20];
        for (int i = 0; i < body.length; i += 188) {
            body[i] = 0x47;
        }
        // Its play time at a declared rate of 10 packets a second, for players that need an end.
        ex.getResponseHeaders().set("X-Content-Duration", String.valueOf(body.length / 1880));
        send(ex, 200, ext.equals("ts") ? "video/mp2t" : "video/mp4", body);
    }

    private JSONObject user(String name, String password) throws JSONException {
        JSONObject u = find(data.getJSONArray("users"), "username", name);
        return u != null && u.getString("password").equals(password) ? u : null;
    }

    private JSONObject episode(String id) throws JSONException {
        JSONArray series = data.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONArray seasons = series.getJSONObject(i).getJSONArray("seasons");
            for (int j = 0; j < seasons.length(); j++) {
                JSONObject e = find(seasons.getJSONObject(j).getJSONArray("episodes"), "id", id);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).get(key).toString().equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, src.get(k));
        }
        return o;
    }

    private String url(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    private static String seconds(String time) throws ParseException {
        return String.valueOf(utc().parse(time).getTime() / 1000);
    }

    // The panel's times are read and written in UTC, the zone server_info reports.
    private static SimpleDateFormat utc() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return fmt;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
