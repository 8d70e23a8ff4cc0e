/*
 * Click handler of the community child list; the object must be a CommunityListBean. It sends the
 * post's id, and its tag id under the key "titleType", to JumpGameBoxUtil. The call also carries
 * the page key "comment_details" and the detail activity's class name, with the fragment's
 * activity as the context.
 */
package elvilia;

import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.ui.fragment.MLGameCommunityChildFragment;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;

import java.util.HashMap;

public class GameCommunityItemListener implements OnCallBackListener {
    public final MLGameCommunityChildFragment fragment;

    public GameCommunityItemListener(MLGameCommunityChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Object object) {
        // Opens the post in the game box, as the recommended list opens a comment.
        GameCommunityBean.CommunityListBean bean = (GameCommunityBean.CommunityListBean) object;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", bean.getId());
        maps.put("titleType", bean.getTagid());
        JumpGameBoxUtil.jumpGameBox(fragment.getActivity(), "comment_details",
                "com.gznb.game.ui.manager.activity.CommunityDetails", maps);
    }
}
