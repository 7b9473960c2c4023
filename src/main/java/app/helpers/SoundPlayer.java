/*
 * Plays a sound resource once and releases the player when playback completes.
 */
package app.helpers;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class SoundPlayer {

    public static synchronized void playSound(Context context, int resId) {
        try {
            // MediaPlayer.create returns null on failure; the exception that follows is swallowed
            // like any other, so a bad resource plays nothing.
            MediaPlayer player = MediaPlayer.create(context, resId);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
            player.start();
        } catch (Throwable e) {
        }
    }
}
