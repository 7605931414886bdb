/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a key and IV
 * that the caller supplies. Each call builds its own Cipher, so no state is shared between calls,
 * and any exception becomes a null return.
 */
package com.quarefen.cellfind.Setting;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    private static byte[] DecryptAES(byte[] iv, byte[] raw, byte[] encrypted)
    {
        try
        {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // The key must be 16, 24 or 32 bytes and the IV 16 bytes; other sizes make init throw,
            // which returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            // A wrong key or altered ciphertext usually fails the padding check here, so it also
            // comes back as null.
            return cipher.doFinal(encrypted);
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Output rounds up to a multiple of 16: 20 bytes give 32, and exactly 16 give 32 because a
     * full padding block is added.
     */
    public static byte[] EncryptAES(byte[] iv, byte[] raw , byte[] plain)
    {
        try
        {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            return cipher.doFinal(plain);
        }
        catch (Exception ex){
            return null;
        }
    }
}
