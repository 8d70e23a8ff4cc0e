package com.unionpay.tsmservice.mini.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import elvilia.VendorPayStatusResultCreator;

/** Stand-in for UnionPay's vendor pay status parcel: a Bundle of status values. */
public class QueryVendorPayStatusResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new VendorPayStatusResultCreator();
    public Bundle result;

    public QueryVendorPayStatusResult(Parcel parcel) {
        result = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(result);
    }
}
