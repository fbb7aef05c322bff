/*
 * Holds two flags and a sample-rate index for a TransitionHost built on a HostOutput; SAMPLE_RATES
 * lists four rates.
 */
package unnamed;

public final class AudioSampleConfig extends TransitionHost {
    public boolean enabled;
    public boolean initialized;
    public int sampleRateIndex;
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public AudioSampleConfig(HostOutput output) {
        super(output);
    }
}
