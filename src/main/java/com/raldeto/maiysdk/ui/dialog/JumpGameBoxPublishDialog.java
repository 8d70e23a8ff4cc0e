/*
 * Shows a confirmation dialog for one community game item. The right button copies the item's
 * name, remark, classify type and two image URLs into a SerializableHolder. It puts that holder
 * and the game's two ids into a map and hands the map to JumpGameBoxUtil.jumpGameBox with the
 * "game_community" target and an activity class name. The close image and the left button only
 * dismiss the dialog. Views are looked up by name through ResourceUtil, so the layout must define
 * img_dismiss, tv_left and tv_right.
 */
package com.raldeto.maiysdk.ui.dialog;

import elvilia.SerializableHolder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.HashMap;

/**
 * desc   : 跳转游戏盒子发帖
 */

public class JumpGameBoxPublishDialog extends Dialog implements View.OnClickListener{
    public Context context;
    public TextView leftButton,rightButton;
    public ImageView dismissImage;
    public CommunityBean.ItemsBean item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context field set in the constructor; onCreate runs only when the dialog is
        // first shown, which is after construction.
        setContentView(ResourceUtil.getLayoutId(context,"dialog_jump_gamebox_publish"));
        dismissImage = (ImageView) findViewById(ResourceUtil.getId(context,"img_dismiss"));
        leftButton = (TextView) findViewById(ResourceUtil.getId(context,"tv_left"));
        rightButton = (TextView) findViewById(ResourceUtil.getId(context,"tv_right"));
        SetThemeColorUtil.setCircle(context,rightButton);

        dismissImage.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public JumpGameBoxPublishDialog(Context context, CommunityBean.ItemsBean item) {
        super(context, ResourceUtil.getStyleId(context,"Dialog"));
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so the three views need distinct ids in the layout.
        if(dismissImage.getId() == v.getId() || leftButton.getId() == v.getId()){
            // 只关闭弹窗
        }else if (rightButton.getId() == v.getId()){
            SerializableHolder bean = new SerializableHolder();

            bean.game_name = item.getGame_name();
            bean.nameRemark = item.getNameRemark();
            bean.gameClassifyType = item.getGameClassifyType();

            bean.game_image = new SerializableHolder.GameImageDTO();

            // getGame_image() is dereferenced here, so an item without an image object cannot take
            // this path; only thumb and source are copied.
            bean.game_image.thumb = item.getGame_image().getThumb();
            bean.game_image.source = item.getGame_image().getSource();

            HashMap<String,Object> data = new HashMap<>();
            data.put("gameId",item.getGame_id());
            data.put("raldeto_gameid",item.getRaldeto_gameid());
            data.put("bean",bean);
            JumpGameBoxUtil.jumpGameBox(context,"game_community","com.gznb.game.ui.main.activity.GameCommunityActivity",data);
        }else{
            return;
        }
        // Reached after either close path and after the jump call; an unmatched view returned
        // earlier and leaves the dialog open.
        dismiss();
    }
}
