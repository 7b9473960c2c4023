/*
 * Shows one driver's header (name, firm, call sign, car, photo) above a list of that driver's
 * ratings. onViewCreated reads the driver from the "driver" argument, attaches an adapter over the
 * fragment's own ratings list, asks the presenter for the reviews with this fragment as the
 * callback, then fills the header. onReceived refills the shared list and notifies the adapter. An
 * empty result or onFailed swaps the list for the empty-state text.
 */
package ro.weldanix.padapp.usecase.menu.drivers.ratings_list.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ratings.RatingsPresenter;
import ratings.RatingsPresenterImpl;

import reviews.RatingsView;
import reviews.ReviewsAdapter;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.DriverRating;

import fragments.BaseFragment;

public final class RatingsListFragment extends BaseFragment<RatingsPresenter>
        implements RatingsView, RepositoryCallback<List<DriverRating>> {

    @BindView(R.id.civ_driver_pic)
    protected CircleImageView civDriver;

    @BindView(R.id.tv_driver_name)
    protected TextView tvName;

    @BindView(R.id.tv_driver_details)
    protected TextView tvDetails;

    @BindView(R.id.rv_reviews_list)
    protected RecyclerView rvRatings;

    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;

    /**
     * Read from the arguments in onViewCreated; fillDriverHeader and the review request both use
     * it.
     */
    private Driver driver = null;

    /**
     * Handed once to the adapter and only changed in place, so the adapter always reads the
     * current ratings.
     */
    private final List<DriverRating> ratings = new ArrayList<>();

    private ReviewsAdapter ratingsAdapter = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is set up: no adapter, no request and an unfilled header.
        if (getArguments() != null) {
            driver = getArguments().getParcelable("driver");
            ratingsAdapter = new ReviewsAdapter(ratings);
            rvRatings.setLayoutManager(new LinearLayoutManager(
                    getContext()));
            rvRatings.setAdapter(ratingsAdapter);
            rvRatings.addItemDecoration(new DividerItemDecoration(
                    getContext(), DividerItemDecoration.VERTICAL
            ));
            // Sent after the adapter is attached, so onReceived can notify it even if the
            // presenter answers at once.
            getPresenter().getReviewsForDriver(driver.driverId,
                    this);
            fillDriverHeader();
        }

    }

    private void fillDriverHeader() {
        tvName.setText(String.format("%s %s",
                driver.firstname, driver.lastname));
        tvDetails.setText(String.format("%s / %s / %s",
                driver.taxiFirm, driver.callSign, driver.carModel));
        // The placeholder stays when the URL is null or empty, and shows until Picasso finishes
        // loading.
        civDriver.setImageResource(R.drawable.placeholder_ratings_driver);
        if (driver.profilePictureUrl != null &&
                !driver.profilePictureUrl.isEmpty()) {
            Picasso.get()
                    .load(driver.profilePictureUrl)
                    .into(civDriver);
        }
    }

    @Override
    protected RatingsPresenter createPresenter() {
        return new RatingsPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ratings_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        getHostActivity().setToolbarTitle(getString(R.string.ratings_list_title));
        getHostActivity().resetNavigation();
    }

    @Override
    public void onReceived(List<DriverRating> result) {
        // Clearing first makes each result replace the previous ratings rather than add to them.
        ratings.clear();
        if (result.isEmpty()) {
            rvRatings.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            ratings.addAll(result);
            ratingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(String error,
                         String errorRes) {
        // A failure looks the same as an empty result; neither error string is shown.
        rvRatings.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
