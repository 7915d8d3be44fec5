package com.norriro.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun md5IsLowerCaseHex() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", AppUtils.md5("hello"))
    }
}
