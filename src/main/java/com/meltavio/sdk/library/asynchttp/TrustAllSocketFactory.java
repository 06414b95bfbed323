/*
 * Extends the Apache HttpClient SSL socket factory so that both socket-creation paths take their
 * sockets from a private TLS SSLContext whose only trust manager is a TrustAllManager.
 */
package com.meltavio.sdk.library.asynchttp;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
	SSLContext sslContext;

	public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		this.sslContext = SSLContext.getInstance("TLS");
		TrustAllManager tam = new TrustAllManager(this);
		// Null key managers and a null SecureRandom make the context fall back to provider
		// defaults. The context must be set up here because both createSocket overloads read
		// sslContext.
		this.sslContext.init((KeyManager[])null, new TrustManager[]{tam}, (SecureRandom)null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
}
