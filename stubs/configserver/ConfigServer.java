// Stand-in for the remote config server, which can't be had here: a small HTTP server on localhost.
// GET answers the config JSON it was given (a file at start, or the body of the last PUT), or 404
// while it has none; PUT gives it a new config. Start it with
//     java stubs/configserver/ConfigServer.java PORT [CONFIG_FILE]
// and point the config module at it with -Dlorrafen.config.url=http://localhost:PORT/config.
// Given the events server's answer instead, it stands in for that server too, which can't be had
// either: -Dlorrafen.events.url=http://localhost:PORT.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {

    private final HttpServer server;
    private volatile byte[] config;

    public ConfigServer(int port, byte[] config) throws IOException {
        this.config = config;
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

    private void answer(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            System.out.println("config server: " + method + " " + exchange.getRequestURI());
            if (method.equals("PUT")) {
                config = exchange.getRequestBody().readAllBytes();
                exchange.sendResponseHeaders(204, -1);
            } else if (!method.equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (config == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = config;
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
        }
    }

    /** Gives the server at url a new config, as its operator does; returns the HTTP status. */
    public static int put(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    public static void main(String[] args) throws IOException {
        byte[] config = args.length > 1 ? Files.readAllBytes(Path.of(args[1])) : null;
        ConfigServer server = new ConfigServer(Integer.parseInt(args[0]), config);
        System.out.println("config server on http://localhost:" + server.port() + "/config");
    }
}
