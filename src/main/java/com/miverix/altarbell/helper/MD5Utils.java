/*
 * Computes MD5 digests of UTF-8 text and renders them as lowercase hexadecimal; encodePassword
 * returns that hex string and isCorrectHash recomputes it for an input and compares the two.
 */
package com.miverix.altarbell.helper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils
{

    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static String bytesToHex(byte[] data)
    {

        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // %02x turns each signed byte into two lowercase hex digits, e.g. (byte) -1 becomes
            // "ff" and 10 becomes "0a", so 16 digest bytes give 32 characters.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static byte[] digest(byte[] input)
    {

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked
            // NoSuchAlgorithmException into an unchecked one for callers.
            throw new IllegalArgumentException(e);
        }
        return md.digest(input);
    }

    public static boolean isCorrectHash(String input, String hash)
    {

        byte[] inputInBytes = input.getBytes(UTF_8);
        String inputInHash = bytesToHex(digest(inputInBytes));
        // The comparison is case-sensitive, so a hash given in uppercase hex never matches.
        return inputInHash.equals(hash);
    }

    public static String encodePassword(String password)
    {
        byte[] inputInBytes = password.getBytes(UTF_8);
        return bytesToHex(digest(inputInBytes));
    }
}
