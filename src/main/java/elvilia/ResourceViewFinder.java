/*
 * Finds a child view by its resource id name, resolving the name through ResourceUtil with the
 * view's own context.
 */
package elvilia;

import android.view.View;

import com.raldeto.maiysdk.util.ResourceUtil;

public final class ResourceViewFinder {

    public static View findViewByName(View view, String idName) {
        return view.findViewById(ResourceUtil.getId(view.getContext(), idName));
    }
}
