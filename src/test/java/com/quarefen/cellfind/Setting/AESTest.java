/*
 * Checks that AES.EncryptAES produces ciphertext the JDK's AES/CBC/PKCS5Padding cipher decrypts
 * with the same 16-byte key and IV, and that a key of the wrong length gives null instead of
 * throwing.
 */
package com.quarefen.cellfind.Setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESTest {

    private static final byte[] IV = "0123456789abcdef".getBytes();
    private static final byte[] KEY = "fedcba9876543210".getBytes();

    @Test
    public void encryptsToWholeBlocksThatDecryptBack() throws Exception {
        byte[] plain = "twenty bytes of text".getBytes();
        byte[] encrypted = AES.EncryptAES(IV, KEY, plain);
        // PKCS5 padding always adds at least one byte, so 20 bytes grow to 32, and one full
        // 16-byte block also grows to 32.
        assertEquals(32, encrypted.length);
        assertEquals(32, AES.EncryptAES(IV, KEY, new byte[16]).length);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        assertArrayEquals(plain, cipher.doFinal(encrypted));
    }

    @Test
    public void aKeyOfAWrongLengthGivesNull() {
        // A 15-byte key is not a valid AES key length.
        assertNull(AES.EncryptAES(IV, new byte[15], new byte[4]));
    }
}
