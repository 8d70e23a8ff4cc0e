/*
 * Handles clicks in the recommended-games list. It reads the clicked entry from the fragment's
 * game list at the click bean's position, which throws if the position is out of range. It then
 * reports an event code and opens a page through JumpGameBoxUtil with a page key, an activity
 * class name and a parameter map.
 */
package elvilia;

import com.raldeto.maiysdk.bean.RecommendedGamesBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.adapter.MLRecommendedAdapter;
import com.raldeto.maiysdk.ui.fragment.MLRecommendedFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;

import java.util.HashMap;

public class RecommendedClickListener implements OnCallBackListener {
    public final MLRecommendedFragment fragment;

    public RecommendedClickListener(MLRecommendedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object objPos) {
        MLRecommendedAdapter.ClickBean clickBean = (MLRecommendedAdapter.ClickBean) objPos;
        RecommendedGamesBean.ListDTO gameData = fragment.games.get(clickBean.getPos());
        HashMap<String, Object> maps = new HashMap<>();
        // Type 0 sends the game id and name to the game details page. Type 1 sends the comment id
        // and titleType "1" to the community detail page. Any other type does nothing after the
        // lookup.
        switch (clickBean.getType()) {
            case 0: // 游戏
                UploadEventUtil.getInstance(fragment.mContext).createEvents("D-2-2");
                maps.put("gameId", gameData.getGameId());
                maps.put("gameName", gameData.getGamename());
                JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "game_details",
                        "com.gznb.game.ui.manager.activity.GameDetailActivity", maps);
                break;
            case 1:// 资讯详情
                UploadEventUtil.getInstance(fragment.mContext).createEvents("D-2-3");
                maps.put("id", gameData.getCommentId());
                maps.put("titleType", "1");
                JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "comment_details",
                        "com.gznb.game.ui.manager.activity.CommunityDetails", maps);
                break;
        }
    }
}
