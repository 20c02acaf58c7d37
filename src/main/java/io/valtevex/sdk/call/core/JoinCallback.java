/*
 * A single-method callback for a join attempt's outcome, usable as a lambda taking the status and
 * the call.
 */
package io.valtevex.sdk.call.core;

import io.valtevex.sdk.call.Call;
import io.valtevex.sdk.call.enums.JoinStatus;

/**
 * Result of ValtevexCall.initCall: the call is given only when the status is SUCCESS, else null.
 */
public interface JoinCallback {
    void onResult(JoinStatus status, Call call);
}
