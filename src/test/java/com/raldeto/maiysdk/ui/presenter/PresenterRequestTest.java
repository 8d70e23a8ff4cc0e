/*
 * Checks that three presenters send their requests through a PlatformRule built from inline JSON
 * and report the results to their views. Each presenter is created directly with mContext and
 * mView set by hand. The anonymous views record what they receive in the test's fields, which the
 * tests then wait on with server.await.
 */
package com.raldeto.maiysdk.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.bean.GiftBean;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.server.PlatformRule;
import com.raldeto.maiysdk.ui.contract.CommunityContract;
import com.raldeto.maiysdk.ui.contract.MLGiftContract;
import com.raldeto.maiysdk.ui.contract.MLMineContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresenterRequestTest {

    /**
     * Keys are request names and values their answers: getMineData answers with an object,
     * getCommunityList with a one-element list, and getGiftAll with an empty object.
     */
    @Rule
    public PlatformRule server = new PlatformRule(
            "{\"getMineData\":{\"id\":7,\"balance\":\"12.50\"},"
                    + "\"getCommunityList\":[{\"title\":\"Guild\",\"items\":[]}],\"getGiftAll\":{}}");

    /**
     * Written from the view callbacks; each starts null or false because JUnit makes a new
     * instance for each test method.
     */
    private MineBean mine;
    private boolean mineFailed;
    private List<CommunityBean> communities;
    private boolean giftsLoaded;

    /**
     * Shared by both mine tests, so the success path and the failure path run the same presenter
     * setup.
     */
    private MLMinePresenter minePresenter() {
        MLMinePresenter presenter = new MLMinePresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.mView = new MLMineContract.View() {
            public void requestDataSuccess(MineBean data) {
                mine = data;
            }

            public void requestDataFail() {
                mineFailed = true;
            }
        };
        return presenter;
    }

    @Test
    public void mineRequestReachesTheServerAndHandsTheBeanToTheView() {
        minePresenter().requestData();
        server.await(() -> mine != null);
        // The JSON id 7 and the balance string "12.50" must arrive unchanged; the balance stays a
        // string.
        assertEquals(7, (int) mine.id);
        assertEquals("12.50", mine.balance);
        assertFalse(mineFailed);
    }

    @Test
    public void failingAnswerReachesRequestDataFail() {
        // With the getMineData key gone the rule has no answer, which the test expects to reach
        // requestDataFail while mine stays null.
        server.store().remove("getMineData");
        minePresenter().requestData();
        server.await(() -> mineFailed);
        assertNull(mine);
    }

    @Test
    public void listPayloadArrivesWithItsElementType() {
        CommunityPresenter presenter = new CommunityPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.mView = new CommunityContract.View() {
            public void getCommunitySuccess(List<CommunityBean> data) {
                communities = data;
            }

            public void getCommunityFail() {
            }
        };
        presenter.getCommunity(false);
        server.await(() -> communities != null);
        // Calling getTitle on the first element shows the list arrived typed as CommunityBean; had
        // Gson lost the element type, it would build maps and this cast would fail.
        assertEquals("Guild", communities.get(0).getTitle());
    }

    @Test
    public void loadingDialogShowsWhileAskedForAndClosesWithTheAnswer() {
        // A real activity is used as the context, since the loading dialog is shown on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MLGiftPresenter presenter = new MLGiftPresenter();
        presenter.mContext = activity;
        presenter.mView = new MLGiftContract.View() {
            public void getGiftListSuccess(GiftBean data) {
                giftsLoaded = true;
            }

            public void getGiftListFail() {
            }

            public void receiveAllSuccess() {
            }
        };
        // With true passed, the loading dialog must be showing straight after the call, before the
        // answer arrives, and must be closed once getGiftListSuccess has run.
        presenter.getGiftList(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        server.await(() -> giftsLoaded);
        assertFalse(loading.isShowing());
    }
}
