package net.ralmero.android;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.internal.tls.CertificateChainCleaner;

import okhttp3.internal.platform.Platform;

import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;

public final class AndroidTlsPlatform extends Platform {
    /**
     * Evaluated once per class load; needs both Platform.Companion.isAndroid() and API level 29 or later.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList socketAdapters;

    public AndroidTlsPlatform() {
        // Order here is the lookup order of configureTlsExtensions and getSelectedProtocol. The first
        // adapter is only built when Platform.Companion.isAndroid() holds on API 29 or later; otherwise
        // that slot is null.
        List allSocketAdapters = ArraysKt.filterNotNull(new SocketAdapter[]{Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new e9.Android10SocketAdapter() : null, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        // Keep only the socket adapters that are usable on this device.
        ArrayList supportedSocketAdapters = new ArrayList();
        // Only adapters whose isSupported() returns true are kept, so unusable ones are never asked about a
        // socket. Relative order is preserved.
        Iterator it = allSocketAdapters.iterator();
        while (it.hasNext()) {
            SocketAdapter socketAdapter = (SocketAdapter) it.next();
            if (socketAdapter.isSupported()) {
                supportedSocketAdapters.add(socketAdapter);
            }
        }
        this.socketAdapters = supportedSocketAdapters;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner androidCleaner = null;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        // The platform constructor throws IllegalArgumentException for trust managers it cannot
        // wrap. That case falls through to the generic fallback below instead of failing.
        try {
            X509TrustManagerExtensions x509TrustManagerExtensions2 = new X509TrustManagerExtensions(trustManager);
            x509TrustManagerExtensions = x509TrustManagerExtensions2;
        } catch (IllegalArgumentException e) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions != null) {
            androidCleaner = new AndroidCertificateChainCleaner(trustManager, x509TrustManagerExtensions);
        }
        // Uses the platform-backed result when the extensions could be built, otherwise
        // BasicCertificateChainCleaner over buildTrustRootIndex(trustManager).
        return androidCleaner == null ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager)) : androidCleaner;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List<Protocol> list) {
        Object obj;
        SocketAdapter socketAdapter;
        f8.j_2.f(list, "protocols");
        // The first adapter whose matchesSocket(sslSocket) is true handles the socket. If none matches, the
        // call does nothing.
        Collection collection = this.socketAdapters;
        Iterator itIterator2 = collection.iterator();
        while (true) {
            if (!itIterator2.hasNext()) {
                obj = null;
                break;
            } else {
                Object next = itIterator2.next();
                if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                    obj = next;
                    break;
                }
            }
        }
        if (obj != null && (socketAdapter = (SocketAdapter) obj) != null) {
            socketAdapter.configureTlsExtensions(sslSocket, str, list);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        SocketAdapter socketAdapter;
        // Same first-match lookup as configureTlsExtensions. Returns null when no adapter claims the socket.
        Collection collection = this.socketAdapters;
        Iterator it = collection.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                Object next = it.next();
                if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                    obj = next;
                    break;
                }
            }
        }
        if (obj != null && (socketAdapter = (SocketAdapter) obj) != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean isCleartextTrafficPermitted(String hostname) {
        f8.j_2.f(hostname, "hostname");
        // The answer comes from the platform's network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
