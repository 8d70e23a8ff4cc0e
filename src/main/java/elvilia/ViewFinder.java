package elvilia;

import android.app.Fragment;
import android.view.View;

import com.raldeto.maiysdk.util.ResourceUtil;

public final class ViewFinder {
    /** The view of root with the id named idName, looked up in the fragment's activity. */
    public static View find(Fragment fragment, String idName, View root) {
        // The id is resolved through the fragment's activity, which is null while the fragment is
        // detached.
        return root.findViewById(ResourceUtil.getId(fragment.getActivity(), idName));
    }
}
