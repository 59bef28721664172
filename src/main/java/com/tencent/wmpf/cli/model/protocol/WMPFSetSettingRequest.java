/*
 * Sync invoke request that sets one setting, by key, to a value passed as text. Its response type
 * is WMPFSetSettingResponse. key and value are parcelled after the base request's fields, and
 * getStub returns SET_SETTING.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets one setting item, by key, to a value given as text.
 */
public class WMPFSetSettingRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetSettingResponse> {

    private String key;

    private String value;

    /**
     * Reads key before value, after the base fields, matching writeToParcel. Both are strings, so
     * a mismatch would silently swap them rather than fail.
     */
    protected WMPFSetSettingRequest(Parcel in) {
        super(in);
        key = in.readString();
        value = in.readString();
    }

    public WMPFSetSettingRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(key);
        dest.writeString(value);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is always a String here, whatever type the setting holds.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_SETTING;
    }

    public static final Creator<WMPFSetSettingRequest> CREATOR = new Creator<WMPFSetSettingRequest>() {
        @Override
        public WMPFSetSettingRequest createFromParcel(Parcel in) {
            return new WMPFSetSettingRequest(in);
        }

        @Override
        public WMPFSetSettingRequest[] newArray(int size) {
            return new WMPFSetSettingRequest[size];
        }
    };
}
