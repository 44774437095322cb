/*
 * Wraps an SSLSocketFactory so that any SSLSocket it creates also has TLS 1.2 in its enabled
 * protocols. enableTls12 installs this wrapper on an OkHttp builder only below API 22, using a TLS
 * 1.2 SSLContext built on the platform's default X509 trust manager. Cipher-suite queries and
 * socket creation are delegated. Each created socket passes through enableTls12OnSocket before it
 * is returned.
 */
package ir.telraro.dunro.util

import android.os.Build
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import timber.log.Timber

/**
 * Enables TLS v1.2 when creating SSLSockets.
 *
 * @see javax.net.ssl.SSLSocketFactory
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites() = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites() = delegate.supportedCipherSuites

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) =
        enableTls12OnSocket(delegate.createSocket(s, host, port, autoClose))

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int) =
        enableTls12OnSocket(delegate.createSocket(host, port))

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
        enableTls12OnSocket(delegate.createSocket(host, port, localHost, localPort))

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int) =
        enableTls12OnSocket(delegate.createSocket(host, port))

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) =
        enableTls12OnSocket(delegate.createSocket(address, port, localAddress, localPort))


    /**
     * Appends TLS 1.2 to the socket's current enabled protocols. Sockets that are not SSLSockets
     * are returned as they are.
     */
    private fun enableTls12OnSocket(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = socket.enabledProtocols + TlsVersion.TLS_1_2.javaName()
        }
        return socket
    }

    companion object {
        /**
         * Computed once, on first use. init with a null KeyStore loads the platform default trust
         * store. first throws if no X509TrustManager is present.
         */
        private val trustManager by lazy {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .first { it is X509TrustManager } as X509TrustManager
        }

        @JvmStatic
        fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder = apply {
            // On API 22 and above the builder is returned unchanged.
            if (Build.VERSION.SDK_INT < 22) {
                try {
                    val sc = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName())
                    sc.init(null, arrayOf(trustManager), null)

                    // OkHttp takes the trust manager together with the factory, and it is the same
                    // one the context was initialised with.
                    sslSocketFactory(Tls12SocketFactory(sc.socketFactory), trustManager)
                } catch (exc: Exception) {
                    // On any failure the error is logged and the builder keeps its default socket
                    // factory.
                    Timber.e(exc, "Error while setting TLS 1.2 compatibility")
                }
            }
        }
    }
}
