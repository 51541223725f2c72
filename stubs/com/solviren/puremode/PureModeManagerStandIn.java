// Stand-in for the host's service manager ("puremode"), through which the module finds the
// host's extensions by name.
package com.solviren.puremode;

import android.os.IBinder;

import com.solviren.master.MasterServiceStub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PureModeManagerStandIn extends MasterServiceStub {
    private final Map<String, IBinder> services = new ConcurrentHashMap<>();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void addService(String name, IBinder service) {
        services.put(name, service);
    }

    @Override
    public IBinder getService(String name) {
        return services.get(name);
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getInfo() {
        return "";
    }
}
