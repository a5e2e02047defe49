/*
 * Checks the coroutine-context algebra on two-element contexts: plus combines elements, a repeated
 * key replaces the old element, minusKey removes one, get looks up by key, and fold walks the
 * elements in order. El is a minimal element whose toString is its name, so names() spells the
 * fold order as a string. EmptyCoroutineContext must act as the identity for plus, fold and
 * lookup.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.noise.NoiseNativeConfig;

import org.junit.Test;

public class CoroutineContextTest {
    /**
     * Two separate anonymous key objects, so elements under K1 and K2 never replace each other.
     */
    static final CoroutineContextKey K1 = new CoroutineContextKey() { };
    static final CoroutineContextKey K2 = new CoroutineContextKey() { };

    static class El extends AbstractCoroutineContextElement {
        final String name;

        El(CoroutineContextKey key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static String names(CoroutineContext c) {
        // Folds from an empty string and appends each element's name, so a context holding a then
        // b reads "ab".
        return (String) c.fold("", (acc, e) -> acc + "" + e);
    }

    @Test
    public void plusOfTwoKeysHoldsBothAndMinusKeyTakesThemOut() {
        El a = new El(K1, "a");
        El b = new El(K2, "b");
        CoroutineContext both = a.plus(b);
        assertSame(a, both.get(K1));
        assertSame(b, both.get(K2));
        assertEquals("ab", names(both));
        // Removing one key from a two-element context returns the remaining element itself, not a
        // wrapper around it.
        assertSame(b, both.minusKey(K1));
        assertSame(a, both.minusKey(K2));
        assertSame(EmptyCoroutineContext.INSTANCE, both.minusKey(K1).minusKey(K2));
    }

    @Test
    public void plusOfSameKeyReplacesTheElement() {
        El a1 = new El(K1, "a1");
        El a2 = new El(K1, "a2");
        El b = new El(K2, "b");
        assertSame(a2, a1.plus(a2));
        // Adding a2 under K1 drops a1 and places a2 after b, so the fold order becomes "ba2".
        CoroutineContext c = a1.plus(b).plus(a2);
        assertSame(a2, c.get(K1));
        assertEquals("ba2", names(c));
    }

    @Test
    public void emptyContextIsTheIdentity() {
        El a = new El(K1, "a");
        assertSame(a, a.plus(EmptyCoroutineContext.INSTANCE));
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a));
        assertNull(EmptyCoroutineContext.INSTANCE.get(K1));
        // Folding an empty context never calls the operation and returns the initial value.
        assertEquals("x", EmptyCoroutineContext.INSTANCE.fold("x", (acc, e) -> "y"));
        assertSame(a, a.minusKey(K2));
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(K1));
    }

    @Test
    public void nativeConfigClosesThroughTheBridge() {
        // Passes only if closing a config built on handle 42 does not throw.
        new NoiseNativeConfig(42L).close();
    }
}
