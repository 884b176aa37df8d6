/*
 * Decrypts Base64-encoded AES/CBC/PKCS5 ciphertext with a key and IV built in code, and returns
 * the text or null.
 */
package com.demo.base.project.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StringDecryptor {
    val keyParts = listOf("vazFpczNma3g=", "FnMno1N2RlaWo5M29")

    fun decrypt(encrypted: String): String? {
        // Builds the key by joining a literal with keyParts in the order 1 then 0 and
        // Base64-decoding the result. Its UTF-8 byte length must be a valid AES key size.
        val key = String(Base64.decode("ajkyMXFmNHkxY2" + keyParts[1] + keyParts[0], Base64.DEFAULT))
        val iv = String(Base64.decode("NWVob2E2O" + "Gw5c2I3eG9rNA==", Base64.DEFAULT))
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretKey = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            // If the IV is not 16 bytes, init throws, and the catch turns that into null.
            val ivParameterSpec = IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))

            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
            val decryptedBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
            // The result is decoded with the platform default charset, not the UTF-8 used for the
            // key and IV.
            String(decryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
