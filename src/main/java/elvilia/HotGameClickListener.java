/*
 * Click handler for the hot-games list. It maps the clicked position to a game in the fragment's
 * list, records an analytics event, and opens that game's detail page through the game-box jump
 * utility with the game's id and name.
 */
package elvilia;

import com.raldeto.maiysdk.bean.HotGamesBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLHotGamesFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.HashMap;

public class HotGameClickListener implements OnCallBackListener{
    public final MLHotGamesFragment fragment;
    public HotGameClickListener(MLHotGamesFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void callBack(Object obj) {
        // The callback object must be an Integer list position. Anything else fails the cast, and
        // an out-of-range index fails the list lookup.
        int position=(int)obj;
        HotGamesBean.ListDTO game = fragment.gameList.get(position);
        // The event is recorded before the jump, so it is logged even if the jump itself does
        // nothing.
        UploadEventUtil.getInstance(fragment.getActivity()).createEvents("E-1-3");
        HashMap<String, Object> pramMap = new HashMap<>();
        pramMap.put("gameId", game.getGameId());
        pramMap.put("gameName", game.getName());
        // The parameters travel with the "game_details" type and the target activity class name.
        JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "game_details", "com.gznb.game.ui.manager.activity.GameDetailActivity", pramMap);

    }
}
