/*
 * Immutable value pairing an id string with a username.
 */
package com.norriro.utils

data class Twitter(val id:String,val username:String)
