/*
 * Checks HTTPS hostnames by passing each call to the platform's default HostnameVerifier, so it
 * accepts and rejects exactly what that verifier does.
 */
package net.velnetix.mobile.yst.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AcceptAllHostnameVerifier implements HostnameVerifier {

	/**
	 * Captured when the class is initialized, which happens before any instance exists to be
	 * installed as the default, so it never refers to an instance of this class and verify cannot
	 * call itself.
	 */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return platformVerifier.verify(hostname, session);
	}

}
