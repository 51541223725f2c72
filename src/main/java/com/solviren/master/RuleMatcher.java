/*
 * Decides what to do with a request from an app by searching three rule sources, and reports any
 * match with opcode 1 to a log sink. findRule first checks RuleState: nothing matches when
 * filtering is off or when the package's state is 0, 2 or 3. It then rebuilds, when needed, an
 * index of RuleStore's block rules: per-host lists, plus a global list of wildcard and fuzzy-host
 * rules. Lookup tries the exact-host list, then the global list, then RuleStore's host rules, and
 * returns the first match. resetCache marks the index stale.
 */
package com.solviren.master;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RuleMatcher extends RemoteAdblockServiceStub {
    /**
     * The index fields are replaced as a whole under the class lock and are volatile, so readers
     * see either the old index or the new one, never one that is partly built.
     */
    private static volatile Map rulesByHost = new ConcurrentHashMap();
    private static volatile List globalRules = new ArrayList();
    /**
     * Starts as true so that the first lookup builds the index; resetCache sets it back to true.
     */
    private static volatile boolean rulesStale = true;

    RuleMatcher() {
    }

    public static RuleMatcher getInstance() {
        return RuleMatcherHolder.INSTANCE;
    }

    @Override
    public final int matchRequest(String url, String host, String packageName) {
        // The result stays 0 when no rule matches or when any exception is thrown.
        int i = 0;
        try {
            AdblockRule findRule = findRule(packageName, url, host);
            if (findRule != null) {
                i = findRule.getOpcode();
            }
            // Only opcode-1 matches that are not in the whitelist are logged; the returned opcode
            // is the same in either case.
            if (i == 1 && !RuleStore.getInstance().getWhitelist().contains(findRule)) {
                Bundle bundle = new Bundle();
                bundle.putString("log_pkg", packageName);
                bundle.putInt("log_data_source", findRule.priority);
                String str4 = "";
                if (!TextUtils.isEmpty(findRule.host)) {
                    str4 = findRule.host;
                    // A fuzzy host is logged with a leading ^; for example, host example.com is
                    // logged as ^example.com.
                    if (findRule.fuzzyHost) {
                        str4 = "^" + str4;
                    }
                }
                bundle.putString("log_host", str4);
                String[] strArr = new String[0];
                if (findRule.urls != null) {
                    strArr = findRule.urls;
                }
                bundle.putStringArray("log_paths", strArr);
                bundle.putString("log_description", !TextUtils.isEmpty(findRule.description) ? findRule.description : "");
                // The log callback is tried first. The entry is sent as an Intent through
                // AdbExtClient only when the callback is unset or its call throws.
                if (ServiceHelper.logService != null) {
                    try {
                        ServiceHelper.logService.notifyCallback(bundle);
                        return i;
                    } catch (Throwable th) {
                    }
                }
                Intent intent = new Intent("com.solviren.adblock.ACTION_LOG");
                intent.putExtras(bundle);
                AdbExtClient.dispatchIntent(intent);
            }
            return i;
        } catch (Exception unused) {
            return i;
        }
    }

    @Override
    public final void registerSwitchCallback(String str, RemoteSwitchCallback remoteSwitchCallback) {
        if (remoteSwitchCallback != null) {
            CallbackRegistry.register(str, remoteSwitchCallback);
        }
    }

    @Override
    public final int getPackageState(String str) {
        return RuleStore.getMode(str);
    }

    private static AdblockRule findRule(String packageName, String url, String host) {
        AdblockRule next;
        if (!RuleState.isEnabled()) {
            return null;
        }
        int status = RuleState.getStatus(packageName);
        AdblockRule adblockRule = null;
        // Only state 1, or a value outside 0 to 3, goes on to the rule search; an unknown package
        // reads as 0 and is skipped.
        if (status == 0) {
            return null;
        }
        if (status == 3) {
            return null;
        }
        if (status == 2) {
            return null;
        }
        // Double-checked: the volatile flag is tested again inside the lock, so concurrent callers
        // build the index only once. setBlockRules changes the list under the same lock, so the
        // build never sees an update that is only half applied.
        if (rulesStale) {
            synchronized (RuleMatcher.class) {
                if (rulesStale) {
                    List<AdblockRule> blockRules = RuleStore.getInstance().getBlockRules();
                    if (blockRules == null) {
                        // Returns without clearing the flag, so the next call tries the build
                        // again.
                        return null;
                    }
                    Map byHost = new ConcurrentHashMap();
                    List global = new ArrayList();
                    for (AdblockRule adblockRule2 : blockRules) {
                        // Rules with host "*" or a fuzzy host cannot be keyed by exact host, so
                        // they go into the global list, which is scanned for every request that
                        // misses its host list.
                        if (TextUtils.equals("*", adblockRule2.host) || adblockRule2.fuzzyHost) {
                            global.add(adblockRule2);
                        } else {
                            List list = (List) byHost.get(adblockRule2.host);
                            if (list == null) {
                                list = new ArrayList();
                                byHost.put(adblockRule2.host, list);
                            }
                            list.add(adblockRule2);
                        }
                    }
                    try {
                        // Sorting depends on the rules' own ordering; if the sort throws, the
                        // lists are kept in insertion order and the index is still published.
                        Collections.sort(global);
                        for (List list2 : (Collection<List>) byHost.values()) {
                            if (list2.size() > 1) {
                                Collections.sort(list2);
                            }
                        }
                    } catch (Throwable th) {
                    }
                    rulesByHost = byHost;
                    globalRules = global;
                    rulesStale = false;
                }
            }
        }
        // Exact-host rules take precedence: the global list is scanned only when no rule in this
        // host's list matches.
        List list3 = (List) rulesByHost.get(host);
        if (list3 != null) {
            Iterator it = list3.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdblockRule adblockRule3 = (AdblockRule) it.next();
                if (adblockRule3.matches(url, host, packageName)) {
                    adblockRule = adblockRule3;
                    break;
                }
            }
        }
        if (adblockRule == null) {
            Iterator it2 = globalRules.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                next = (AdblockRule) it2.next();
                if (next.matches(url, host, packageName)) {
                    adblockRule = next;
                    break;
                }
            }
        }
        next = adblockRule;
        if (next != null) {
            return next;
        }
        try {
            // Host rules are not indexed; the Vector is scanned in order, and any error during the
            // scan gives no match.
            Iterator it3 = RuleStore.getInstance().getHostRules().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    return next;
                }
                AdblockRule adblockRule4 = (AdblockRule) it3.next();
                if (adblockRule4.matches(url, host, packageName)) {
                    return adblockRule4;
                }
            }
        } catch (Throwable th2) {
            return next;
        }
    }

    public static void registerService(String str, int i) {
        // Uses the same naming as MasterManager.registerService; for example ("rm", 0) gives
        // "rm_0", and an existing registration is left in place.
        String str2 = str + "_" + i;
        if (ServiceHelper.getService(str2) == null) {
            ServiceHelper.addService(str2, RuleMatcherHolder.INSTANCE);
        }
    }

    public static void resetCache() {
        // Only marks the index stale; the rebuild happens on the next findRule call.
        rulesStale = true;
    }
}
