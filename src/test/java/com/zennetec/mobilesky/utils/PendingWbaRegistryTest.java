/*
 * The two requests are both subscribed before any answer and only the second is completed, so a
 * result reaching the wrong Single would show up on the first observer.
 */
package com.zennetec.mobilesky.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import kotlin.Pair;
import org.junit.Test;

/**
 * A form waiting on another screen's write-back result: each request's Single gets only its own
 * result, exactly once, and unknown or already answered ids are refused.
 */
public class PendingWbaRegistryTest {

    @Test
    public void eachPendingRequestGetsItsOwnResultOnce() {
        PendingWbaRegistry registry = new PendingWbaRegistry();
        Pair<String, Single<IntentResult>> first = registry.createRequest();
        Pair<String, Single<IntentResult>> second = registry.createRequest();
        TestObserver<IntentResult> firstResult = first.getSecond().test();
        TestObserver<IntentResult> secondResult = second.getSecond().test();
        IntentResult result = new IntentResult(6666, null);

        // The null and unknown ids are tried before the real one, so the later true return shows
        // that refused ids leave the pending requests in place.
        assertFalse(registry.completeRequest(null, result));
        assertFalse(registry.completeRequest("not-a-request", result));
        assertTrue(registry.completeRequest(second.getFirst(), result));

        secondResult.assertValue(result);
        firstResult.assertNoValues();
        firstResult.assertNotComplete();
        // A second answer (3335) for the same id returns false, and the observer still holds only
        // the first value, 6666.
        assertFalse(registry.completeRequest(second.getFirst(), new IntentResult(3335, null)));
        secondResult.assertValue(result);
    }
}
