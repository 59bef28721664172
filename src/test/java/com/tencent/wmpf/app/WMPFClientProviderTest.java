/*
 * Exercises the app-side provider the way the host reaches it. A subclass is registered under the
 * provider's authority and given an invoke-channel delegate and a device-activated delegate. The
 * tests then insert, delete and call through the application's ContentResolver. Async invokes
 * reach the delegate, and its callback answer is expected among the host's recorded invoke-channel
 * callbacks. Event inserts and deletes become register and unregister calls, and call() is
 * answered by invokeSync. Both delegates append to one shared list, so the events test can check
 * the order of everything they did.
 */
package com.tencent.wmpf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.app.WMPFClientProvider.InvokeChannelConstants;
import com.tencent.wmpf.utils.ExceptionalConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The host reaches the app through the app's provider; the host's own inserts are made here.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFClientProviderTest extends HostTestSupport {

    /**
     * Reports a successful create and does nothing else, so the provider Robolectric builds
     * carries only the delegates set in registerAppProvider.
     */
    public static class AppProvider extends WMPFClientProvider {
        @Override
        public boolean onCreate() {
            return true;
        }
    }

    /**
     * Shared record of register, unregister and activated calls in the order they happened. It is
     * compared as a whole list, so an extra or reordered call fails the test.
     */
    private final List<String> delegateCalls = new ArrayList<>();
    private ContentResolver hostResolver;

    @Before
    public void registerAppProvider() {
        // Registering under AUTHORITY is what lets the resolver's inserts, deletes and calls on
        // the channel URIs land on this instance.
        AppProvider provider = Robolectric.setupContentProvider(AppProvider.class, WMPFClientProvider.AUTHORITY);
        provider.setInvokeChannelDelegate(new WMPFClientProvider.InvokeChannelDelegate() {
            @Override
            public void invoke(String apiName, String data, ExceptionalConsumer<String, ? extends Exception> callback) {
                try {
                    // Answers at once through the callback with the command, " done with " and the
                    // data, which the first test expects back under DATA.
                    callback.accept(apiName + " done with " + data);
                } catch (Exception e) {
                    // accept may throw a checked exception; rethrowing it unchecked makes a
                    // failing callback fail the test instead of being lost.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public String invokeSync(String apiName, String data) {
                return apiName + " answered " + data;
            }

            @Override
            public void registerEvent(String eventName, String eventId) {
                delegateCalls.add("register " + eventName + " " + eventId);
            }

            @Override
            public void unregisterEvent(String eventName, String eventId) {
                delegateCalls.add("unregister " + eventName + " " + eventId);
            }
        });
        provider.setDeviceActivatedDelegate(() -> delegateCalls.add("activated"));
        hostResolver = app.getContentResolver();
    }

    @Test
    public void invokeChannelRunsTheDelegateAndItsAnswerReachesTheHost() {
        ContentValues values = new ContentValues();
        values.put(InvokeChannelConstants.Key.INVOKE_ID, "id-7");
        values.put(InvokeChannelConstants.Key.COMMAND, "getLocation");
        values.put(InvokeChannelConstants.Key.DATA, "{\"type\":\"gcj02\"}");

        hostResolver.insert(InvokeChannelConstants.WMPF2Cli.URI_INVOKE_CHANNEL, values);

        // The invoke id and command come back unchanged beside the delegate's answer, which is how
        // an answer is tied to its request.
        ContentValues answer = host.invokeChannelCallbacks().get(0);
        assertEquals("id-7", answer.getAsString(InvokeChannelConstants.Key.INVOKE_ID));
        assertEquals("getLocation", answer.getAsString(InvokeChannelConstants.Key.COMMAND));
        assertEquals("getLocation done with {\"type\":\"gcj02\"}", answer.getAsString(InvokeChannelConstants.Key.DATA));
    }

    @Test
    public void eventsRegisterUnregisterAndNotifyTheHost() {
        ContentValues values = new ContentValues();
        values.put(InvokeChannelConstants.Key.EVENT, "onSpeed");
        values.put(InvokeChannelConstants.Key.EVENT_ID, "e1");
        hostResolver.insert(InvokeChannelConstants.WMPF2Cli.URI_INVOKE_CHANNEL_EVENT, values);
        // Deleting with both the event name and its id unregisters it. The next delete, with the
        // name alone, adds nothing to delegateCalls, since only one unregister is expected.
        hostResolver.delete(InvokeChannelConstants.WMPF2Cli.URI_INVOKE_CHANNEL_EVENT, null, new String[]{"onSpeed", "e1"});
        hostResolver.delete(InvokeChannelConstants.WMPF2Cli.URI_INVOKE_CHANNEL_EVENT, null, new String[]{"onSpeed"});
        hostResolver.insert(WMPFClientProvider.DeviceActivatedConstants.URI_DEVICE_ACTIVATED, new ContentValues());

        // Sent after e1 was unregistered, yet the host still records it, so notifying does not
        // depend on registration.
        WMPFClientProvider.notifyInvokeChannelEvent("e1", "onSpeed", "{\"speed\":60}");

        assertEquals(List.of("register onSpeed e1", "unregister onSpeed e1", "activated"), delegateCalls);
        ContentValues event = host.invokeChannelEvents().get(0);
        assertEquals("e1", event.getAsString(InvokeChannelConstants.Key.EVENT_ID));
        assertEquals("onSpeed", event.getAsString(InvokeChannelConstants.Key.EVENT));
        assertEquals("{\"speed\":60}", event.getAsString(InvokeChannelConstants.Key.DATA));
    }

    @Test
    public void callAnswersWithInvokeSync() {
        Uri uri = InvokeChannelConstants.WMPF2Cli.URI_INVOKE_CHANNEL;

        assertEquals("getSpeed answered now",
                hostResolver.call(uri, "getSpeed", "now", null).getString(InvokeChannelConstants.Key.DATA));
        // An empty method name gets a null bundle rather than an invokeSync answer.
        assertNull(hostResolver.call(uri, "", "now", null));
    }
}
