/*
 * Small static helpers: random ids drawn from SecureRandom, and the device's list of ABIs.
 */
package io.valtevex.sdk.call.utils;

import android.os.Build;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public class AndroidUtils {
    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @return length random letters and digits, used as packet ids
     */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits. A length of 0
            // gives an empty string, and a negative length throws from the StringBuilder
            // constructor.
            builder.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }

    /**
     * @return the device's ABIs, most preferred first
     */
    public static List<String> getSupportedABI() {
        // Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(Build.SUPPORTED_ABIS);
    }
}
