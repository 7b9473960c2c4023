/*
 * Shows a waiting screen while an order is polled, then a carousel of driver offers, and turns the
 * user's choices into order responses. PollingReceiver broadcasts either update the progress
 * counter or report changed offers, which are reloaded and shown through showOffers. Drivers who
 * are rejected or whose offers expire are collected in rejectedDriverIds and removed from the
 * presenter's offer list. When that list is empty after at least one rejection, the polling
 * service stops and the activity finishes. Accepting goes through the presenter's confirmDriver,
 * and cancelling the order first asks for confirmation in a dialog.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.attrs.OrderResponseCodes;

import fragments.BaseFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.ConfirmDialog;

import app.helpers.SoundPlayer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import listeners.OffersActionListener;

import presenter.PollingPresenter;
import presenter.PollingPresenterImpl;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.services.PollingService;
import ro.weldanix.padapp.widgets.DotsProgressBar;

import views.PollingView;

/**
 * Order availability polling fragment view
 */
public final class PollingFragment extends BaseFragment<PollingPresenter> implements PollingView, Animation.AnimationListener, OffersActionListener {
    /**
     * Never cleared, so every pass over the offers drops any offer from these drivers; a non-empty
     * set also separates "all offers rejected" from "no offers yet".
     */
    private final Set<Integer> rejectedDriverIds = new HashSet<>();
    @BindView(R.id.rv_offers)
    protected OffersRecyclerView rvOffers;
    @BindView(R.id.progress_bar)
    protected DotsProgressBar progressBar;
    @BindView(R.id.chronometer)
    protected AppCompatTextView chronometer;
    @BindView(R.id.btn_cancel_polling)
    protected View btnCancelPolling;
    /**
     * Null until setupOffers runs in onViewCreated; refreshOffers checks for that before use.
     */
    private OffersRecyclerViewAdapter offersAdapter = null;
    /**
     * Created with the fragment, registered in onAttach and unregistered in onDetach.
     */
    private final BroadcastReceiver pollingReceiver = new PollingReceiver(this);

    @Override
    protected PollingPresenter createPresenter() {
        return new PollingPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_progress_bar_layout;
    }

    private void setupOffers() {
        stopAnimation();
        // The fragment itself is the listener for the cards' pass, cancel, accept and expiry
        // events.
        offersAdapter = new OffersRecyclerViewAdapter(
                getPresenter().getOrderOffers(),
                this,
                getPresenter().getOfferTimeoutSeconds(),
                getPresenter().getDriverReviews());
        this.rvOffers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.rvOffers.setNestedScrollingEnabled(true);
        // Keeps at most one off-screen card in the cache, so cards scrolled out of view soon reach
        // onViewRecycled, which stops their countdowns.
        this.rvOffers.setItemViewCacheSize(1);
        // OffersRecyclerView.setAdapter also adds the scroll listener that scales cards by their
        // distance from the centre.
        this.rvOffers.setAdapter(offersAdapter);
        if (!getPresenter().getOrderOffers().isEmpty()) showOffers();
        new LinearSnapHelper().attachToRecyclerView(this.rvOffers);
        this.chronometer.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.btnCancelPolling.setVisibility(View.VISIBLE);
        // Raises the cancel button above its siblings in drawing order, so the other progress
        // views do not cover it.
        this.btnCancelPolling.bringToFront();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setToolbarTitle(getString(R.string.order_polling_toolbar_title));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so when offers already exist it hides the progress views that
        // setupOffers made visible.
        if (!getPresenter().getOrderOffers().isEmpty()) showOffers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupOffers();
    }

    @Override
    public void onDestroyView() {
        // Recycles the offer cards, which stops their countdowns.
        rvOffers.setAdapter(null);
        super.onDestroyView();
    }

    private void cancelOrder() {
        // Sends the cancel response with no driver; CancelOrderCallback ignores both outcomes, and
        // the activity is told straight away without waiting for a reply.
        getPresenter().sendOrderResponse(null, OrderResponseCodes.ORDER_RESPONSE_CANCEL_ORDER, new CancelOrderCallback(this));
        ((OffersActionListener) getBaseActivity()).onCancelRequested(null);
    }

    /**
     * NO_POSITION can be passed on because onOfferExpired never reads the position.
     */
    @Override
    public void onCancelRequested(@Nullable Integer driverId) {
        // A card's X rejects that card's driver; without a driver the whole order is at stake.
        if (driverId != null) onOfferExpired(driverId, RecyclerView.NO_POSITION);
        else onCancelClicked();
    }

    @Override
    public void onAcceptDriver(Integer driverId) {
        // This only starts the request; ConfirmDriverCallback forwards to the activity's
        // onAcceptDriver if the presenter confirms.
        getPresenter().confirmDriver(driverId, new ConfirmDriverCallback(this, driverId));
    }

    @Override
    public void onOfferExpired(Integer driverId, int adapterPosition) {
        if (getPresenter() == null || getPresenter().getOrderOffers() == null) return;
        // Recording the id first lets the loop below drop this driver's offer along with any other
        // rejected one still in the list.
        this.rejectedDriverIds.add(driverId);

        // Rejection response for this driver; whatever the result, this callback leaves the screen
        // unchanged.
        getPresenter().sendOrderResponse(driverId, OrderResponseCodes.ORDER_RESPONSE_REJECT_DRIVER, new RepositoryCallback() {
            @Override
            public void onFailed(String errCode, String errMessage) {
            }

            public void onSuccess(Boolean canceled) {
                new StringBuilder().append("Canceled order with (-1) status success = ").append(canceled);
            }

            @Override
            public void onReceived(Object result) {
                onSuccess((Boolean) result);
            }
        });

        // Iterator.remove allows removal while walking the list, where a for-each loop with
        // list.remove would throw ConcurrentModificationException.
        Iterator<OrderOffer> iterator = getPresenter().getOrderOffers().iterator();
        while (iterator.hasNext()) {
            if (rejectedDriverIds.contains(iterator.next().driver.driverId)) iterator.remove();
        }

        // Example: two offers, both rejected one after the other; after the second rejection the
        // list is empty and the set holds two ids, so the service stops, the activity finishes and
        // the presenter is told the offers are exhausted. An empty list with an empty set is left
        // alone.
        if (getPresenter().getOrderOffers().size() == 0 && rejectedDriverIds.size() > 0) {
            getContext().stopService(new Intent(getContext(), PollingService.class));
            getBaseActivity().finish();
            getPresenter().onOffersExhausted();
        } else if (!rvOffers.isComputingLayout()) {
            offersAdapter.notifyDataSetChanged();
            rvOffers.requestLayout();
            rvOffers.invalidate();
            // refreshOffers repeats the removal pass, which now removes nothing, and notifies the
            // adapter again.
            refreshOffers();
        }
    }

    @Override
    public void onNextOffer(Integer driverId, int adapterPosition) {
        // Wraps to the first card after the last: with 3 offers, Pass on position 2 scrolls to 0,
        // and any other position moves to the next one.
        int nextPosition = adapterPosition == offersAdapter.getItemCount() - 1 ? 0 : adapterPosition + 1;
        rvOffers.smoothScrollToPosition(nextPosition);
    }

    @Override
    public void refreshOffers() {
        if (getPresenter() == null || getPresenter().getOrderOffers() == null) return;
        Iterator<OrderOffer> iterator = getPresenter().getOrderOffers().iterator();
        while (iterator.hasNext()) {
            if (rejectedDriverIds.contains(iterator.next().driver.driverId)) iterator.remove();
        }

        // Same end test as onOfferExpired, but here the presenter's onOffersExhausted is not
        // called.
        if (getPresenter().getOrderOffers().size() == 0 && rejectedDriverIds.size() > 0) {
            getContext().stopService(new Intent(getContext(), PollingService.class));
            getBaseActivity().finish();
        } else if (offersAdapter != null && !rvOffers.isComputingLayout()) {
            offersAdapter.notifyDataSetChanged();
        }
    }

    @OnClick
    protected void onCancelClicked() {
        // Any earlier dialog is dropped via dismissDialog before a new one is built.
        dismissDialog();
        dialog = new ConfirmDialog()
                .setTitle(getString(R.string.polling_cancel_btn_cancel_title))
                .setMessage(getString(R.string.polling_cancel_btn_cancel_confirm))
                .setSecondaryText(getString(R.string.general_cancel))
                .setPrimaryText(getString(R.string.polling_cancel_btn_cancel_cancel))
                .setPrimaryAction(this::cancelOrder);
        dialog.attachFragment(getActivity());
    }

    /* default */ final void onOffersChanged() {
        // Called by PollingReceiver for broadcasts without a progress extra: reloads the offers
        // through the presenter, switches to the carousel and plays the notification sound.
        getPresenter().refreshOrderOffers();
        showOffers();
        SoundPlayer.playSound(getContext(), R.raw.taxi_notification);
    }

    private void stopAnimation() {
        if (this.isAdded()) isDetached();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (null != progressBar && progressBar.getVisibility() == View.VISIBLE) stopAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public void showOffers() {
        // The dots' animation is stopped before they are hidden along with the counter and cancel
        // button.
        this.progressBar.clearAnimation();
        this.progressBar.setVisibility(View.GONE);
        this.chronometer.setVisibility(View.GONE);
        this.btnCancelPolling.setVisibility(View.GONE);
        this.rvOffers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered in onDetach, so each attach must be matched by one onDetach
        // call.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(pollingReceiver, new IntentFilter("com.star.root.startaxiclientv3.polling_action"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pollingReceiver);
    }

    /**
     * A non-static inner class, so subclasses are built with fragment.super(), and onFailed can
     * reach this fragment's activity to toast the error message.
     */
    abstract class FailureCallback implements RepositoryCallback {
        @Override
        public void onFailed(String errCode, String errMessage) {
            getBaseActivity().showToast(errMessage, Toast.LENGTH_SHORT);
        }
    }
}
