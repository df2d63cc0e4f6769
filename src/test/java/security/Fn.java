/*
 * Adapts a Java lambda to Clojure's AFn so a test can put it into a proxy's method map. Calls with
 * zero to four arguments are packed into one array for the body, and checked exceptions pass
 * through unchanged.
 */
package security;

import clojure.lang.AFn;
import clojure.lang.Util;

/** A Clojure function from a Java lambda, as the tests hand them to the proxies: every arity goes to one body. */
final class Fn extends AFn {
    interface Body {
        Object apply(Object... args) throws Exception;
    }

    private final Body body;

    Fn(Body body) {
        this.body = body;
    }

    private Object callBody(Object... args) {
        try {
            return body.apply(args);
        } catch (Exception e) {
            // Util.sneakyThrow rethrows a checked exception without wrapping it, so a caller such
            // as a servlet container sees the body's own IOException.
            throw Util.sneakyThrow(e);
        }
    }

    /**
     * Calls with five or more arguments are not overridden here and fall to AFn's own invoke.
     */
    @Override public Object invoke() { return callBody(); }
    @Override public Object invoke(Object a) { return callBody(a); }
    @Override public Object invoke(Object a, Object b) { return callBody(a, b); }
    @Override public Object invoke(Object a, Object b, Object c) { return callBody(a, b, c); }
    @Override public Object invoke(Object a, Object b, Object c, Object d) { return callBody(a, b, c, d); }
}
