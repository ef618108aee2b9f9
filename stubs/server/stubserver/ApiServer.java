package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's API server, on the loopback only, on a port it picks. GET .../<id>
 * (what ApiUrlBuilder builds) answers api/<id>.json with "{base}" replaced by this server's base
 * URL; GET /files/... answers the file under files/. The port is api.server.port when set (the
 * Maven run reserves one and sets api.host to match), else one it picks. The folder is stubs/server (the working
 * directory's) or the system property api.server.root. start() sets the system property api.host
 * that the app's ApiConstants reads; a restart keeps the port.
 */
public class ApiServer {
    private static final Pattern API_ID = Pattern.compile("/(\\d+)$");
    private static HttpServer server;
    private static int port = Integer.getInteger("api.server.port", 0);

    public static synchronized String start() throws IOException {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException inUse) {
                // Another class loader of this JVM (a second Robolectric sandbox) already serves the
                // same folder on the reserved port.
                return baseUrl();
            }
            server.createContext("/", ApiServer::handle);
            server.start();
            port = server.getAddress().getPort();
            System.setProperty("api.host", baseUrl());
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + port + "/";
    }

    private static File root() {
        return new File(System.getProperty("api.server.root", "stubs/server"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher id = API_ID.matcher(path);
        File file = path.startsWith("/files/") ? new File(root(), path.substring(1))
                : id.find() ? new File(root(), "api/" + id.group(1) + ".json") : null;
        byte[] body = null;
        if (file != null && file.isFile() && file.getCanonicalPath().startsWith(root().getCanonicalPath())) {
            body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
        } else {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Runs the server until the process ends and prints its base URL. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }
}
