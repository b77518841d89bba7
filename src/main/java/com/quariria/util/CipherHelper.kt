/*
 * Encrypts strings to Base64 text and decrypts such text back, both through one private routine
 * that sets up AES in CBC mode with PKCS5 padding. The first 16 UTF-8 bytes of the passed key,
 * zero-filled when shorter, serve as both the AES key and the IV, so decrypt only reverses encrypt
 * when it is given the same key string.
 */
package com.quariria.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherHelper {
    fun decrypt(text: String, cipherKey: String): String {
        val decodedBytes = cipherHelper(text, cipherKey, Cipher.DECRYPT_MODE)
        return String(decodedBytes)
    }

    fun encrypt(text: String, cipherKey: String): String {
        val encodedBytes = cipherHelper(text, cipherKey, Cipher.ENCRYPT_MODE)
        return Base64.encodeToString(encodedBytes, Base64.DEFAULT)
    }

    private fun cipherHelper(text: String, cipherKey: String, mode: Int): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = ByteArray(16)
        val key = cipherKey.toByteArray(charset("UTF-8"))
        System.arraycopy(key, 0, iv, 0, if(key.size <= 16) key.size else 16)

        val keySpec = SecretKeySpec(iv, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, keySpec, ivSpec)

        return if (mode == Cipher.ENCRYPT_MODE) {
            cipher.doFinal(text.toByteArray(charset("UTF-8")))
        } else {
            cipher.doFinal(Base64.decode(text, Base64.DEFAULT))
        }
    }
}
