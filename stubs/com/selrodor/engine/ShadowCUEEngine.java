/*
 * Stand-in for libCUEEngine, the CUE engine's native library (not in the tree and not to be had):
 * a Robolectric shadow of com.selrodor.engine.CUEEngine that answers the natives its callers reach,
 * registered in src/test/resources/robolectric.properties (shadows=). The transmit path
 * (queue*JNI, read through getSoundBuf) sends each payload as a frame of tones between 17.6 and
 * 21 kHz: a start tone, the mode and each byte of the payload as two 4-bit tones, an end tone;
 * each tone lasts 20 ms and is followed by 10 ms of silence. The receive path (feedJNI) finds the
 * strongest of those tones in every 5 ms of the samples it is fed, reads the frames back and calls
 * the engine's receiverCallbackJNI with the trigger JSON that CUETrigger parses. The other natives
 * keep Robolectric's no-op: setupJNI answers 0 (SUCCESS) and there is no backend to refresh from.
 */
package com.selrodor.engine;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

@Implements(value = CUEEngine.class, isInAndroidSdk = false)
public class ShadowCUEEngine {
    static final int WINDOWS_PER_SECOND = 200;
    static final int TONE_WINDOWS = 4;
    static final int SLOT_WINDOWS = 6;
    static final int START = 16;
    static final int END = 17;
    static final int TONES = 18;
    private static final double BASE_HZ = 17600;
    private static final double STEP_HZ = 200;
    private static final double AMPLITUDE = 0.25;
    private static final double THRESHOLD = 0.02;
    private static final String[] MODES = {"trigger", "live", "data"};

    @RealObject
    private CUEEngine engine;

    private final ArrayDeque<Integer> outgoing = new ArrayDeque<>();
    private int sending = -1;
    private int sent;

    private float[] window;
    private int filled;
    private int label = -1;
    private int run;
    private List<Integer> heard;
    private int heardWindows;

    @Implementation
    protected int queueTriggerJNI(String data) {
        return queue(0, data);
    }

    @Implementation
    protected int queueLiveJNI(String data) {
        return queue(1, data);
    }

    @Implementation
    protected int queueDataJNI(String data) {
        return queue(2, data);
    }

    @Implementation
    protected int queueMessageJNI(String data) {
        return queue(2, data);
    }

    private synchronized int queue(int mode, String data) {
        outgoing.add(START);
        outgoing.add(mode);
        for (byte b : data.getBytes(StandardCharsets.UTF_8)) {
            outgoing.add((b >> 4) & 15);
            outgoing.add(b & 15);
        }
        outgoing.add(END);
        return 0;
    }

    /** The next len samples of the queued frames; silence when none is left. */
    @Implementation
    protected synchronized short[] getSoundBuf(int len, int samplingRate) {
        short[] buf = new short[len];
        int windowSize = samplingRate / WINDOWS_PER_SECOND;
        for (int i = 0; i < len; i++) {
            if (sending < 0) {
                if (outgoing.isEmpty()) break;
                sending = outgoing.poll();
                sent = 0;
            }
            if (sent < TONE_WINDOWS * windowSize) {
                buf[i] = (short) (AMPLITUDE * Short.MAX_VALUE * Math.sin(2 * Math.PI * frequency(sending) * sent / samplingRate));
            }
            if (++sent == SLOT_WINDOWS * windowSize) sending = -1;
        }
        return buf;
    }

    @Implementation
    protected int feedJNI(float[] buf, int numSamples, double sampleRate) {
        int windowSize = (int) sampleRate / WINDOWS_PER_SECOND;
        if (window == null || window.length != windowSize) {
            window = new float[windowSize];
            filled = 0;
        }
        for (int i = 0; i < numSamples; i++) {
            window[filled++] = buf[i];
            if (filled == windowSize) {
                onWindow(strongestTone(window, sampleRate));
                filled = 0;
            }
        }
        return 0;
    }

    private static double frequency(int tone) {
        return BASE_HZ + STEP_HZ * tone;
    }

    /** Goertzel's filter for each tone; -1 when none stands above the threshold. */
    private static int strongestTone(float[] samples, double sampleRate) {
        int best = -1;
        double bestAmplitude = THRESHOLD;
        for (int tone = 0; tone < TONES; tone++) {
            double coeff = 2 * Math.cos(2 * Math.PI * frequency(tone) / sampleRate);
            double s1 = 0, s2 = 0;
            for (float x : samples) {
                double s0 = x + coeff * s1 - s2;
                s2 = s1;
                s1 = s0;
            }
            double amplitude = 2 * Math.sqrt(Math.max(0, s1 * s1 + s2 * s2 - coeff * s1 * s2)) / samples.length;
            if (amplitude > bestAmplitude) {
                bestAmplitude = amplitude;
                best = tone;
            }
        }
        return best;
    }

    /** A run of at least two windows of one tone, ended by another tone or silence, is a symbol. */
    private void onWindow(int tone) {
        if (heard != null) heardWindows++;
        if (tone == label) {
            run++;
            return;
        }
        if (label >= 0 && run >= 2) onSymbol(label);
        label = tone;
        run = 1;
    }

    private void onSymbol(int symbol) {
        if (symbol == START) {
            heard = new ArrayList<>();
            heardWindows = run;
        } else if (heard != null && symbol == END) {
            List<Integer> frame = heard;
            heard = null;
            if (frame.size() % 2 == 1 && frame.get(0) < MODES.length) {
                byte[] bytes = new byte[frame.size() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (frame.get(1 + 2 * i) << 4 | frame.get(2 + 2 * i));
                }
                callBack(frame.get(0), new String(bytes, StandardCharsets.UTF_8), heardWindows * 1000L / WINDOWS_PER_SECOND);
            }
        } else if (heard != null && symbol < START) {
            heard.add(symbol);
        }
    }

    private void callBack(int mode, String payload, long latencyMs) {
        try {
            JSONObject json = new JSONObject().put("mode", MODES[mode]).put("latency_ms", latencyMs);
            if (mode == 2) {
                json.put("message", payload);
            } else {
                json.put("raw-indices", payload).put("winner-indices", payload);
            }
            Method callback = CUEEngine.class.getDeclaredMethod("receiverCallbackJNI", String.class);
            callback.setAccessible(true);
            callback.invoke(engine, json.toString());
        } catch (JSONException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
