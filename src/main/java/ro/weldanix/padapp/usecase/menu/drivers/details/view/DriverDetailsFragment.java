/*
 * Shows one driver passed as the "driver" parcelable argument, loads that driver's reviews through
 * the presenter, and lets the user toggle favorite and block and add a review. onViewCreated reads
 * the argument and hands it to bindDriver, which stores it in the driver field and fills the
 * views; it then requests the reviews, whose callback either calls showReviews or shows the error.
 * The click handlers wired by DriverDetailsFragment_ViewBinding read the stored driver. Favorite
 * and block send the toggled value to the presenter and then rebind a new Driver built from the
 * current one.
 */
package ro.weldanix.padapp.usecase.menu.drivers.details.view;

import detailspresenter.DriverDetailsPresenter;

import detailspresenter.DriverDetailsPresenterImpl;

import detailsview.DriverDetailsView;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reviews.ReviewsAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.ReviewDialog;

import java.util.List;
import java.util.Locale;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.usecase.menu.drivers.ratings_list.view.RatingsListFragment;

import fragments.BaseFragment;

public final class DriverDetailsFragment extends BaseFragment<DriverDetailsPresenter> implements DriverDetailsView
{
    @BindView(R.id.civ_driver)
    protected CircleImageView civDriver;
    @BindView(R.id.tv_name)
    protected AppCompatTextView tvName;
    @BindView(R.id.tv_details)
    protected AppCompatTextView tvDetails;
    @BindView(R.id.tv_rating)
    protected AppCompatTextView tvRating;
    @BindView(R.id.btn_favorite)
    protected AppCompatImageView btnFavorite;
    @BindView(R.id.btn_block)
    protected AppCompatImageView btnBlock;
    @BindView(R.id.rb_driver)
    protected AppCompatRatingBar rbDriver;
    @BindView(R.id.tv_add_review)
    protected AppCompatTextView tvAddReview;
    @BindView(R.id.rv_reviews)
    protected RecyclerView rvReviews;

    /**
     * Holds the driver last passed to bindDriver and is null before that; onAddReviewClicked
     * checks for null, while the favorite, block and submit paths dereference it directly.
     */
    private Driver driver = null;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_driver_details;
    }

    @Override
    protected DriverDetailsPresenter createPresenter()
    {
        return new DriverDetailsPresenterImpl(this);
    }

    // ==========================
    // LIFE-CYCLE METHODS
    // ==========================

    @Override
    public void onResume()
    {
        super.onResume();

        getHostActivity().resetToolbar();
        // The title is set after the reset, so it is the last toolbar change on each resume.
        getHostActivity().setToolbarTitle(getString(R.string.title_driver_details));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments at all, nothing is bound and no navigation happens; goBack runs only
        // when arguments exist but hold no driver.
        if (getArguments() != null)
        {
            Driver passedDriver = getArguments().getParcelable("driver");

            if (passedDriver != null)
            {
                bindDriver(passedDriver);
                // The rating opens the driver's full ratings list.
                tvRating.setOnClickListener(v -> getHostActivity().openFragment(RatingsListFragment.class, getArguments(), true));

                // Reviews are fetched by driverId. On success the raw List goes through
                // showReviews, which checks attachment; on failure only errorDetails is shown and
                // statusCode is ignored.
                getPresenter().getReviewsForDriver(passedDriver.driverId, new RepositoryCallback<List>()
                {
                    @Override
                    public void onReceived(List reviews)
                    {
                        showReviews(reviews);
                    }

                    @Override
                    public void onFailed(String statusCode, String errorDetails)
                    {
                        getHostActivity().showError(errorDetails);
                    }
                });
            }
            else
            {
                getHostActivity().goBack();
            }
        }
    }

    // ==========================
    // HELPER METHODS
    // ==========================

    private void bindDriver(Driver driver)
    {
        // Storing the driver first lets later clicks toggle from the values shown on screen.
        this.driver = driver;

        tvName.setText(String.format("%s %s", driver.firstname, driver.lastname));

        // Tint example: isFavorite true gives yellow_favorite, false gives toolbar_icon; isBlocked
        // true gives black.
        btnFavorite.setColorFilter(ContextCompat.getColor(getContext(), driver.isFavorite ? R.color.yellow_favorite : R.color.toolbar_icon));
        btnBlock.setColorFilter(ContextCompat.getColor(getContext(), driver.isBlocked ? R.color.black : R.color.toolbar_icon));


        tvName.setText(String.format("%s %s", driver.firstname, driver.lastname));
        // For taxiFirm "A", callSign "7" and carModel "B" this shows "A / 7 / B"; a null field
        // prints as "null".
        tvDetails.setText(String.format("%s / %s / %s", driver.taxiFirm, driver.callSign, driver.carModel));
        // When rating is null, the rating bar, star tint and tvRating keep whatever they showed
        // before.
        if (driver.rating != null)
        {
            rbDriver.setRating(driver.rating);

            // Layer index 2 is the filled-star progress layer in the standard rating bar drawable,
            // so only the selected stars are tinted yellow.
            LayerDrawable stars = (LayerDrawable) rbDriver.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(getContext().getResources().getColor(R.color.yellow_favorite), PorterDuff.Mode.SRC_ATOP);

            // The driver_rating format receives rating first and review count second, and the
            // default locale controls number formatting.
            tvRating.setText(String.format(Locale.getDefault(), getString(R.string.driver_rating), driver.rating, driver.reviews));
        }
        // The placeholder is set before any load, so a rebind with an empty or null URL shows
        // user_icon instead of an earlier picture; Picasso replaces it when its load completes.
        civDriver.setImageResource(R.drawable.user_icon);
        if (!TextUtils.isEmpty(driver.profilePictureUrl))
        {
            Picasso.get().load(driver.profilePictureUrl).into(civDriver);
        }
    }

    /**
     * The parameter order (rating, comment) matches ReviewDialog's submit listener, but addReview
     * receives the comment before the rating.
     */
    private void submitReview(int rating, String comment)
    {
        dismissDialog();
        getPresenter().addReview(driver.driverId, comment, rating);
    }

    // ==========================
    // BUTTONS CALLBACKS
    // ==========================

    @OnClick
    protected void onFavoriteClicked()
    {
        // The presenter gets the toggled value, and the view is rebound from that value right
        // after the call rather than from any reply.
        boolean newFavorite = !driver.isFavorite;

        getPresenter().setDriverFavorite(driver.driverId, newFavorite);

        // The rebind replaces the stored driver, so the next click flips from the new value: false
        // sends true, and the next click sends false.
        bindDriver(new Driver(driver.driverId, driver.phoneNo, driver.lastname, driver.firstname, driver.mobileOsType,
                driver.callSign, driver.pricePerKm, driver.lastLatitude, driver.lastLongitude, driver.passwordWifi, driver.taxiFirm,
                driver.profilePictureUrl, driver.rating, driver.ratingPerc, driver.reviews, driver.carModel, driver.currencyCode,
                driver.currencyName, driver.pricingMeasureUnit, newFavorite, driver.isFavorite && driver.isBlocked, driver.driverLicenseNumber));
    }

    @OnClick
    protected void onBlockClicked()
    {
        // The same toggle as for favorite: the flipped isBlocked value is sent and then rebound,
        // so the tint switches between black and toolbar_icon.
        boolean newBlocked = !driver.isBlocked;

        getPresenter().setDriverBlocked(driver.driverId, newBlocked);

        bindDriver(new Driver(driver.driverId, driver.phoneNo, driver.lastname, driver.firstname, driver.mobileOsType,
                driver.callSign, driver.pricePerKm, driver.lastLatitude, driver.lastLongitude, driver.passwordWifi, driver.taxiFirm,
                driver.profilePictureUrl, driver.rating, driver.ratingPerc, driver.reviews, driver.carModel, driver.currencyCode,
                driver.currencyName, driver.pricingMeasureUnit, driver.isFavorite && driver.isBlocked, newBlocked, driver.driverLicenseNumber));
    }

    @OnClick
    protected void onAddReviewClicked()
    {
        if (driver != null)
        {
            // The cancel listener only dismisses the dialog; submit goes through submitReview,
            // which dismisses it and then sends the review.
            dialog = new ReviewDialog().setOnCancelListener(() -> DriverDetailsFragment.this.dismissDialog()).setOnSubmitListener(this::submitReview);
            dialog.attachFragment(getHostActivity());
        }
    }

    @OnClick
    protected void onBackClicked()
    {
        // Finishes the whole host activity instead of calling goBack as the missing-driver path
        // does.
        getHostActivity().finish();
    }

    // =========================================
    // METHODS CALLED BY THE PRESENTER OR REPO
    // =========================================

    public void showReviews(List reviews)
    {
        // The adapter is set only when isDetached() is false and isAdded() is true; otherwise the received list
        // is dropped.
        if (!isDetached() && isAdded())
        {
            ReviewsAdapter adapter = new ReviewsAdapter(reviews);
            // A vertical, non-reversed layout manager is set again each time a reviews list
            // arrives, together with a fresh adapter.
            rvReviews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvReviews.setAdapter(adapter);
        }
    }
}
