/*
 * Sets up and tears down every test of the module. Before each test it starts the host and keeps
 * the extension; after each it puts the shared manager back to no rules, matching on and logging
 * off, and drops the registered callbacks. Its helpers write Parcels as a client would and send
 * them by transaction code to a service named by its base name, so tests run the module's own
 * Binder paths.
 */
package com.solviren.master;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solviren.puremode.AdbExtensionStandIn;
import com.solviren.puremode.PureModeHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Starts the module as the host does, once, and calls its services with Parcels as a client app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ModuleTest {
    static final String PKG = "com.example.app";
    /**
     * Interface tokens written at the head of each transaction, equal to the descriptors that the
     * services report.
     */
    static final String KM = "com.solviren.master.adblock.service.IKmAdblockService";
    static final String REMOTE = "com.solviren.master.adblock.service.IRemoteAdblockService";

    AdbExtensionStandIn extension;

    /**
     * Fills a transaction's data Parcel after its interface token.
     */
    interface Args {
        void write(Parcel data);
    }

    @Before
    public void startHost() {
        // PureModeHost.start starts the module only on its first call, so every test shares one
        // running module and its state, which is why resetState is needed.
        extension = PureModeHost.start();
    }

    @After
    public void resetState() {
        // Calls each rule and state setter with null or empty input, restores both switches, and
        // clears the log callback and the switch callbacks, so no test's setup reaches the next.
        MasterManager manager = MasterHolder.getInstance();
        manager.updateRules(null, true);
        manager.addRules(null);
        manager.replaceRules(null, null);
        manager.loadRules(new ConcurrentHashMap());
        manager.setEnabled(true);
        manager.setLogEnabled(false);
        ServiceHelper.logService = null;
        CallbackRegistry.callbacks.clear();
    }

    /** Calls km_adblock_0 or remote_adblock_0 with the transaction code and arguments; returns the reply. */
    static Parcel call(String service, int code, Args args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token must name the service being called, and appending _0 addresses user 0's
        // instance.
        data.writeInterfaceToken(service.equals("km_adblock") ? KM : REMOTE);
        args.write(data);
        ServiceManager.getService(service + "_0").transact(code, data, reply, 0);
        data.recycle();
        // Rethrows any exception the service wrote into the reply, so a failing call throws here,
        // as the BadParcelableException check relies on.
        reply.readException();
        return reply;
    }

    /** A rule as a client sends it, written in writeToParcel's order. */
    static AdblockRule rule(String packageName, String host, boolean fuzzyHost, int opcode, String... urls) {
        // Written in the order that AdblockRule's CREATOR reads: package, title, a long and an int
        // of 0, data source 5 (later reported as log_data_source), URL parts, host, opcode, fuzzy
        // flag as a byte, and the description "rule for <host>".
        Parcel parcel = Parcel.obtain();
        parcel.writeString(packageName);
        parcel.writeString("title");
        parcel.writeLong(0);
        parcel.writeInt(0);
        parcel.writeInt(5);
        parcel.writeStringArray(urls);
        parcel.writeString(host);
        parcel.writeInt(opcode);
        parcel.writeByte((byte) (fuzzyHost ? 1 : 0));
        parcel.writeString("rule for " + host);
        // Rewinds so that the CREATOR reads from the first field.
        parcel.setDataPosition(0);
        AdblockRule rule = (AdblockRule) AdblockRule.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return rule;
    }

    static void updateRules(boolean replace, AdblockRule... rules) throws RemoteException {
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_updateRules, data -> {
            // updateRules reads the typed rule list, then the replace flag as 1 or 0.
            data.writeTypedList(Arrays.asList(rules));
            data.writeInt(replace ? 1 : 0);
        });
    }

    static void setPackageState(String packageName, int state) throws RemoteException {
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_setPackageState, data -> {
            data.writeString(packageName);
            data.writeInt(state);
        });
    }

    static int match(String url, String host, String packageName) throws RemoteException {
        return call("remote_adblock", RemoteAdblockServiceStub.TRANSACTION_matchRequest, data -> {
            data.writeString(url);
            data.writeString(host);
            data.writeString(packageName);
            // The trailing int is the fourth matchRequest argument, 0 in every test here; the
            // reply's int is the opcode, or 0 when nothing matches.
            data.writeInt(0);
        }).readInt();
    }

    /** Registers a KmCallback through the manager; returns the Bundles that it is given. */
    static List<Bundle> registerKmCallback() throws RemoteException {
        List<Bundle> given = new ArrayList<>();
        KmCallbackStub callback = new KmCallbackStub() {
            @Override
            public IBinder asBinder() {
                // Returning the stub itself lets the same object cross the transaction, so its
                // notifyCallback runs in this test.
                return this;
            }

            @Override
            public void notifyCallback(Bundle data) {
                given.add(data);
            }
        };
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_registerCallback, data -> data.writeStrongBinder(callback));
        return given;
    }
}
