/*
 * Lists the two dialog display modes as enum constants: NORMAL and SHEET_BOTTOM.
 */
package com.obriria.inapp.enums

enum class InAppDialogMode {
    NORMAL,
    SHEET_BOTTOM
}
