// Stands in for the remote servers the app talks to: the pin API behind ApiService.getPhoto /
// getPhotoSection, the pictures its pins name, and the ads/config JSON behind AdsConfig.adsList.
// Answers are computed from the request and the data files in stubs/resources/standin/.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Paths: {@code GET /v3/pidgets/boards/{username}/{album}/pins/},
 * {@code GET /v3/pidgets/sections/{username}/{section}/pins/}, {@code GET /img/{size}x/{album}/{n}.png}
 * and {@code GET /config/ads.json}. An unknown user, album or section answers an empty pin list;
 * any other path answers 404.
 */
public final class StandInServer {
    /**
     * Group 1 ("boards" or "sections") is the key looked up inside the user's entry, group 2 the
     * user and group 3 the board or section; the trailing slash is optional.
     */
    private static final Pattern PINS = Pattern.compile("/v3/pidgets/(boards|sections)/([^/]+)/([^/]+)/pins/?");
    /**
     * Groups are the asked size, the album and the pin number; both numbers must be all digits for
     * the match.
     */
    private static final Pattern IMAGE = Pattern.compile("/img/(\\d+)x/([^/]+)/(\\d+)\\.png");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject users;
    private final byte[] config;

    private StandInServer(HttpServer server, ExecutorService executor) throws IOException {
        this.server = server;
        this.executor = executor;
        // Both data files are read once here, before start registers the handler, so every request
        // sees the same users and config bytes.
        try (InputStreamReader in = new InputStreamReader(resource("pins.json"), StandardCharsets.UTF_8)) {
            this.users = new Gson().fromJson(in, JsonObject.class).getAsJsonObject("users");
        }
        try (InputStream in = resource("config.json")) {
            this.config = in.readAllBytes();
        }
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            // Binding to the loopback address keeps the server off other interfaces; a backlog of
            // 0 leaves the queue length to the system default.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            // Daemon threads let the JVM exit even when close is never called.
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread thread = new Thread(r, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            });
            StandInServer standIn = new StandInServer(http, executor);
            http.createContext("/", standIn::handle);
            http.setExecutor(executor);
            http.start();
            return standIn;
        } catch (IOException e) {
            // A bind failure or a missing data file surfaces here as an unchecked exception.
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The base URL of the pin API, ending in a slash. */
    public String baseUrl() {
        // The port is read back from the bound socket, so after start(0) this gives the port
        // actually chosen.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The URL of the ads/config JSON. */
    public String configUrl() {
        return baseUrl() + "config/ads.json";
    }

    public void close() {
        // stop(0) does not wait for exchanges in progress; shutdownNow then interrupts the worker
        // threads.
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server for manual use until the process is stopped: {@code StandInServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("base URL:   " + standIn.baseUrl());
        System.out.println("config URL: " + standIn.configUrl());
        // Joining the current thread never returns, which keeps the process alive until it is
        // killed.
        Thread.currentThread().join();
    }

    /**
     * Every path ends in a response, and the finally closes the exchange even when building the
     * body throws. The method is checked first, so a non-GET request gets 405 whatever its path.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher m;
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if ((m = PINS.matcher(path)).matches()) {
                byte[] body = pins(m.group(1), m.group(2), m.group(3)).toString().getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", body);
            } else if ((m = IMAGE.matcher(path)).matches()) {
                send(exchange, 200, "image/png", image(Integer.parseInt(m.group(1)), m.group(2), Integer.parseInt(m.group(3))));
            } else if (path.equals("/config/ads.json")) {
                send(exchange, 200, "application/json; charset=utf-8", config);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The pins of one board or section: as many as the data file gives it, none when unknown. */
    private JsonObject pins(String kind, String username, String album) {
        // Each missing level falls back to an empty object, so an unknown user, kind or album ends
        // with count 0 and an empty pins list while status stays "success".
        JsonObject user = users.has(username) ? users.getAsJsonObject(username) : new JsonObject();
        JsonObject albums = user.has(kind) ? user.getAsJsonObject(kind) : new JsonObject();
        int count = albums.has(album) ? albums.get(album).getAsInt() : 0;
        String fullName = user.has("full_name") ? user.get("full_name").getAsString() : "";

        JsonObject owner = new JsonObject();
        owner.addProperty("id", id(username, 0));
        owner.addProperty("full_name", fullName);
        owner.addProperty("profile_url", baseUrl() + username + "/");
        owner.addProperty("pin_count", count);

        JsonArray list = new JsonArray();
        // For count 3 and album "cats" the pins point at img/564x/cats/1.png through 3.png; the
        // URL size is always 564 whatever the data says.
        for (int n = 1; n <= count; n++) {
            JsonObject image = new JsonObject();
            image.addProperty("url", baseUrl() + "img/564x/" + album + "/" + n + ".png");
            image.addProperty("width", 564);
            image.addProperty("height", 846);
            JsonObject images = new JsonObject();
            images.add("564x", image);
            JsonObject pin = new JsonObject();
            pin.addProperty("id", id(kind + "/" + username + "/" + album, n));
            pin.add("images", images);
            // The same owner object is added to every pin and to data.user, so all of them
            // serialize identically.
            pin.add("pinner", owner);
            list.add(pin);
        }
        JsonObject data = new JsonObject();
        data.add("pins", list);
        data.add("user", owner);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("data", data);
        return response;
    }

    private static String id(String key, int n) {
        // Masking keeps the low 24 bits of the key's hash, which makes it non-negative, and the
        // pin number fills the last three decimal digits; the owner uses 0 there.
        return Long.toString((key.hashCode() & 0xffffffL) * 1000 + n);
    }

    /** A plain PNG for one pin: a tenth of the asked width (at least 8 px), 2:3, its colour from the pin. */
    private static byte[] image(int size, String album, int n) throws IOException {
        // Example: size 564 gives 56 x 84; a size above 1200 is capped, so the widest is 120, and
        // size 40 gives 4, raised to 8.
        int width = Math.max(8, Math.min(size, 1200) / 10);
        int height = width * 3 / 2;
        // The colour depends only on the album name and pin number, so the same request always
        // returns the same picture.
        int rgb = 0x800000 | ((album.hashCode() * 31 + n * 0x2f1b) & 0x7fff7f);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rows in the top quarter are white, which for an 84-row image means rows 0 to 20.
                picture.setRGB(x, y, y < height / 4 ? 0xffffff : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body, so the body stream is opened only when
        // there are bytes to write.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static InputStream resource(String name) throws IOException {
        // The data files are looked up on the classpath under /standin/.
        InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name);
        if (in == null) {
            throw new IOException("missing data file standin/" + name);
        }
        return in;
    }
}
