/*
 * Keeps only inserts at the invoke channel's callback and event paths; other inserts give null,
 * and query, getType, delete and update do nothing here.
 */
package com.tencent.wmpf.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.wmpf.app.WMPFClientProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the host app stand-in (see WMPFHostStandIn): its provider at
 * com.tencent.wmpf.comm.provider, which records the invoke channel callbacks and events that the
 * client inserts.
 */
public class WMPFHostProvider extends ContentProvider {

    final List<ContentValues> callbacks = Collections.synchronizedList(new ArrayList<>());
    final List<ContentValues> events = Collections.synchronizedList(new ArrayList<>());

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (WMPFClientProvider.InvokeChannelConstants.Cli2WMPF.PATH_CALLBACK_INVOKE_CHANNEL.equals(uri.getLastPathSegment())) {
            callbacks.add(values);
        } else if (WMPFClientProvider.InvokeChannelConstants.Cli2WMPF.PATH_NOTIFY_INVOKE_CHANNEL_EVENT.equals(uri.getLastPathSegment())) {
            events.add(values);
        } else {
            return null;
        }
        return uri;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
