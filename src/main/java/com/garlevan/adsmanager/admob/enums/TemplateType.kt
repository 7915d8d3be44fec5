package com.garlevan.adsmanager.admob.enums

/**
 * [SMALL] TemplateType of every advertisement will display Small.
 * [MEDIUM_BOTTOM] TemplateType of every advertisement will display Medium with bottom alignment.
 * [MEDIUM_TOP] TemplateType of every advertisement will display Medium with top alignment.
 * */
enum class TemplateType(val index: Int) {
    SMALL(0),
    MEDIUM_BOTTOM(1),
    MEDIUM_TOP(2);

    companion object {
        /**
         * Returns null for an id with no matching index, such as -1 or 3. The first match wins, so
         * indexes must stay unique.
         */
        fun findById(id: Int): TemplateType? = values().firstOrNull { it.index == id }
    }
}
