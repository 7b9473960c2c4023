/*
 * Screen for reporting abuse about the driver of an order. It reads the order from its arguments
 * and hands it to ReportAbusePresenterImpl in onViewCreated; the ReportAbuseView setters below
 * place the driver photo, name, rating and service info, and getComments returns the typed text.
 * Submitting, from the submit button or the keyboard's Done action, asks the presenter to submit,
 * hides the keyboard and closes the host. The soft input mode is adjust-pan while the screen is
 * resumed and adjust-nothing after onPause.
 */
package ro.weldanix.padapp.usecase.abuse.view;

import abuseview.ReportAbuseView;

import abusepresenter.ReportAbusePresenter;
import abusepresenter.ReportAbusePresenterImpl;

import fragments.BaseFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;
import android.widget.TextView;

import app.helpers.KeyboardUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Order;

public class ReportAbuseFragment extends BaseFragment<ReportAbusePresenter> implements ReportAbuseView {

    @BindView(R.id.iv_driver_photo) protected CircleImageView ivDriverPhoto;
    @BindView(R.id.tv_driver_name) protected TextView tvDriverName;
    @BindView(R.id.rb_driver_rating) protected RatingBar rbDriver;
    @BindView(R.id.tv_service_info) protected TextView tvServiceInfo;
    @BindView(R.id.et_comments) protected TextInputEditText etComments;

    private Order order;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_abuse;
    }

    @Override
    protected ReportAbusePresenter createPresenter() {
        return new ReportAbusePresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments order stays null and is still passed to the presenter in
        // onViewCreated.
        if (getArguments() != null)
            order = getArguments().getParcelable("key_order");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().loadOrder(order);
    }

    @Override
    public void onResume() {
        super.onResume();
        etComments.requestFocus();
        // The listener is set again on every resume, so Done in the comment field always routes to
        // onEditorAction, which submits.
        etComments.setOnEditorActionListener(this::onEditorAction);
        getHostActivity().setToolbarTitle(getString(R.string.report_abuse_title));
        // Adjust-pan is set while this screen is showing so the comment field stays visible above
        // the keyboard. onPause switches the mode to adjust-nothing.
        if (getActivity() != null && getActivity().getWindow() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //region View Implementation

    @Override
    public void loadDriverPhoto(String url) {
        // fit() waits until the image view is measured and scales the image to its size, and
        // centerCrop fills that size without distortion.
        Picasso.get().load(url).fit().centerCrop().into(ivDriverPhoto);
    }

    @Override
    public void setDriverName(String driverName) {
        this.tvDriverName.setText(driverName);
    }

    @Override
    public void setServiceInfo(String serviceInfo) {
        this.tvServiceInfo.setText(serviceInfo);
    }

    @Override
    public void setRating(float rating) {
        rbDriver.setRating(rating);
    }

    //endregion

    //region View Handling

    @OnTouch
    protected void onContainerTouch() {
        // Any touch on the container hides the keyboard, so tapping outside the field dismisses
        // it.
        KeyboardUtils.hideKeyboard(getHostActivity());
    }

    @OnClick
    protected void onExit() {
        // de inchis dialogul
        getHostActivity().close();
    }

    @OnClick
    protected void onSubmit() {
        // de trimis mesajul
        getPresenter().submitReport();
        // de inchis dialogul
        KeyboardUtils.hideKeyboard(getHostActivity());
        // The presenter is asked to submit before the host closes, and the keyboard is hidden
        // first so it does not stay open after closing.
        getHostActivity().close();
    }

    //endregion

    //region Public Methods

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity().getWindow() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public String getComments() {
        return etComments.getText().toString();
    }

    //endregion

    //region Internal Handling

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits and is consumed; returning false for any other action
        // leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
            return true;
        }
        return false;
    }

    //endregion
}
