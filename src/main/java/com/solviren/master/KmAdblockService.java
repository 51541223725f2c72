/*
 * Binder interface for managing the blocking service: replacing, updating, adding and loading
 * rules, switching blocking and logging, per-package state, and a callback. KmAdblockServiceStub
 * turns incoming transactions into calls on these methods.
 */
package com.solviren.master;

import android.os.IInterface;

import java.util.List;
import java.util.Map;

public interface KmAdblockService extends IInterface {

    public void replaceRules(List allowRules, List whitelist);

    public void updateRules(List rules, boolean replace);

    public void loadRules(Map ruleMap);

    public Map getRuleMap();

    public void setEnabled(boolean enabled);

    public boolean isEnabled();

    public void registerCallback(KmCallback callback);

    public void setPackageState(String packageName, int state);

    public int getRuleState(String packageName);

    public void addRules(List rules);

    public void setLogEnabled(boolean enabled);

    public boolean isRunning();
}
