/*
 * Binds the notifications layout's list and empty-state text into NotificationsFragment's fields
 * and clears them on unbind; no click handlers are attached here. Both lookups are required, so a
 * layout without either id fails at bind time. A second unbind throws, because the target is
 * cleared first.
 */
package ro.weldanix.padapp.usecase.menu.notifications.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public final class NotificationsFragment_ViewBinding implements Unbinder
{
    private NotificationsFragment target;

    @UiThread
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source)
    {
        this.target = target;

        target.rvElements = Utils.findRequiredViewAsType(source, R.id.rv_elements, "field 'rvElements'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NotificationsFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rvElements = null;
        target.tvEmpty = null;
    }
}
