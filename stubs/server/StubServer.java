// A stand-in for the app's server: answers ForumService's calls from stubs/server/data.json, where each path
// either has its data or looks up a row by one query parameter.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StubServer {

    private final JSONObject routes;

    private StubServer(int port) throws IOException {
        routes = JSON.parseObject(Files.readAllBytes(Paths.get("stubs/server/data.json")), JSONObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject route = routes.getJSONObject(ex.getRequestURI().getPath());
        if (route == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        JSONObject answer = new JSONObject();
        answer.put("ret", 0);
        answer.put("text", "");
        answer.put("data", route.get("data"));
        if (route.containsKey("key")) {
            Object row = route.getJSONObject("rows").get(param(ex.getRequestURI().getRawQuery(), route.getString("key")));
            if (row == null) {
                answer.put("ret", 1);
                answer.put("text", route.getString("missing"));
            }
            answer.put("data", row);
        }
        byte[] body = JSON.toJSONBytes(answer);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String param(String query, String name) {
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }
}
