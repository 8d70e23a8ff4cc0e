/*
 * Runs H5PayHelper.pay with no reachable gateway and expects the network-error result string, and
 * expects the last dialog shown to be closed again by the time pay returns.
 */
package elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class H5PayHelperTest {

    @Test
    public void payAnswersNetworkErrorWhenTheGatewayCannotBeReached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String result = new H5PayHelper(activity).pay("out_trade_no=1&total_fee=0.01");
        ResultStatus error = ResultStatus.NETWORK_ERROR;
        // The expected string is built by PayResult.create from NETWORK_ERROR's code and message
        // plus an empty third part.
        assertEquals(PayResult.create(error.code, error.message, ""), result);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
