/*
 * The constructor runs keytool into a fresh temporary folder, loads the resulting PKCS12 store
 * into the server's context, and then saves cacerts plus that certificate as the trust store.
 */
package adstub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Part of the stand-ins at fixed https hosts (AdServer, Tunnel): a self-signed certificate for the given host
 * names, made with the JDK's keytool in a temporary folder, the server's SSLContext and a trust store holding
 * the JDK's trusted certificates and that one.
 */
public class Tls {
    final SSLContext context;
    public final String trustStore;

    public Tls(String... hosts) throws Exception {
        char[] pass = AdServer.TRUST_STORE_PASSWORD.toCharArray();
        File dir = Files.createTempDirectory("adstub").toFile();
        File keys = new File(dir, "server.p12");
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                "-genkeypair", "-alias", "adstub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + hosts[0], "-ext", "SAN=dns:" + String.join(",dns:", hosts),
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", AdServer.TRUST_STORE_PASSWORD,
                "-keypass", AdServer.TRUST_STORE_PASSWORD).redirectErrorStream(true).start();
        AdServer.readAll(p.getInputStream());
        if (p.waitFor() != 0)
            throw new IllegalStateException("keytool failed");

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        File cacerts = new File(System.getProperty("java.home"), "lib" + File.separator + "security" + File.separator + "cacerts");
        // If cacerts is missing, load(null, null) starts an empty store, so only this certificate
        // is trusted.
        try (InputStream in = cacerts.exists() ? new FileInputStream(cacerts) : null) {
            trust.load(in, null);
        }
        trust.setCertificateEntry("adstub", ks.getCertificate("adstub"));
        File trustFile = new File(dir, "truststore");
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, pass);
        }
        trustStore = trustFile.getPath();
    }
}
