/*
 * Describes a call failure as an error type, a numeric code and a message, and holds the shared
 * constants that TaskImpl and task implementations return. The constants are built once, when the
 * class loads. withMessage derives a variant with a new message instead of altering a shared
 * instance. Several deprecated constants repeat the code and message of a current one, and equals
 * is not overridden, so match errors by errType and errCode, not by reference.
 */
package com.tencent.wmpf.cli.task;

public class TaskError {

    /**
     * errType takes one of the ErrType_* values below. Among the constants here, errCode is unique
     * per meaning except for the deprecated aliases.
     */
    public int errType;
    public int errCode;
    public String errMsg;

    public TaskError(int errType, int errCode, String errMsg) {
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    /**
     * Keeps the type and code. For example, DISCONNECTED.withMessage("x") yields type 1, code
     * 10001 and message x, and leaves DISCONNECTED unchanged.
     */
    public TaskError withMessage(String errMsg) {
        return new TaskError(this.errType, this.errCode, errMsg);
    }

    @Override
    public String toString() {
        // For OK this produces TaskError{errType=0, errCode=0, errMsg=ok}, the form TaskImpl
        // writes to its log.
        return "TaskError{" +
                "errType=" + errType +
                ", errCode=" + errCode +
                ", errMsg=" + errMsg +
                '}';
    }

    /**
     * Only OK uses type 0. FAIL, ACTIVATE_FAIL and TIME_OUT use ErrType_WMPF, and the other
     * constants here use ErrType_NORMAL.
     */
    public static final int ErrType_OK = 0;
    public static final int ErrType_NORMAL = 1;
    public static final int ErrType_WMPF = 2;
    public static final int ErrType_WMPF_SERVER = 3;
    public static final int ErrType_WXPAY = 4;


    /** 通用 */
    public static final TaskError OK = new TaskError(ErrType_OK, 0, "ok");
    /**
     * FAIL is the only constant with a negative code, -1.
     */
    public static final TaskError FAIL = new TaskError(ErrType_WMPF, -1, "internal error");

    /** 大体可归为通用ipc错误 */
    public static final TaskError DISCONNECTED = new TaskError(ErrType_NORMAL, 10001, "call WMPF.apk fail, is it installed?");
    /**
     * Deprecated alias with the same type, code 10002 and message as DUPLICATE_REQUEST. It is a
     * separate object, so == between the two is false.
     */
    @Deprecated
    public static final TaskError START_QRCODE_UI = new TaskError(ErrType_NORMAL, 10002, "duplicate request");
    public static final TaskError DUPLICATE_REQUEST = new TaskError(ErrType_NORMAL, 10002, "duplicate request");
    /**
     * Deprecated alias of CLI_PERMISSION, sharing code 10003 and its message.
     */
    @Deprecated
    public static final TaskError QRCODE_TO_CODE = new TaskError(ErrType_NORMAL, 10003, "may be missing permissions");
    public static final TaskError CLI_PERMISSION = new TaskError(ErrType_NORMAL, 10003, "may be missing permissions");
    /**
     * Deprecated alias of PERMISSION, sharing code 10004 and its message.
     */
    @Deprecated
    public static final TaskError AUTHORZIE_LOGIN = new TaskError(ErrType_NORMAL, 10004, "may be missing app permissions");
    public static final TaskError PERMISSION = new TaskError(ErrType_NORMAL, 10004, "may be missing app permissions");
    public static final TaskError NO_AUTHORIZE = new TaskError(ErrType_NORMAL, 10005, "no authorize");
    public static final TaskError NO_ACTIVATE = new TaskError(ErrType_NORMAL, 10006, "inactive");
    public static final TaskError INVALID_DATA = new TaskError(ErrType_NORMAL, 10007, "invalid data");
    public static final TaskError NOT_SUPPORT = new TaskError(ErrType_NORMAL, 10008, "not support");
    public static final TaskError INTERRUPTED = new TaskError(ErrType_NORMAL, 10009, "interrupted");
    /** inactive or expired */
    public static final TaskError ERR_INVOKE_TOKEN = new TaskError(ErrType_NORMAL, 10010, "inactive or expired");
    public static final TaskError CANCEL = new TaskError(ErrType_NORMAL, 10011, "user cancel");
    public static final TaskError ACTIVATE_FAIL = new TaskError(ErrType_WMPF, 10012, "activate device fail");

    /** 更细分的错误码 */
    public static final TaskError TIME_OUT = new TaskError(ErrType_WMPF, 10013, "request timeout");
    /**
     * Each ACTIVATE_FAIL_ERR_SIGNATURE_* constant has a deprecated SIGNAUTRE twin with the same
     * type, code and message.
     */
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNATURE_0 = new TaskError(ErrType_NORMAL, 10014, "signature err 0");
    @Deprecated
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNAUTRE_0 = new TaskError(ErrType_NORMAL, 10014, "signature err 0");
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNATURE_1 = new TaskError(ErrType_NORMAL, 10015, "signature err 1");
    @Deprecated
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNAUTRE_1 = new TaskError(ErrType_NORMAL, 10015, "signature err 1");
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNATURE_DECODE_FAIL = new TaskError(ErrType_NORMAL, 10016, "signature err: decode fail");
    @Deprecated
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNAUTRE_DECODE_FAIL = new TaskError(ErrType_NORMAL, 10016, "signature err: decode fail");
    /** 当前设备信息未注册 */
    public static final TaskError ACTIVATE_FAIL_ERR_DEVICE_ID = new TaskError(ErrType_NORMAL, 10017, "device id not registered");
    public static final TaskError ACTIVATE_FAIL_ERR_IOT_FAIL = new TaskError(ErrType_NORMAL, 10018, "iot not activate");

    /** 终端登录授权错误 */
    public static final TaskError USER_DENIED = new TaskError(ErrType_NORMAL, 10020, "user denied");
    public static final TaskError AUTH_ERR_USER_OTHERS = new TaskError(ErrType_NORMAL, 10021, "others");
    public static final TaskError AUTH_ERR_HAD_LOGGED = new TaskError(ErrType_NORMAL, 10022, "you ar already logged in");
    /** 车机尚未登录 */
    public static final int AUTH_ERR_NOT_LOGIN_ERRCODE = 10024;
    /**
     * Built from AUTH_ERR_NOT_LOGIN_ERRCODE, so the int constant and this object's errCode stay
     * equal.
     */
    public static final TaskError AUTH_ERR_NOT_LOGIN = new TaskError(ErrType_NORMAL, AUTH_ERR_NOT_LOGIN_ERRCODE, "car wechat has not login");

    /**
     * Compile-time constant equal to NOT_SUPPORT.errCode, 10008. Unlike that field, it can be used
     * as a switch case label.
     */
    public static final int NOT_SUPPORT_ERRCODE = 10008;
}
