/*
 * Checks how AdblockRule.matches compares hosts, URL parts and packages, and how rules sort, on
 * rules built through the parcel route in ModuleTest.rule.
 */
package com.solviren.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdblockRuleTest extends ModuleTest {

    @Test
    public void aStarFirstUrlPartChecksTheHostAlone() {
        AdblockRule exact = rule(null, "ads.com", false, 1, "*");
        // A host padded with spaces still counts as ads.com, while the subdomain cdn.ads.com
        // matches only once the rule's fuzzy flag is set.
        assertTrue(exact.matches("http://ads.com/any", " ads.com ", PKG));
        assertFalse(exact.matches("http://cdn.ads.com/any", "cdn.ads.com", PKG));
        assertTrue(rule(null, "ads.com", true, 1, "*").matches("http://cdn.ads.com/any", "cdn.ads.com", PKG));
    }

    @Test
    public void urlPartsMustAllOccurAndAPartEndingInABarMustNot() {
        // A host of "*" applies to any host; each URL part must then occur in the URL, so ad.png
        // fails for lacking ".js".
        AdblockRule anyHost = rule(null, "*", false, 1, "/ad", ".js");
        assertTrue(anyHost.matches("http://x.com/ad.js", "x.com", PKG));
        assertFalse(anyHost.matches("http://x.com/ad.png", "x.com", PKG));
        // The part "keep|" must be absent: "?keep" in the URL turns a match into a miss, and y.com
        // fails the host check.
        AdblockRule onHost = rule(null, "x.com", false, 1, "/ad", "keep|");
        assertTrue(onHost.matches("http://x.com/ad", "x.com", PKG));
        assertFalse(onHost.matches("http://x.com/ad?keep", "x.com", PKG));
        assertFalse(onHost.matches("http://y.com/ad", "y.com", PKG));
    }

    @Test
    public void otherPackagesEmptyRequestsAndRulesWithoutUrlsDoNotMatch() {
        AdblockRule scoped = rule(PKG, "*", false, 1, "/ad");
        assertTrue(scoped.matches("http://x.com/ad", "x.com", PKG));
        assertFalse(scoped.matches("http://x.com/ad", "x.com", "com.other"));
        // An empty URL or host gives no match, as does a different package or a rule whose URL
        // array is null.
        assertFalse(scoped.matches("", "x.com", PKG));
        assertFalse(scoped.matches("http://x.com/ad", "", PKG));
        assertFalse(rule(null, "x.com", false, 1, (String[]) null).matches("http://x.com/ad", "x.com", PKG));
    }

    @Test
    public void packageScopedRulesSortFirstThenByOpcode() {
        AdblockRule global1 = rule(null, "*", false, 1, "/a");
        AdblockRule global2 = rule(null, "*", false, 2, "/a");
        AdblockRule scoped3 = rule(PKG, "*", false, 3, "/a");
        List<AdblockRule> rules = new ArrayList<>(Arrays.asList(global2, scoped3, global1));
        Collections.sort(rules);
        // The scoped rule with opcode 3 sorts ahead of global rules 1 and 2, which then follow in
        // opcode order.
        assertEquals(Arrays.asList(scoped3, global1, global2), rules);
    }
}
