/*
 * Names four load states, NONE through FAILED, with no attached data.
 */
package com.garlevan.adsmanager.util

enum class AdLoadedStatus {
    NONE, WAITING, DONE, FAILED
}
