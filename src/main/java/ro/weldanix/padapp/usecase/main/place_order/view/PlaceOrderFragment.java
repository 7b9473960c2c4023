/*
 * Collects order options and places an order paid in cash or by voucher. A pay button asks the
 * presenter for the current address; when it arrives, the fragment stores it and exposes its
 * fields and the option checkboxes through the PlaceOrderView getters. It then calls placeOrder
 * with a payment code and clears the options. Errors go to the host's message display, and polling
 * requests are forwarded to the host as a MainView.
 */
package ro.weldanix.padapp.usecase.main.place_order.view;

import android.view.View;

import fragments.BaseFragment;
import app.helpers.KeyboardUtils;
import mainscreen.MainView;
import placeorderpresenter.PlaceOrderPresenter;
import placeorderpresenter.PlaceOrderPresenterImpl;
import placeorderscreen.PlaceOrderView;

import butterknife.BindView;
import butterknife.OnClick;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Address;
import ro.weldanix.padapp.widgets.OrderOptionView;

public final class PlaceOrderFragment extends BaseFragment<PlaceOrderPresenter> implements PlaceOrderView {

    /**
     * Null until the first address arrives; getCountry through getDetails dereference it and throw
     * if called before that.
     */
    private Address address = null;
    /**
     * Copied from the address on receipt; 0 until then.
     */
    private double latitude = 0;
    private double longitude = 0;

    @BindView(R.id.opt_ac)
    protected OrderOptionView optAC;

    @BindView(R.id.opt_luggage)
    protected OrderOptionView optLuggage;

    @BindView(R.id.opt_vignette)
    protected OrderOptionView optVignette;

    private void onBackClicked(final View v) {
        getBaseActivity().goBack();
    }

    /**
     * Runs after each order, so the next order starts with every option off.
     */
    private void resetOptions() {
        optVignette.deselect();
        optLuggage.deselect();
        optAC.deselect();
    }

    @Override
    public boolean isAcSelected() {
        return optAC.isChecked();
    }

    @Override
    public boolean isLuggageSelected() {
        return optLuggage.isChecked();
    }

    @Override
    public boolean isVignetteSelected() {
        return optVignette.isChecked();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getCountry() {
        return address.country;
    }

    @Override
    public String getTown() {
        return address.town;
    }

    @Override
    public String getStreetName() {
        return address.street_name;
    }

    @Override
    public String getStreetNo() {
        return address.street_no;
    }

    @Override
    public String getBlock() {
        return address.block;
    }

    @Override
    public String getStair() {
        return address.stair;
    }

    @Override
    public String getDetails() {
        return address.details;
    }

    /**
     * The title and back icon are set on each resume, so they are restored whenever this fragment
     * comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitle(getString(R.string.bottom_nav_item_title_place_order));
        getBaseActivity().setNavigationIconListener(R.drawable.ic_nav_back_white, this::onBackClicked);
    }

    @Override
    protected PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_place_order;
    }

    /**
     * The host activity must implement MainView, or the cast throws ClassCastException.
     */
    @Override
    public void onErrorMessage(String message) {
        ((MainView) getBaseActivity()).onMessageReceived(message);
    }

    @Override
    public void onPollingRequested(String message) {
        ((MainView) getBaseActivity()).onPollingRequested(message);
    }

    /**
     * The label and the value both open the error email, so either tap works.
     */
    @OnClick
    protected void onEmailLabelClicked() {
        KeyboardUtils.sendErrorEmail(getBaseActivity());
    }

    @OnClick
    protected void onEmailValueClicked() {
        KeyboardUtils.sendErrorEmail(getBaseActivity());
    }

    /**
     * The address is fetched asynchronously; nothing is placed until onReceived runs.
     */
    @OnClick
    protected void onPlaceOrderCashClicked() {
        getPresenter().requestAddress(new RepositoryCallback<Address>() {
            @Override
            public void onReceived(Address data) {
                onAddressReceived(data);
            }

            public void onAddressReceived(Address addressData) {
                // The address and coordinates are stored before placeOrder, so the getters already
                // return this address when it is called.
                address = addressData;
                latitude = address.latitude;
                longitude = address.longitude;

                // payment method 1: cash
                getPresenter().placeOrder(1);
                // Options are cleared only after placeOrder, since the option getters read the
                // live checkboxes.
                resetOptions();
            }

            // errorCode is ignored; only the description is shown, and the options stay as chosen.
            @Override
            public void onFailed(String errorCode, String errorDesc) {
                getBaseActivity().showMessage(errorDesc);
            }
        });
    }

    @OnClick
    protected void onPlaceOrderVoucherClicked() {
        // Same flow as the cash button, with payment code 4.
        getPresenter().requestAddress(new RepositoryCallback<Address>() {
            @Override
            public void onReceived(Address data) {
                onAddressReceived(data);
            }

            public void onAddressReceived(Address addressData) {
                address = addressData;
                latitude = address.latitude;
                longitude = address.longitude;

                // payment method 4: voucher
                getPresenter().placeOrder(4);
                resetOptions();
            }

            @Override
            public void onFailed(String errorCode, String errorDesc) {
                getBaseActivity().showMessage(errorDesc);
            }
        });
    }

}
