// Stand-in for the consent server, which can't be had here: a small HTTP server on localhost.
// GET /api/v3/region answers the device's region, the one it was started with (a region code:
// eu, us_ca, other), and whether consent applies there (in the EU): {"region":"eu","applies":true}.
// Given a delay, it answers that much later (a slow server, to try the engine's timeouts).
// Start it with
//     java stubs/consentserver/ConsentServer.java PORT REGION [DELAY_MS]
// and point the consent module at it with -Dlorrafen.consent.url=http://localhost:PORT.
package consentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class ConsentServer {

    private final HttpServer server;
    private final String region;
    private final long delayMs;

    public ConsentServer(int port, String region, long delayMs) throws IOException {
        this.region = region;
        this.delayMs = delayMs;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/api/v3/region", this::region);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void region(HttpExchange exchange) throws IOException {
        try (exchange) {
            System.out.println("consent server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            if (!exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Thread.sleep(delayMs);
            String json = "{\"region\":\"" + region + "\",\"applies\":" + region.equals("eu") + "}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        long delayMs = args.length > 2 ? Long.parseLong(args[2]) : 0;
        ConsentServer server = new ConsentServer(Integer.parseInt(args[0]), args[1], delayMs);
        System.out.println("consent server on http://localhost:" + server.port() + ", region " + args[1]);
    }
}
