/*
 * Holds the client identity fields that every synchronous IPC request carries, parcels them, and
 * sends the request through call(). WMPFIPCInvoker.invokeSync fills these fields through the
 * package-private setters just before sending. The request then crosses processes as a Parcelable,
 * and the dispatcher on the other side reads the token and timestamp back to check the caller and
 * time the call. Subclasses bind a request to its handler by returning a stub from getStub, and
 * fix the response type through T.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.utils.WMPFCliUtil;

public abstract class AbstractWMPFSyncInvokeRequest<T extends AbstractWMPFSyncInvokeResponse> implements Parcelable {

    /**
     * 客户端版本号
     */
    private int clientVersion;

    private String clientApplicationId;

    private String clientInvokeToken;

    /**
     * -1 means not yet stamped; invokeSync overwrites it with SystemClock.uptimeMillis() right
     * before sending.
     */
    private long invokeTimestamp = -1;

    private String clientProcessName;

    protected AbstractWMPFSyncInvokeRequest() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, String, String, long,
     * String); changing one side without the other shifts every later field.
     */
    protected AbstractWMPFSyncInvokeRequest(Parcel in) {
        clientVersion = in.readInt();
        clientApplicationId = in.readString();
        clientInvokeToken = in.readString();
        invokeTimestamp = in.readLong();
        clientProcessName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(clientVersion);
        dest.writeString(clientApplicationId);
        dest.writeString(clientInvokeToken);
        dest.writeLong(invokeTimestamp);
        dest.writeString(clientProcessName);
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public String getClientApplicationId() {
        return clientApplicationId;
    }

    protected String getClientInvokeToken() {
        return clientInvokeToken;
    }

    // 该字段用于测算接口调用耗时
    long getInvokeTimestamp() {
        return invokeTimestamp;
    }

    /**
     * Setters are package-private, so only code in this package, such as invokeSync, stamps the
     * identity fields.
     */
    void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    void setClientApplicationId(String clientApplicationId) {
        this.clientApplicationId = clientApplicationId;
    }

    void setClientInvokeToken(String clientInvokeToken) {
        this.clientInvokeToken = clientInvokeToken;
    }

    void setInvokeTimestamp(long invokeTimestamp) {
        this.invokeTimestamp = invokeTimestamp;
    }

    public String getClientProcessName() {
        return clientProcessName;
    }

    public void setClientProcessName(String clientProcessName) {
        this.clientProcessName = clientProcessName;
    }

    /**
     * Call this interface to invoke IPC sync
     *
     * @return The sync-invoke response returned by {@link WMPFIPCInvoker#invokeSync(WMPFSyncInvokeImplStub, AbstractWMPFSyncInvokeRequest)}
     * @throws WMPFApiException If exception occurs when IPC invoke
     */
    public T call() throws WMPFApiException {
        // invokeSync blocks on a latch until the remote side answers, so this must not run on the
        // main thread.
        WMPFCliUtil.assertWorkerThread();
        return WMPFIPCInvoker.invokeSync(getStub(), this);
    }

    protected abstract WMPFSyncInvokeImplStub getStub();

    @Override
    public String toString() {
        return "AbstractWMPFSyncInvokeRequest{" +
                "clientVersion=" + clientVersion +
                ", clientApplicationId='" + clientApplicationId + '\'' +
                ", clientInvokeToken='" + clientInvokeToken + '\'' +
                ", invokeTimestamp=" + invokeTimestamp +
                ", clientProcessName='" + clientProcessName + '\'' +
                '}';
    }
}
