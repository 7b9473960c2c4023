/*
 * A rating dialog with a star bar, a comment field, a close icon and a confirm button.
 * onCreateView inflates and binds the views and tints the rating bar's progress layer with the
 * primary colour. onStart wires the two clicks. Each click dismisses the dialog first and then
 * calls its own listener; the submit listener receives the rating as an int and the comment text.
 */
package app.dialog;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.textfield.TextInputEditText;

import ro.weldanix.padapp.R;

public final class ReviewDialog extends OrderDialog {
    private AppCompatButton submitButton;
    private AppCompatRatingBar ratingBar;
    private AppCompatImageView closeView;
    private TextInputEditText commentInput;

    /**
     * Separate from OrderDialog's private closeListener: this one fires only from the close icon,
     * while the base class's listener, set through setCloseListener, fires from onDismiss.
     */
    private ClickListener closeListener = null;
    private RatingListener submitListener = null;

    private void onCloseClicked(final View ignored) {
        dismissSafely();
        if (closeListener != null)
            closeListener.onClick();
    }

    private void onSubmitClicked(final View ignored) {
        dismissSafely();
        if (submitListener != null)
            submitListener.onRatingSubmitted((int) ratingBar.getRating(), commentInput.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses fields bound in onCreateView, so onCreateView must have run before this.
        closeView.setOnClickListener(this::onCloseClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Sets only the close-icon listener; it has nothing to do with dialog cancellation, which the
     * base constructor turns off.
     */
    public ReviewDialog setOnCancelListener(ClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }


    public ReviewDialog setOnSubmitListener(ReviewDialog.RatingListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.dialog_review, container, false);
        closeView = view.findViewById(R.id.closeView);
        submitButton = view.findViewById(R.id.confirmButton);

        ratingBar = view.findViewById(R.id.ratingBar);
        // Layer index 2 is the progress layer of a standard rating bar drawable. SRC_ATOP keeps
        // each star's shape and replaces its colour. The cast throws if the bar's drawable is not
        // a LayerDrawable.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        commentInput = view.findViewById(R.id.commentInput);

        return view;
    }

    public interface RatingListener {
        void onRatingSubmitted(final int rating, final String comment);
    }
}
