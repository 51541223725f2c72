/*
 * Parcelable factory that rebuilds an AdblockRule from a parcel and allocates AdblockRule arrays
 * of a given size.
 */
package com.solviren.master;

import android.os.Parcel;
import android.os.Parcelable;

final class AdblockRuleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        return new AdblockRule(parcel);
    }

    @Override
    public final Object[] newArray(int size) {

        return new AdblockRule[size];
    }
}
