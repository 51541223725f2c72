/*
 * Holds the single RuleStore instance, which is created when this class loads.
 */
package com.solviren.master;

final class RuleStoreHolder {
    static final RuleStore INSTANCE = new RuleStore();
}
