/*
 * Drives the module end to end through Binder transactions on km_adblock_0 and remote_adblock_0,
 * after the shared start in ModuleTest. Rules and package states go in through the km service, and
 * requests are matched through the remote one, which answers with the matching rule's opcode or 0.
 * Other cases cover the global switches, the per-package switch callback, where the log of a
 * blocked request goes, and how an intent from the extension reaches the registered callback. Each
 * test relies on the reset that runs after it.
 */
package com.solviren.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ServiceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One test for each job of shared/JOBS.md, from the start through the Binder services. */
public class JobsTest extends ModuleTest {

    @Test
    public void startOffersBothServicesAndHandsTheCallbackToTheExtension() throws Exception {
        // Start registered both services with user 0, and each is found under its name with _0
        // appended, answering with its interface descriptor.
        assertEquals(KM, ServiceManager.getService("km_adblock_0").getInterfaceDescriptor());
        assertEquals(REMOTE, ServiceManager.getService("remote_adblock_0").getInterfaceDescriptor());
        // The callback that the extension holds for the host's package is the very object that
        // getCallback returns.
        assertSame(PureModeController.getCallback(), extension.getCallback("com.example.browser"));
    }

    @Test
    public void matchRequestAnswersTheOpcodeOfTheMatchingRule() throws Exception {
        // The rule has host ads.com, opcode 2 and URL part /banner: banner.js contains /banner and
        // gets 2, while index.html does not and gets 0.
        updateRules(true, rule(null, "ads.com", false, 2, "/banner"));
        setPackageState(PKG, 1);
        assertEquals(2, match("http://ads.com/banner.js", "ads.com", PKG));
        assertEquals(0, match("http://ads.com/index.html", "ads.com", PKG));
    }

    @Test
    public void onlyAPackageInState1IsMatched() throws Exception {
        Map states = new HashMap();
        states.put(PKG, 1);
        // loadRules takes a map of package to state; with a Date as the value the transaction
        // fails with BadParcelableException.
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_loadRules, data -> data.writeMap(states));
        Map notStates = new HashMap();
        notStates.put(PKG, new Date(0));
        assertThrows(BadParcelableException.class, () -> call("km_adblock", KmAdblockServiceStub.TRANSACTION_loadRules, data -> data.writeMap(notStates)));
        // The failed load left the map from the first load in place.
        assertEquals(states, call("km_adblock", KmAdblockServiceStub.TRANSACTION_getRuleMap, data -> { }).readHashMap(null));
        updateRules(true, rule(null, "*", false, 2, "/ad"));
        assertEquals(2, match("http://x.com/ad", "x.com", PKG));
        assertEquals(1, packageState(PKG));
        // state, then what getPackageState answers for it
        for (int[] state : new int[][]{{0, 0}, {2, 0}, {3, 1}}) {
            // Only state 1 matches: for 0, 2 and 3, getRuleState echoes the stored state and no
            // request matches, while getPackageState answers 1 for state 3 and 0 for the others.
            setPackageState(PKG, state[0]);
            assertEquals(state[0], call("km_adblock", KmAdblockServiceStub.TRANSACTION_getRuleState, data -> data.writeString(PKG)).readInt());
            assertEquals(state[1], packageState(PKG));
            assertEquals(0, match("http://x.com/ad", "x.com", PKG));
        }
    }

    /**
     * Asks the remote service for its view of a package's state.
     */
    private static int packageState(String packageName) throws Exception {
        return call("remote_adblock", RemoteAdblockServiceStub.TRANSACTION_getPackageState, data -> data.writeString(packageName)).readInt();
    }

    @Test
    public void setPackageStateTellsTheSwitchCallbackTillItDies() throws Exception {
        List<Integer> told = new ArrayList<>();
        RemoteSwitchCallbackStub callback = new RemoteSwitchCallbackStub() {
            @Override
            public IBinder asBinder() {
                // Returning the stub itself makes writeStrongBinder send this object, so the
                // service calls it directly.
                return this;
            }

            @Override
            public void onSwitchChanged(int state) {
                told.add(state);
            }
        };
        call("remote_adblock", RemoteAdblockServiceStub.TRANSACTION_registerSwitchCallback, data -> {
            data.writeString(PKG);
            data.writeStrongBinder(callback);
        });
        // States 1, 3, 0, 2 and 4 are reported as 1, 1, 0, 0: the callback hears 1 for states 1
        // and 3, 0 for 0 and 2, and nothing for 4.
        for (int state : new int[]{1, 3, 0, 2, 4}) {
            setPackageState(PKG, state);
        }
        assertEquals(Arrays.asList(1, 1, 0, 0), told);
        // Once its death is signalled, the callback is dropped, and the next state change reaches
        // no one.
        new CallbackDeathWatcher(PKG, callback).binderDied();
        setPackageState(PKG, 1);
        assertEquals(4, told.size());
    }

    @Test
    public void globalSwitches() throws Exception {
        updateRules(true, rule(null, "*", false, 2, "/ad"));
        setPackageState(PKG, 1);
        // setEnabled 0 turns matching off for every package, and isEnabled reports it; setting 1
        // brings back opcode 2.
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_setEnabled, data -> data.writeInt(0));
        assertEquals(0, call("km_adblock", KmAdblockServiceStub.TRANSACTION_isEnabled, data -> { }).readInt());
        assertEquals(0, match("http://x.com/ad", "x.com", PKG));
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_setEnabled, data -> data.writeInt(1));
        assertEquals(1, call("km_adblock", KmAdblockServiceStub.TRANSACTION_isEnabled, data -> { }).readInt());
        assertEquals(2, match("http://x.com/ad", "x.com", PKG));
        // With matching and logging both on, isRunning answers 1.
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_setLogEnabled, data -> data.writeInt(1));
        assertEquals(1, call("km_adblock", KmAdblockServiceStub.TRANSACTION_isRunning, data -> { }).readInt());
    }

    @Test
    public void aBlockedRequestIsLoggedToTheKmCallbackElseThroughTheExtension() throws Exception {
        List<Bundle> logged = registerKmCallback();
        // The fuzzy host "ads." matches cdn.ads.net. The log Bundle carries the package, data
        // source 5 from the rule's parcel, the rule's host written as "^ads.", its URL parts and
        // its description.
        updateRules(true, rule(null, "ads.", true, 1, "/pixel"));
        setPackageState(PKG, 1);
        assertEquals(1, match("http://cdn.ads.net/pixel", "cdn.ads.net", PKG));
        Bundle log = logged.get(0);
        assertEquals(PKG, log.getString("log_pkg"));
        assertEquals(5, log.getInt("log_data_source"));
        assertEquals("^ads.", log.getString("log_host"));
        assertEquals("/pixel", log.getStringArray("log_paths")[0]);
        assertEquals("rule for ads.", log.getString("log_description"));

        // After the log callback's death, matching still answers 1, but the log now leaves as an
        // ACTION_LOG broadcast sent through the extension, with the same extras.
        new ServiceDeathWatcher(ServiceHelper.logService.asBinder()).binderDied();
        assertEquals(1, match("http://cdn.ads.net/pixel", "cdn.ads.net", PKG));
        assertEquals(1, logged.size());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.solviren.adblock.ACTION_LOG", sent.get(0).getAction());
        assertEquals(PKG, sent.get(0).getStringExtra("log_pkg"));
        assertEquals("^ads.", sent.get(0).getStringExtra("log_host"));
    }

    @Test
    public void anIntentFromTheExtensionReachesTheKmCallback() throws Exception {
        List<Bundle> given = registerKmCallback();
        IBinder moduleCallback = extension.getCallback("com.example.browser").asBinder();
        // Calling onIntent through a proxy on the module's callback binder hands the intent's
        // extras to the registered callback.
        new AdbExtCallbackProxy(moduleCallback).onIntent(new Intent("host.ACTION").putExtra("key", "value"));
        assertEquals("value", given.get(0).getString("key"));
    }
}
