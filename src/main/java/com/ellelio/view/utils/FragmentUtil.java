/*
 * Switches which fragment fills one container view, keeping one fragment per class by tagging it
 * with the class name and finding it again by that tag. Each open method hides, removes or
 * detaches the fragment stored in currentFragment, then shows, attaches or adds the requested one
 * and stores it there, so later calls act on what earlier ones opened. The variants differ in
 * animations, whether the old fragment is kept, and use of the back stack.
 */
package com.ellelio.view.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ellelio.R;

/**
 * fragment 打开和关闭
 */

public class FragmentUtil {
    private FragmentManager mFragmentManager;
    /**
     * This is the id of the container view that every new fragment is added to.
     */
    private int mBody;
    private FragmentActivity mActivity;
    /**
     * Holds the fragment from the latest open call, and is null until the first one.
     */
    private Fragment currentFragment;

    private FragmentUtil(FragmentActivity activity, int body) {
        mActivity = activity;
        mBody = body;
        mFragmentManager = mActivity.getSupportFragmentManager();
    }

    public static FragmentUtil newInstance(FragmentActivity activity, int body) {
        return new FragmentUtil(activity, body);
    }

    public void openFragment(Class<? extends Fragment> clzz, Bundle args) {
        Fragment fragment = mFragmentManager.findFragmentByTag(clzz.getName());
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment == null) {
            // Args apply only when the fragment is first created; a fragment found again by tag
            // ignores them.
            fragment = Fragment.instantiate(mActivity, clzz.getName(), args);
            ft.add(mBody, fragment, clzz.getName());
        } else {
            if (!fragment.isHidden()) {
                // Hiding and then showing in one transaction leaves the fragment visible, even
                // when it is currentFragment and was hidden above.
                ft.hide(fragment);
            }
            ft.show(fragment);
        }
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
    }

    public void openAnimatorFragment2(Class<? extends Fragment> clzz, Bundle args) {
        Fragment fragment = mFragmentManager.findFragmentByTag(clzz.getName());
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        // Reopening the current fragment keeps it instead of removing it.
        if (currentFragment != null && currentFragment != fragment) {
            ft.remove(currentFragment);
        }
        if (fragment == null) {
            fragment = Fragment.instantiate(mActivity, clzz.getName(), args);
            ft.add(mBody, fragment, clzz.getName());
        } else {
            if (!fragment.isHidden()) {
                ft.hide(fragment);
            }
            ft.show(fragment);
        }
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
    }

    public void openAnimatorFragment(Class<? extends Fragment> clzz, Bundle args, int type) {
        Fragment fragment = mFragmentManager.findFragmentByTag(clzz.getName());
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Type 0 uses the push-left animations and any other value uses push-right; no pop
        // animations are set.
        if (type == 0) {
            ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        }
        if (currentFragment != null && currentFragment != fragment) {
            ft.remove(currentFragment);
        }
        if (fragment == null) {
            fragment = Fragment.instantiate(mActivity, clzz.getName(), args);
            ft.add(mBody, fragment, clzz.getName());
        } else {
            // Detaching and reattaching makes the fragment rebuild its view.
            if (!fragment.isDetached()) {
                ft.detach(fragment);
            }
            ft.attach(fragment);
        }
        currentFragment = fragment;
        // Unlike the other methods, this uses commit, which throws if the activity has already
        // saved its state.
        ft.commit();
    }

    public void openAnimatorFragment(Class<? extends Fragment> clzz, Bundle args) {
        Fragment fragment = mFragmentManager.findFragmentByTag(clzz.getName());
        FragmentTransaction ft = mFragmentManager.beginTransaction().addToBackStack(null);
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // A fragment found by tag but not added is not reused; a new instance is added under the
        // same tag.
        if (fragment != null && fragment.isAdded()) {
            if (!fragment.isHidden()) {
                ft.hide(fragment);
            }
            ft.show(fragment);
        } else {
            fragment = Fragment.instantiate(mActivity, clzz.getName(), args);
            ft.add(mBody, fragment, clzz.getName());
        }
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
        // Runs the transaction at once, so the fragment is in place when the method returns.
        mFragmentManager.executePendingTransactions();
    }

    public void remove(Fragment fragment) {
        // The removal joins the back stack, so popping it restores the fragment; currentFragment
        // is left unchanged.
        FragmentTransaction ft = mFragmentManager.beginTransaction().addToBackStack(null);
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }
}
