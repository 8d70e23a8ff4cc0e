package elvilia;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.raldeto.maiysdk.util.ResourceUtil;

public final class ViewBackgroundUtil {

    /**
     * Sets the drawable of that name as the view's background.
     */
    public static void setBackground(Context context, String drawableName, Resources resources, View view) {
        // getDrawable(int) loads without a theme. The id comes from context, but the drawable from
        // resources.
        view.setBackground(resources.getDrawable(ResourceUtil.getDrawableId(context, drawableName)));
    }
}
