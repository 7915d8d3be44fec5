package com.synotro.safeguardvpn.utils.encryption

object AESHelper {
    private var encrypted: String? = null
    private var decrypted: String? = null
    private var key = "YOUR_AES_KEY"
    private var secret = "YOUR_AES_SECRET"
    private var sizeData = ByteArray(16)
    fun encrypt(encrypt: String): String? {
        val encryption = Encryption.getDefault(key, secret, sizeData)!!
        encrypted = encryption.encryptOrNull(encrypt)
        return encrypted
    }

    fun decrypt(decrypt: String): String? = doDecrypt(decrypt, key, secret)
    fun decrypt(
        decrypt: String,
        key: String,
        secret: String
    ): String? = doDecrypt(decrypt, key, secret)

    private fun doDecrypt(
        decrypt: String,
        key: String,
        secret: String
    ): String? {
        val encryption = Encryption.getDefault(key, secret, sizeData)!!
        decrypted = encryption.decryptOrNull(decrypt)
        return decrypted
    }
}
