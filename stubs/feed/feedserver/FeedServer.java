/*
 * Stand-in for the app's feed servers, which can't be reached here. It serves the files of one
 * folder for any host: a request gets the file whose relative path is the longest tail of the
 * request path that exists in the folder, so a file named after a feed's last path segment (or
 * segments) serves that feed. Anything else gets 404, and its path is logged.
 *
 * Start it with: java stubs/feed/feedserver/FeedServer.java FOLDER PORT
 * and point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {
    private final Path folder;
    private final HttpServer server;

    public FeedServer(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The file for a request path: the longest tail of its segments that the folder holds. */
    Path find(String requestPath) {
        String[] segments = requestPath.replaceAll("^/+", "").split("/");
        for (int first = 0; first < segments.length; first++) {
            Path candidate = folder;
            for (int i = first; i < segments.length; i++) {
                candidate = candidate.resolve(segments[i]);
            }
            if (!segments[first].isEmpty() && Files.isRegularFile(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = find(path);
        byte[] body = file == null ? new byte[0] : Files.readAllBytes(file);
        if (file == null) {
            System.out.println("feed stand-in: no file for " + path);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        FeedServer feed = new FeedServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("feed stand-in: serving " + args[0] + " on port " + feed.port());
    }
}
