/*
 * Lifecycle hooks reach the presenter only when it is an OrderResponseType, so a presenter of any
 * other type is created but never started, stopped or destroyed. Every host accessor casts
 * getActivity() to BaseActivity, so hosting this fragment in another activity type makes those
 * calls throw ClassCastException. The view binding lasts from onCreateView to onDestroyView, while
 * the presenter lasts from onCreate to onDestroy and so outlives each view.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import activities.BaseActivity;
import app.dialog.OrderDialog;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import mainscreen.MainView;
import presenter.OrderResponseType;

/**
 * Base of every screen fragment: inflates getLayoutId(), binds its views before onViewCreated,
 * makes its presenter in onCreate and passes start, stop and destroy on to it.
 */
public abstract class BaseFragment<P> extends Fragment {
    /**
     * The dialog this screen has open, if any; dismissDialog() closes it.
     */
    protected OrderDialog dialog;
    /**
     * This stays null until setMainView is called.
     */
    protected MainView mainView;
    private P presenter;
    private Unbinder unbinder;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    public P getPresenter() {
        return presenter;
    }

    public BaseActivity getBaseActivity() {
        // getActivity() is null before attach and after detach, so this and both aliases below
        // return null at those times.
        return (BaseActivity) getActivity();
    }

    public BaseActivity getHostActivity() {
        return getBaseActivity();
    }

    public BaseActivity getNavigator() {
        return getBaseActivity();
    }

    public void setMainView(MainView mainView) {
        this.mainView = mainView;
    }

    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismissSafely();
            // Clearing the field makes a second dismissDialog call do nothing.
            dialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per fragment instance, and it is not saved, so a recreated fragment builds
        // a fresh one.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after the fragment itself has started.
        if (presenter instanceof OrderResponseType) {
            ((OrderResponseType) presenter).onStart();
        }
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment does, in reverse order to onStart.
        if (presenter instanceof OrderResponseType) {
            ((OrderResponseType) presenter).onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // A fragment on the back stack can outlive its view, so bound views are released here
        // rather than in onDestroy.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own onDestroy runs.
        if (presenter instanceof OrderResponseType) {
            ((OrderResponseType) presenter).onDestroy();
        }
        super.onDestroy();
    }
}
