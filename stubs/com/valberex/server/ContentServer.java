/*
 * Stand-in for the app maker's API server (which cannot be had): a small in-process HTTP server on 127.0.0.1:18765
 * serving a fixed catalogue (catalogue.json beside this file) so the app can run in tests.
 *
 * Wire format:
 *   POST /api/<WORKER_NAME>, body = JSON object of params -> 200 + JSON object (application/json);
 *   404 for an unknown worker or id; 500 once when failNext names the worker.
 *   SS1_TAB        -> {"items":[{"id","title","hRatio","items":[{"id","title","image","hRatio"}...]}...]}
 *   SS2_TAB        -> {"span":2,"items":[{"id","title","color","radius"}...]}
 *   PAGE           {"id":genre,"next"?}  -> {"span":2,"items":[card...],"next"?:"<offset>"} (pages of 4)
 *   SEARCH         {"id":query,"next"?}  -> {"span":3,"items":[card...],"next"?} (title contains query, any case)
 *   SUGGEST        {"id":query}          -> {"items":["title"...]} (up to 5)
 *   TRACK_DETAIL   {"id":title}          -> {"id","title","subTitle","image","des","span":3,"episodes":[{"id","title","player"?}...]}
 *   EPI_DETAIL     {"id":episode}        -> {"id","title","subText","image","span":2,"sources":[{"id","title"}...]}
 *   SOURCE_DETAIL  {"id":source}         -> native: {"url","headers","span":2,"markImage"?,"markLink"?}
 *                                           web ("wv" episode): {"url","ua","headers","headerRules","blockUrlRegex","ignoreUrlRegex",
 *                                           "jsForStateStart","jsForStateFinish","onActivityStart","onActivityStop","mprug",
 *                                           "body"?,"mimeType"?,"encoding"?}
 *   GET_Z_IMAGE_2  {"url","extra":{"name"}} -> {"url":".../img/<name>","method":"GET","headers":{"X-Image":"1"}}
 *   R_CONFIG, NOTICE, CSJ_SUPERVISOR -> fixed objects from the catalogue.
 *   GET /img/<name> (png/svg resource), GET /media/<name> (a few bytes, video/mp4), any other GET -> a tiny html.
 * Every request is recorded in {@link #requests}.
 */
package com.valberex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    private static final String BASE = "http://127.0.0.1:18765";
    private static ContentServer running;

    public static final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    public static volatile String failNext;

    public static final class Recorded {
        public final String path;
        public final String method;
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String path, String method, Map<String, List<String>> headers, String body) {
            this.path = path;
            this.method = method;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    private final JsonObject catalogue;
    private final Map<String, JsonObject> byId = new HashMap<>();   // genres, titles, episodes and sources by id
    private final Map<String, JsonObject> parent = new HashMap<>(); // episode id -> title, source id -> episode

    private ContentServer() throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/com/valberex/server/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        for (JsonElement g : catalogue.getAsJsonArray("genres")) index(g.getAsJsonObject(), null);
        for (JsonElement t : catalogue.getAsJsonArray("titles")) {
            index(t.getAsJsonObject(), null);
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("episodes")) {
                index(e.getAsJsonObject(), t.getAsJsonObject());
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sources")) index(s.getAsJsonObject(), e.getAsJsonObject());
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void index(JsonObject item, JsonObject up) {
        byId.put(item.get("id").getAsString(), item);
        if (up != null) parent.put(item.get("id").getAsString(), up);
    }

    public static synchronized ContentServer start() {
        if (running == null) {
            try {
                running = new ContentServer();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return running;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(ex.getRequestHeaders());
        requests.add(new Recorded(path, ex.getRequestMethod(), headers, body));
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
            if (name.equals(failNext)) {
                failNext = null;
                send(ex, 500, "text/plain", "failNext".getBytes(UTF_8));
                return;
            }
            JsonObject answer = answer(name, JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject());
            if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            else send(ex, 200, "application/json", answer.toString().getBytes(UTF_8));
        } else if (path.startsWith("/img/")) {
            try (InputStream in = ContentServer.class.getResourceAsStream("/com/valberex/server/" + name)) {
                if (in == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                else send(ex, 200, name.endsWith(".svg") ? "image/svg+xml" : "image/png", in.readAllBytes());
            }
        } else if (path.startsWith("/media/")) {
            send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        } else {
            send(ex, 200, "text/html", ("<html><body>" + path + "</body></html>").getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String worker, JsonObject params) {
        String id = params.has("id") ? params.get("id").getAsString() : "";
        JsonObject out = new JsonObject();
        switch (worker) {
            case "SS1_TAB": {
                JsonArray sections = new JsonArray();
                for (JsonElement e : catalogue.getAsJsonArray("sections")) {
                    JsonObject s = e.getAsJsonObject();
                    JsonObject section = pick(s, "id", "title");
                    section.addProperty("hRatio", "16:9");
                    JsonArray cards = new JsonArray();
                    for (JsonElement t : s.getAsJsonArray("items")) cards.add(card(byId.get(t.getAsString())));
                    section.add("items", cards);
                    sections.add(section);
                }
                out.add("items", sections);
                return out;
            }
            case "SS2_TAB":
                out.addProperty("span", 2);
                out.add("items", catalogue.getAsJsonArray("genres").deepCopy());
                return out;
            case "PAGE":
            case "SEARCH": {
                boolean page = worker.equals("PAGE");
                if (page && (!byId.containsKey(id) || !byId.get(id).has("color"))) return null;
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("titles")) {
                    JsonObject t = e.getAsJsonObject();
                    if (page ? id.equals(t.get("genre").getAsString()) : contains(t, id)) hits.add(t);
                }
                int from = params.has("next") ? Integer.parseInt(params.get("next").getAsString()) : 0;
                JsonArray items = new JsonArray();
                for (int i = from; i < Math.min(from + 4, hits.size()); i++) items.add(card(hits.get(i)));
                out.addProperty("span", page ? 2 : 3);
                out.add("items", items);
                if (from + 4 < hits.size()) out.addProperty("next", String.valueOf(from + 4));
                return out;
            }
            case "SUGGEST": {
                JsonArray items = new JsonArray();
                for (JsonElement e : catalogue.getAsJsonArray("titles")) {
                    if (items.size() < 5 && contains(e.getAsJsonObject(), id)) items.add(e.getAsJsonObject().get("title"));
                }
                out.add("items", items);
                return out;
            }
            case "TRACK_DETAIL": {
                JsonObject t = byId.get(id);
                if (t == null || !t.has("episodes")) return null;
                out = pick(t, "id", "title", "subTitle", "image", "des");
                out.addProperty("span", 3);
                JsonArray episodes = new JsonArray();
                for (JsonElement e : t.getAsJsonArray("episodes")) episodes.add(pick(e.getAsJsonObject(), "id", "title", "player"));
                out.add("episodes", episodes);
                return out;
            }
            case "EPI_DETAIL": {
                JsonObject ep = byId.get(id);
                if (ep == null || !ep.has("sources")) return null;
                out = pick(ep, "id", "title");
                out.add("subText", parent.get(id).get("title"));
                out.addProperty("image", BASE + "/img/placeholder.png");
                out.addProperty("span", 2);
                JsonArray sources = new JsonArray();
                for (JsonElement s : ep.getAsJsonArray("sources")) sources.add(pick(s.getAsJsonObject(), "id", "title"));
                out.add("sources", sources);
                return out;
            }
            case "SOURCE_DETAIL": {
                JsonObject ep = parent.get(id);
                if (ep == null || !ep.has("sources")) return null;
                return source(id, byId.get(id), ep.has("player"));
            }
            case "GET_Z_IMAGE_2": {
                String name = params.getAsJsonObject("extra").get("name").getAsString();
                out.addProperty("url", BASE + "/img/" + name);
                out.addProperty("method", "GET");
                JsonObject headers = new JsonObject();
                headers.addProperty("X-Image", "1");
                out.add("headers", headers);
                return out;
            }
            default:
                JsonObject fixed = catalogue.getAsJsonObject("fixed");
                return fixed.has(worker) ? fixed.getAsJsonObject(worker).deepCopy() : null;
        }
    }

    private static JsonObject source(String id, JsonObject src, boolean web) {
        JsonObject out = new JsonObject();
        JsonObject headers = new JsonObject();
        headers.addProperty("Referer", BASE + "/");
        headers.addProperty("X-Source", id);
        if (!web) {
            out.addProperty("url", BASE + "/media/" + id + ".mp4");
            out.add("headers", headers);
            out.addProperty("span", 2);
            if (src.has("mark")) {
                out.addProperty("markImage", BASE + "/img/placeholder.png");
                out.addProperty("markLink", BASE + "/mark");
            }
            return out;
        }
        out.addProperty("url", BASE + "/page/" + id + ".html");
        out.addProperty("ua", "TestAgent/1.0");
        out.add("headers", headers);
        JsonObject rules = new JsonObject();
        rules.add(".*page.*", headers);
        out.add("headerRules", rules);
        out.addProperty("blockUrlRegex", ".*ads.*");
        out.addProperty("ignoreUrlRegex", ".*ignore.*");
        out.addProperty("jsForStateStart", "start();");
        out.addProperty("jsForStateFinish", "finish();");
        out.addProperty("onActivityStart", "resume();");
        out.addProperty("onActivityStop", "pause();");
        out.addProperty("mprug", false);
        if (src.has("inline")) {
            out.addProperty("body", "<html><body>" + id + "</body></html>");
            out.addProperty("mimeType", "text/html");
            out.addProperty("encoding", "utf-8");
        }
        return out;
    }

    private static boolean contains(JsonObject title, String query) {
        return title.get("title").getAsString().toLowerCase().contains(query.toLowerCase());
    }

    private static JsonObject card(JsonObject title) {
        JsonObject card = pick(title, "id", "title", "image", "recentEpId");
        card.addProperty("hRatio", "3:4");
        return card;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) if (from.has(key)) out.add(key, from.get(key).deepCopy());
        return out;
    }
}
