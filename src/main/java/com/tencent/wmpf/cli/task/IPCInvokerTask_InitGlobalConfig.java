/*
 * Holds the key names and default values for the global configuration sent through an async task,
 * and builds a JSON string of defaults from them. The task class adds no behavior beyond its type
 * arguments to WMPFAsyncInvokeTask. getDefaultConfigJson pairs each key constant with its default,
 * boxes the values into a new HashMap and serialises that map with org.json. Each call therefore
 * returns a fresh string that a caller can parse and override before sending.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.model.WMPFProcessStrategy;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigRequest;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigResponse;

import java.util.HashMap;

import org.json.JSONObject;

public class IPCInvokerTask_InitGlobalConfig extends WMPFAsyncInvokeTask<IPCInvokerTask_InitGlobalConfig,
        WMPFInitGlobalConfigRequest, WMPFInitGlobalConfigResponse> {

    /**
     * Numeric action codes; getDefaultConfigJson stores TYPE_CLOSE_OR_LOGOUT, 1, under the
     * CloseButtonActionType key.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_CLOSE_OR_LOGOUT = 1;
    public static final int TYPE_LOGOUT = 2;
    public static final int TYPE_CLOSE = 3;
    public static final int TYPE_BANNED = 10;
    /**
     * Each key string is the JSON field name written by getDefaultConfigJson, so renaming a value
     * here renames the field the receiver sees.
     */
    public static final String UI_ZOOM = "uiZoom";
    public static final float ZOOM_DEFAULT = 1.0f;
    public static final String UI_RATIO = "uiRatio";
    public static final float UI_RATIO_DEFAULT = -1.0f;
    public static final String PRESENTATION_BACKGROUND_ALIVE_TIME = "presentationBackgroundAliveTime";
    public static final int PRESENTATION_BACKGROUND_ALIVE_TIME_DEFAULT = 2000;
    public static final String CloseButtonActionType = "closeButtonActionType";
    public static final String RELOAD_BUTTON_ACTION_TYPE = "reloadButtonActionType";
    /**
     * getDefaultConfigJson writes none of these: SKYLINE, WEBVIEW, DEFAULT_RENDERER,
     * CAMERA_ROTATION_ANGLE, CAMERA_PUSH_FLIP, DEFAULT_SINGLE_PROCESS, DEFAULT_LEFT_CAPSULE_STYLE
     * and KEYBOARD_NAV_ENABLE_DEFAULT. Its output therefore has no entry for them.
     */
    public static final String SKYLINE = "skyline";
    public static final String WEBVIEW = "webview";
    public static final String DEFAULT_RENDERER = "defaultRenderer";
    public static final String CAPSULE_COMPAT_MODE_SCALE = "capsuleCompatModeScale";
    public static final String CAPSULE_SCALE = "capsuleScale";
    /**
     * This is the default string stored under USB_CAMERA_NAME.
     */
    public static final String DEFAULT_USB_NAME = "/dev/bus/usb/002/007";
    public static final String USB_CAMERA_NAME = "usbCameraName";
    public static final String USB_CAMERA_ROTATION_ANGLE = "usbCameraRotationAngle";
    public static final String USB_CAMERA_PUSH_FLIP = "usbCameraPushFlip";
    public static final String USB_CAMERA_PRODUCT_ID = "usbCameraProductId";
    public static final String USB_CAMERA_VENDOR_ID = "usbCameraVendorId";
    public static final String CAMERA_ROTATION_ANGLE = "cameraRotationAngle";
    public static final String CAMERA_PUSH_FLIP = "cameraPushFlip";
    public static final String INTERNAL_CAMERA_NAME = "internalCameraName";
    public static final String USB_CAMERA_SERIAL_NUMBER = "usbSerialNumber";
    public static final boolean DEFAULT_SINGLE_PROCESS = true;
    public static final int DEFAULT_USB_CAMERA_VENDOR_ID = 0;
    public static final int DEFAULT_USB_CAMERA_PRODUCT_ID = 0;
    public static final String DEFAULT_USB_CAMERA_SERIALNUMBER = "";
    public static final int DEFAULT_USB_CAMERA_ROTATION_ANGLE = 0;
    public static final boolean DEFAULT_USB_CAMERA_PUSH_FLIP = true;
    public static final boolean DEFAULT_REVERSE_LANDSCAPE = false;
    public static final boolean DEFAULT_LEFT_CAPSULE_STYLE = false;
    public static final boolean KEYBOARD_NAV_ENABLE_DEFAULT = false;
    public static final String REVERSE_LANDSCAPE = "reverseLandscape";
    public static final String MAX_MEMORY_SIZE = "maxMemorySize";
    public static final int MAX_MEMORY_SIZE_DEFAULT = 600000;
    public static final String PROCESS_STRATEGY = "processStrategy";

    /**
     * Taken from the enum constant's name(), so renaming WMPFProcessStrategy.MOST changes this
     * string and the processStrategy value in the default JSON.
     */
    public static final String PROCESS_STRATEGY_DEFAULT = WMPFProcessStrategy.MOST.name();

    public static String getDefaultConfigJson() {
        // A new map is built on each call, so calls share no state. HashMap keeps no key order, so
        // the field order in the JSON is not fixed.
        HashMap<String, Object> config = new HashMap<>();
        config.put(IPCInvokerTask_InitGlobalConfig.UI_ZOOM, IPCInvokerTask_InitGlobalConfig.ZOOM_DEFAULT);
        config.put(IPCInvokerTask_InitGlobalConfig.UI_RATIO, IPCInvokerTask_InitGlobalConfig.UI_RATIO_DEFAULT);
        config.put(IPCInvokerTask_InitGlobalConfig.PRESENTATION_BACKGROUND_ALIVE_TIME, IPCInvokerTask_InitGlobalConfig.PRESENTATION_BACKGROUND_ALIVE_TIME_DEFAULT);
        config.put(IPCInvokerTask_InitGlobalConfig.CloseButtonActionType, TYPE_CLOSE_OR_LOGOUT);
        // Stored as the enum's ordinal, an int. Reordering the WMPFUiApi.WMPFReloadActionType
        // constants changes the number sent even though the DEFAULT name stays the same.
        config.put(IPCInvokerTask_InitGlobalConfig.RELOAD_BUTTON_ACTION_TYPE, WMPFUiApi.WMPFReloadActionType.DEFAULT.ordinal());
        // Both capsule scale keys reuse ZOOM_DEFAULT, 1.0f, rather than having defaults of their
        // own.
        config.put(CAPSULE_COMPAT_MODE_SCALE, ZOOM_DEFAULT);
        config.put(CAPSULE_SCALE, ZOOM_DEFAULT);
        config.put(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_NAME, IPCInvokerTask_InitGlobalConfig.DEFAULT_USB_NAME);
        config.put(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_PRODUCT_ID, IPCInvokerTask_InitGlobalConfig.DEFAULT_USB_CAMERA_PRODUCT_ID);
        config.put(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_VENDOR_ID, IPCInvokerTask_InitGlobalConfig.DEFAULT_USB_CAMERA_VENDOR_ID);
        config.put(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_SERIAL_NUMBER, IPCInvokerTask_InitGlobalConfig.DEFAULT_USB_CAMERA_SERIALNUMBER);
        config.put(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_ROTATION_ANGLE, IPCInvokerTask_InitGlobalConfig.DEFAULT_USB_CAMERA_ROTATION_ANGLE);
        config.put(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_PUSH_FLIP, IPCInvokerTask_InitGlobalConfig.DEFAULT_USB_CAMERA_PUSH_FLIP);
        config.put(IPCInvokerTask_InitGlobalConfig.INTERNAL_CAMERA_NAME, "");
        config.put(IPCInvokerTask_InitGlobalConfig.REVERSE_LANDSCAPE, IPCInvokerTask_InitGlobalConfig.DEFAULT_REVERSE_LANDSCAPE);
        config.put(IPCInvokerTask_InitGlobalConfig.MAX_MEMORY_SIZE, IPCInvokerTask_InitGlobalConfig.MAX_MEMORY_SIZE_DEFAULT);
        config.put(IPCInvokerTask_InitGlobalConfig.PROCESS_STRATEGY, IPCInvokerTask_InitGlobalConfig.PROCESS_STRATEGY_DEFAULT);
        // JSONObject copies the map entries. Boxed booleans such as usbCameraPushFlip become JSON
        // true or false, ints such as maxMemorySize become numbers, and processStrategy becomes
        // the string MOST.
        return new JSONObject(config).toString();
    }

}
