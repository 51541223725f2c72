/*
 * Holds the single PureModeController instance, which is created when this class loads.
 */
package com.solviren.master;

final class ServiceHolder {
    static final PureModeController INSTANCE = new PureModeController();
}
