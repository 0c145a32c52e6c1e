package com.selsatix.client.utils.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Typed access to one private SharedPreferences file. Writes are applied at once in memory, so a
 * read right after a write sees the new value.
 */
public class SharedPreferencesUtil {
    private SharedPreferences sp;

    public SharedPreferencesUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return sp.getStringSet(key, defValue);
    }

    /**
     * Removes the key and returns the editor the removal was applied with.
     */
    public SharedPreferences.Editor remove(String key) {
        SharedPreferences.Editor editor = sp.edit().remove(key);
        editor.apply();
        return editor;
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
