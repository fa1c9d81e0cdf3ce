/*
 * Wraps one private SharedPreferences file chosen at construction. put picks the editor method
 * from the runtime type of the value. getSharedPreference picks the getter from the runtime type
 * of the default. Reads must therefore pass a default of the same type that was written under that
 * key.
 */
package xiaomi.screen_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file; values are read and written by the type of the value given.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type, including Double and null, is stored as its String.valueOf text.
            // For example, put(k, null) stores "null", and a Double comes back only as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but reads through this same SharedPreferences
        // see the new value at once.
        editor.apply();
    }

    /**
     * Returns the stored value of the default's type, or the default when nothing is stored.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }
        // A null default lands here and returns null when nothing is stored. A default of any
        // other unhandled type, such as Double, fails the String cast. A stored value of a
        // different type also throws ClassCastException; for example, getSharedPreference(k, 0) on
        // a key written with true throws.
        return sharedPreferences.getString(key, (String) defaultValue);
    }
}
