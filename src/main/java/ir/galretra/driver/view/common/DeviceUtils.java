/*
 * Static helpers that hand actions to other apps through intents (navigation, maps, URLs, sharing,
 * dialing) and give feedback by vibrating or playing a notification sound. Only the sound path
 * keeps state. playNotificationSound rebuilds the sound pool, loads the sound asynchronously and
 * raises the music stream to its maximum. It then schedules the saved volume to be written back.
 */
package ir.galretra.driver.view.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import ir.galretra.driver.appconfig.MyApp;

import taxi.hailo.driver.R;

/**
 * One static sound pool, released and replaced each time a notification sound plays.
 */
public class DeviceUtils {

    /**
     * Null until the first notification sound is played; after that initSoundPool releases the old
     * pool before each replacement.
     */
    private static SoundPool soundPool;

    /**
     * Centres the geo URI on the current position and queries the destination. For example,
     * current (35.7, 51.4) and destination (35.8, 51.5) give geo:35.7,51.4?q=35.8,51.5. Unlike
     * openMap there is no null check, and startActivity throws ActivityNotFoundException if no app
     * handles the URI.
     */
    public static void openNavigation(Context context, LatLng current, LatLng destination) {

        String geoUri = "geo:" + current.latitude + ","
                + current.longitude + "?q=" + destination.latitude + "," + destination.longitude;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));

    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Releases any existing pool first, then uses the builder on API 21 and above and the older
     * constructor below it.
     */
    protected static void initSoundPool() {
        if (soundPool != null)
            soundPool.release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createSoundPoolWithAttributes();
        } else {
            createLegacySoundPool();
        }
    }

    /**
     * Vibrates for 500 ms: on API 26 and above as a one-shot VibrationEffect at default amplitude,
     * and on older versions through the plain millisecond call.
     */
    public static void vibrate(Context context) {
        Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vb.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        else vb.vibrate(500);
    }

    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /**
     * The pool plays with notification usage attributes; TargetApi only marks the method, and the
     * SDK check in initSoundPool keeps older devices away from it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected static void createSoundPoolWithAttributes() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build();
    }

    /**
     * Older-platform pool that allows up to five simultaneous streams on the music stream.
     */
    protected static void createLegacySoundPool() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC,
                0);
    }

    public static void playNotificationSound(Context context) {
        initSoundPool();
        if (soundPool != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The sound plays at the maximum music volume, and the saved "systemVolume" is written
            // back 1200 ms later, so a longer sound would continue at the restored level.
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The volume put back later is the one saved in preferences, not the level the stream
            // had just before this call.
            int systemVolume = MyApp.getPreferences().getInt("systemVolume");
            // Loading runs asynchronously, so playback is deferred to the load-complete listener
            // instead of following this call.
            int soundId = soundPool.load(context, R.raw.noti_sound, 1);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume, 0);
            // The listener plays the sound whatever the load status is.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                soundPool.play(soundId, 1, 1, 1, 0, 1);
                Log.i("res:","Played sound");
            });
            // restore the saved volume once the sound has had time to play; the loop also ends
            // when a try leaves the volume where the last one did (out of range, or changes blocked)
            new Handler().postDelayed(()-> {
                // -1 never equals a real volume reading, so the first pass can only stop because
                // the saved volume took effect.
                int lastVolume = -1;
                while (true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,systemVolume, 0);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.i("res:","audio");
                    if (currentVolume==systemVolume || currentVolume==lastVolume)
                        break;
                    lastVolume = currentVolume;
                }
            },1200);
        }
    }

    /**
     * Opens the dialer prefilled with the number through ACTION_VIEW on a tel: URI, which does not
     * place the call; a null phone does nothing.
     */
    public static void dialPhone(Context context, String phone) {
        if (phone != null) {
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            callIntent.setData(Uri.parse("tel:" + phone));
            context.startActivity(callIntent);
        }
    }

    /**
     * Centres the map on the point and also queries that same point; a null point does nothing.
     */
    public static void openMap(Context context,LatLng latLng) {
        if (latLng != null) {
            String geoUri = "geo:" + latLng.latitude + ","
                    + latLng.longitude + "?q=" + latLng.latitude + "," + latLng.longitude;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
        }
    }
}
