/*
 * Exposes a collection endpoint through a content provider, letting callers in other processes
 * add, remove or query saved entries by app ID. The decisions are made by a ProviderLogicDelegate
 * set through setLogicDelegate. query and update both lazily build a shared static UriMatcher
 * whose authority is the app package name plus AUTHORITY_SUFFIX, so WMPFBoot must be initialised
 * first. Results go back as a one-cell cursor holding 1 or 0 for query, and as an update count of
 * 1 or 0. An unmatched URI, a missing argument or an absent delegate gives null or 0 rather than
 * an exception.
 */
package com.tencent.wmpf.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.wmpf.cli.model.WxaItem;

@SuppressWarnings("unused")
public abstract class WMPFClientExportProvider extends ContentProvider {
    public static final String AUTHORITY_SUFFIX =  ".WMPFClientExportProvider";

    public void setLogicDelegate(ProviderLogicDelegate delegate) {
        mDelegate = delegate;
    }

    private static final UriMatcher gMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static boolean gMatcherInited = false;
    /**
     * Runs at most once per process: the method is synchronized and sets the flag before addURI,
     * so concurrent first calls from query and update cannot register the URI twice. Example:
     * package com.example.host gives the authority com.example.host.WMPFClientExportProvider.
     */
    private static synchronized void initMatcher() {
        if (gMatcherInited) {
            return;
        }
        gMatcherInited = true;

        final String authority = WMPFBoot.getAppContext().getPackageName() + AUTHORITY_SUFFIX;
        gMatcher.addURI(authority, ProviderConstants.TABLE_COLLECTION_OP, ProviderConstants.ID_COLLECTION_OP);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        initMatcher();
        switch (gMatcher.match(uri)) {
            case ProviderConstants.ID_COLLECTION_OP: {
                // Only the first projection column selects the operation; any further columns are
                // ignored.
                if (projection == null || projection.length <= 0) {
                    return null;
                }
                // An unrecognised column name falls out of both switches to the final return null.
                switch (projection[0]) {
                    case ProviderConstants.Collection.PROJECTION_RET_SUPPORT: {
                        if (mDelegate == null) {
                            return null;
                        }
                        final boolean isSupport = mDelegate.isCustomCollectionSupport();
                        MatrixCursor cursor = new MatrixCursor(new String[]{ProviderConstants.Collection.PROJECTION_RET_SUPPORT});
                        // The boolean is encoded as an integer, so callers read the single cell as
                        // 1 for supported and 0 otherwise.
                        cursor.addRow(new Object[]{isSupport ? 1 : 0});
                        return cursor;
                    }
                    case ProviderConstants.Collection.PROJECTION_RET_ADDED: {
                        // The app ID comes from the first selection argument; the selection string
                        // itself is never read.
                        if (selectionArgs == null || selectionArgs.length <= 0) {
                            return null;
                        }
                        final String appId = selectionArgs[0];
                        if (TextUtils.isEmpty(appId)) {
                            return null;
                        }
                        if (mDelegate == null) {
                            return null;
                        }
                        final boolean isAdded = mDelegate.isCollectionAddedByAppId(appId);
                        MatrixCursor cursor = new MatrixCursor(new String[]{ProviderConstants.Collection.PROJECTION_RET_ADDED});
                        cursor.addRow(new Object[]{isAdded ? 1 : 0});
                        return cursor;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        initMatcher();
        switch (gMatcher.match(uri)) {
            case ProviderConstants.ID_COLLECTION_OP: {
                if (null == values) {
                    return 0;
                }

                // The app ID and the added flag are both required; without either, control breaks
                // out to return 0. Icon URL, icon PNG bytes and name are optional and may be null.
                if (!values.containsKey(ProviderConstants.Collection.CONTENT_KEY_APPID)
                || !values.containsKey(ProviderConstants.Collection.CONTENT_KEY_ADDED)) {
                    break;
                }

                final String appId = values.getAsString(ProviderConstants.Collection.CONTENT_KEY_APPID);
                final String appIconURL = values.getAsString(ProviderConstants.Collection.CONTENT_KEY_APP_ICON_URL);
                final byte[] appIconPNG = values.getAsByteArray(ProviderConstants.Collection.CONTENT_KEY_APP_ICON_PNG);
                final String appNickName = values.getAsString(ProviderConstants.Collection.CONTENT_KEY_APP_NAME);

                boolean isOk;

                // True means add, and the optional fields are packed into a WxaItem for the
                // delegate; false means remove, which passes only the app ID.
                if (values.getAsBoolean(ProviderConstants.Collection.CONTENT_KEY_ADDED)) {
                    // 添加
                    final WxaItem wxaItem = new WxaItem();
                    wxaItem.appId =appId;
                    wxaItem.appIconURL = appIconURL;
                    wxaItem.appIconPNG = appIconPNG;
                    wxaItem.appNickName = appNickName;
                    isOk = null != mDelegate && mDelegate.onCollectionAddRequested(appId, wxaItem);
                } else {
                    // 移除
                    isOk = null != mDelegate &&mDelegate.onCollectionRemoveRequested(appId);
                }

                // Returns 1 when the delegate reports success and 0 otherwise, including when no
                // delegate is set; this provider stores no rows itself.
                return isOk ? 1 : 0;
            }
        }

        return 0;
    }

    /**
     * Set through setLogicDelegate; while it is null, every query returns null and every update
     * returns 0.
     */
    private ProviderLogicDelegate mDelegate;

    /**
     * Implemented by the host to answer collection requests; each boolean it returns is passed
     * straight back to the caller as 1 or 0.
     */
    public interface ProviderLogicDelegate {

        /**
         * 询问是否支持自定义收藏
         * @return 是否支持自定义收藏
         */
        boolean isCustomCollectionSupport();

        /**
         * 尝试添加收藏
         * @param appId 小程序ID
         * @param wxaItem 小程序数据描述
         * @return 是否添加成功
         */
        boolean onCollectionAddRequested(final String appId, final WxaItem wxaItem);

        /**
         * 尝试移除收藏
         * @param appId 小程序ID
         * @return 是否移除成功
         */
        boolean onCollectionRemoveRequested(final String appId);

        /**
         * 询问指定小程序是否已收藏
         * @param appId 小程序ID
         * @return 是否已收藏
         */
        boolean isCollectionAddedByAppId(final String appId);
    }

    /**
     * String keys shared with callers: TABLE_COLLECTION_OP is the URI path, and Collection holds
     * the ContentValues keys read by update and the projection names read by query.
     */
    public interface ProviderConstants {
        String TABLE_COLLECTION_OP = "TABLE_COLLECTION_OP";
        int ID_COLLECTION_OP = 1;

        interface Collection {
            String CONTENT_KEY_APPID = "CONTENT_KEY_APPID";
            String CONTENT_KEY_APP_ICON_URL = "CONTENT_KEY_APP_ICON_URL";
            String CONTENT_KEY_APP_ICON_PNG = "CONTENT_KEY_APP_ICON_PNG";
            String CONTENT_KEY_APP_NAME = "CONTENT_KEY_APP_NAME";
            String CONTENT_KEY_ADDED = "CONTENT_KEY_ADDED";


            String PROJECTION_RET_ADDED = "PROJECTION_RET_PROJECTION_RET_ADDED";
            String PROJECTION_RET_SUPPORT = "PROJECTION_RET_SUPPORT";
        }
    }
}
