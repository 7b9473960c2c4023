/*
 * Notification rows for BaseAdapter: it names the notification_item layout and fills the message
 * and sent-date text views of each row.
 */
package notificationsview;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import base.BaseAdapter;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Notification;

/**
 * One row per notification: its message and when it was sent.
 */
public abstract class NotificationsAdapter extends BaseAdapter<Notification> {

    public NotificationsAdapter(List<Notification> items) {
        super(items);
    }

    @Override
    protected int getRowLayoutId() {
        return R.layout.notification_item;
    }

    /**
     * Both views are looked up on every bind, so the layout must contain tv_message and tv_date.
     */
    @Override
    protected void bindRow(View row, Notification item) {
        ((TextView) row.findViewById(R.id.tv_message)).setText(item.message);
        ((TextView) row.findViewById(R.id.tv_date)).setText(item.sendDate);
    }
}
