/*
 * Holds the rule lists that RuleMatcher uses: block rules, which it indexes; a whitelist that
 * suppresses logging; an allow list; and host rules, which it scans after the index. Block rules
 * are updated under the RuleMatcher class lock and followed by resetCache, so the index is
 * rebuilt. The other setters neither lock nor reset.
 */
package com.solviren.master;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class RuleStore {
    private static List blockRules = new ArrayList();
    private static List allowRules = new ArrayList();
    private static List whitelist = new ArrayList();
    private static Vector hostRules = new Vector();

    RuleStore() {
    }

    public static RuleStore getInstance() {
        return RuleStoreHolder.INSTANCE;
    }

    /**
     * Both lists are cleared first, so a null argument leaves that list empty.
     */
    public static void setLists(List list, List list2) {
        allowRules.clear();
        whitelist.clear();
        if (list != null) {
            allowRules.addAll(list);
        }
        if (list2 != null) {
            whitelist.addAll(list2);
        }
    }

    public static void setBlockRules(List list, boolean z) {
        synchronized (RuleMatcher.class) {
            // When replace is false, the new rules are added after the existing ones.
            if (z) {
                blockRules.clear();
            }
            if (list != null) {
                blockRules.addAll(list);
            }
        }
        // Without this reset, RuleMatcher would keep matching against its old index.
        RuleMatcher.resetCache();
    }

    /**
     * Maps states 1 and 3 to 1, and every other state, including an unknown package, to 0.
     */
    public static int getMode(String str) {
        Map states = RuleState.getPackageStates();
        if (!states.containsKey(str)) {
            return 0;
        }
        int intValue = ((Integer) states.get(str)).intValue();
        if (intValue == 3 || intValue == 1) {
            return 1;
        }
        return 0;
    }

    public static void setHostRules(List list) {
        if (list != null) {
            // A new Vector is swapped in rather than the old one being refilled, so a scan already
            // iterating the old Vector continues on it.
            hostRules = new Vector(list);
        } else {
            hostRules.clear();
        }
    }

    public static List getBlockRules() {
        return blockRules;
    }

    public static List getWhitelist() {
        return whitelist;
    }

    public static Vector getHostRules() {
        return hostRules;
    }
}
