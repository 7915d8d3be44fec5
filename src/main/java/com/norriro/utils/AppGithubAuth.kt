/*
 * Groups a base URL, token, owner, repo and path into one immutable value.
 */
package com.norriro.utils

data class AppGithubAuth(val baseUrl:String, val token:String, val owner:String, val repo:String,
    val path:String)
