/*
 * Holds the single MasterManager instance, which is created when this class loads.
 */
package com.solviren.master;

public final class MasterHolder {
    private static final MasterManager INSTANCE = new MasterManager();

    public static MasterManager getInstance() {
        return INSTANCE;
    }
}
