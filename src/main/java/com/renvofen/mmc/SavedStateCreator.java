/*
 * Parcelable creator that rebuilds CirclePageIndicator.SavedState from a parcel and makes typed
 * arrays of it for platform unparcelling.
 */
package com.renvofen.mmc;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new CirclePageIndicator.SavedState(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
