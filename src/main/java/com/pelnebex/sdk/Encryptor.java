package com.pelnebex.sdk;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @file Encryptor.java
 * @brief Encrypts text with a JCE transformation ("AES/CBC/PKCS5Padding", "RSA", ...)
 *
 * An RSA key is a Base64 X.509 public key; any other key and the IV are taken as their UTF-8 bytes.
 * The IV is used by the modes that take one (not by RSA or ECB).
 */
class Encryptor {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String transformation;
    private final Key key;
    private final byte[] iv;

    private Encryptor(Builder builder) throws Exception {
        this.transformation = builder.transformation;
        String[] parts = transformation.split("/");
        String algorithm = parts[0];
        if (algorithm.equals("RSA")) {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(builder.key, Base64.DEFAULT)));
            iv = null;
        } else {
            key = new SecretKeySpec(builder.key.getBytes(UTF_8), algorithm);
            boolean usesIv = parts.length > 1 && !parts[1].equals("ECB") && !parts[1].equals("NONE");
            iv = usesIv && builder.iv != null ? builder.iv.getBytes(UTF_8) : null;
        }
    }

    /**
     * A new cipher for each call, so one IV may serve every chunk, GCM included.
     */
    byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        if (iv == null)
            cipher.init(Cipher.ENCRYPT_MODE, key);
        else if (transformation.contains("/GCM"))
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        else
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(text.getBytes(UTF_8));
    }

    static class Builder {
        private final String transformation;
        private final String key;
        private String iv;

        Builder(String transformation, String key) {
            this.transformation = transformation;
            this.key = key;
        }

        Builder setIv(String iv) {
            this.iv = iv;
            return this;
        }

        Encryptor build() throws Exception {
            return new Encryptor(this);
        }
    }
}
