/*
 * Navigation operations on fragments identified by their class: open, show, create and find them,
 * manage the back stack, and set the toolbar title, subtitle, icon and left and right buttons.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;

import fragments.BaseFragment;

public interface FragmentNavigator {
    boolean canGoBack();

    void clearBackStack();

    BaseFragment createFragment(Class cls, boolean addToBackStack);

    BaseFragment findFragment(Class cls);

    void finish();

    void openFragment(Class cls, Bundle bundle, boolean addToBackStack);

    void refresh();

    void resetNavigation();

    void setLeftButton(int iconResId, View.OnClickListener onClickListener);

    void setRightButton(int iconResId, View.OnClickListener onClickListener);

    void setSubtitle(String subtitle);

    void setTitleAndIcon(String title, int iconResId);

    void setToolbarTitle(String title);

    BaseFragment showFragment(Class cls, Bundle bundle, boolean addToBackStack);
}
