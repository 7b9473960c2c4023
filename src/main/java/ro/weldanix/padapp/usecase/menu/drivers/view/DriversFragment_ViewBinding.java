package ro.weldanix.padapp.usecase.menu.drivers.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ro.weldanix.padapp.R;

/**
 * Binds the pager, tabs and the back header click to the fragment.
 */
public final class DriversFragment_ViewBinding implements Unbinder {
    private DriversFragment target;

    private View backView;

    @UiThread
    public DriversFragment_ViewBinding(DriversFragment target, View source) {
        this.target = target;

        target.vpDrivers = c0.c_2.c(source, R.id.vp_drivers, "field 'vpDrivers'", ViewPager.class);
        target.tlDrivers = c0.c_2.c(source, R.id.tl_drivers, "field 'tlDrivers'", TabLayout.class);
        // The back header calls onBackClicked, which closes the host activity, not only this
        // fragment.
        backView = c0.c_2.b(source, R.id.cl_back_header, "method 'onBackClicked'");
        backView.setOnClickListener(new c0.b_2() {
            @Override
            public void b(View v) {
                target.onBackClicked();
            }
        });
    }
}
