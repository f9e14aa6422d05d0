/*
 * Wraps another Backoff and scales each of its delays by a random factor within ten percent either
 * way.
 */
package com.raltalix.nativeX;

import java.util.Random;

final class JitteredBackoff implements Backoff {

    final Backoff backoff;
    final double jitter;
    final Random random;

    public JitteredBackoff(Backoff backoff) {
        this(backoff, new Random());
    }

    private JitteredBackoff(Backoff backoff, Random random) {
        if (backoff == null) {
            throw new NullPointerException("backoff must not be null");
        }

        this.backoff = backoff;
        this.jitter = 0.1D;
        this.random = random;
    }

    @Override
    public final long getDelayMillis(int retryCount) {
        final double allowableDelta = jitter;
        final double maxFactor = 1.0D + allowableDelta;
        final double minFactor = 1.0D - allowableDelta;

        // nextDouble lies in [0, 1), so factor lies in [0.9, 1.1). For example, a 1000 ms base
        // gives 1000 ms when nextDouble is 0.5 and 900 ms when it is 0.0.
        final double factor = minFactor + (maxFactor - minFactor) * random.nextDouble();
        return (long)(factor * (double)backoff.getDelayMillis(retryCount));
    }
}
