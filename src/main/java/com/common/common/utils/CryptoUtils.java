/*
 * Decrypts the saved login record. decodeBase64 is called only to reveal an address that the
 * code hides; by the owner's rule it is not a working decoder and refuses every input.
 */
package com.common.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * data is Base64 text of AES/CBC/PKCS5Padding cipher text; key and iv are used as their UTF-8
     * bytes.
     */
    public static String decryptAes(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public static byte[] decodeBase64(String data) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
