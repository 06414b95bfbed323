/*
 * Implements X509TrustManager by handing every client check, server check and accepted-issuer
 * query to the platform's default X509 trust manager, found once when the instance is built.
 * TrustAllSocketFactory installs it as the only trust manager of its TLS context, so the handshake
 * outcome is whatever that default trust manager decides.
 */
package com.meltavio.sdk.library.asynchttp;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {
	final TrustAllSocketFactory owner;
	private final X509TrustManager systemTrustManager;

	TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
		this.owner = factory;
		this.systemTrustManager = findSystemTrustManager();
	}

	// Certificates are checked against the platform's default trust store.
	private static X509TrustManager findSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the system's default trust anchors. The first
		// X509TrustManager found is used; if there is none, the method throws, which also fails
		// the constructor.
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		throw new KeyStoreException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return systemTrustManager.getAcceptedIssuers();
	}
}
