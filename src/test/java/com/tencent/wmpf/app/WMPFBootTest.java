/*
 * Checks WMPFBoot.init and the version values. init stores the device and refuses a second call.
 * The client version is fixed, while the WMPF version follows whichever host is installed. A
 * device-activation query succeeds against the newly installed host.
 */
package com.tencent.wmpf.app;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.protocol.WMPFIsDeviceActivatedRequest;
import com.tencent.wmpf.host.WMPFHostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WMPFBootTest {

    @Test
    public void startSetsUpIpcAndReadsTheHostVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WMPFDevice device = new WMPFDevice("wxhost", 7, 2, "device-1", "signature");

        WMPFBoot.init(app, device);

        assertSame(device, WMPFBoot.getWMPFDevice());
        // Calling init again with the same arguments throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> WMPFBoot.init(app, device));
        assertEquals(671095856, WMPFInfo.getClientVersion());
        // The asserted name is the number checked just above, written in hex with an 0x prefix.
        assertEquals("0x28001C30", WMPFInfo.getClientVersionName());
        // No host has been installed in this test yet, so the WMPF version reads 0. The next step
        // installs one and the reported version changes to match.
        assertEquals(0, WMPFInfo.getWMPFVersion());

        WMPFHostStandIn.install(app, 0x28000B00);

        assertEquals(0x28000B00, WMPFInfo.getWMPFVersion());
        // A newly installed host has not activated this device.
        assertFalse(call(() -> new WMPFIsDeviceActivatedRequest().call()).isActivated());
    }
}
