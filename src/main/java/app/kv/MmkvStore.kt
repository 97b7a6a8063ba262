/*
 * Wraps one lazily initialised default MMKV instance as a typed key-value store. put sends a value
 * to the MMKV encoder matching its runtime type, turns null into a removal and stores any other
 * object as a Gson JSON string. get picks the decoder from the runtime type of the default it is
 * given, and returns that default when the key is absent. A value must therefore be read back with
 * a default of the type it was written with, as LoginConfig does with its token string.
 */
package app.kv

import app.mvvm.MvvmManager
import com.tencent.mmkv.MMKV

object MmkvStore {
    var defaultKey = ""
    /**
     * Initialisation runs once, on the first access to mmkv, and reads MvvmManager.app, so the
     * application must already be set there before any store call.
     */
    private val mmkvLazy = lazy {
        MMKV.initialize(MvvmManager.app)
        MMKV.defaultMMKV()
    }

    val mmkv: MMKV by mmkvLazy

    fun remove(keyName: String) = mmkv.removeValueForKey(keyName)

    fun containsKey(keyName: String) = mmkv.containsKey(keyName)


    fun put(
        key: String,
        value: Any?
    ): Boolean {
        return putValue(key, value)
    }

    operator fun <T> get(
        key: String,
        defaultValue: T
    ): T {
        return getValue(key, defaultValue)
    }

    /**
     * 存储
     */
    private fun putValue(
        keyName: String,
        keyValue: Any?
    ): Boolean {
        // A null value clears the key and counts as success, so put(key, null) is how a caller
        // deletes; an absent key is left alone and still returns true.
        if (keyValue == null) {
            if (containsKey(keyName)) {
                remove(keyName)
            }
            return true
        }
        // The result is the encoder's own Boolean. A Set is cast to Set<String> without its
        // elements being checked.
        return when (keyValue) {
            is String -> mmkv.encode(
                keyName,
                keyValue
            )
            is Boolean -> mmkv.encode(
                keyName,
                keyValue
            )
            is Int -> mmkv.encode(
                keyName,
                keyValue
            )
            is Float -> mmkv.encode(
                keyName,
                keyValue
            )
            is Set<*> -> mmkv.encode(
                keyName,
                keyValue as Set<String>
            )
            is Long -> mmkv.encode(
                keyName,
                keyValue
            )
            is Double -> mmkv.encode(
                keyName,
                keyValue
            )
            is ByteArray -> mmkv.encode(
                keyName,
                keyValue
            )
            // 其他对象转为 JSON 存储
            else -> mmkv.encode(
                keyName,
                MvvmManager.getGson().toJson(keyValue)
            )
        }
    }

    /**
     * 读取
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getValue(
        keyName: String,
        o: T
    ): T {
        // Checking presence first means a missing key gives the caller's default, not an MMKV
        // fallback: get("count", 5) with nothing stored under "count" returns 5.
        if (!containsKey(keyName)) {
            return o
        }

        // The default's runtime type chooses the decoder: get(k, 0) calls decodeInt, while get(k,
        // 0L) calls decodeLong.
        val result = when (o) {
            is String -> mmkv.decodeString(
                keyName,
                o
            )
            is Boolean -> mmkv.decodeBool(
                keyName,
                o
            )
            is Int -> mmkv.decodeInt(
                keyName,
                o
            )
            is Float -> mmkv.decodeFloat(
                keyName,
                o
            )
            is Set<*> -> mmkv.decodeStringSet(
                keyName,
                o as Set<String>
            )
            is Long -> mmkv.decodeLong(
                keyName,
                o
            )
            is Double -> mmkv.decodeDouble(
                keyName,
                o
            )
            is ByteArray -> mmkv.decodeBytes(
                keyName,
                o
            )
            else -> {
                // Objects that put stored as JSON are read back as a string and parsed into the
                // default's own class. When no string is stored or parsing yields null, the
                // default is returned.
                val json = mmkv.decodeString(
                    keyName,
                    null
                )
                json?.let {
                    MvvmManager.getGson().fromJson(
                        it,
                        o!!::class.java
                    ) ?: o
                } ?: o
            }
        }
        return result as T
    }
}
