/*
 * Checks the order in which the remote matcher tries rules, and how it behaves while rules change.
 * A host's own rule beats the global ones, and among global rules the package-scoped one wins.
 * Rules sent through addRules are found, updateRules either replaces or appends, matches stay
 * correct while another thread keeps replacing the rules, and a rule that is also given to
 * replaceRules blocks without being logged.
 */
package com.solviren.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuleMatcherTest extends ModuleTest {

    @Test
    public void perHostRulesComeBeforeGlobalOnesAndPackageScopedRulesFirst() throws Exception {
        // For x.com, its own host rule (2) wins over both global rules; y.com has no host rule, so
        // the package-scoped global rule (4) wins over the unscoped one (1).
        updateRules(true, rule(null, "*", false, 1, "/ad"), rule(PKG, "*", false, 4, "/ad"), rule(null, "x.com", false, 2, "/ad"));
        setPackageState(PKG, 1);
        assertEquals(2, match("http://x.com/ad", "x.com", PKG));
        assertEquals(4, match("http://y.com/ad", "y.com", PKG));
    }

    @Test
    public void globalAndFuzzyRulesComeBeforeHostRules() throws Exception {
        // addRules reads only the typed list, with no replace flag.
        call("km_adblock", KmAdblockServiceStub.TRANSACTION_addRules,
                data -> data.writeTypedList(Arrays.asList(rule(null, "x.com", false, 3, "*"))));
        setPackageState(PKG, 1);
        assertEquals(3, match("http://x.com/ad", "x.com", PKG));
        // After updateRules replaces the rules with a fuzzy "x." rule, x.com answers that rule's
        // opcode, 2.
        updateRules(true, rule(null, "x.", true, 2, "*"));
        assertEquals(2, match("http://x.com/ad", "x.com", PKG));
    }

    @Test
    public void updateRulesReplacesOrAppends() throws Exception {
        setPackageState(PKG, 1);
        updateRules(true, rule(null, "x.com", false, 2, "*"));
        // With replace false, the y.com rule is appended and x.com's stays; replacing again with
        // only y.com drops x.com's, so x.com answers 0.
        updateRules(false, rule(null, "y.com", false, 3, "*"));
        assertEquals(2, match("http://x.com/", "x.com", PKG));
        assertEquals(3, match("http://y.com/", "y.com", PKG));
        updateRules(true, rule(null, "y.com", false, 3, "*"));
        assertEquals(0, match("http://x.com/", "x.com", PKG));
    }

    @Test
    public void requestsAreMatchedWhileTheRulesAreReplaced() throws Exception {
        List<AdblockRule> rules = new ArrayList<>();
        // The filler rules make the rule set large, so matches on this thread run while replaces
        // on the other thread are under way.
        for (int i = 0; i < 1000; i++) {
            rules.add(rule(null, "host" + i + ".com", false, 2, "/ad"));
        }
        rules.add(rule(null, "x.com", false, 2, "/ad"));
        rules.add(rule(null, "*", false, 3, "/ad"));
        MasterManager manager = MasterHolder.getInstance();
        RuleMatcher matcher = RuleMatcher.getInstance();
        manager.updateRules(rules, true);
        manager.setPackageState(PKG, 1);
        // The updater replaces the same rules 2000 times and matches as it goes. Meanwhile the
        // main thread counts any answer other than 2 for x.com or 3 for y.com, and the count must
        // stay 0.
        Thread updater = new Thread(() -> {
            for (int i = 0; i < 2000; i++) {
                manager.updateRules(rules, true);
                matcher.matchRequest("http://y.com/ad", "y.com", PKG);
            }
        });
        updater.start();
        int missed = 0;
        while (updater.isAlive()) {
            missed += matcher.matchRequest("http://x.com/ad", "x.com", PKG) == 2 && matcher.matchRequest("http://y.com/ad", "y.com", PKG) == 3 ? 0 : 1;
        }
        updater.join();
        assertEquals(0, missed);
    }

    @Test
    public void aWhitelistedRuleIsNotLogged() throws Exception {
        List<Bundle> logged = registerKmCallback();
        List<AdblockRule> rules = Arrays.asList(rule(null, "*", false, 1, "/ad"));
        MasterManager manager = MasterHolder.getInstance();
        manager.updateRules(rules, true);
        // The same rule is also passed as the second list to replaceRules; it still blocks with
        // opcode 1, yet neither the callback nor a broadcast receives a log.
        manager.replaceRules(null, rules);
        manager.setPackageState(PKG, 1);
        assertEquals(1, match("http://x.com/ad", "x.com", PKG));
        assertTrue(logged.isEmpty());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
