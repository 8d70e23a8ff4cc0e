/*
 * Shows the SDK's main panel as a full-screen, bottom-anchored dialog fragment that hosts child
 * fragments for four tabs and switches between them with child-fragment transactions. onCreateView
 * caches the activity and inflates the layout. onViewCreated binds views by resource name, builds
 * either two vertical side nav lists (landscape) or one four-column grid (portrait), registers a
 * display listener and opens tab 1. The fragments list works as a back stack: showTab moves a
 * tab's fragment to its end, addFragment appends a page, removeLastFragment drops the last entry,
 * and updateNavVisibility reads the last entry to decide which nav list shows. Closing through
 * dismiss, back or a background tap only hides the dialog and makes its window transparent, so
 * showDialog can bring the same instance back; full teardown happens in cleanup, run from
 * onDestroyView.
 */
package com.raldeto.maiysdk.Manager;

import elvilia.DisplayRotationListener;
import elvilia.EmptyCallback;
import elvilia.PortraitNavTabCallback;
import elvilia.ListUtil;
import elvilia.PopAnimationListener;
import elvilia.LandscapeNavTabCallback;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennono.gminputdetection.GmtTool;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.ui.adapter.MLMainNavAdapter;
import com.raldeto.maiysdk.ui.fragment.MLMainActivityAndOpenServerFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainCommunicationFragment;
import com.raldeto.maiysdk.ui.fragment.MLMainMineFragment;
import com.raldeto.maiysdk.ui.fragment.MLWelfareFragment;
import com.raldeto.maiysdk.util.ClickUtils;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.DealViewUtil;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.window.EasyWindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment whose state sits in public fields; helper callbacks such as
 * LandscapeNavTabCallback, PortraitNavTabCallback, PopAnimationListener and
 * DisplayRotationListener are each constructed with this instance.
 */
public class MLMainActivityPopManager extends DialogFragment implements View.OnClickListener {


    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;
    public ImageView switchImage;
    public ImageView emptyGuideImage;


    /**
     * Ordered list of child fragments used as a back stack, with the current page as the last
     * entry. It is set to null in cleanup, so the list-based methods must not run on this instance
     * afterwards.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public Activity activity;
    /**
     * Time of the last accepted switch-button tap, in milliseconds. A tap within
     * BaseConstants.animDuration of it is ignored, so a slide is never restarted while it is still
     * running.
     */
    public long lastClickTime = 0;

    public int currentTab = -1;

    // 导航
    public RecyclerView leftNavList;
    public RecyclerView rightNavList;
    public RecyclerView navList;

    // 四个子页面
    public MLMainMineFragment mineFragment;
    // 福利中心
    public MLWelfareFragment welfareFragment;
    // 交流频道
    public MLMainCommunicationFragment communicationFragment;
    // 活动和开服
    public MLMainActivityAndOpenServerFragment activityAndOpenServerFragment;

    /**
     * Holds the most recently begun transaction. Each method begins a new one before using it,
     * because a committed transaction cannot be reused.
     */
    public FragmentTransaction transaction;


    public MLMainNavAdapter leftNavAdapter, rightNavAdapter, navAdapter;

    public View rootView;
    public MaiySDKManager sdkManager;

    /**
     * Created with no looper argument, so it posts to the thread that constructs the fragment.
     * Here it is used only to delay hideNavRunnable, and cleanup clears that post.
     */
    public Handler handler = new Handler();
    public DisplayManager.DisplayListener mDisplayListener;


    /**
     * True while the panel is meant to be visible. When it is false, onPause and onResume call
     * hideDialog again, so a panel closed by hideDialog stays hidden across pause and resume.
     */
    public boolean dialogShowing = true; // 跟踪Dialog显示状态
    /**
     * Created in onCreateDialog. hideDialog and showDialog toggle it with hide() and show() rather
     * than dismissing it, so the same dialog and its views are reused.
     */
    public Dialog dialog;

    /**
     * Hides the portrait grid nav. addFragment posts it 100 ms after pushing a page. The checks
     * skip the work when the fragment is detached or when the grid was never bound, which is the
     * case in landscape.
     */
    public Runnable hideNavRunnable=new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null&&navList!=null) {
                navList.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Handles the landscape side-switch button and taps on the background. The switch flips the
     * stored side and slides contentLayout across by screen width minus 400 dp: positive when the
     * new position is true, negative otherwise. For example, if dip2px(400) gives 1200 px on a
     * 2400 px wide screen, transX is 1200 or -1200.
     */
    @Override
    public void onClick(View v) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (switchImage.getId() == v.getId()) {
                if (System.currentTimeMillis() - lastClickTime > BaseConstants.animDuration) {
                    lastClickTime = System.currentTimeMillis();
                    // The flag is flipped before transX is computed, so the slide heads toward the
                    // new side; updateNavVisibility then swaps which side list is visible.
                    BaseConstants.setPosition(!BaseConstants.getPosition());

                    int transX = BaseConstants.getPosition() ?
                            DisplayUtil.getScreenWidth(activity) - DisplayUtil.dip2px(400.0F, activity)
                            : -(DisplayUtil.getScreenWidth(activity) - DisplayUtil.dip2px(400.0F, activity));
                    updateNavVisibility();

                    Animation animation = new TranslateAnimation(0, transX, 0.0F, 0.0F);
                    animation.setDuration(BaseConstants.animDuration);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    contentLayout.startAnimation(animation);
                    animation.setAnimationListener(new PopAnimationListener(this));
                }
            }
        }

        // contentLayout is given this listener too. Taps inside the panel therefore arrive here
        // but match neither id and do nothing, which stops them from reaching rootLayout and
        // closing the panel.
        if (rootLayout.getId() == v.getId()) {
            // 双击
            if (!ClickUtils.isFastClick()) {
                // The close goes ahead only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is dropped.
                return;
            }

            // Type 0 makes putAway hide the dialog rather than destroy it.
            putAway(0, "");
        }
    }

    /**
     * Binds views by name through ResourceUtil from rootView, which onCreateView sets, so
     * onCreateView must already have run. The landscape and portrait layouts expose different ids,
     * so which nav fields are non-null depends on the orientation at creation, and later code
     * checks orientation again before touching them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sdkManager = MaiySDKManager.getInstance(activity);
        emptyGuideImage = (ImageView) rootView.findViewById(ResourceUtil.getId(activity, "img_emptyGuide"));
        rootLayout = (RelativeLayout) rootView.findViewById(ResourceUtil.getId(activity, "rl"));
        contentLayout = (LinearLayout) rootView.findViewById(ResourceUtil.getId(activity, "ll"));
        // 横版
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchImage = (ImageView) rootView.findViewById(ResourceUtil.getId(activity, "img_switch"));
            leftNavList = (RecyclerView) rootView.findViewById(ResourceUtil.getId(activity, "rv_navLeft"));
            rightNavList = (RecyclerView) rootView.findViewById(ResourceUtil.getId(activity, "rv_navRight"));

            // Both side lists get the same four labels and the same callback type;
            // updateNavVisibility keeps only one of them visible at a time.
            ArrayList<String> navDataList = new ArrayList<>();
            navDataList.add("我的");
            navDataList.add("福利");
            navDataList.add("交流");
            navDataList.add("返利");
            LinearLayoutManager leftLayoutManager = new LinearLayoutManager(activity);
            leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            leftNavList.setLayoutManager(leftLayoutManager);
            leftNavAdapter = new MLMainNavAdapter(activity, navDataList, true, new LandscapeNavTabCallback(this));
            leftNavList.setAdapter(leftNavAdapter);

            LinearLayoutManager rightLayoutManager = new LinearLayoutManager(activity);
            rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rightNavList.setLayoutManager(rightLayoutManager);
            rightNavAdapter = new MLMainNavAdapter(activity, navDataList, true, new LandscapeNavTabCallback(this));
            rightNavList.setAdapter(rightNavAdapter);
        } else {
            navList = (RecyclerView) rootView.findViewById(ResourceUtil.getId(activity, "rv_nav"));
            ArrayList<String> navDataList = new ArrayList<>();
            navDataList.add("我的");
            navDataList.add("福利");
            navDataList.add("交流");
            navDataList.add("活动");
            // Four columns, so the four portrait labels sit in one row.
            GridLayoutManager leftLayoutManager = new GridLayoutManager(activity, 4);
            leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            navList.setLayoutManager(leftLayoutManager);
            navAdapter = new MLMainNavAdapter(activity, navDataList, false, new PortraitNavTabCallback(this));
            navList.setAdapter(navAdapter);
        }

        rootLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchImage.setOnClickListener(this);
        }

        // Registered with a Handler on the current thread and unregistered in cleanup, so its
        // lifetime matches the view's.
        mDisplayListener = new DisplayRotationListener(this);
        ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE)).registerDisplayListener(mDisplayListener, new Handler());

        // Tab 1 adds the welfare fragment, plus the chat fragment in a hidden state when
        // DataUtil.ischat() is true.
        showTab(1);

        // isOpen is set here and is not cleared anywhere in this class.
        sdkManager.isOpen=true;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Places the panel on the side stored in BaseConstants before the first frame.
            updateLayoutPosition();
        }

        // A separate transaction, committed after showTab's, shows the entry that ListUtil.get
        // picks from fragments with argument 1.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.show((Fragment) ListUtil.get(fragments, 1));
        transaction.commit();
        // Both requests start only after the first tab is in place; the game box request gets an
        // EmptyCallback built with this instance.
        DataRequestUtil.getInstance(activity).requestGameBoxData(activity, new EmptyCallback(this));
        DataRequestUtil.getInstance(activity).requestUnid(activity);
    }

    /**
     * Public no-argument constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public MLMainActivityPopManager() {
    }

    public static MLMainActivityPopManager newInstance() {
        return new MLMainActivityPopManager();
    }


    /**
     * 隐藏所有碎片
     */
    public final void hideAllFragments() {

        // Each fragment is hidden in its own transaction, committed straight away. Commits run in
        // order, so these hides take effect before the transaction the caller opens next.
        for (Fragment fragment : fragments) {
            transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragment)
                    .commit();
        }
    }

    /**
     * 显示某个碎片
     *
     * @param tab
     */
    public final void showTab(int tab) {
        // 1.首先隐藏所有的碎片
        hideAllFragments();
        // 2.开启一个事务
        transaction = getChildFragmentManager().beginTransaction();
        // 3.根据tab执行不同的逻辑
        switch (tab) {
            // On the first visit the fragment is added to container fl. On later visits it is
            // shown, refreshed with requestData, and moved to the end of the list so it becomes
            // the current entry.
            case 0:
                // 我的
                if (mineFragment == null) {
                    // 创建TabA的Fragment
                    mineFragment = new MLMainMineFragment();
                    // 添加到事务中
                    transaction.add(ResourceUtil.getId(activity, "fl"), mineFragment);
                } else {
                    // 显示出来
                    transaction.show(mineFragment);
                    mineFragment.requestData();
                    // Removing before the add below keeps one entry per tab fragment; without it
                    // the list would gain a duplicate on every visit.
                    fragments.remove(mineFragment);
                }
                fragments.add(mineFragment);
                break;
            // Tab 1 also creates the chat fragment early when chat is enabled, but adds it to the
            // container only and not to the fragments list. It is shown only through tab 2.
            case 1:
                // 交流频道
                if (DataUtil.ischat()) {
                    if (communicationFragment == null) {
                        // 创建TabA的Fragment
                        communicationFragment = new MLMainCommunicationFragment();
                        // 添加到事务中
                        transaction.add(ResourceUtil.getId(activity, "fl"), communicationFragment);
                        // Marks the content as hidden while the fragment sits in the background;
                        // tab 2 clears the flag before showing it.
                        communicationFragment.setContentHidden(true);
                    }
                }

                // 福利中心
                if (welfareFragment == null) {
                    // 创建TabA的Fragment
                    welfareFragment = new MLWelfareFragment();
                    // 添加到事务中
                    transaction.add(ResourceUtil.getId(activity, "fl"), welfareFragment);
                } else {
                    // 显示出来
                    transaction.show(welfareFragment);
                    fragments.remove(welfareFragment);
                }
                fragments.add(welfareFragment);
                break;
            case 2:
                // If tab 1 already created the chat fragment, it is shown here with its content
                // flag cleared; otherwise it is created and added without any flag call.
                if (communicationFragment == null) {
                    // 创建TabA的Fragment
                    communicationFragment = new MLMainCommunicationFragment();
                    // 添加到事务中
                    transaction.add(ResourceUtil.getId(activity, "fl"), communicationFragment);
                } else {
                    // 显示出来
                    communicationFragment.setContentHidden(false);
                    transaction.show(communicationFragment);
                    fragments.remove(communicationFragment);

                }
                fragments.add(communicationFragment);
                break;
            // Any tab value outside 0 to 3 matches no case: every fragment stays hidden and an
            // empty transaction is committed.
            case 3:
                // 活动和开服
                if (activityAndOpenServerFragment == null) {
                    // 创建TabA的Fragment
                    activityAndOpenServerFragment = new MLMainActivityAndOpenServerFragment();
                    // 添加到事务中
                    transaction.add(ResourceUtil.getId(activity, "fl"), activityAndOpenServerFragment);
                } else {
                    // 显示出来
                    transaction.show(activityAndOpenServerFragment);
                    fragments.remove(activityAndOpenServerFragment);
                }
                fragments.add(activityAndOpenServerFragment);
                break;
        }
        // 提交事务
        transaction.commit();
        // Focus and z-order return to rootLayout after every switch.
        rootLayout.requestFocus();
        rootLayout.bringToFront();
    }

    /**
     * Sets the dialog window fully opaque or fully transparent; hideDialog and showDialog call it
     * next to hide() and show(). It does nothing before onCreateDialog has run.
     */
    public final void setWindowAlpha(boolean visible) {
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = visible ? 1.0f : 0.0f;
            window.setAttributes(params);
        }
    }

    /**
     * Pushes a page on top of the current tab. The page is added to container fl and appended to
     * the list, so updateNavVisibility sees a non-tab page last and hides both landscape side
     * lists. In portrait, the grid is hidden 100 ms later by hideNavRunnable.
     */
    public void addFragment(Fragment fragment) {
        hideAllFragments();
        transaction = getChildFragmentManager().beginTransaction();
        transaction.hide((Fragment) ListUtil.get(fragments, 1))
                .add(ResourceUtil.getId(activity, "fl"), fragment)
                .commit();
        fragments.add(fragment);
        updateNavVisibility();
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            handler.postDelayed(hideNavRunnable, 100);
        }
    }


    /**
     * Acts only in landscape. When the last list entry is one of the four tab fragment types, the
     * side list shows on the side given by BaseConstants.getPosition(): the right list when true,
     * the left when false. Any other page hides both. The catch absorbs exceptions such as
     * fragments.get(-1) on an empty list or a null nav list.
     */
    public final void updateNavVisibility() {
        try {
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }

            if (fragments.get(fragments.size() - 1) instanceof MLMainMineFragment
                    || fragments.get(fragments.size() - 1) instanceof MLWelfareFragment
                    || fragments.get(fragments.size() - 1) instanceof MLMainCommunicationFragment
                    || fragments.get(fragments.size() - 1) instanceof MLMainActivityAndOpenServerFragment) {
                if (BaseConstants.getPosition()) {
                    leftNavList.setVisibility(View.GONE);
                    rightNavList.setVisibility(View.VISIBLE);
                } else {
                    leftNavList.setVisibility(View.VISIBLE);
                    rightNavList.setVisibility(View.GONE);
                }
            } else {
                leftNavList.setVisibility(View.GONE);
                rightNavList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 横竖屏切换的时候兼顾横竖屏的位置
     */
    public final void updateLayoutPosition() {
        // Lays out the content panel, switch arrow and empty-guide image for the stored side by
        // passing true or false to the DealViewUtil and theme-color helpers, then refreshes the
        // side lists. If contentLayout is not bound, it returns without doing anything, the nav
        // update included.
        if (BaseConstants.getPosition()) {
            if (null == contentLayout) {
                return;
            }
            DealViewUtil.setView(activity, contentLayout, true);

            if (null != switchImage) {
                DealViewUtil.setViewArrow(activity, contentLayout, switchImage, true);
                SetThemeColorUtil.setActivitySwitch(activity, switchImage, true);
            }

            if (null != emptyGuideImage) {
                DealViewUtil.setTipsView(activity, emptyGuideImage, true);
            }
        } else {
            if (null == contentLayout) {
                return;
            }
            DealViewUtil.setView(activity, contentLayout, false);

            if (null != switchImage) {
                DealViewUtil.setViewArrow(activity, contentLayout, switchImage, false);
                SetThemeColorUtil.setActivitySwitch(activity, switchImage, false);
            }

            if (null != emptyGuideImage) {
                DealViewUtil.setTipsView(activity, emptyGuideImage, false);
            }
        }

        updateNavVisibility();
    }


    /**
     * Undoes what onViewCreated set up. It removes every added child fragment in one transaction
     * and runs it at once with executePendingTransactions, detaches leftover fragment views,
     * removes the pending nav post and the display listener, drops view and adapter references,
     * and cancels the dialog. commitAllowingStateLoss keeps the commit from throwing if state has
     * already been saved.
     */
    public void cleanup() {

        // 清理所有碎片
        if (fragments != null && getChildFragmentManager() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
            fragments.clear();
        }

        // 清理各个 Fragment 实例
        if (mineFragment != null && mineFragment.isAdded()) {
            View view = mineFragment.getView();
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mineFragment = null;
        }
        if (welfareFragment != null && welfareFragment.isAdded()) {
            View view = welfareFragment.getView();
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            welfareFragment = null;
        }
        if (communicationFragment != null && communicationFragment.isAdded()) {
            View view = communicationFragment.getView();
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            communicationFragment = null;
        }
        if (activityAndOpenServerFragment != null && activityAndOpenServerFragment.isAdded()) {
            View view = activityAndOpenServerFragment.getView();
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            activityAndOpenServerFragment = null;
        }

        // Removing the post keeps hideNavRunnable from firing after navList has been cleared.
        handler.removeCallbacks(hideNavRunnable);
        // registered in onViewCreated, so it goes with the view
        ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(mDisplayListener);

        // 其他清理逻辑...
        rootLayout = null;
        contentLayout = null;
        switchImage = null;
        emptyGuideImage = null;
        leftNavList = null;
        rightNavList = null;
        navList = null;
        if (leftNavAdapter != null) {
            leftNavAdapter = null;
        }
        if (rightNavAdapter != null) {
            rightNavAdapter = null;
        }
        if (navAdapter != null) {
            navAdapter = null;
        }
        fragments = null;
        transaction = null;
        // cancel() closes the dialog for good, unlike the hide() used everywhere else.
        dialog.cancel();
        System.gc();
    }

    /**
     * A dismiss() call only hides the panel, so the fragment and its dialog stay alive for
     * showDialog.
     */
    @Override
    public void dismiss() {
        hideDialog();
    }

    /**
     * Runs only while the dialog is showing. It records the hidden state, makes the window
     * transparent, hides the dialog, restarts GmtTool monitoring and the floating balls, and shows
     * the window tagged MLChatTeamFragment again; showDialog reverses each step.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialogShowing = false;
            setWindowAlpha(false);
            dialog.hide();
            if (sdkManager != null) {
                GmtTool.startMonitor();
                sdkManager.showFloatballs();
            }
            // 最后换回游戏内部聊天
            EasyWindowManager.showWindowByTag("MLChatTeamFragment");
        }
    }

    /**
     * Same steps as hideDialog, but without the isShowing check, so it repeats them even when the
     * dialog is already hidden.
     */
    public void hideDialogs() {
        if (dialog != null) {
            dialogShowing = false;
            setWindowAlpha(false);
            dialog.hide();
            if (sdkManager != null) {
                GmtTool.startMonitor();
                sdkManager.showFloatballs();
            }
            // 最后换回游戏内部聊天
            EasyWindowManager.showWindowByTag("MLChatTeamFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog theme and its animation style are looked up by resource name at runtime.
        setStyle(ResourceUtil.getStyleId(getActivity(), "BottomSheetDialogTheme"),
                ResourceUtil.getStyleId(getActivity(), "BottomSheetAnimation"));
    }

    /**
     * The dialog is kept in a field for hide and show. SOFT_INPUT_ADJUST_NOTHING leaves the layout
     * in place when a keyboard opens. The key listener turns back into hideDialog, so back hides
     * the panel and does not dismiss the fragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // 只监听 ACTION_UP 事件，避免 ACTION_DOWN 触发一次、松开再触发一次
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    MLMainActivityPopManager.this.hideDialog();
                    return true;
                }
                // Other keys, and back on key-down, fall through to default handling.
                return false;
            }
        });
        return dialog;
    }

    /**
     * Caches the host activity that the rest of the class uses, anchors the window to the bottom,
     * and inflates ml_activity_main without a parent; onViewCreated searches the resulting
     * rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;
        // Colour 0 has zero alpha, so the window background is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(param);
        rootView = inflater.inflate(ResourceUtil.getLayoutId(activity, "ml_activity_main"), null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("asasxasxasxa", "onDestroyView: ");
        // cleanup runs after the superclass has destroyed the view, and it releases the fields
        // bound in onViewCreated.
        cleanup();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Re-applies the hidden state when hideDialog closed the panel; hideDialog acts only if
        // the dialog still reports that it is showing.
        if (!dialogShowing) {
            hideDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在窗口恢复时，确保 Dialog 根据状态是显示或隐藏的
        if (!dialogShowing) {
            hideDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // -1 is MATCH_PARENT, so the window fills the screen on both axes; the immersive flags
            // are set again on every start.
            getDialog().getWindow().setLayout(-1, -1);
            getDialog().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e("asasxasxasxa", "onStop: ");
    }

    /**
     * Only type 0 has an effect, which is to hide the panel; any other type returns without doing
     * anything.
     */
    public void putAway(int type, String url) {
        if (type == 0) {
            hideDialog();
        }
    }

    /**
     * Pops the top page. After hiding all tracked fragments, one transaction hides and removes the
     * entry ListUtil.get picks with argument 1 and shows the one picked with argument 2; then the
     * last list entry is dropped and the side lists are refreshed.
     */
    public void removeLastFragment() {
        hideAllFragments();
        transaction = getChildFragmentManager().beginTransaction();
        // The popped page is removed in this transaction, before it is committed.
        transaction
                .hide((Fragment) ListUtil.get(fragments, 1))
                .show((Fragment) ListUtil.get(fragments, 2))
                .remove((Fragment) ListUtil.get(fragments, 1))
                .commit();
        // Throws on an empty list, because index -1 is out of range.
        fragments.remove(fragments.size() - 1);
        updateNavVisibility();
        // For each remaining entry, the class name of the entry picked with argument 1 is tested
        // against every name in DataUtil.getPackName(). On a match in portrait the grid nav is
        // shown again, and entry i is logged.
        for (int i = 0; i < fragments.size(); i++) {
            for (int i1 = 0; i1 < DataUtil.getPackName().size(); i1++) {
                if (((Fragment) ListUtil.get(fragments, 1)).getClass().getName()
                        .contains(DataUtil.getPackName().get(i1))) {
                    if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                        navList.setVisibility(View.VISIBLE);
                    }
                    Log.e("wwwwwwwwww", "removeLastFragment: " + fragments.get(i).getClass().getName());
                    break;
                }
            }
        }

    }

    /**
     * Runs only when the dialog exists and is hidden. It marks the panel visible, restores full
     * alpha, shows the dialog, stops GmtTool monitoring and hides the floating balls.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialogShowing = true;
            setWindowAlpha(true);
            dialog.show();
            if (sdkManager != null) {
                GmtTool.stopMonitor();
                sdkManager.hideFloatballs();
            }
            // the game's chat window steps aside while the panel shows; hideDialog brings it back
            EasyWindowManager.cancelWindowByTag("MLChatTeamFragment");
        }
    }
}
