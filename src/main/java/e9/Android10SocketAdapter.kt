/*
 * An OkHttp socket adapter for Android 10 and later. It relies on the platform's SSLSockets for
 * support checks and session tickets, and on SSLParameters for the ALPN protocol list. isSupported
 * gates the adapter by platform and API level. configureTlsExtensions must run before the
 * handshake, and getSelectedProtocol reads the result afterwards.
 */
package e9

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.internal.platform.Platform as h_2
import okhttp3.Protocol as v_2
import okhttp3.internal.platform.android.SocketAdapter as k_2
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Provides access to the new protocol negotiation and ALPN available to Android 10+ devices.
 */
@SuppressLint("NewApi")
internal class Android10SocketAdapter : k_2 {
    /**
     * Accepts only sockets that SSLSockets reports as supported.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return socket.applicationProtocol.let {
            // Empty means no protocol was negotiated; callers get null for that too.
            if (it == null || it == "") {
                return null
            } else {
                it
            }
        }
    }

    /**
     * Both conditions must hold, Android and API 29 or later.
     */
    override fun isSupported(): Boolean =
        h_2.isAndroid && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<v_2>,
    ) {
        try {
            // Session tickets are enabled on every configured socket.
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters
            // Protocols are turned into their ALPN names, in list order.
            sslParameters.applicationProtocols =
                h_2.alpnProtocolNames(protocols).toTypedArray() // to String[]
            // The parameters object is a copy; edits take effect only once set back.
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rethrown as IOException so it surfaces as a connection failure.
            throw IOException("Android internal error", iae)
        }
    }
}
