package elvilia;

import android.content.Context;
import android.view.View;

import com.raldeto.maiysdk.util.ResourceUtil;

public final class ResourceViewFinder {

    /**
     * Looks up an id resource by name; an unknown name gives whatever id ResourceUtil returns for
     * it.
     */
    public static View findViewByName(View p, String s) {
        Context c = p.getContext();
        return p.findViewById(ResourceUtil.getId(c, s));
    }
}
