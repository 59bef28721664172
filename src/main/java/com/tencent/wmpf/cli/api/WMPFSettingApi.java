/*
 * Single shared entry point for reading and writing host settings. Each public method registers a
 * lifecycle listener once, asserts the device is activated and then works on the full setting
 * list. getSettingResponse fetches that list once and keeps it in a volatile cache until
 * setSetting succeeds or WMPF finishes, and either event sets the cache to null. Lookups by key
 * scan the list in order and throw NOT_SUPPORT when nothing matches.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFSettingApi {

    /**
     * Format for the warning logged by the three key lookups before they throw NOT_SUPPORT.
     */
    public static final String GET_VALUE_KEY_S_NOT_EXISTED = "getValue: key(%s) not existed";
    private static final String TAG = "WMPFCli.Setting";

    /**
     * Set at most once, under the instance lock, so the cache invalidator is registered with WMPF
     * only one time.
     */
    private WMPFLifecycleListener lifecycleListener;
    /**
     * Volatile so reads outside the lock see the latest list or null; null means the next read
     * fetches again.
     */
    private volatile WMPFSettingItem[] cache;

    /**
     * The nested holder creates the instance on the first getInstance call, relying on thread-safe
     * class initialization.
     */
    private static class Holder {
        private static final WMPFSettingApi INSTANCE = new WMPFSettingApi();
    }

    private WMPFSettingApi() {
    }

    static WMPFSettingApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Synchronized together with the null check, so concurrent first calls still add a single
     * listener.
     */
    synchronized private void registerLifecycleCallback() throws WMPFApiException{
        if (lifecycleListener == null) {
            WMPFLifecycleListener listener = new WMPFLifecycleListener() {
                @Override
                public void onWMPFFinish() {
                    // Takes the same monitor as the fetch in getSettingResponse, so invalidation
                    // and refill do not interleave.
                    synchronized (WMPFSettingApi.this) {
                        cache = null;
                    }
                }
            };
            WMPF.getInstance().addWMPFLifecycleListener(listener);
            lifecycleListener = listener;
        }
    }

    /**
     * 获取所有可配置的键值的说明
     *
     * @return 返回所有设置项的键信息列表
     */
    public String[] getAllKeys() throws WMPFApiException {
        registerLifecycleCallback();

        WMPFCliUtil.assertDeviceActivated();

        WMPFSettingItem[] items = getSettingResponse();
        // Keys come back in the server's item order.
        String[] ret = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            ret[i] = items[i].getKey();
        }
        return ret;
    }

    /**
     * 获取指定键值的当前的设置值
     * @param key 设置项的键名
     * @return 返回指定键的当前设置值
     */
    public String getValue(String key) throws WMPFApiException {
        registerLifecycleCallback();

        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();
        for (WMPFSettingItem settingItem : items) {
            // The first item with an equal key wins; a null key matches nothing and ends in
            // NOT_SUPPORT.
            if (settingItem.getKey().equals(key)) {
                return settingItem.getValue();
            }
        }

        Log.w(TAG, String.format(GET_VALUE_KEY_S_NOT_EXISTED, key));

        // An unknown key is logged, then reported as NOT_SUPPORT instead of returning null.
        throw new WMPFApiException(TaskError.NOT_SUPPORT);
    }

    /**
     * 获取指定键值的默认设置值
     * @param key 设置项的键名
     * @return 返回指定键的默认设置值
     */
    public String getDefaultValue(String key) throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();
        for (WMPFSettingItem settingItem : items) {
            if (settingItem.getKey().equals(key)) {
                return settingItem.getDefaultValue();
            }
        }

        Log.w(TAG, String.format(GET_VALUE_KEY_S_NOT_EXISTED, key));

        throw new WMPFApiException(TaskError.NOT_SUPPORT);
    }

    /**
     * 获取指定键值所有的候选设置值
     * @param key 设置项的键名
     * @return 返回指定键的所有候选项值
     */
    public String[] getAllSelectItem(String key) throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();
        for (WMPFSettingItem settingItem : items) {
            if (settingItem.getKey().equals(key)) {
                return settingItem.getAllSelectItem();
            }
        }

        Log.w(TAG, String.format(GET_VALUE_KEY_S_NOT_EXISTED, key));

        throw new WMPFApiException(TaskError.NOT_SUPPORT);
    }

    /**
     * 设置指定键的配置值
     * @param key 设置项的键名
     * @param value 当前想设置的值
     */
    public void setSetting(String key, String value) throws WMPFApiException {
        registerLifecycleCallback();

        WMPFCliUtil.assertDeviceActivated();
        WMPFSetSettingRequest request = new WMPFSetSettingRequest();
        request.setKey(key);
        request.setValue(value);
        // The cache is cleared only after call returns; if it throws, the old list stays cached.
        request.call();

        cache = null;
    }

    private WMPFSettingItem[] getSettingResponse() throws WMPFApiException {
        registerLifecycleCallback();

        WMPFCliUtil.assertDeviceActivated();

        // Reading the volatile field once into a local keeps a concurrent invalidation from
        // nulling the value between the check and the return.
        WMPFSettingItem[] ret = cache;
        if (ret == null) {
            // The lock orders fetches with invalidation but does not recheck cache, so each thread
            // that saw null does its own fetch and the last one stored stays.
            synchronized (WMPFSettingApi.this) {
                WMPFGetAllSettingRequest request = new WMPFGetAllSettingRequest();
                WMPFGetAllSettingResponse response = request.call();
                cache = ret = response.getSettingItems();
            }
        }
        return ret;
    }
}
