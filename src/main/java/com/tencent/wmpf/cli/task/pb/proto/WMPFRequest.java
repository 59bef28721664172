/*
 * Abstract base for protobuf request messages that are also Android Parcelables. It holds the
 * shared baseRequest field, and its setter returns this so calls can chain.
 */
package com.tencent.wmpf.cli.task.pb.proto;

import android.os.Parcelable;

import com.tencent.mm.protobuf.BaseProtoBuf;
import com.tencent.wmpf.proto.WMPFBaseRequest;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class WMPFRequest extends BaseProtoBuf implements Parcelable {
    public WMPFBaseRequest baseRequest;

    public WMPFBaseRequest getBaseRequest() {
        return baseRequest;
    }

    public WMPFRequest setBaseRequest(WMPFBaseRequest baseRequest) {
        this.baseRequest = baseRequest;
        return this;
    }
}
