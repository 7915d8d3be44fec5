/*
 * Holds a Facebook account's id and username as one immutable value.
 */
package com.norriro.utils

data class Facebook(
    val id: String,
    val username: String
)
