/*
 * Adds, replaces or removes fragments using each fragment's class name as its tag, so a class's
 * existing fragment is found by that name and returned instead of being added again.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragments.BaseFragment;

public abstract class FragmentHelper {

    private static BaseFragment createAndAddFragment(FragmentManager fragmentManager, Class cls, Bundle bundle, boolean addToBackStack, int containerId, boolean replace) {
        BaseFragment baseFragment = null;
        try {
            // If a fragment with this tag already exists, it is returned as is: the bundle is
            // ignored and no transaction runs.
            baseFragment = (BaseFragment) fragmentManager.findFragmentByTag(cls.getName());
            if (baseFragment != null) {
                return baseFragment;
            }
            // Needs a public no-argument constructor and a BaseFragment subclass; if creation or
            // the cast fails, the stack trace is printed and null is returned.
            baseFragment = (BaseFragment) cls.newInstance();
            if (bundle != null) {
                baseFragment.setArguments(bundle);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (replace) {
                transaction = transaction.replace(containerId, baseFragment, cls.getName());
            } else {
                transaction = transaction.add(containerId, baseFragment, cls.getName());
            }
            if (addToBackStack) {
                transaction.addToBackStack(cls.getName());
            }
            // commit is asynchronous, so the returned fragment may not be attached yet; commit
            // also throws once state is saved, and that exception is caught here.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseFragment;
    }

    public static BaseFragment replaceFragment(FragmentManager fragmentManager, Class cls, Bundle bundle, boolean addToBackStack, int containerId) {
        return createAndAddFragment(fragmentManager, cls, bundle, addToBackStack, containerId, true);
    }

    public static void removeFragment(FragmentManager fragmentManager, Class cls) {
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getName());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // Commits even when nothing was found, and allows state loss so that a call after state is
        // saved does not throw.
        transaction.commitAllowingStateLoss();
    }
}
