/*
 * Rebuilds AppPickerActivity.PickedAppInfo objects from a Parcel through its Parcel constructor
 * and allocates arrays of that type, as Parcelable.Creator requires.
 */
package com.belnovik.twisty_launcher.activities;

import android.os.Parcel;
import android.os.Parcelable;

final class PickedAppInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new AppPickerActivity.PickedAppInfo(in);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AppPickerActivity.PickedAppInfo[size];
   }
}
