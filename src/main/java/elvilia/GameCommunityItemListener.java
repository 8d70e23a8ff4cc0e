package elvilia;

import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLGameCommunityChildFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;

import java.util.HashMap;

/**
 * A tapped post opens the game's community in the game box, where the post is read and answered.
 */
public class GameCommunityItemListener implements OnCallBackListener {
    public final MLGameCommunityChildFragment fragment;

    public GameCommunityItemListener(MLGameCommunityChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object object) {
        GameCommunityBean.CommunityListBean post = (GameCommunityBean.CommunityListBean) object;
        HashMap<String, Object> data = new HashMap<>();
        data.put("gameId", fragment.gameItem.getGame_id());
        data.put("raldeto_gameid", fragment.gameItem.getRaldeto_gameid());
        data.put("tagid", post.getTagid());
        JumpGameBoxUtil.jumpGameBox(fragment.mContext, "game_community", "com.gznb.game.ui.main.activity.GameCommunityActivity", data);
    }
}
