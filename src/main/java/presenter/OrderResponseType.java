package presenter;

/**
 * What every presenter offers its screen: the screen's start, stop and destroy, passed on by
 * fragments.BaseFragment.
 */
public interface OrderResponseType {
    /**
     * BasePresenter implements all three by toggling active.
     */
    void onStart();

    void onStop();

    void onDestroy();
}
