/*
 * Finds a child view by resource id name. ResourceUtil resolves the name to an id using the
 * fragment's activity.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.ui.fragment.MLRechargeRecordFagment;
import com.raldeto.maiysdk.util.ResourceUtil;

public final class RechargeRecordViews {
    public static View findById(MLRechargeRecordFagment fragment, String idName, View view) {
        return view.findViewById(ResourceUtil.getId(fragment.getActivity(), idName));
    }
}
