/*
 * Runs after a coupon is claimed. It shows a short success toast and then reloads the owning
 * fragment's coupon list through the static refreshCouponList, passing false, so the list matches
 * the claim.
 */
package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLCouponListFragment;

public class CouponReceiveCallback implements OnCallBackListener {
    public final MLCouponListFragment fragment;

    public CouponReceiveCallback(MLCouponListFragment mLCouponListFragment) {
        this.fragment = mLCouponListFragment;
    }

    @Override
    public void callBack(Object obj) {
        Toast.makeText(this.fragment.mContext, "领取成功", Toast.LENGTH_SHORT).show();
        MLCouponListFragment.refreshCouponList(this.fragment, false);
    }
}
