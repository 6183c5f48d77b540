// Stand-in for BluetoothKit (com.inuker.bluetooth.library): random numbers.
package com.inuker.bluetooth.library.utils;

import java.util.Random;

public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    public static float randFloat() {
        return RANDOM.nextFloat();
    }
}
