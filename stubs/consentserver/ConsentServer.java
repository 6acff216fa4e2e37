// Stand-in for the consent server, which can't be had here: a small HTTP server on localhost.
// GET /api/v3/region answers the device's region, the one it was started with (a region code:
// eu, us_ca, other), and whether consent applies there (in the EU): {"region":"eu","applies":true}.
// The region answer also names the version of the vendor list that it serves ("vendorListVersion",
// "tcfVersion"): GET /api/v3/vendor_list answers that list (the IAB vendor list JSON it was given;
// by default the program's embedded one); PUT /api/v3/vendor_list gives it a new one. POST /api/v3/applies takes a consent sync: it logs the
// X-Easy headers and the body, and answers the GPP strings of the posted TC string under
// "consent_ads" (a GPP string of its TCF EU v2 section, section id 2). GET /privacy_settings is the
// privacy settings page: it logs the request's headers and shows what they tell (installation,
// region, LAT, CCPA "do not sell"), with a link that deletes the user's data here
// (/privacy_settings/delete), which then sends the app to its restart deeplink. GET /terms and
// /privacy are the terms of use and the privacy policy, /terms.pdf the terms as a PDF.
// Given a delay, it answers the region and the vendor list that much later (a slow server, to try
// the program's timeouts). Start it with
//     java stubs/consentserver/ConsentServer.java PORT REGION [DELAY_MS [VENDOR_LIST_FILE]]
// and point the consent module at it with -Dlorrafen.consent.url=http://localhost:PORT.
package consentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConsentServer {

    private final HttpServer server;
    private final String region;
    private final long delayMs;
    private volatile String vendorList;

    /** The headers of each privacy settings page asked for, and the installations whose data was deleted. */
    public final List<String> privacyHeaders = new CopyOnWriteArrayList<>();
    public final List<String> deletedInstallations = new CopyOnWriteArrayList<>();

    /** Each request as "METHOD URI", and each sync body posted, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> syncBodies = new CopyOnWriteArrayList<>();
    public final List<String> syncHeaders = new CopyOnWriteArrayList<>();

    public ConsentServer(int port, String region, long delayMs) throws IOException {
        this(port, region, delayMs, Files.readString(Path.of("src/main/assets/embedded_vendor_list.json")));
    }

    public ConsentServer(int port, String region, long delayMs, String vendorList) throws IOException {
        this.region = region;
        this.delayMs = delayMs;
        this.vendorList = vendorList;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/api/v3/region", this::region);
        server.createContext("/api/v3/vendor_list", this::vendorList);
        server.createContext("/api/v3/applies", this::applies);
        server.createContext("/privacy_settings", this::privacySettings);
        server.createContext("/terms", this::page);
        server.createContext("/privacy", this::page);
        server.start();
    }

    /** The vendor list it serves from now on. */
    public void setVendorList(String json) {
        vendorList = json;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void region(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!accept(exchange, "GET")) return;
            Thread.sleep(delayMs);
            String list = vendorList;
            answer(exchange, "{\"region\":\"" + region + "\",\"applies\":" + region.equals("eu")
                + ",\"vendorListVersion\":" + number(list, "vendorListVersion")
                + ",\"tcfVersion\":" + number(list, "gvlSpecificationVersion") + "}");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void vendorList(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (exchange.getRequestMethod().equals("PUT")) {
                // The operator gives the server a new vendor list
                setVendorList(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                System.out.println("consent server: vendor list " + number(vendorList, "vendorListVersion") + " from now on");
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            if (!accept(exchange, "GET")) return;
            log(exchange, "Accept-Language", "X-Easy-Module-Ver", "X-Easy-Module-Type");
            Thread.sleep(delayMs);
            answer(exchange, vendorList);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void applies(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!accept(exchange, "POST")) return;
            syncHeaders.add(log(exchange, "X-Easy-Installation-Id", "X-Easy-Advertising-Id", "X-Easy-Eaid", "X-Easy-Session",
                "X-Easy-Module-Ver", "X-Easy-Module-Type", "X-Easy-IABGPP-GppSID"));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("consent server: sync body " + body);
            syncBodies.add(body);
            Matcher tc = Pattern.compile("\"tcString\":\"([A-Za-z0-9_-]+)\"").matcher(body);
            String ads = "{}";
            if (tc.find()) {
                String gpp = gppHeader(2) + "~" + tc.group(1);
                ads = "{\"IABGPP_HDR_Version\":1,\"IABGPP_HDR_Sections\":\"2\",\"IABGPP_HDR_GppString\":\"" + gpp
                    + "\",\"IABGPP_GppSID\":\"2\",\"IABTCF_TCString\":\"" + tc.group(1) + "\"}";
            }
            answer(exchange, "{\"consent_ads\":" + ads + "}");
        }
    }

    private void privacySettings(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!accept(exchange, "GET")) return;
            String query = exchange.getRequestURI().getRawQuery();
            if (exchange.getRequestURI().getPath().equals("/privacy_settings/delete") && query != null) {
                // The user deletes their data: it is gone here, and the app is sent to its restart deeplink
                String installation = parameter(query, "installation");
                String restart = parameter(query, "restart");
                System.out.println("consent server: data of installation " + installation + " deleted");
                deletedInstallations.add(installation);
                exchange.getResponseHeaders().set("Location", restart);
                exchange.sendResponseHeaders(302, -1);
                return;
            }
            String headers = log(exchange, "Accept-Language", "X-Easy-Installation-Id", "X-Easy-Advertising-Id", "X-Easy-EAID",
                "X-Easy-EUID", "X-Easy-Applies", "X-Easy-LAT", "X-Easy-Restart-Deeplink", "X-Easy-Module-Ver",
                "X-Easy-Module-Type", "X-Easy-OS-Ver", "X-Easy-CCPA-DNSO");
            privacyHeaders.add(headers);
            var request = exchange.getRequestHeaders();
            String installation = String.valueOf(request.getFirst("X-Easy-Installation-Id"));
            String restart = String.valueOf(request.getFirst("X-Easy-Restart-Deeplink"));
            html(exchange, 200, "Privacy settings", "<p>Installation " + installation + ", region " + request.getFirst("X-Easy-Applies")
                + ", limit ad tracking " + request.getFirst("X-Easy-LAT") + ", do not sell " + request.getFirst("X-Easy-CCPA-DNSO")
                + "</p><a href=\"/privacy_settings/delete?installation=" + encode(installation) + "&restart=" + encode(restart)
                + "\">Delete my data</a>");
        }
    }

    /** The terms of use (/terms, as a PDF /terms.pdf) and the privacy policy (/privacy). */
    private void page(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!accept(exchange, "GET")) return;
            switch (exchange.getRequestURI().getPath()) {
                case "/terms" -> html(exchange, 200, "Terms of Use", "<p>The terms of use of the game.</p><a href=\"/terms.pdf\">PDF</a>");
                case "/privacy" -> html(exchange, 200, "Privacy Policy", "<p>How the game uses your data.</p>");
                case "/terms.pdf" -> {
                    byte[] body = "%PDF-1.4\n% The terms of use of the game.\n%%EOF\n".getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                default -> html(exchange, 404, "Not found", "<p>No such page.</p>");
            }
        }
    }

    private static void html(HttpExchange exchange, int code, String title, String body) throws IOException {
        byte[] bytes = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>")
            .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String parameter(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private boolean accept(HttpExchange exchange, String method) throws IOException {
        System.out.println("consent server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (exchange.getRequestMethod().equals(method)) return true;
        exchange.sendResponseHeaders(405, -1);
        return false;
    }

    private static String log(HttpExchange exchange, String... headers) {
        StringBuilder line = new StringBuilder("consent server: headers");
        for (String name : headers) {
            String value = exchange.getRequestHeaders().getFirst(name);
            if (value != null) line.append(' ').append(name).append('=').append(value);
        }
        System.out.println(line);
        return line.toString();
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static String number(String json, String field) {
        Matcher m = Pattern.compile("\"" + field + "\"\\s*:\\s*(\\d+)").matcher(json);
        return m.find() ? m.group(1) : "0";
    }

    /**
     * The GPP header of one section: type 3 and version 1 (6 bits each), one range entry (12 bits),
     * not a range (1 bit), the section id in Fibonacci coding; padded to whole bytes, then base64url.
     */
    static String gppHeader(int sectionId) {
        StringBuilder bits = new StringBuilder();
        bits.append(fixed(3, 6)).append(fixed(1, 6)).append(fixed(1, 12)).append('0').append(fibonacci(sectionId));
        while (bits.length() % 8 != 0) bits.append('0');
        while (bits.length() % 6 != 0) bits.append('0');
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bits.length(); i += 6) out.append(alphabet.charAt(Integer.parseInt(bits.substring(i, i + 6), 2)));
        return out.toString();
    }

    private static String fixed(int value, int width) {
        String bits = Integer.toBinaryString(value);
        return "0".repeat(width - bits.length()) + bits;
    }

    /** Fibonacci coding: a bit for each Fibonacci number from 1 up (Zeckendorf), then a closing 1. */
    private static String fibonacci(int value) {
        List<Integer> fib = new java.util.ArrayList<>(List.of(1, 2));
        while (fib.get(fib.size() - 1) <= value) fib.add(fib.get(fib.size() - 1) + fib.get(fib.size() - 2));
        char[] bits = new char[fib.size()];
        java.util.Arrays.fill(bits, '0');
        int rest = value;
        for (int i = fib.size() - 1; i >= 0; i--) {
            if (fib.get(i) <= rest) {
                bits[i] = '1';
                rest -= fib.get(i);
            }
        }
        String coded = new String(bits).replaceAll("0+$", "");
        return coded + "1";
    }

    public static void main(String[] args) throws IOException {
        long delayMs = args.length > 2 ? Long.parseLong(args[2]) : 0;
        ConsentServer server = args.length > 3
            ? new ConsentServer(Integer.parseInt(args[0]), args[1], delayMs, Files.readString(Path.of(args[3])))
            : new ConsentServer(Integer.parseInt(args[0]), args[1], delayMs);
        System.out.println("consent server on http://localhost:" + server.port() + ", region " + args[1]);
    }
}
