/*
 * Wires DriversFragment's pager and tab strip, and the back header's click, by view id, and undoes
 * this in unbind. The header's click goes through a debouncing listener to onBackClicked. unbind
 * clears the fields, removes that listener and may run only once.
 */
package ro.weldanix.padapp.usecase.menu.drivers.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ro.weldanix.padapp.R;

public final class DriversFragment_ViewBinding implements Unbinder {
    private DriversFragment target;

    /**
     * Kept so unbind can remove the click listener it was given.
     */
    private View backView;

    @UiThread
    public DriversFragment_ViewBinding(DriversFragment target, View source) {
        this.target = target;

        target.vpDrivers = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_drivers, "field 'vpDrivers'", ViewPager.class);
        target.tlDrivers = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tl_drivers, "field 'tlDrivers'", TabLayout.class);
        backView = butterknife.internal.Utils.findRequiredView(source, R.id.cl_back_header, "method 'onBackClicked'");
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap does not call onBackClicked twice.
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriversFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpDrivers = null;
        target.tlDrivers = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
