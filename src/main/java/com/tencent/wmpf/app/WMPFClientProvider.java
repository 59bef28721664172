/*
 * Receives commands and event subscriptions from the WMPF side through a content provider at a
 * fixed authority and hands them to an InvokeChannelDelegate. A DeviceActivatedDelegate is told
 * when the device-activated URI is inserted. Asynchronous invokes arrive by insert, and each
 * result goes back by an insert into the other side's callback URI, tagged with the original
 * invoke ID and command. Synchronous invokes use call and return their result in a Bundle. Events
 * flow outward through notifyInvokeChannelEvent, subscriptions are added by insert and removed by
 * delete, and both outbound paths need a context stored by WMPFBoot.
 */
package com.tencent.wmpf.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.wmpf.utils.ExceptionalConsumer;

@SuppressWarnings("unused")
public abstract class WMPFClientProvider extends ContentProvider {
    public static final String SCHEME = "content";

    public static final String AUTHORITY = "com.tencent.wmpf.cli.provider";

    public void setInvokeChannelDelegate(InvokeChannelDelegate invokeChannelDelegate) {
        this.invokeChannelDelegate = invokeChannelDelegate;
    }

    public void setDeviceActivatedDelegate(DeviceActivatedDelegate deviceActivatedDelegate) {
        this.deviceActivatedDelegate = deviceActivatedDelegate;
    }

    private static final UriMatcher gMatcher = new UriMatcher(UriMatcher.NO_MATCH) ;

    static {
        gMatcher.addURI(AUTHORITY, InvokeChannelConstants.WMPF2Cli.PATH_INVOKE_CHANNEL, InvokeChannelConstants.WMPF2Cli.CODE_INVOKE_CHANNEL);
        gMatcher.addURI(AUTHORITY, InvokeChannelConstants.WMPF2Cli.PATH_INVOKE_CHANNEL_EVENT, InvokeChannelConstants.WMPF2Cli.CODE_INVOKE_CHANNEL_EVENT);
        gMatcher.addURI(AUTHORITY, DeviceActivatedConstants.PATH_DEVICE_ACTIVATED, DeviceActivatedConstants.CODE_DEVICE_ACTIVATED);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert works as a one-way message and always returns null, so callers cannot learn from
        // it whether the delegate ran.
        switch (gMatcher.match(uri)) {
            case InvokeChannelConstants.WMPF2Cli.CODE_INVOKE_CHANNEL: {
                if (null == values) {
                    return null;
                }
                // A missing key yields null, which is passed on unchanged.
                final String invokeId = values.getAsString(InvokeChannelConstants.Key.INVOKE_ID);
                final String command = values.getAsString(InvokeChannelConstants.Key.COMMAND);
                final String data = values.getAsString(InvokeChannelConstants.Key.DATA);
                if (null != invokeChannelDelegate) {
                    // The lambda captures invokeId and command so the delegate can reply later
                    // without knowing about the channel; each reply becomes one insert to
                    // URI_CALLBACK_INVOKE_CHANNEL.
                    invokeChannelDelegate.invoke(command, data,
                            dataRet -> invokeCallback(invokeId, command, dataRet));
                }
            } break;
            case InvokeChannelConstants.WMPF2Cli.CODE_INVOKE_CHANNEL_EVENT: {
                if (null == values) {
                    return null;
                }
                final String eventId = values.getAsString(InvokeChannelConstants.Key.EVENT_ID);
                final String event = values.getAsString(InvokeChannelConstants.Key.EVENT);
                if (null != invokeChannelDelegate) {
                    invokeChannelDelegate.registerEvent(event, eventId);
                }
            } break;
            // No ContentValues are read here, so a null values argument still triggers the
            // activation callback.
            case DeviceActivatedConstants.CODE_DEVICE_ACTIVATED: {
                if (null != deviceActivatedDelegate) {
                    deviceActivatedDelegate.onDeviceActivated();
                }
            } break;
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (gMatcher.match(uri)) {
            case InvokeChannelConstants.WMPF2Cli.CODE_INVOKE_CHANNEL_EVENT: {
                // Unsubscribing needs exactly two selection arguments, the event name and then the
                // event ID, in the same order registerEvent receives them; any other count is
                // ignored. The result is always 0.
                if (null != invokeChannelDelegate && null != selectionArgs && 2 == selectionArgs.length) {
                    invokeChannelDelegate.unregisterEvent(selectionArgs[0], selectionArgs[1]);
                }
            } break;
        }

        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // method is the API name and arg its data; an empty method or an absent delegate gives
        // null. The result is stored under Key.DATA, e.g. invokeSync returning "ok" yields a
        // Bundle with data=ok.
        if (null != invokeChannelDelegate && !method.isEmpty()) {
            Bundle bundle = new Bundle();
            String data = invokeChannelDelegate.invokeSync(method, arg);
            bundle.putString(InvokeChannelConstants.Key.DATA, data);
            return bundle;
        }
        return null;
    }

    /**
     * Sends an asynchronous result back by inserting the invoke ID, command and returned data into
     * the callback URI under the Cli2WMPF authority; the invoke ID lets the receiver match the
     * reply to its request.
     */
    private void invokeCallback(final String invokeId,
                                final String command,
                                final String dataRet) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(InvokeChannelConstants.Key.INVOKE_ID, invokeId);
        contentValues.put(InvokeChannelConstants.Key.COMMAND, command);
        contentValues.put(InvokeChannelConstants.Key.DATA, dataRet);
        WMPFBoot.getAppContext().getContentResolver().insert(InvokeChannelConstants.Cli2WMPF.URI_CALLBACK_INVOKE_CHANNEL, contentValues);
    }

    /**
     * Pushes an event to the WMPF side, carrying the event ID and name under the same keys that
     * insert reads for a subscription, plus the event data.
     */
    public static void notifyInvokeChannelEvent(String eventId, String event, String data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(InvokeChannelConstants.Key.EVENT_ID, eventId);
        contentValues.put(InvokeChannelConstants.Key.EVENT, event);
        contentValues.put(InvokeChannelConstants.Key.DATA, data);
        WMPFBoot.getAppContext().getContentResolver().insert(InvokeChannelConstants.Cli2WMPF.URI_NOTIFY_INVOKE_CHANNEL_EVENT, contentValues);
    }

    /**
     * Implemented by the host; invoke must pass its result to the callback for it to reach the
     * WMPF side, while invokeSync returns it directly.
     */
    public interface InvokeChannelDelegate {
        void invoke(String apiName, String data, ExceptionalConsumer<String, ? extends Exception> callback);
        String invokeSync(String apiName, String data);
        void registerEvent(String eventName, String eventId);
        void unregisterEvent(String eventName, String eventId);
    }

    private InvokeChannelDelegate invokeChannelDelegate;

    public interface DeviceActivatedDelegate {
        void onDeviceActivated();
    }

    private DeviceActivatedDelegate deviceActivatedDelegate;

    /**
     * WMPF2Cli names the URIs this provider serves, Cli2WMPF names the URIs on the other side's
     * provider that this class writes to, and Key holds the ContentValues and Bundle keys used by
     * both.
     */
    public interface InvokeChannelConstants {
        interface WMPF2Cli {
            String PATH_INVOKE_CHANNEL = "invokeChannel";
            Uri URI_INVOKE_CHANNEL = new Uri.Builder().scheme(SCHEME).authority(WMPFClientProvider.AUTHORITY).path(PATH_INVOKE_CHANNEL).build();
            int CODE_INVOKE_CHANNEL = 1;

            String PATH_INVOKE_CHANNEL_EVENT = "invokeChannelEvent";
            Uri URI_INVOKE_CHANNEL_EVENT = new Uri.Builder().scheme(SCHEME).authority(WMPFClientProvider.AUTHORITY).path(PATH_INVOKE_CHANNEL_EVENT).build();
            int CODE_INVOKE_CHANNEL_EVENT = 2;
        }

        interface Cli2WMPF {
            String AUTHORITY = "com.tencent.wmpf.comm.provider";
            String PATH_CALLBACK_INVOKE_CHANNEL = "callbackInvokeChannel";

            String PATH_NOTIFY_INVOKE_CHANNEL_EVENT = "notifyInvokeChannelEvent";
            Uri URI_NOTIFY_INVOKE_CHANNEL_EVENT = new Uri.Builder().scheme(SCHEME).authority(AUTHORITY).path(PATH_NOTIFY_INVOKE_CHANNEL_EVENT).build();

            Uri URI_CALLBACK_INVOKE_CHANNEL = new Uri.Builder().scheme(SCHEME).authority(AUTHORITY).path(PATH_CALLBACK_INVOKE_CHANNEL).build();
        }

        interface Key {
            String INVOKE_ID = "__invoke_id__";

            String EVENT_ID = "__event_id__";

            String APP_ID = "appId";
            String EVENT = "event";
            String COMMAND = "command";
            String DATA = "data";
            String CALLBACK_ID = "callbackId";
        }
    }

    public interface DeviceActivatedConstants {
        String PATH_DEVICE_ACTIVATED = "deviceActivated";
        /**
         * Code 10 keeps this path apart from the invoke-channel codes 1 and 2 in the shared
         * matcher.
         */
        int CODE_DEVICE_ACTIVATED = 10;
        Uri URI_DEVICE_ACTIVATED = new Uri.Builder().scheme(SCHEME).authority(AUTHORITY).path(PATH_DEVICE_ACTIVATED).build();
    }
}
