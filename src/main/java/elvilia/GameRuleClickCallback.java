/*
 * Opens the game details screen for a tapped entry in the recent-games chart. The callback value
 * is a list position, which picks the entry whose id and name are passed to the game box jump
 * helper.
 */
package elvilia;

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLChangeGameRuleFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;

import java.util.HashMap;

public class GameRuleClickCallback implements OnCallBackListener {
    public final MLChangeGameRuleFragment fragment;

    public GameRuleClickCallback(MLChangeGameRuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object obj) {
        // The value must be an Integer index into the fragment's recent-game list. An index
        // outside it throws IndexOutOfBoundsException.
        int position = (Integer) obj;
        OpenServiceChartBean.RecentlyGameDTO gameDTO = fragment.chartBean.getRecentlyGame().get(position);
        HashMap<String, Object> gameMap = new HashMap<>();
        // gameId is sent empty next to raldeto_gameid, and type is fixed at "11".
        gameMap.put("gameId", "");
        gameMap.put("raldeto_gameid", gameDTO.getRaldetoGameid());
        gameMap.put("gameName", gameDTO.getGamename());
        gameMap.put("type", "11");
        // The second and third arguments name the target screen key and the activity class that
        // the jump helper receives.
        JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "game_details", "com.gznb.game.ui.manager.activity.GameDetailActivity", gameMap);
    }
}
