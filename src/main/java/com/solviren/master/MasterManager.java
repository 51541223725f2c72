package com.solviren.master;

import java.util.List;
import java.util.Map;

public final class MasterManager extends KmAdblockServiceStub {
    MasterManager() {
    }

    @Override
    public final void replaceRules(List list, List list2) {
        RuleStore.setLists(list, list2);
    }

    @Override
    public final void updateRules(List list, boolean z) {
        RuleStore.setBlockRules(list, z);
    }

    @Override
    public final void loadRules(Map map) {
        RuleState.setPackageStates(map);
    }

    @Override
    public final Map getRuleMap() {
        return RuleState.getPackageStates();
    }

    @Override
    public final void registerCallback(KmCallback kmCallback) {
        if (kmCallback != null) {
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
        String str2 = str + "_" + i;
        if (ServiceHelper.getService(str2) == null) {
            ServiceHelper.addService(str2, MasterHolder.getInstance());
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        RuleState.setEnabled(z);
    }

    @Override
    public final boolean isEnabled() {
        return RuleState.isEnabled();
    }

    @Override
    public final void setPackageState(String str, int i) {
        RuleState.notifyStatus(str, i);
    }

    @Override
    public final int getRuleState(String str) {
        return RuleState.getStatus(str);
    }

    @Override
    public final void addRules(List list) {
        RuleStore.setHostRules(list);
    }

    @Override
    public final void setLogEnabled(boolean z) {
        RuleState.setLogEnabled(z);
    }

    @Override
    public final boolean isRunning() {
        return RuleState.isLogEnabled();
    }
}
