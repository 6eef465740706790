/*
 * AES/CBC/PKCS5Padding encryption with string keys and IVs, plus hex encoding so ciphertext can
 * travel as text. buildKey and buildIv turn each string into exactly 16 characters before encoding
 * it, so the same strings give the same key on both sides. encryptToHex and decryptFromHex wrap
 * encrypt and decrypt with UTF-8 and hex conversion. Each failure is caught and printed, and the
 * method then returns null instead of throwing.
 */
package com.welsarel.zhejiangjiuyu.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * 实例化AES密钥（强行补齐或截断为16字节）
     */
    private static SecretKeySpec buildKey(String key) {
        // A null key is treated like an empty one and then padded, so no caller gets an exception
        // here.
        if (key == null) {
            key = "";
        }
        StringBuffer sb = new StringBuffer(16);
        sb.append(key);

        // Pads on the right with the character '0', for example "abc" becomes "abc" followed by 13
        // zeros; a key longer than 16 characters keeps only its first 16.
        while (sb.length() < 16) {
            sb.append("0");
        }
        if (sb.length() > 16) {
            sb.setLength(16);
        }

        byte[] data = null;
        try {
            // Padding counts characters, not bytes, so a non-ASCII character makes the UTF-8 key
            // longer than 16 bytes and may make cipher.init throw.
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(data, "AES");
    }

    /**
     * 实例化初始向量IV（强行补齐或截断为16字节）
     * @param iv
     * @return
     */
    private static IvParameterSpec buildIv(String iv) {
        if (iv == null) {
            iv = "";
        }
        // Same padding and truncation rule as buildKey, so the IV is 16 characters, the AES block
        // size.
        StringBuffer sb = new StringBuffer(16);
        sb.append(iv);

        while (sb.length() < 16) {
            sb.append("0");
        }
        if (sb.length() > 16) {
            sb.setLength(16);
        }

        byte[] data = null;
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new IvParameterSpec(data);
    }

    /**
     * AES加密（模式 CBC；填充 PKCS5Padding；密钥长度 128位）
     * @param origin 原始字节数组
     * @param key 密钥
     * @param iv 初始向量
     * @return 密文的字节数组
     */
    public static byte[] encrypt(byte[] origin, String key, String iv) {
        byte[] data = null;
        try {
            SecretKeySpec keySpec = buildKey(key);
            // A new Cipher is made on each call, so no cipher state is shared between calls or
            // threads.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, buildIv(iv));

            // PKCS5 padding always adds 1 to 16 bytes, so 5 input bytes give 16 output bytes and
            // exactly 16 input bytes give 32.
            data = cipher.doFinal(origin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when anything above throws, for example a null origin or a key of unusable
        // length.
        return data;
    }

    /**
     * AES加密
     * @param src 明文字符串
     * @param key 密钥
     * @param iv 初始向量
     * @return 密文的16进制字符串
     */
    public static String encryptToHex(String src, String key, String iv) {
        byte[] bytes = null;
        try {
            bytes = src.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hex output is two uppercase digits per cipher byte, so "hello" (5 bytes) becomes 16
        // cipher bytes and 32 hex characters.
        return bytesToHex(AesCrypto.encrypt(bytes, key, iv));
    }

    /**
     * AES解密（模式 CBC；填充 PKCS5Padding；密钥长度 128位）
     * @param cipherBytes 密文的字节数组
     * @param key 密钥
     * @param iv 初始向量
     * @return 原始字节数组
     */
    public static byte[] decrypt(byte[] cipherBytes, String key, String iv) {
        byte[] data = null;

        try {
            SecretKeySpec keySpec = buildKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, buildIv(iv));

            // A wrong key or IV usually fails the padding check here; the exception is caught and
            // null is returned.
            data = cipher.doFinal(cipherBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * AES解密
     * @param cipherHex 密文的16进制字符串
     * @param key 密钥
     * @param iv  初始向量
     * @return 明文
     */
    public static String decryptFromHex(String cipherHex, String key, String iv) {
        byte[] bytes = null;
        try {
            // Input that is not hex makes parseInt throw; bytes stays null, decrypt then fails,
            // and the method returns null.
            bytes = AesCrypto.hexToBytes(cipherHex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] result = AesCrypto.decrypt(bytes, key, iv);
        String resultStr = null;
        if (result != null) {
            try {
                resultStr = new String(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return resultStr;
    }

    /**
     * 字节数组转16进制的字符串
     * @param bytes
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer hexBuilder = new StringBuffer(bytes.length * 2);
        // 把字节数组转换成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte into 0..255, for example -1 becomes 255,
            // which prints as "ff".
            digital = bytes[i] & 0xff;
            String hex = Integer.toHexString(digital);

            // Keeps two digits per byte: 10 gives "a", which is written as "0a" and later
            // uppercased to "0A".
            if (hex.length() == 1) {
                hexBuilder.append("0");
            }
            hexBuilder.append(hex);
        }

        return hexBuilder.toString().toUpperCase();
    }

    /**
     * 16进制的字符串转字节数组
     * @param hex
     * @return
     */
    private static byte[] hexToBytes(final String hex) {
        // A null or one-character string gives an empty array instead of an exception.
        if(hex == null || hex.length() < 2) {
            return new byte[0];
        }

        // Lowercasing lets input in either case parse the same way.
        String newHex = hex.toLowerCase();
        // Integer division drops an odd final digit, so "0A1" gives one byte.
        byte[] result = new byte[newHex.length()/2];
        for (int i = 0; i < result.length; i ++) {
            String byteHex = newHex.substring(i * 2, i * 2 + 2);
            // The cast maps 128..255 back to negative bytes, for example "ff" gives -1.
            result[i] = (byte) (Integer.parseInt(byteHex, 16) & 0xff);
        }
        return result;
    }
}
