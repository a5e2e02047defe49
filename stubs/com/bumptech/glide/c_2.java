// Stand-in for an obfuscated helper class: the hex digest of a text (SHA-256, lowercase).
package com.bumptech.glide;

import com.google.common.io.BaseEncoding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class c_2 {
    private c_2() {
    }

    public static String y(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return BaseEncoding.base16().lowerCase().encode(digest);
    }
}
