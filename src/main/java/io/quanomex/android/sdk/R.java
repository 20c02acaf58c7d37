package io.quanomex.android.sdk;

public final class R {
    private R() {
    }
}
