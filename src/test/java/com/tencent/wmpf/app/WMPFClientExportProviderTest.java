/*
 * Drives the app's WMPFClientExportProvider as the host would, through a ContentResolver on the
 * collection-operation URI. The provider's delegate is backed by an in-memory map. Queries read 1
 * or 0 for support and membership. Updates add or remove a mini program and return 1 only when the
 * map actually changed. The second test shows that missing or empty arguments give null cursors or
 * 0 rows and leave the map untouched.
 */
package com.tencent.wmpf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.app.WMPFClientExportProvider.ProviderConstants;
import com.tencent.wmpf.cli.model.WxaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host asks the app's export provider about the app's own collection of mini programs.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFClientExportProviderTest extends HostTestSupport {

    /**
     * onCreate returns true so that Robolectric treats the provider as created successfully. There
     * is nothing else to set up.
     */
    public static class AppExportProvider extends WMPFClientExportProvider {
        @Override
        public boolean onCreate() {
            return true;
        }
    }

    private final Map<String, WxaItem> collection = new LinkedHashMap<>();
    private ContentResolver hostResolver;
    private Uri uri;

    @Before
    public void registerAppExportProvider() {
        // The authority is the app's package name plus AUTHORITY_SUFFIX, and the URI below is
        // built from the same string.
        String authority = app.getPackageName() + WMPFClientExportProvider.AUTHORITY_SUFFIX;
        AppExportProvider provider = Robolectric.setupContentProvider(AppExportProvider.class, authority);
        provider.setLogicDelegate(new WMPFClientExportProvider.ProviderLogicDelegate() {
            @Override
            public boolean isCustomCollectionSupport() {
                return true;
            }

            @Override
            public boolean onCollectionAddRequested(String appId, WxaItem wxaItem) {
                // Map.put returns the previous value, so an add reports true only for an appId
                // that was not yet in the collection.
                return collection.put(appId, wxaItem) == null;
            }

            @Override
            public boolean onCollectionRemoveRequested(String appId) {
                // Reports true only when an entry was actually removed.
                return collection.remove(appId) != null;
            }

            @Override
            public boolean isCollectionAddedByAppId(String appId) {
                return collection.containsKey(appId);
            }
        });
        hostResolver = app.getContentResolver();
        uri = Uri.parse("content://" + authority + "/" + ProviderConstants.TABLE_COLLECTION_OP);
    }

    /**
     * Reads column 0 of the first row. It assumes a non-null cursor with at least one row, which
     * holds for the valid queries made here.
     */
    private int queryInt(String projection, String... selectionArgs) {
        try (Cursor cursor = hostResolver.query(uri, new String[]{projection}, null, selectionArgs, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * A null appId leaves the appId key out entirely, which is how the second test sends an update
     * without one. The name, icon URL and three-byte icon are derived from the appId so the test
     * can check they reach the WxaItem.
     */
    private int update(String appId, Boolean added) {
        ContentValues values = new ContentValues();
        if (appId != null) {
            values.put(ProviderConstants.Collection.CONTENT_KEY_APPID, appId);
        }
        values.put(ProviderConstants.Collection.CONTENT_KEY_ADDED, added);
        values.put(ProviderConstants.Collection.CONTENT_KEY_APP_NAME, "Name of " + appId);
        values.put(ProviderConstants.Collection.CONTENT_KEY_APP_ICON_URL, "https://example.com/" + appId + ".png");
        values.put(ProviderConstants.Collection.CONTENT_KEY_APP_ICON_PNG, new byte[]{1, 2, 3});
        return hostResolver.update(uri, values, null, null);
    }

    @Test
    public void collectionIsAnsweredAndChangedThroughTheDelegate() {
        // The delegate reports custom collection support as true, which the provider answers as 1.
        assertEquals(1, queryInt(ProviderConstants.Collection.PROJECTION_RET_SUPPORT));
        assertEquals(0, queryInt(ProviderConstants.Collection.PROJECTION_RET_ADDED, "wx1"));

        // Adding wx1 changes the map, so one row is reported. The query then reads 1, and the
        // stored WxaItem carries the values built in update.
        assertEquals(1, update("wx1", true));
        assertEquals(1, queryInt(ProviderConstants.Collection.PROJECTION_RET_ADDED, "wx1"));
        WxaItem item = collection.get("wx1");
        assertEquals("Name of wx1", item.appNickName);
        assertEquals("https://example.com/wx1.png", item.appIconURL);
        assertEquals(3, item.appIconPNG.length);

        // The first remove finds wx1 and reports 1. The second finds nothing and reports 0,
        // because onCollectionRemoveRequested returns false.
        assertEquals(1, update("wx1", false));
        assertEquals(0, update("wx1", false));
        assertEquals(0, queryInt(ProviderConstants.Collection.PROJECTION_RET_ADDED, "wx1"));
    }

    @Test
    public void missingArgumentsAnswerNothing() {
        // A null projection, a membership query with no selection args, and one whose only arg is
        // an empty appId each return a null cursor instead of a row.
        assertNull(hostResolver.query(uri, null, null, null, null));
        assertNull(hostResolver.query(uri, new String[]{ProviderConstants.Collection.PROJECTION_RET_ADDED}, null, null, null));
        assertNull(hostResolver.query(uri, new String[]{ProviderConstants.Collection.PROJECTION_RET_ADDED}, null, new String[]{""}, null));
        // An update without an appId, and one with null values, each change 0 rows, and the
        // delegate never adds anything.
        assertEquals(0, update(null, true));
        assertEquals(0, hostResolver.update(uri, null, null, null));
        assertEquals(0, collection.size());
    }
}
