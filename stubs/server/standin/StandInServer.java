/*
 * Stand-in for the outside hosts the app calls, which do not exist here: app-host.example (the
 * update check's /api/changelog and /api/release), randomtext.example (the home text, /release/)
 * and forum.app-host.example (/api/users/<id> and the avatar pictures). It is the JDK's HTTP
 * server on 127.0.0.1, answering from the data files under stubs/data, and a URL handler that
 * sends https requests for those three hosts to it while the app's URLs stay as they are.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

public final class StandInServer {
    public static final Set<String> HOSTS = Set.of("app-host.example", "randomtext.example", "forum.app-host.example");
    /** The data folder; the system property standin.data may point elsewhere. */
    public static final Path DATA = Paths.get(System.getProperty("standin.data", "stubs/data"));

    private static HttpServer server;
    private static final Random random = new Random();

    private StandInServer() {
    }

    /**
     * Starts the server on a free loopback port, if it is not running, and sends the three hosts
     * to it. Returns the port.
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            installHandler();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            System.setProperty("standin.port", String.valueOf(server.getAddress().getPort()));
        }
        return server.getAddress().getPort();
    }

    /** Stops the server, so that requests to the three hosts are refused until start(). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void installHandler() {
        if (System.getProperty("standin.handler") != null) {
            return;
        }
        try {
            // Made before the factory is set, so it keeps the JDK's own https handler.
            URL jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (HOSTS.contains(url.getHost())) {
                        int port = Integer.parseInt(System.getProperty("standin.port"));
                        return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                    }
                    return new URL(jdkHttps, url.toExternalForm()).openConnection();
                }
            } : null);
            System.setProperty("standin.handler", "installed");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/release")) {
                send(exchange, 200, "text/plain", text(DATA.resolve("release.txt")).trim().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/changelog")) {
                send(exchange, 200, "text/plain", Files.readAllBytes(DATA.resolve("changelog.txt")));
            } else if (path.equals("/release/")) {
                List<String> lines = Files.readAllLines(DATA.resolve("randomtext.txt")).stream()
                        .filter(line -> !line.isBlank()).collect(Collectors.toList());
                send(exchange, 200, "text/plain", lines.get(random.nextInt(lines.size())).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/api/users/[A-Za-z0-9_-]+") && Files.isRegularFile(user(path))) {
                send(exchange, 200, "application/json", Files.readAllBytes(user(path)));
            } else if (path.matches("/avatars/[A-Za-z0-9_.-]+") && Files.isRegularFile(DATA.resolve(path.substring(1)))) {
                send(exchange, 200, "image/png", Files.readAllBytes(DATA.resolve(path.substring(1))));
            } else {
                send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static Path user(String path) {
        return DATA.resolve("users").resolve(path.substring("/api/users/".length()) + ".json");
    }

    private static String text(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
