/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served library needs its Android native library,
 * which does not load on the JVM. This keeps the members the app calls: values live in a map that is
 * written to <filesDir>/mmkv/mmkv.default after every change and read back on initialize.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null || !defaultInstance.file.getParentFile().equals(rootDir)) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            values.putAll((Map<String, Object>) in.readObject());
        } catch (Exception e) {
            values.clear();
        }
    }

    private boolean store(String key, Object value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(values);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private Object read(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public void removeValueForKey(String key) {
        store(key, null);
    }

    public boolean encode(String key, String value) { return store(key, value); }
    public boolean encode(String key, boolean value) { return store(key, value); }
    public boolean encode(String key, int value) { return store(key, value); }
    public boolean encode(String key, long value) { return store(key, value); }
    public boolean encode(String key, float value) { return store(key, value); }
    public boolean encode(String key, double value) { return store(key, value); }
    public boolean encode(String key, byte[] value) { return store(key, value == null ? null : value.clone()); }
    public boolean encode(String key, Set<String> value) { return store(key, value == null ? null : (Serializable) new HashSet<>(value)); }

    public String decodeString(String key, String defaultValue) {
        Object v = read(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = read(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = read(key);
        // Any stored number is converted here to the type asked for. MMKV itself keeps no type
        // with a value and reads the stored bytes as whatever type the decode call names.
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = read(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = read(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }
}
