package com.raldeto.maiysdk.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.ui.contract.LoginContract;
import com.raldeto.maiysdk.ui.fragment.MLAutoLoginFragment;
import com.raldeto.maiysdk.ui.fragment.MLLoginFragment;
import com.raldeto.maiysdk.ui.presenter.LoginPresenter;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import elvilia.LoginAnimationListener;
import elvilia.LoginInfoCallback;

/**
 * Login host: tries the saved login first (auto-login page), else shows the login form; entering a
 * small account slides the page away and lets the SDK's start go on.
 */
public class MLLoginActivity extends BasesActivity implements LoginContract.View {

    public MLAutoLoginFragment autoLoginFragment;
    public MLLoginFragment loginFragment;
    /** Fresh for each LoginInfoCallback, which commits it once. */
    public FragmentTransaction transaction;
    public List<Fragment> fragments = new ArrayList<>();
    public View animatedView;

    @Override
    public void initContentLayout(Bundle savedInstanceState) {
        setContentView(ResourceUtil.getLayoutId(this, "ml_activity_login"));
    }

    @Override
    public void initView() {
        // Set before the login check so that both the success and failure paths have the panel to
        // slide away.
        animatedView = findViewById(ResourceUtil.getId(this, "ll_login"));
        // The saved token is checked by the server; without one the form shows at once.
        if (!DataUtil.isLogin(this)) {
            // With no saved login, this goes through the same callback a failed server check uses,
            // so the form shows.
            loginFail("");
            return;
        }
        LoginPresenter presenter = new LoginPresenter();
        presenter.mContext = this;
        presenter.mView = this;
        // Logs in with the saved name and token and an empty password; the answer comes back
        // through loginSuccess or loginFail.
        presenter.login(DataUtil.getUserName(this), "", DataUtil.getToken(this));
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        // A FragmentTransaction can be committed only once, so each answer needs a new one;
        // reusing the last would throw.
        transaction = getFragmentManager().beginTransaction();
        new LoginInfoCallback(this).getCallBack(loginInfo);
    }

    @Override
    public void loginFail(String msg) {
        transaction = getFragmentManager().beginTransaction();
        // Passing null instead of a LoginInfo is what separates failure from success for the
        // callback.
        new LoginInfoCallback(this).getCallBack(null);
    }

    /**
     * Pushes a page over the current one; runs on the UI thread, as AutoLoginTask calls it from its
     * timer.
     */
    public void addFragment(final Fragment fragment) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // The old top page is hidden, not removed, so removeLastFragment can show it again
                // with its state.
                if (!fragments.isEmpty()) {
                    ft.hide(fragments.get(fragments.size() - 1));
                }
                ft.add(ResourceUtil.getId(MLLoginActivity.this, "fl"), fragment);
                // Allows a commit after the state is saved, as when the timer fires while the page
                // is stopped; that change can be lost if the activity is rebuilt.
                ft.commitAllowingStateLoss();
                // The list mirrors the stack: its last element is always the page on top.
                fragments.add(fragment);
            }
        });
    }

    public void removeLastFragment() {
        // The first page is never removed; with fewer than two pages this does nothing.
        if (fragments.size() < 2) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Takes the top page out of both the list and the container; the new last one is shown.
        ft.remove(fragments.remove(fragments.size() - 1));
        ft.show(fragments.get(fragments.size() - 1));
        ft.commitAllowingStateLoss();
    }

    /**
     * Entering a small account ends login: the account is kept and the page slides away.
     */
    public void enterGame(String altUsername, String alias) {
        Constants.altUsername = altUsername;
        Constants.alias = alias;
        // The same alias goes into both alias and aliasname.
        Constants.aliasname = alias;
        // Only the small account's name is saved across launches; the alias lives in memory only.
        SPUtils.setSharedStringData(this, "sp_key_string_altusername", altUsername);
        // Slides the panel straight down by the screen height, from its place to past the bottom
        // edge.
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, DisplayUtil.getHeight(this));
        out.setDuration(BaseConstants.animDuration);
        out.setAnimationListener(new LoginAnimationListener(this));
        animatedView.startAnimation(out);
    }

    /**
     * The SDK's database; table t_person keeps the accounts logged in on this device.
     */
    public static SQLiteDatabase openDatabase(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        SQLiteDatabase database = context.openOrCreateDatabase("maiysdk.db", Context.MODE_PRIVATE, null);
        // "if not exists" lets every call run this without failing on an existing table; username
        // as primary key allows one row per account.
        database.execSQL("create table if not exists t_person (username text primary key, password text)");
        return database;
    }

    public void afterAnimation() {
        // A TranslateAnimation does not move the view itself, so without GONE the panel would jump
        // back into place as it ends.
        animatedView.setVisibility(View.GONE);
        finish();
        // Runs after finish() so the SDK's start goes on only once the page is on its way out.
        MaiySDKManager.getInstance(this).onLoginFinished();
    }
}
