/*
 * Loads every Sound into one SoundPool when built and keeps each sound's sample id in an EnumMap,
 * so play only looks up that id and starts it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.EnumMap;
import java.util.Map;

import org.lannodex.planktimer.system.sounds.Sound;

/** Plays the timer's short sounds (tick, beep), loaded once into a SoundPool. */
public final class SoundPlayer {
    public final SoundPool pool;
    private final Map<Sound, Integer> loaded = new EnumMap<>(Sound.class);

    public SoundPlayer(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most two sounds play at once.
        pool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build();
        for (Sound sound : Sound.values()) {
            loaded.put(sound, pool.load(context, sound.getSoundId(), 1));
        }
    }

    public void play(Sound sound) {
        // Full volume on both channels, priority 1, no loop and normal rate; every Sound has an id
        // from the constructor, so the lookup is never empty.
        pool.play(loaded.get(sound), 1f, 1f, 1, 0, 1f);
    }
}
