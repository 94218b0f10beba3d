package net.ralmero.android;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import androidx.fragment.app.w_2;

import net.ralmero.android.h_2;

import platform.tls.i_2;
import platform.tls.j_2;
import platform.tls.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import v8.v_2;

public final class AndroidTlsPlatform extends h_2 {
    /**
     * Evaluated once per class load; needs both h_2.a_2.c() and API level 29 or later.
     */
    public static final boolean isSniSupported = h_2.a_2.c() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList checks;

    public AndroidTlsPlatform() {
        // Order here is the lookup order used by d and f. The first adapter is only built when
        // h_2.a_2.c() holds on API 29 or later; otherwise that slot is null.
        List checksPreFilter = u7.i_2.N(new k_2[]{h_2.a_2.c() && Build.VERSION.SDK_INT >= 29 ? new e9.a_2() : null, new j_2(e9.f_2.f), new j_2(i_2.a), new j_2(e9.g_2.a)});
        // Keep only the socket adapters that are usable on this device.
        ArrayList checksPostFilter = new ArrayList();
        // Only adapters whose c() returns true are kept, so unusable ones are never asked about a
        // socket. Relative order is preserved.
        Iterator it = checksPreFilter.iterator();
        while (it.hasNext()) {
            k_2 socketAdapter = (k_2) it.next();
            if (socketAdapter.c()) {
                checksPostFilter.add(socketAdapter);
            }
        }
        this.checks = checksPostFilter;
    }

    @Override
    public final w_2 b(X509TrustManager trustManager) {
        w_2 androidCleaner = null;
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
            androidCleaner = new e9.b_2(trustManager, x509TrustManagerExtensions);
        }
        // Uses the platform-backed result when the extensions could be built, otherwise g9.a_2
        // over c(trustManager).
        return androidCleaner == null ? new g9.a_2(c(trustManager)) : androidCleaner;
    }

    @Override
    public final void d(SSLSocket sslSocket, String str, List<? extends v_2> list) {
        Object obj;
        k_2 socketAdapter;
        f8.j_2.f(list, "protocols");
        // The first adapter whose a(sslSocket) is true handles the socket. If none matches, the
        // call does nothing.
        Collection collection = this.checks;
        Iterator itIterator2 = collection.iterator();
        while (true) {
            if (!itIterator2.hasNext()) {
                obj = null;
                break;
            } else {
                Object next = itIterator2.next();
                if (((k_2) next).a(sslSocket)) {
                    obj = next;
                    break;
                }
            }
        }
        if (obj != null && (socketAdapter = (k_2) obj) != null) {
            socketAdapter.d(sslSocket, str, list);
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        Object obj;
        k_2 socketAdapter;
        // Same first-match lookup as d. Returns null when no adapter claims the socket.
        Collection collection = this.checks;
        Iterator it = collection.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                Object next = it.next();
                if (((k_2) next).a(sslSocket)) {
                    obj = next;
                    break;
                }
            }
        }
        if (obj != null && (socketAdapter = (k_2) obj) != null) {
            return socketAdapter.b(sslSocket);
        }
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean h(String hostname) {
        f8.j_2.f(hostname, "hostname");
        // The answer comes from the platform's network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
