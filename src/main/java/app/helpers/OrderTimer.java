/*
 * Computes how many milliseconds remain in a countdown that starts at a server timestamp and lasts
 * a given number of seconds.
 */
package app.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;

public abstract class OrderTimer {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static long getTimeLeftMillis(String dateString, Integer seconds) {
        if (dateString != null && seconds != null) {
            try {
                Date date = DATE_FORMAT.parse(dateString);
                if (date != null) {
                    // The result is start plus WeldaNixApiImpl.getTsDelta() plus the duration plus
                    // 3 s, minus now, capped at the full duration. For example, with 30 s and now
                    // equal to the adjusted start, 33000 is at least 31000, so 30000 is returned.
                    // Null input or a parse failure gives 0.
                    long remaining = date.getTime() + WeldaNixApiImpl.getTsDelta() + (seconds.intValue() * 1000L) + 3000L - System.currentTimeMillis();
                    if (remaining >= (seconds.intValue() + 1) * 1000L) {
                        return seconds.intValue() * 1000L;
                    }
                    return remaining;
                }
            } catch (Exception e) {
            }
        }
        return 0L;
    }
}
