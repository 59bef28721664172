/*
 * Describes one setting as strings: a key, the current value, the default value and an array of
 * selectable values, plus a string listener that callOnSet invokes. Typed factories for boolean,
 * int, float and double turn their values and choices into strings. Each wraps the caller's typed
 * listener in a string listener that parses the incoming text before passing it on, and logs and
 * drops text that does not parse. Only the four string fields go into a Parcel; the listener does
 * not, so an item rebuilt from a parcel has a null onSet.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.tools.Log;

public final class WMPFSettingItem implements Parcelable {
    protected WMPFSettingItem(Parcel in) {
        key = in.readString();
        value = in.readString();
        defaultValue = in.readString();
        // createStringArray returns the array that writeStringArray wrote, or null when a null
        // array was written.
        allSelectItem = in.createStringArray();
    }

    public WMPFSettingItem(String key, String value, String defaultValue, String[] allSelectItem, OnSetListener<String> onSet) {
        this.key = key;
        this.value = value;
        this.defaultValue = defaultValue;
        this.allSelectItem = allSelectItem;
        this.onSet = onSet;
    }

    private static final String TAG = "WMPFCli.SettingItem";

    public static final Creator<WMPFSettingItem> CREATOR = new Creator<WMPFSettingItem>() {
        @Override
        public WMPFSettingItem createFromParcel(Parcel in) {
            return new WMPFSettingItem(in);
        }

        @Override
        public WMPFSettingItem[] newArray(int size) {
            return new WMPFSettingItem[size];
        }
    };

    /**
     * The choices are always the two strings "true" and "false". A null listener stays null
     * instead of being wrapped.
     */
    public static WMPFSettingItem createBooleanSetting(String key, boolean value, boolean defaultValue, OnSetListener<Boolean> onSet) {
        return new WMPFSettingItem(key, Boolean.toString(value), Boolean.toString(defaultValue), new String[]{
                "true",
                "false",
        }, onSet == null ? null : (v) -> {
            boolean b;
            // Matching ignores case, so "TRUE" becomes true. Anything else, such as "yes" or "1",
            // is logged and the listener is not called.
            if ("true".equalsIgnoreCase(v)) {
                b = true;
            } else if ("false".equalsIgnoreCase(v)) {
                b = false;
            } else {
                Log.e(TAG, "incorrect boolean setting value " + v);
                return;
            }
            onSet.onSet(b);
        });
    }

    public static WMPFSettingItem createIntSetting(String key, int value, int defaultValue, int[] allSelectItem, OnSetListener<Integer> onSet) {
        // Each choice goes through Integer.toString, the same conversion used for value and
        // defaultValue, so the choices compare equal as text with the stored value. For example,
        // {1, 5} becomes {"1", "5"}.
        String[] allSelectItemStrings = new String[allSelectItem.length];
        for (int i = 0; i < allSelectItem.length; ++i) {
            allSelectItemStrings[i] = Integer.toString(allSelectItem[i]);
        }
        return new WMPFSettingItem(key, Integer.toString(value), Integer.toString(defaultValue), allSelectItemStrings, onSet == null ? null : (v) -> {
            try {
                // Integer.parseInt rejects "1.5" or " 3" with a NumberFormatException, which is
                // logged; the listener runs only on a value that parsed.
                int i = Integer.parseInt(v);
                onSet.onSet(i);
            } catch (NumberFormatException e) {
                Log.e(TAG, "incorrect integer setting value " + v);
            }
        });
    }

    public static WMPFSettingItem createFloatSetting(String key, float value, float defaultValue, float[] allSelectItem, OnSetListener<Float> onSet) {
        String[] allSelectItemStrings = new String[allSelectItem.length];
        for (int i = 0; i < allSelectItem.length; ++i) {
            // Float.toString renders 0.5f as "0.5" and 1f as "1.0", so the listener gets the value
            // parsed back from such text.
            allSelectItemStrings[i] = Float.toString(allSelectItem[i]);
        }
        return new WMPFSettingItem(key, Float.toString(value), Float.toString(defaultValue), allSelectItemStrings, onSet == null ? null : (v) -> {
            try {
                float f = Float.parseFloat(v);
                onSet.onSet(f);
            } catch (NumberFormatException e) {
                Log.e(TAG, "incorrect float setting value " + v);
            }
        });
    }

    public static WMPFSettingItem createDoubleSetting(String key, double value, double defaultValue, double[] allSelectItem, OnSetListener<Double> onSet) {
        String[] allSelectItemStrings = new String[allSelectItem.length];
        for (int i = 0; i < allSelectItem.length; ++i) {
            allSelectItemStrings[i] = Double.toString(allSelectItem[i]);
        }
        return new WMPFSettingItem(key, Double.toString(value), Double.toString(defaultValue), allSelectItemStrings, onSet == null ? null : (v) -> {
            // Double.parseDouble also accepts forms such as "1e3", which reach the listener as
            // 1000.0.
            try {
                double d = Double.parseDouble(v);
                onSet.onSet(d);
            } catch (NumberFormatException e) {
                Log.e(TAG, "incorrect double setting value " + v);
            }
        });
    }

    /**
     * Passes the listener through unwrapped, so it receives the raw text with no check against
     * allSelectItem.
     */
    public static WMPFSettingItem createStringSetting(String key, String value, String defaultValue, String[] allSelectItem, OnSetListener<String> onSet) {
        return new WMPFSettingItem(key, value, defaultValue, allSelectItem, onSet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(defaultValue);
        dest.writeStringArray(allSelectItem);
    }

    private String key;
    private String value;
    private String defaultValue;
    private String[] allSelectItem;
    private OnSetListener<String> onSet;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String[] getAllSelectItem() {
        return allSelectItem;
    }

    public void setAllSelectItem(String[] allSelectItem) {
        this.allSelectItem = allSelectItem;
    }

    /**
     * Hands the text to the stored listener. For items from the typed factories, that listener
     * parses first and drops input it cannot parse after logging it.
     */
    public void callOnSet(String value) throws IllegalArgumentException {
        onSet.onSet(value);
    }

    @FunctionalInterface
    public interface OnSetListener<T> {
        void onSet(T value);
    }
}
