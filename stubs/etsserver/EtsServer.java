// Stand-in for the event server (ETS), which can't be had here: a small HTTP server on localhost
// that takes the program's events. POST /events/batch takes a batch of stored events and POST
// /events/immediate one immediate event, each as
//     {"adid":"..","device":{..},"events":[{"name":"..","params":{..},"timestamp":..}]}
// It logs what arrives and answers 200 {"received":N}, or 400 when the request is not JSON, has no
// Adjust id or an event without a name. GET / answers 200: the program asks it whether it is back.
// Start it with
//     java stubs/etsserver/EtsServer.java PORT
// and point the program at it with -Dlorrafen.ets.url=http://localhost:PORT.
package etsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EtsServer {

    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public EtsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What arrived, one line a request: "batch from ADID: name, name" or "immediate from ADID: name". */
    public List<String> received() {
        return received;
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("GET") && path.equals("/")) {
                send(exchange, 200, "ets server");
            } else if (!method.equals("POST") || !(path.equals("/events/batch") || path.equals("/events/immediate"))) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                Map.Entry<String, Integer> request = describe(path.substring("/events/".length()),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (request == null) {
                    System.out.println("ets server: " + path + " refused");
                    exchange.sendResponseHeaders(400, -1);
                } else {
                    System.out.println("ets server: " + request.getKey());
                    received.add(request.getKey());
                    send(exchange, 200, "{\"received\":" + request.getValue() + "}");
                }
            }
        }
    }

    /** The request's line and its number of events, or null when it is not one that the server takes. */
    private static Map.Entry<String, Integer> describe(String kind, String body) {
        try {
            Map<?, ?> request = (Map<?, ?>) new Json(body).read();
            Object adid = request.get("adid");
            List<?> events = (List<?>) request.get("events");
            if (!(adid instanceof String) || ((String) adid).isEmpty() || events == null || events.isEmpty()) {
                return null;
            }
            List<String> names = new ArrayList<>();
            for (Object event : events) {
                Object name = ((Map<?, ?>) event).get("name");
                if (!(name instanceof String)) {
                    return null;
                }
                names.add((String) name);
            }
            return Map.entry(kind + " from " + adid + ": " + String.join(", ", names), names.size());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    /** A small JSON reader: objects as maps, arrays as lists, strings, numbers, true, false, null. */
    private static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object read() {
            Object value = value();
            if (skip() != text.length()) {
                throw new IllegalArgumentException("text after the value at " + at);
            }
            return value;
        }

        private Object value() {
            char c = text.charAt(skip());
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                if (text.charAt(skip()) == '}') {
                    at++;
                    return map;
                }
                do {
                    skip();
                    String key = string();
                    expect(':');
                    map.put(key, value());
                } while (next(',', '}'));
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                if (text.charAt(skip()) == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                } while (next(',', ']'));
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            return Double.valueOf(text.substring(start, at));
        }

        private String string() {
            if (text.charAt(at++) != '"') {
                throw new IllegalArgumentException("no string at " + (at - 1));
            }
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                if (c == '\\') {
                    c = text.charAt(at++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                        at += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        private void expect(char c) {
            if (text.charAt(skip()) != c) {
                throw new IllegalArgumentException("no " + c + " at " + at);
            }
            at++;
        }

        /** Reads [more] or [end] after a member; true for more. */
        private boolean next(char more, char end) {
            char c = text.charAt(skip());
            at++;
            if (c != more && c != end) {
                throw new IllegalArgumentException("no " + more + " or " + end + " at " + (at - 1));
            }
            return c == more;
        }

        private int skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            return at;
        }
    }

    public static void main(String[] args) throws IOException {
        EtsServer server = new EtsServer(Integer.parseInt(args[0]));
        System.out.println("ets server on http://localhost:" + server.port());
    }
}
