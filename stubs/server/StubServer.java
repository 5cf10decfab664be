/*
 * Stand-in for the app's backend, whose server can't be had: a small HTTP server on this machine
 * that answers each request path with the JSON file of that path under a data folder
 * (/user_mobile/house/search.do -> DATA/user_mobile/house/search.do.json), 404 where there is none,
 * and writes each request with its form or JSON body to its log (standard output).
 *
 * Run: java stubs/server/StubServer.java stubs/server/data [port [httpsPort keystore]]
 * The data argument may name several folders joined by ':', the first that has the file answering
 * (so a run can lay its own replies over the shared ones).
 * (port 80 by default; the hosts file beside this one maps the app's host names to 127.0.0.1).
 * With a keystore it answers the same on httpsPort over TLS, for the app's https:// addresses;
 * a missing keystore is made with keytool for every host name in the hosts file, and the app's
 * JVM trusts it through -Djavax.net.ssl.trustStore.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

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
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    final List<Path> data = new ArrayList<>();
    final List<HttpServer> servers = new ArrayList<>();
    /** Every request as logged: "METHOD path?query body". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    public PrintStream log = System.out;

    public StubServer(String folders, int port) throws IOException {
        for (String folder : folders.split(":")) {
            data.add(Paths.get(folder).toAbsolutePath().normalize());
        }
        listen(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    void listen(HttpServer server) {
        server.createContext("/", this::handle);
        servers.add(server);
    }

    /** Also answers over TLS on the given port, with the key in keystore (password "changeit"). */
    public StubServer https(int port, Path keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        if (!Files.exists(keystore)) {
            String names = Files.readAllLines(Paths.get("stubs/server/hosts")).stream()
                    .filter(l -> l.startsWith("127.0.0.1 ")).map(l -> "dns:" + l.substring(10))
                    .collect(Collectors.joining(","));
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", keystore.toString(), "-storepass", "changeit", "-alias", "stub",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=stand-in", "-ext", "SAN=" + names)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        listen(server);
        return this;
    }

    public StubServer start() {
        servers.forEach(HttpServer::start);
        return this;
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String line = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " " + body);
        requests.add(line);
        log.println(line);
        byte[] reply = null;
        for (Path folder : data) {
            Path file = folder.resolve(path.substring(1) + ".json").normalize();
            if (reply == null && file.startsWith(folder) && Files.isRegularFile(file)) {
                reply = Files.readAllBytes(file);
            }
        }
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

    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        StubServer server = new StubServer(args[0], port);
        if (args.length > 3) {
            server.https(Integer.parseInt(args[2]), Paths.get(args[3]));
        }
        server.start();
        System.out.println("stand-in server on port " + port + " serving " + args[0]);
    }
}
