/*
 * Keeps its own page stack: the fragments list mirrors the pages added to the container "fl".
 * addFragment hides the top page and adds the new one above it, and removeLastFragment removes the
 * top page and shows the one beneath. When only the root page is left, removeLastFragment finishes
 * the activity instead.
 */
package com.raldeto.maiysdk.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.ui.fragment.MLCustomerServiceCenterFagment;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-alone customer service: hosts the service pages (display mode 2) in its own stack; removing
 * the last page closes it.
 */
public class MLServiceActivity extends BasesActivity {

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initContentLayout(Bundle savedInstanceState) {
        setContentView(ResourceUtil.getLayoutId(this, "ml_activity_service"));
    }

    @Override
    public void initView() {
        // The root page, in display mode 2.
        addFragment(new MLCustomerServiceCenterFagment(2));
    }

    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (!fragments.isEmpty()) {
            ft.hide(fragments.get(fragments.size() - 1));
        }
        ft.add(ResourceUtil.getId(this, "fl"), fragment);
        // Allows a commit after onSaveInstanceState without throwing, at the risk that the change
        // is not restored.
        ft.commitAllowingStateLoss();
        // The commit runs later, so the list records the intended stack, not what is on screen
        // yet.
        fragments.add(fragment);
    }

    public void removeLastFragment() {
        // With one page or none, the root page is never removed; the whole page closes instead.
        if (fragments.size() < 2) {
            finish();
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(fragments.remove(fragments.size() - 1));
        ft.show(fragments.get(fragments.size() - 1));
        ft.commitAllowingStateLoss();
    }
}
