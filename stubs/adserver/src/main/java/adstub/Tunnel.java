package adstub;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-ins for services at fixed https hosts (AdServer; apistub.ApiServer for the sign-in service):
 * an HTTPS server on 127.0.0.1 answering with a handler, under a Tls certificate for those hosts, and an HTTP
 * proxy (port()) that tunnels a CONNECT to one of the hosts to it; other hosts pass through unchanged.
 */
public class Tunnel {
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "adstub");
        t.setDaemon(true);
        return t;
    });
    private final List<String> hosts;
    private final Map<String, String> savedProperties = new HashMap<>();
    private final HttpsServer https;
    private final ServerSocket proxy;

    public Tunnel(Tls tls, HttpHandler handler, int port, String... hosts) throws IOException {
        this.hosts = Arrays.asList(hosts);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls.context));
        https.createContext("/", handler);
        https.setExecutor(pool);
        https.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptTunnels);
    }

    public int port() {
        return proxy.getLocalPort();
    }

    /**
     * Sets this JVM's proxy and trust store (https.proxyHost/Port, javax.net.ssl.trustStore/Password) so that
     * requests to the hosts reach this server; stop() puts the previous values back.
     */
    public void useFromThisJvm(String trustStore) {
        setProperty("https.proxyHost", "127.0.0.1");
        setProperty("https.proxyPort", String.valueOf(port()));
        setProperty("javax.net.ssl.trustStore", trustStore);
        setProperty("javax.net.ssl.trustStorePassword", AdServer.TRUST_STORE_PASSWORD);
    }

    private void setProperty(String key, String value) {
        String previous = System.setProperty(key, value);
        if (!savedProperties.containsKey(key))
            savedProperties.put(key, previous);
    }

    public synchronized void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        https.stop(0);
        pool.shutdownNow();
        for (Map.Entry<String, String> e : savedProperties.entrySet()) {
            if (e.getValue() == null)
                System.clearProperty(e.getKey());
            else
                System.setProperty(e.getKey(), e.getValue());
        }
        savedProperties.clear();
    }

    // ---- the proxy: CONNECT host:443 is tunnelled to the HTTPS server ----

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            OutputStream out = c.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Only CONNECT\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            // the stand-in's hosts go to this server; any other host is passed through as it is
            String target = head.substring(8, head.indexOf(' ', 8));
            String host = target.substring(0, target.lastIndexOf(':'));
            boolean ours = hosts.contains(host);
            try (Socket server = ours ? new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())
                    : new Socket(host, Integer.parseInt(target.substring(target.lastIndexOf(':') + 1)))) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                pool.execute(() -> pipe(server, c));
                pipe(c, server);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) != -1; ) {
            sb.append((char) b);
            if (sb.length() >= 4 && sb.substring(sb.length() - 4).equals("\r\n\r\n"))
                break;
        }
        return sb.toString();
    }
}
