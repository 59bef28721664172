/*
 * Abstract base for protobuf response messages that are also Android Parcelables. It holds the
 * shared baseResponse field, and its setter returns this so calls can chain.
 */
package com.tencent.wmpf.cli.task.pb.proto;

import android.os.Parcelable;

import com.tencent.mm.protobuf.BaseProtoBuf;
import com.tencent.wmpf.proto.WMPFBaseResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class WMPFResponse extends BaseProtoBuf implements Parcelable {
    public WMPFBaseResponse baseResponse;

    public WMPFBaseResponse getBaseResponse() {
        return baseResponse;
    }

    public WMPFResponse setBaseResponse(WMPFBaseResponse baseResponse) {
        this.baseResponse = baseResponse;
        return this;
    }
}
