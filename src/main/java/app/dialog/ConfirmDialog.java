/*
 * A confirmation dialog built on OrderDialog, with a title, a message and up to two buttons.
 * onCreateView inflates the layout and binds the four text views. onStart first lets the base
 * class size the window, then copies the configured strings into the views, hides the title and
 * each button whose text is empty, and wires the clicks of the buttons it shows. A click dismisses
 * the dialog through dismissSafely and then runs the matching action, if one was set.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import ro.weldanix.padapp.R;

/**
 * Setters return this for chaining; they must be called before onStart, which copies the fields into
 * the views.
 */
public class ConfirmDialog extends OrderDialog {
    private AppCompatTextView messageView;
    private AppCompatTextView titleView;
    private AppCompatTextView primaryButton;
    private AppCompatTextView secondaryButton;

    /**
     * These must stay non-null: onStart calls isEmpty on each, and an empty string hides the matching
     * view.
     */
    private String title = "";
    private String message = "";
    private String primaryText = "";
    private String secondaryText = "";

    /**
     * Optional; when an action is null, its button only dismisses the dialog.
     */
    private OrderDialog.ClickListener primaryAction = null;
    private OrderDialog.ClickListener secondaryAction = null;

    /**
     * The action runs even when dismissSafely returns early because the activity is gone or
     * finishing, so an action may run while the dialog stays on screen.
     */
    private void onPrimaryClicked(final View ignored) {
        dismissSafely();
        if (primaryAction != null)
            primaryAction.onClick();
    }

    private void onSecondaryClicked(final View ignored) {
        dismissSafely();
        if (secondaryAction != null)
            secondaryAction.onClick();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (title.isEmpty())
            titleView.setVisibility(View.GONE);
        else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // The message is not hidden the way the title and buttons are; an empty message just sets
        // empty text.
        messageView.setText(message);

        if (primaryText.isEmpty())
            primaryButton.setVisibility(View.GONE);
        else {
            primaryButton.setText(primaryText);
            primaryButton.setVisibility(View.VISIBLE);
            // Only a shown button gets a listener. setOnClickListener replaces the previous
            // listener, so a repeated onStart does not stack click handlers.
            primaryButton.setOnClickListener(this::onPrimaryClicked);
        }

        if (secondaryText.isEmpty())
            secondaryButton.setVisibility(View.GONE);
        else {
            secondaryButton.setText(secondaryText);
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(this::onSecondaryClicked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields stay null until this runs, and onStart dereferences them without checks.
        View view = layoutInflater.inflate(R.layout.dialog_confirm, container, false);

        // The message goes into the view with id descriptionView; the other views map to ids
        // matching their names.
        messageView = view.findViewById(R.id.descriptionView);
        titleView = view.findViewById(R.id.titleView);
        primaryButton = view.findViewById(R.id.primaryActionView);
        secondaryButton = view.findViewById(R.id.secondaryActionView);

        return view;
    }

    /**
     * Passing null clears the action, so the button only dismisses the dialog.
     */
    public ConfirmDialog setPrimaryAction(OrderDialog.ClickListener primaryAction) {
        this.primaryAction = primaryAction;
        return this;
    }

    public ConfirmDialog setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        return this;
    }

    public ConfirmDialog setSecondaryAction(OrderDialog.ClickListener secondaryAction) {
        this.secondaryAction = secondaryAction;
        return this;
    }
}
