// Stand-in for the soft-certificate 3DES helper (an outside library, not available here): a(dir)
// keeps a DESede key (Base64 text) in a file in dir and returns the file's path; b(text) decrypts
// Base64 DESede/ECB/PKCS5Padding text sent by the server with that key.
package com.c.a;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class a_2 {
	private static final String ALGORITHM = "DESede";
	private SecretKey key;

	public String a(String dir) {
		try {
			File file = new File(dir, "cert3des.key");
			if (file.exists()) {
				byte[] raw = Base64.getDecoder().decode(new String(Files.readAllBytes(file.toPath()),
						StandardCharsets.US_ASCII).trim());
				key = new SecretKeySpec(raw, ALGORITHM);
			} else {
				key = KeyGenerator.getInstance(ALGORITHM).generateKey();
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), Base64.getEncoder().encode(key.getEncoded()));
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String b(String text) {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
