/*
 * Binds OrdersFragment to its layout. The list and empty-state text are stored into the fragment's
 * fields, and the back icon gets a debouncing listener that calls onBackClicked. The back view is
 * kept here so that unbind can detach its listener. Unbind nulls the fragment's fields and throws
 * if it is called again after the target has been cleared.
 */
package ro.weldanix.padapp.usecase.menu.orders.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public final class OrdersFragment_ViewBinding implements Unbinder
{
    private OrdersFragment target;

    private View backView;

    @UiThread
    public OrdersFragment_ViewBinding(final OrdersFragment target, View source)
    {
        this.target = target;

        View view;
        target.rvElements = Utils.findRequiredViewAsType(source, R.id.rv_elements, "field 'rvElements'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The back icon must exist in the layout; a missing id fails here and names the
        // onBackClicked handler.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OrdersFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvElements = null;
        target.tvEmpty = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
