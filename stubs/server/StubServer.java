/*
 * Stand-in for the app's backend, whose server can't be had: a small HTTP server on this machine
 * that answers each request path with the JSON file of that path under a data folder
 * (/user_mobile/house/search.do -> DATA/user_mobile/house/search.do.json), 404 where there is none,
 * and writes each request with its form or JSON body to its log (standard output).
 *
 * Run: java stubs/server/StubServer.java stubs/server/data [port]   (port 80 by default; the
 * hosts file beside this one maps the app's host names to 127.0.0.1).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StubServer {
    final Path data;
    final HttpServer server;
    /** Every request as logged: "METHOD path?query body". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    public PrintStream log = System.out;

    public StubServer(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String line = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " " + body);
        requests.add(line);
        log.println(line);
        Path file = data.resolve(path.substring(1) + ".json").normalize();
        byte[] reply = file.startsWith(data) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (reply == null) {
            reply = "{\"code\":404}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, reply.length);
        } else {
            exchange.sendResponseHeaders(200, reply.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        new StubServer(Paths.get(args[0]), port).start();
        System.out.println("stand-in server on port " + port + " serving " + args[0]);
    }
}
