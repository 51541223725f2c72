// The host's part, run under Robolectric: it offers the "adbext" extension through its service
// manager "puremode", starts the module as the host does, and prints what the module offered.
// Run: mvn -B -q test -Dtest=PureModeHost -Dsurefire.failIfNoSpecifiedTests=false
package com.solviren.puremode;

import android.os.IBinder;
import android.os.ServiceManager;

import com.solviren.master.PureModeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PureModeHost {
    static AdbExtensionStandIn extension;

    /** Sets the host up and starts the module, once for all that runs in this sandbox. */
    public static AdbExtensionStandIn start() {
        if (extension == null) {
            extension = new AdbExtensionStandIn();
            PureModeManagerStandIn manager = new PureModeManagerStandIn();
            manager.addService("adbext", extension);
            ServiceManager.addService("puremode", manager);
            PureModeController.start("com.example.browser", "puremode", 0);
        }
        return extension;
    }

    @Test
    public void run() throws Exception {
        start();
        for (String name : new String[]{"km_adblock_0", "remote_adblock_0"}) {
            IBinder service = ServiceManager.getService(name);
            System.out.println(name + ": " + (service == null ? "none" : service.getInterfaceDescriptor()));
        }
        System.out.println("adbext holds a callback for: " + extension.callbacks.keySet());
    }
}
