/*
 * Lists the user's notifications page by page in a RecyclerView. Page 1 is requested once the view
 * exists, with this fragment as the callback. The first result becomes the shared items list and a
 * new NotificationsAdapter, whose onLoadMore fetches later pages and appends them to that same
 * list. A failed first load installs an empty adapter whose onLoadMore does nothing, so no paging
 * happens. In both cases the list or the empty-state text is shown according to whether items is
 * empty.
 */
package ro.weldanix.padapp.usecase.menu.notifications.view;

import base.BaseAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import notificationsview.NotificationsAdapter;

import notificationsview.NotificationsView;

import notificationspresenter.NotificationsPresenter;

import notificationspresenter.NotificationsPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Notification;

import fragments.BaseFragment;

public final class NotificationsFragment extends BaseFragment<NotificationsPresenter> implements NotificationsView, RepositoryCallback<List<Notification>> {

    @BindView(R.id.rv_elements)
    protected RecyclerView rvElements;
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;

    /**
     * Shared with the adapter: later pages are appended in place, so this must stay the list the
     * adapter was built with.
     */
    private List items = null;
    /**
     * Number of the last page requested or loaded; only the load-more path changes it.
     */
    private Integer page = 1;

    protected BaseAdapter baseAdapter = null;
    private NotificationsAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected NotificationsPresenter createPresenter() {
        return new NotificationsPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself receives this first page through onReceived or onFailed.
        getPresenter().loadPage(page, this);
    }

    @Override
    public void onReceived(List response) {
        items = response;
        adapter = new NotificationsAdapter(items) {
            @Override
            public void onLoadMore() {
                // Example: with page at 1 and a page count of 3, this call asks for page 2, the
                // next asks for page 3, and after that no request is made.
                page++;
                if (page <= getPresenter().getPagesCount()) {
                    // A failed later page puts the counter back, so the next call asks for it
                    // again.
                    getPresenter().loadPage(page, new RepositoryCallback<List<Notification>>() {
                        @Override
                        public void onReceived(List response) {
                            onPageReceived(response);
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            page--;
                        }

                        public void onPageReceived(List response) {
                            items.addAll(response);
                            // The adapter is only refreshed while isAdded() is true and isDetached() is false.
                            if (isAdded() && !isDetached()) {
                                adapter.notifyDataChanged();
                            }
                        }
                    });
                }
            }

            // Taps on a notification are ignored.
            @Override
            public void onItemClicked(Notification item) {

            }
        };
        rvElements.setLayoutManager(new LinearLayoutManager(getContext()));
        rvElements.setAdapter(adapter);

        updateVisibility(items.isEmpty());
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // A fresh empty list replaces any earlier items, so the screen shows the empty-state text.
        items = new ArrayList();
        adapter = new NotificationsAdapter(items) {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClicked(Notification item) {
            }
        };
        rvElements.setLayoutManager(new LinearLayoutManager(getContext()));
        rvElements.setAdapter(adapter);

        adapter.notifyDataChanged();
        updateVisibility(items.isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();

        getNavigator().showToolbar();
        getNavigator().setTitle(getString(R.string.notifications));
    }

    /**
     * isEmpty true hides the list and shows tvEmpty; false does the reverse.
     */
    private void updateVisibility(boolean isEmpty) {
        // Visibility is only changed when isVisible() is true.
        if (isVisible()) {
            rvElements.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
