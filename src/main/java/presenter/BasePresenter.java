package presenter;

/**
 * Keeps the presenter's view and whether that view is started (active).
 */
public abstract class BasePresenter implements OrderResponseType {
    /**
     * True from the view's start to its stop; background work checks it before touching the view.
     */
    public volatile boolean active = false;
    /**
     * Stored as Object; each subclass casts it to its own view type, so a wrong view fails only at
     * that cast.
     */
    private final Object view;

    public BasePresenter(Object view) {
        this.view = view;
    }

    public Object getView() {
        return view;
    }

    @Override
    public void onStart() {
        active = true;
    }

    @Override
    public void onStop() {
        active = false;
    }

    /**
     * Clears active only; the view reference is kept.
     */
    @Override
    public void onDestroy() {
        active = false;
    }
}
