/*
 * Shows one driver on a rating screen, lets the user mark that driver as favorite or blocked, and
 * sends a star rating with a comment. The driver comes from the "driver" parcelable argument when
 * there is one; otherwise the presenter is asked to load it, and because the fragment is also the
 * repository callback the result comes back through onReceived or onFailed. Each path that sets
 * the held driver then calls bindDriver, which fills the picture, name and details views. The
 * favorite and block toggles replace the driver with a rebuilt copy and rebind it before the
 * presenter is called, so the screen changes before the request is made.
 */
package ro.weldanix.padapp.usecase.rating.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import ratingpresenter.RatingPresenter;
import ratingpresenter.RatingPresenterImpl;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;

import ratingview.RatingView;

import fragments.BaseFragment;

public final class RatingFragment extends BaseFragment<RatingPresenter> implements RatingView, RepositoryCallback<Driver> {

    @BindView(R.id.ratingCivDriver)
    protected CircleImageView civDriver;
    @BindView(R.id.ratingEtComment)
    protected AppCompatEditText etComment;
    @BindView(R.id.ratingRbDriver)
    protected AppCompatRatingBar rbDriver;
    @BindView(R.id.ratingTvName)
    protected TextView tvName;
    @BindView(R.id.ratingTvDetails)
    protected TextView tvDetails;
    @BindView(R.id.ratingBtnFavorite)
    protected AppCompatImageView btnFavorite;
    @BindView(R.id.ratingBtnBlock)
    protected AppCompatImageView btnBlock;

    /**
     * Null until it is set from the arguments or by onReceived; every click handler returns early
     * while it is null, so clicks before the driver is loaded do nothing.
     */
    private Driver driver = null;

    /**
     * Fills the views from the held driver and does nothing while it is null, as on a start
     * without arguments before the presenter replies; a null name or detail field prints as the
     * word null through String.format.
     */
    private void bindDriver() {
        if (driver == null) {
            return;
        }

        // Binding stops here unless isAdded() holds and isDetached() does not.
        if (!isAdded() || isDetached()) {
            return;
        }

        // The placeholder drawable shows until the picture has loaded.
        Picasso.get().load(driver.profilePictureUrl)
                .placeholder(R.drawable.placeholder_rating_driver).into(civDriver);
        tvName.setText(String.format("%s %s", driver.firstname, driver.lastname));
        // Details read as taxi firm, call sign and car model joined by " / ", for example "A / 12
        // / B".
        tvDetails.setText(String.format("%s / %s / %s", driver.taxiFirm, driver.callSign, driver.carModel));
    }

    /**
     * Target of the navigation button set in onResume.
     */
    private void onBackClicked(View v) {
        getNavigator().goBack();
    }

    @Override
    protected RatingPresenter createPresenter() {
        return new RatingPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are optional; without them, or without a "driver" entry, the driver stays null
        // and is fetched below.
        if (getArguments() != null) {
            driver = getArguments().getParcelable("driver");
        }

        if (driver == null) {
            // Passing this as the callback sends the loaded driver to onReceived and an error to
            // onFailed.
            getPresenter().loadDriver(this);
        } else {
            bindDriver();
        }
    }

    @Override
    public void onReceived(Driver result) {
        new StringBuilder().append("RatingFragment :: driver received :: driver_id = ").append(result.driverId);

        // Replaces any driver already held, then rebinds the views with it.
        driver = result;
        bindDriver();
    }

    @Override
    public void onFailed(String errorCode, String message) {
        // Only the error code is shown, not the message, and nothing is shown when getNavigator
        // returns null.
        if (getNavigator() != null)
            getNavigator().showMessage(errorCode, Snackbar.LENGTH_LONG);
    }

    @OnClick
    protected void onFavoriteClicked() {
        if (driver == null)
            return;

        // The old flag decides both the new state and which presenter call follows, so it is read
        // before the driver is replaced.
        boolean isFavorite = driver.isFavorite;

        // The driver is rebuilt rather than changed in place: favorite flips, and blocked is kept
        // only when un-favoriting, so making a driver a favorite always clears its block; favorite
        // false with blocked true gives favorite true and blocked false.
        driver = new Driver(
                driver.driverId,
                driver.phoneNo,
                driver.lastname,
                driver.firstname,
                driver.mobileOsType,
                driver.callSign,
                driver.pricePerKm,
                driver.lastLatitude,
                driver.lastLongitude,
                driver.passwordWifi,
                driver.taxiFirm,
                driver.profilePictureUrl,
                driver.rating,
                driver.ratingPerc,
                driver.reviews,
                driver.carModel,
                driver.currencyCode,
                driver.currencyName,
                driver.pricingMeasureUnit,
                !isFavorite,
                isFavorite && driver.isBlocked,
                driver.driverLicenseNumber
        );
        bindDriver();

        // Adds the favorite when the driver was not one before the click and removes it otherwise.
        if (!isFavorite)
            getPresenter().addFavorite(driver.driverId);
        else
            getPresenter().removeFavorite(driver.driverId);
    }

    @OnClick
    protected void onBlockClicked() {
        if (driver == null)
            return;

        boolean isBlocked = driver.isBlocked;

        // Mirror of the favorite toggle: blocked flips, and favorite is kept only when unblocking,
        // so blocking always clears favorite; blocked false with favorite true gives blocked true
        // and favorite false.
        driver = new Driver(
                driver.driverId,
                driver.phoneNo,
                driver.lastname,
                driver.firstname,
                driver.mobileOsType,
                driver.callSign,
                driver.pricePerKm,
                driver.lastLatitude,
                driver.lastLongitude,
                driver.passwordWifi,
                driver.taxiFirm,
                driver.profilePictureUrl,
                driver.rating,
                driver.ratingPerc,
                driver.reviews,
                driver.carModel,
                driver.currencyCode,
                driver.currencyName,
                driver.pricingMeasureUnit,
                isBlocked && driver.isFavorite,
                !isBlocked,
                driver.driverLicenseNumber
        );
        bindDriver();

        if (!isBlocked)
            getPresenter().block(driver.driverId);
        else
            getPresenter().unblock(driver.driverId);
    }

    @OnClick
    protected void onSubmitClicked() {
        if (driver == null)
            return;

        // A null comment text stops the submission; an empty text is sent as an empty string,
        // together with the rating bar's current value.
        if (etComment.getText() == null)
            return;

        getPresenter().submitRating(driver.driverId, etComment.getText().toString(), rbDriver.getRating());

        // Leaves the screen as soon as the rating is handed to the presenter, without waiting for
        // a result.
        getNavigator().goBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rating;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, so the back arrow and title are shown again when the user comes
        // back to this screen.
        getNavigator().setNavigationButton(R.drawable.ic_arrow_back, this::onBackClicked);
        getNavigator().setTitle(getString(R.string.rating_title));
    }

}
