package com.solviren.master;

/**
 * Holds the single RuleMatcher, created when this class first loads.
 */
final class RuleMatcherHolder {
    static final RuleMatcher INSTANCE = new RuleMatcher();
}
