/*
 * Parcelable creator that rebuilds a QueryVendorPayStatusResult through its Parcel constructor and
 * allocates typed arrays of the requested length.
 */
package elvilia;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mini.result.QueryVendorPayStatusResult;

public final class VendorPayStatusResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new QueryVendorPayStatusResult(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new QueryVendorPayStatusResult[i];
  }
}
