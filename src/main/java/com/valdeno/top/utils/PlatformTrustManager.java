/*
 * Implements X509TrustManager by handing every client and server check to the platform's default
 * X509 trust manager, which is looked up anew on each call. getAcceptedIssuers returns an empty
 * array for any trustMode. trustMode is set only by the constructors, and the no-argument
 * constructor sets it to 1.
 */
package com.valdeno.top.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Both checks go to the platform's default trust manager, so chains are verified against the system
 * trust store.
 */
public final class PlatformTrustManager implements X509TrustManager {
    public PlatformTrustManager() {
        this(1);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    public int trustMode;

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Both branches return an empty array, so no accepted issuers are reported whatever the
        // mode.
        switch (trustMode) {
            case 0:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }

    public PlatformTrustManager(int mode) {
        this.trustMode = mode;
    }

    // Looks up the platform's default trust manager so certificate chains are really verified
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup failures are wrapped so that callers of the check methods see only
            // CertificateException.
            throw new CertificateException(e);
        }
        // This is reached when the factory yields managers but none of them is an
        // X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }
}
