/*
 * Connects ReportAbuseFragment to its layout with Butter Knife. The constructor looks up each view
 * by id, stores it in the fragment's fields and attaches the submit, exit and container-touch
 * listeners that call back into the fragment. unbind reverses this, clearing the fragment's view
 * fields and detaching the listeners, and may run only once per binding.
 */
package ro.weldanix.padapp.usecase.abuse.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

public class ReportAbuseFragment_ViewBinding implements Unbinder {
    private ReportAbuseFragment target;

    private View submitView;
    private View exitView;
    private View containerView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ReportAbuseFragment_ViewBinding(final ReportAbuseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from the layout or the view has another type.
        target.ivDriverPhoto = Utils.findRequiredViewAsType(source, R.id.iv_driver_photo, "field 'ivDriverPhoto'", CircleImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver_rating, "field 'rbDriver'", RatingBar.class);
        target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", TextInputEditText.class);

        view = Utils.findRequiredView(source, R.id.ibt_submit, "method 'onSubmit'");
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handed
        // off, so a quick double tap calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibt_exit, "method 'onExit'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_container, "method 'onContainerTouch'");
        containerView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                target.onContainerTouch();
                // Returning true consumes every touch on the container, so the container's own
                // touch handling does not run.
                return true;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportAbuseFragment target = this.target;
        // A cleared target marks the binding as already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDriverPhoto = null;
        target.tvDriverName = null;
        target.rbDriver = null;
        target.tvServiceInfo = null;
        target.etComments = null;

        // Listeners are removed so the views no longer reach the fragment through target.
        submitView.setOnClickListener(null);
        submitView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        containerView.setOnTouchListener(null);
        containerView = null;
    }
}
