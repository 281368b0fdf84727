// A stand-in for the app's server, answering ForumService's calls from stubs/server/data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    private final HttpServer server;
    private final JSONObject db;

    private StubServer(HttpServer server, JSONObject db) {
        this.server = server;
        this.db = db;
    }

    public static StubServer start(int port) throws IOException {
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), db);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String p : query.split("&")) {
                String[] kv = p.split("=", 2);
                q.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        Object data;
        String err = null;
        switch (ex.getRequestURI().getPath()) {
            case "/forum/publish-init":
                JSONObject f = find("forums", "fid", q.get("fid"));
                data = f == null ? null : pick(f, "forum_type", "show_range", "publish_pay").fluentPut("forum_name", f.get("name"));
                if (f == null) err = "版块不存在";
                break;
            case "/forum/publish-info":
                data = find("posts", "target_id", q.get("tid"));
                if (data == null) err = "帖子不存在";
                break;
            case "/forum/list":
                JSONArray list = new JSONArray();
                for (Object o : db.getJSONArray("forums")) list.add(pick((JSONObject) o, "fid", "name", "forum_type"));
                data = list;
                break;
            case "/topic/list":
                data = db.get("topics");
                break;
            case "/contacts/list":
                data = db.get("contacts");
                break;
            case "/music/list":
                data = db.get("songs");
                break;
            case "/user/logout":
                data = "";
                if (find("users", "uid", q.get("uid")) == null) err = "用户不存在";
                break;
            case "/site/setting":
                data = db.get("setting");
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        JSONObject r = new JSONObject();
        r.put("ret", err == null ? 0 : 1);
        r.put("text", err == null ? "" : err);
        if (err == null) r.put("data", data);
        byte[] b = r.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject();
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    private JSONObject find(String table, String key, String value) {
        for (Object o : db.getJSONArray(table)) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) return (JSONObject) o;
        }
        return null;
    }
}
