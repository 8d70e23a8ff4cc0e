/*
 * Gives the wheel view a new NumericWheelAdapter built straight from the two bounds passed in.
 */
package elvilia;

import com.raldeto.maiysdk.util.pickerview.adapter.NumericWheelAdapter;
import com.raldeto.maiysdk.util.pickerview.view.WheelView;

public final class WheelAdapterHelper {

    public static void setNumericRange(int startInclusive, int endInclusive,
                                       final WheelView wheelView) {
        wheelView.setAdapter(new NumericWheelAdapter(startInclusive, endInclusive));
    }
}
