/*
 * Checks that the generated protobuf message classes keep their field values when written to an
 * Android Parcel and read back through their CREATOR, on both requests and responses. Each parcel
 * test builds a message, sends it through crossParcel and compares every field it set. Two further
 * tests cover byte-level parsing: one parses a message's bytes into a different message type, and
 * one checks that missing required fields make writing and parsing throw
 * UninitializedMessageException.
 */
package com.tencent.wmpf.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import net.jarlehansen.protobuf.UninitializedMessageException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies a working android.os.Parcel, so these tests can run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtoParcelTest {

    /**
     * Writes the message into a fresh Parcel and reads it back with the given creator. The parcel
     * is recycled in the finally block, so it is released even when writing or reading throws.
     */
    private static <T extends Parcelable> T crossParcel(Parcelable message, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            message.writeToParcel(parcel, 0);
            // Writing leaves the read position at the end of the data, so it is rewound to zero;
            // without this, createFromParcel would read past the written bytes.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Fills a base request with values that are easy to get wrong: a negative int, a string with a
     * non-ASCII character, and a timestamp too large for an int. clientPkgName is left unset.
     */
    private static WMPFBaseRequest baseRequest() {
        WMPFBaseRequest baseRequest = new WMPFBaseRequest();
        baseRequest.clientVersion = -7;
        baseRequest.clientApplicationId = "com.example.app";
        baseRequest.clientInvokeToken = "token-\u4e2d";
        baseRequest.invokeTimestamp = 1234567890123L;
        return baseRequest;
    }

    @Test
    public void requestWithNestedBaseRequestCrossesParcel() {
        WMPFCloseWxaAppRequest request = new WMPFCloseWxaAppRequest();
        request.baseRequest = baseRequest();
        request.appId = "wx123";
        request.keepRunning = true;

        WMPFCloseWxaAppRequest read = crossParcel(request, WMPFCloseWxaAppRequest.CREATOR);

        assertEquals("wx123", read.appId);
        assertTrue(read.keepRunning);
        assertEquals(-7, read.baseRequest.clientVersion);
        assertEquals("com.example.app", read.baseRequest.clientApplicationId);
        assertEquals("token-\u4e2d", read.baseRequest.clientInvokeToken);
        // clientPkgName was never set, so after the round trip it must still be null and not an
        // empty string.
        assertEquals(null, read.baseRequest.clientPkgName);
        assertEquals(1234567890123L, read.baseRequest.invokeTimestamp);
    }

    @Test
    public void responseCrossesParcel() {
        WMPFRegisterMiniProgramDeviceResponse response = new WMPFRegisterMiniProgramDeviceResponse();
        response.baseResponse = new WMPFBaseResponse();
        response.baseResponse.errType = 2;
        response.baseResponse.errCode = 10012;
        response.baseResponse.errMsg = "activate device fail";
        response.baseResponse.reqTimestamp = 99L;
        response.code = 3;
        response.errMsg = "sn taken";

        WMPFRegisterMiniProgramDeviceResponse read = crossParcel(response, WMPFRegisterMiniProgramDeviceResponse.CREATOR);

        assertEquals(2, read.baseResponse.errType);
        assertEquals(10012, read.baseResponse.errCode);
        assertEquals("activate device fail", read.baseResponse.errMsg);
        assertEquals(99L, read.baseResponse.reqTimestamp);
        assertEquals(3, read.code);
        assertEquals("sn taken", read.errMsg);
    }

    @Test
    public void fieldsAMessageDoesNotKnowAreReadPast() throws Exception {
        WMPFCloseWxaAppRequest request = new WMPFCloseWxaAppRequest();
        request.appId = "wx123";
        request.keepRunning = true;
        request.baseRequest = baseRequest();

        WMPFPushMsgRequest other = new WMPFPushMsgRequest();
        // The bytes come from a different message type. The test expects the parser to skip the
        // fields it has no match for and still read baseRequest, so baseRequest has to use the
        // same field number in both messages.
        other.parseFrom(request.toByteArray());

        assertEquals("com.example.app", other.baseRequest.clientApplicationId);
        assertEquals(1234567890123L, other.baseRequest.invokeTimestamp);
    }

    @Test
    public void missingRequiredFieldThrows() {
        WMPFCloseWxaAppRequest noAppId = new WMPFCloseWxaAppRequest();
        noAppId.baseRequest = baseRequest();
        // With appId unset, writeToParcel must throw before it writes anything.
        assertThrows(UninitializedMessageException.class, () -> noAppId.writeToParcel(Parcel.obtain(), 0));

        WMPFCloseWxaAppRequest nestedMissing = new WMPFCloseWxaAppRequest();
        nestedMissing.appId = "wx123";
        // An empty nested base request makes the outer message fail as well, so required fields
        // are checked inside nested messages too.
        nestedMissing.baseRequest = new WMPFBaseRequest();
        assertThrows(UninitializedMessageException.class, nestedMissing::toByteArray);

        WMPFCloseWxaAppResponse noBaseResponse = new WMPFCloseWxaAppResponse();
        // A response with no baseResponse cannot be serialized.
        assertThrows(UninitializedMessageException.class, noBaseResponse::toByteArray);
        // Parsing zero bytes leaves every required field unset, so parseFrom must throw rather
        // than return a half-filled message.
        assertThrows(UninitializedMessageException.class, () -> new WMPFCloseWxaAppResponse().parseFrom(new byte[0]));
    }
}
