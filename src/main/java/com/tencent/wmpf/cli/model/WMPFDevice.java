/*
 * Immutable description of a device identity: host app id, product id, key version, device id,
 * signature, a feature list, a signature timestamp and an auth type. Three constructors fill in
 * more and more fields, and the fields they leave out become an empty list or 0. The Parcel form
 * writes the five core fields first, then features, timestamp and auth type. Before each trailing
 * field the reader checks for remaining data, so a parcel that stops after the core fields still
 * gives a device with defaults. equals and hashCode cover all eight fields, and isBlank flags a
 * device missing any required string.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class WMPFDevice implements Parcelable {
    public WMPFDevice(String hostAppId, int productId, int keyVersion, String deviceId, String signature) {
        this.hostAppId = hostAppId;
        this.productId = productId;
        this.keyVersion = keyVersion;
        this.deviceId = deviceId;
        this.signature = signature;
        // Collections.emptyList() is immutable, so getFeatures on a device built here returns a
        // list that rejects changes, unlike the copied lists from the other constructors.
        this.features = Collections.emptyList();
        this.signatureTimestamp = 0;
        this.authType = 0;
    }

    public WMPFDevice(String hostAppId, int productId, int keyVersion, String deviceId, String signature, List<String> features) {
        this.hostAppId = hostAppId;
        this.productId = productId;
        this.keyVersion = keyVersion;
        this.deviceId = deviceId;
        this.signature = signature;
        // Copies the caller's list, so later changes to it do not alter this device; a null list
        // throws NullPointerException here.
        this.features = new ArrayList<>(features);
        this.signatureTimestamp = 0;
        this.authType = 0;
    }

    public WMPFDevice(String hostAppId, int productId, int keyVersion, String deviceId, String signature, int signatureTimestamp, int authType, List<String> features) {
        this.hostAppId = hostAppId;
        this.productId = productId;
        this.keyVersion = keyVersion;
        this.deviceId = deviceId;
        this.signature = signature;
        this.signatureTimestamp = signatureTimestamp;
        this.authType = authType;
        this.features = new ArrayList<>(features);
    }

    protected WMPFDevice(Parcel in) {
        hostAppId = in.readString();
        productId = in.readInt();
        keyVersion = in.readInt();
        deviceId = in.readString();
        signature = in.readString();
        // dataAvail() counts unread bytes, so each trailing field is read only while bytes remain.
        // Otherwise the field falls back to the same default the shorter constructors use.
        if (in.dataAvail() > 0) {
            features = in.createStringArrayList();
        } else {
            features = Collections.emptyList();
        }
        if (in.dataAvail() > 0) {
            signatureTimestamp = in.readInt();
        } else {
            signatureTimestamp = 0;
        }
        if (in.dataAvail() > 0) {
            authType = in.readInt();
        } else {
            authType = 0;
        }
    }

    public static final Creator<WMPFDevice> CREATOR = new Creator<WMPFDevice>() {
        @Override
        public WMPFDevice createFromParcel(Parcel in) {
            return new WMPFDevice(in);
        }

        @Override
        public WMPFDevice[] newArray(int size) {
            return new WMPFDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostAppId);
        dest.writeInt(productId);
        dest.writeInt(keyVersion);
        dest.writeString(deviceId);
        dest.writeString(signature);
        // The order features, signatureTimestamp, authType must match the conditional reads in the
        // Parcel constructor.
        dest.writeStringList(features);
        dest.writeInt(signatureTimestamp);
        dest.writeInt(authType);
    }

    @Override
    public String toString() {
        return "WMPFDevice{" +
                "hostAppId='" + hostAppId + '\'' +
                ", productId=" + productId +
                ", keyVersion=" + keyVersion +
                ", deviceId='" + deviceId + '\'' +
                ", signature='" + signature + '\'' +
                ", features=" + features +
                ", signatureTimestamp=" + signatureTimestamp +
                ", authType=" + authType +
                '}';
    }

    public String getHostAppId() {
        return hostAppId;
    }

    public int getProductId() {
        return productId;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSignature() {
        return signature;
    }

    public int getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public int getAuthType() {
        return authType;
    }

    public List<String> getFeatures() {
        return features;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WMPFDevice that = (WMPFDevice) o;
        // Compares every field, including the features list element by element. Two devices that
        // differ only in auth type, or only in the order of their features, are not equal.
        return productId == that.productId && keyVersion == that.keyVersion && Objects.equals(hostAppId, that.hostAppId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(signature, that.signature) && signatureTimestamp == that.signatureTimestamp && authType == that.authType && Objects.equals(features, that.features);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId, hostAppId, productId, keyVersion, signature, signatureTimestamp, authType, features);
    }

    /**
     * Returns true when any of hostAppId, deviceId or signature is null or empty. productId,
     * keyVersion and features are not checked, so a productId of 0 alone does not make a device
     * blank.
     */
    public boolean isBlank() {
        return hostAppId == null || hostAppId.isEmpty() || deviceId == null || deviceId.isEmpty() || signature == null || signature.isEmpty();
    }

    private final String hostAppId;
    private final int productId;
    private final int keyVersion;
    private final String deviceId;
    private final String signature;
    private final List<String> features;
    private final int signatureTimestamp;
    private final int authType;
}
