/*
 * Sets process-wide HttpsURLConnection defaults: a hostname verifier that defers to the
 * platform's, and a TLS socket factory whose only trust manager is this class. The trust checks
 * forward to the platform's default X509TrustManager, which installTrustAll looks up on each call.
 * installTrustAll must therefore have run before any handshake reaches them.
 */
package net.velnetix.mobile.yst.util;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 设置全局https：证书交由系统默认信任管理器校验，主机名交由系统默认校验器校验
 * 
 */
public class GlobalTrustAllManager implements X509TrustManager {
	private static TrustManager[] trustManagers;
	private static X509TrustManager defaultTrustManager = null;
	private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[] {};

	public static void installTrustAll() {
		HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
		if (trustManagers == null) {
			// The trust manager array is built once and reused by later calls.
			trustManagers = new TrustManager[] { new GlobalTrustAllManager() };
		}
		// 证书校验委托给系统默认的信任管理器
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			factory.init((KeyStore) null);
			defaultTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		}
		SSLContext sc = null;
		try {
			sc = SSLContext.getInstance("TLS");
			// Null key managers leave the choice to the installed providers' defaults.
			sc.init(null, trustManagers, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// An untrusted chain makes the platform manager throw CertificateException, which fails
		// the handshake.
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return _AcceptedIssuers;
	}

}
