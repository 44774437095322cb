/*
 * Serves one fixed JSON body from a loopback port, answering every path under "/" with status 200.
 * Tests point the app at url and close the server when done, for example with try-with-resources.
 */
package ir.telraro.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A loopback server answering every request with one fixed JSON body, for an answer the API replacement does not give. */
public final class FixedJsonServer implements AutoCloseable {
    private final HttpServer http;
    public final String url;

    public FixedJsonServer(String json) {
        try {
            // Port 0 lets the system pick a free port, which is read back when url is built.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The exact length is sent before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // url ends in /page, but the root context answers any path.
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/page";
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges.
        http.stop(0);
    }
}
