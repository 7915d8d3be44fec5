/*
 * Wraps a private HashMap behind put, get, remove, replace and view methods, and adds companion
 * helpers that flatten nested maps, sparse arrays and arrays into lists. Each instance method
 * passes straight through to that one HashMap. The views from keys(), values() and entries() are
 * therefore live, and changes made through them reach the map. The companion helpers keep no
 * state.
 */
package com.norriro.utils

import android.util.SparseArray

class AppAtomicMap<K, V> {
    private val maps = HashMap<K, V>()

    @JvmName("put")
    fun put(key: K, value: V) {
        maps[key] = value
    }

    @JvmName("putAll")
    fun putAll(from: Map<K, V>) {
        maps.putAll(from)
    }

    @JvmName("get")
    fun get(key: K): V {
        // A missing key, or a key mapped to null, throws NullPointerException here instead of
        // returning null.
        return maps[key]!!
    }

    @JvmName("remove")
    fun remove(key: K) {
        maps.remove(key)
    }

    @JvmName("remove")
    fun remove(key: K, value: V) {
        // Removes the entry only while the key is currently mapped to exactly this value.
        maps.remove(key, value)
    }

    @JvmName("replace")
    fun replace(key: K, value: V) {
        // Changes only a key that is already present; an absent key is not inserted.
        maps.replace(key, value)
    }

    @JvmName("replace")
    fun replace(key: K, oldValue: V, newValue: V) {
        // Replaces only when the current value equals oldValue, so a stale oldValue leaves the map
        // unchanged.
        maps.replace(key, oldValue, newValue)
    }

    @JvmName("keys")
    fun keys(): Collection<K> {
        return maps.keys
    }

    @JvmName("values")
    fun values(): MutableCollection<V> {
        return maps.values
    }

    @JvmName("entries")
    fun entries(): MutableSet<MutableMap.MutableEntry<K, V>> {
        return maps.entries
    }

    @JvmName("size")
    fun size(): Int {
        return maps.size
    }

    @JvmName("clear")
    fun clear() {
        maps.clear()
    }

    companion object {
        /**
         * Builds a new one-entry HashMap on each call.
         */
        fun <K, V> asHashMap(key: K, value: V): HashMap<K, V> {
            val map = hashMapOf<K, V>()
            map[key] = value
            return map
        }

        /**
         * Walks the outer values in the map's own order and appends every inner key, keeping
         * duplicates across inner maps. For example, {1: {a: x}, 2: {a: y, b: z}} gives a, a, b,
         * with a and b in hash order.
         */
        fun <I, K, V> toListEntries(data: Map<I, HashMap<K, V>>): MutableList<K> {
            if (data.isEmpty()) return mutableListOf()
            val list = mutableListOf<K>()
            data.values.forEach { map ->
                map.keys.forEach { key ->
                    list.add(key)
                }
            }
            return list
        }

        /**
         * Same as the Map overload, but the outer maps are visited in LinkedHashMap insertion
         * order.
         */
        fun <I, K, V> toListEntries(data: LinkedHashMap<I, HashMap<K, V>>): MutableList<K> {
            if (data.isEmpty()) return mutableListOf()
            val list = mutableListOf<K>()
            data.values.forEach { map ->
                map.keys.forEach { key ->
                    list.add(key)
                }
            }
            return list
        }

        /**
         * Collects inner values instead of keys, keeping duplicates, in the same outer-then-inner
         * order.
         */
        fun <I, K, V> toListEntryValues(data: Map<I, HashMap<K, V>>): MutableList<V> {
            if (data.isEmpty()) return mutableListOf()
            val list = mutableListOf<V>()
            data.values.forEach { map ->
                map.values.forEach { value ->
                    list.add(value)
                }
            }
            return list
        }

        /**
         * Keys are dropped, and values come out in index order, which for SparseArray is ascending
         * key order.
         */
        fun <K> asList(sparseArray: SparseArray<K>): List<K> {
            if (sparseArray.size() == 0) return mutableListOf()
            val list: MutableList<K> = mutableListOf()
            for (i in 0..<sparseArray.size())
                list.add(sparseArray.valueAt(i))
            return list
        }

        /**
         * Null input gives null, and an empty map gives an empty list; a key that is not an Int
         * throws ClassCastException at the cast.
         */
        fun toIntListEntries(data: Map<Int, HashMap<Any, String>>?): List<Int>? {
            if (data == null) return null
            val list = mutableListOf<Int>()
            data.values.forEach { map ->
                map.keys.forEach { key ->
                    list.add(key as Int)
                }
            }
            return list
        }

        fun <K, V> asList(map: HashMap<K, V>): MutableList<K> {
            if (map.isEmpty()) return mutableListOf()
            val list: MutableList<K> = mutableListOf()
            map.keys.forEach { list.add(it) }
            return list
        }

        fun <K> asList(array: Array<K>): MutableList<K> {
            if (array.isEmpty()) return mutableListOf()
            val list: MutableList<K> = mutableListOf()
            array.forEach(list::add)
            return list
        }

        /**
         * Returns the same instance typed as MutableMap, with no copy.
         */
        fun <I, K, V> asHashMapToMap(map: HashMap<I, HashMap<K, V>>): MutableMap<I, HashMap<K, V>> {
            return map
        }
    }
}
