/*
 * Registers a device for wx1 and checks that the device info read back and the token prefetch use
 * the registered model id and serial number, with no activate call before them.
 */
package com.tencent.wmpf.cli.api;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramDeviceInfoResponse;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WMPFMiniProgramDeviceApiTest extends HostTestSupport {

    @Test
    public void registeredDeviceIsWhatMiniProgramsSee() throws Exception {
        WMPFMiniProgramDeviceApi api = WMPF.getInstance().getMiniProgramDeviceApi();

        WMPFRegisterMiniProgramDeviceResponse registered = call(() -> api.registerMiniProgramDevice("wx1", "model-9", "sn-123", "ticket"));
        WMPFGetMiniProgramDeviceInfoResponse info = call(api::getMiniProgramDeviceInfo);

        assertEquals(0, registered.code);
        assertEquals("model-9", info.getModelId());
        assertEquals("sn-123", info.getSn());
        // The prefetch message names the serial number given at registration, sn-123.
        assertEquals("token prefetched for sn-123", call(api::prefetchDeviceToken).errMsg);
    }
}
