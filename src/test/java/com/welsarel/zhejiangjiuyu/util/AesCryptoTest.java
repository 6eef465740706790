package com.welsarel.zhejiangjiuyu.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logins send the password and the stoken (the server's verify time) as hex AES-128-CBC, with the
 * key and iv written at the call site; the server decrypts them with the same pair.
 */
public class AesCryptoTest {

    // The pair PhoneLoginActivity's password and SMS logins use.
    private static final String LOGIN_KEY = "<AES_KEY_16CHAR>";
    private static final String LOGIN_IV = "<AES_IV_16CHARS>";

    @Test
    public void loginValuesComeBackFromTheirCipherText() {
        String password = "abc123456";
        String hex = AesCrypto.encryptToHex(password, LOGIN_KEY, LOGIN_IV);
        assertNotEquals(password, hex);
        // Upper-case hex of whole 16-byte blocks: 9 bytes pad to one block.
        assertTrue(hex.matches("[0-9A-F]{32}"));
        assertEquals(password, AesCrypto.decryptFromHex(hex, LOGIN_KEY, LOGIN_IV));

        String verifyTime = "1552012345";
        assertEquals(verifyTime,
                AesCrypto.decryptFromHex(AesCrypto.encryptToHex(verifyTime, LOGIN_KEY, LOGIN_IV), LOGIN_KEY, LOGIN_IV));
        assertEquals("密码", AesCrypto.decryptFromHex(AesCrypto.encryptToHex("密码", LOGIN_KEY, LOGIN_IV), LOGIN_KEY, LOGIN_IV));
    }

    @Test
    public void shortKeysArePaddedWithZerosAndLongOnesCut() {
        String text = "13800000000";
        assertEquals(AesCrypto.encryptToHex(text, "YOUR_AES_KEY0000", "YOUR_AES_IV00000"),
                AesCrypto.encryptToHex(text, "YOUR_AES_KEY", "YOUR_AES_IV"));
        assertEquals(AesCrypto.encryptToHex(text, "YOUR_AES_KEY_HER", "YOUR_AES_IV_HERE"),
                AesCrypto.encryptToHex(text, "YOUR_AES_KEY_HERE", "YOUR_AES_IV_HERE"));
    }
}
