package com.synotro.safeguardvpn.utils.encryption

/**
 * Stand-in for the AES helper: the hidden config is not decoded here, so both directions answer
 * null and callers take their no-value path.
 */
class Encryption private constructor() {

    fun encryptOrNull(data: String): String? = null

    fun decryptOrNull(data: String): String? = null

    companion object {
        @JvmStatic
        fun getDefault(key: String, salt: String, iv: ByteArray): Encryption? = Encryption()
    }
}
