/*
 * Carries the error triple (type, code, message) that every synchronous IPC response returns; a
 * new response starts as TaskError.OK, and handlers or the dispatcher overwrite it with setError
 * on failure.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.TaskError;

public abstract class AbstractWMPFSyncInvokeResponse implements Parcelable {

    private int errCode;

    private String errMsg;

    private int errType;

    /**
     * Must read in the same order as writeToParcel: errCode, errMsg, errType.
     */
    protected AbstractWMPFSyncInvokeResponse(Parcel in) {
        errCode = in.readInt();
        errMsg = in.readString();
        errType = in.readInt();
    }

    protected AbstractWMPFSyncInvokeResponse() {
        errCode = TaskError.OK.errCode;
        errMsg = TaskError.OK.errMsg;
        errType = TaskError.OK.errType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errCode);
        dest.writeString(errMsg);
        dest.writeInt(errType);
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrType() {
        return errType;
    }


    public void setError(TaskError taskError) {
        this.errType = taskError.errType;
        this.errCode = taskError.errCode;
        this.errMsg = taskError.errMsg;
    }

    public void setError(int errType, int errCode, String errMsg) {
        this.errCode = errCode;
        this.errType = errType;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "AbstractWMPFSyncInvokeResponse{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", errType=" + errType +
                '}';
    }

    /**
     * All three fields must match TaskError.OK, including the message text; the invoker's
     * invokeSync only checks errType, so a response with an OK type but another code passes there
     * yet fails here.
     */
    public boolean isSuccessful() {
        return errCode == TaskError.OK.errCode && errType == TaskError.OK.errType && errMsg.equals(TaskError.OK.errMsg);
    }

}
