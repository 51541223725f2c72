/*
 * Binder service for rule and state management that passes each call to the static RuleStore and
 * RuleState. Rule list updates go to RuleStore, while per-package states and the global switches
 * go to RuleState. registerCallback stores the log callback that RuleMatcher uses to report
 * matched requests.
 */
package com.solviren.master;

import java.util.List;
import java.util.Map;

public final class MasterManager extends KmAdblockServiceStub {
    MasterManager() {
    }

    @Override
    public final void replaceRules(List allowRules, List whitelist) {
        RuleStore.setLists(allowRules, whitelist);
    }

    @Override
    public final void updateRules(List rules, boolean replace) {
        RuleStore.setBlockRules(rules, replace);
    }

    @Override
    public final void loadRules(Map ruleMap) {
        RuleState.setPackageStates(ruleMap);
    }

    @Override
    public final Map getRuleMap() {
        return RuleState.getPackageStates();
    }

    @Override
    public final void registerCallback(KmCallback kmCallback) {
        if (kmCallback != null) {
            // Replaces any earlier log callback; ServiceDeathWatcher clears it only while it is
            // still this binder.
            ServiceHelper.logService = kmCallback;
            try {
                if (ServiceHelper.logService != null) {
                    ServiceHelper.logService.asBinder().linkToDeath(new ServiceDeathWatcher(kmCallback.asBinder()), 0);
                }
            } catch (Throwable th) {
            }
        }
    }

    public static void registerService(String str, int i) {
        // Registers under the name, an underscore and the number; for example ("km", 0) gives
        // "km_0". Nothing happens if a service is already registered under that name.
        String str2 = str + "_" + i;
        if (ServiceHelper.getService(str2) == null) {
            ServiceHelper.addService(str2, MasterHolder.getInstance());
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        RuleState.setEnabled(enabled);
    }

    @Override
    public final boolean isEnabled() {
        return RuleState.isEnabled();
    }

    @Override
    public final void setPackageState(String packageName, int state) {
        // Stores the state and also notifies any switch callback registered under this package
        // name.
        RuleState.notifyStatus(packageName, state);
    }

    @Override
    public final int getRuleState(String packageName) {
        return RuleState.getStatus(packageName);
    }

    @Override
    public final void addRules(List rules) {
        RuleStore.setHostRules(rules);
    }

    @Override
    public final void setLogEnabled(boolean enabled) {
        RuleState.setLogEnabled(enabled);
    }

    @Override
    public final boolean isRunning() {
        // Reports the log switch from RuleState, not the enabled switch.
        return RuleState.isLogEnabled();
    }
}
