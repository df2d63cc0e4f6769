/*
 * Applies the same mapping rules to all four generated proxy classes: an update before any init
 * throws, init replaces the whole map, and update merges into it. Unmapped methods fall back to
 * the inherited behaviour. On the response wrapper, every overload sharing a name reaches the same
 * function, and primitive arguments arrive boxed.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jetty.server.Response;
import org.junit.jupiter.api.Test;

import clojure.lang.IProxy;
import clojure.lang.RT;
import puppetlabs.rbac.services.http.middleware.proxy$javax.servlet.http.HttpServletResponseWrapper$ff19274a;
import puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.jdbc.JdbcRealm$ff19274a;
import puppetlabs.rbac.shiro_utils.proxy$org.apache.shiro.realm.ldap.JndiLdapContextFactory$ff19274a;
import ring.util.servlet.proxy$javax.servlet.http.HttpServlet$ff19274a;

class MappingRulesTest {
    @Test
    void initReplacesUpdateMergesOverloadsShareANameAndPrimitivesAreBoxed() throws Exception {
        // The wrapper needs a response to wrap, but every call made on it here is either mapped or
        // inherited from Object.
        HttpServletResponseWrapper$ff19274a wrapper = new HttpServletResponseWrapper$ff19274a(new Response(null, null));
        for (Object instance : List.of(new HttpServlet$ff19274a(), wrapper, new JdbcRealm$ff19274a(), new JndiLdapContextFactory$ff19274a())) {
            IProxy proxy = (IProxy) instance;
            // Update merges into an existing map, so it fails until init has created one. The
            // class name in the message identifies which proxy failed.
            assertThrows(NullPointerException.class, () -> proxy.__updateClojureFnMappings(RT.map("toString", named("early"))), instance.getClass().getName());

            proxy.__initClojureFnMappings(RT.map("toString", named("first"), "hashCode", new Fn(args -> 7)));
            assertEquals("first", instance.toString());
            assertEquals(7, instance.hashCode());

            proxy.__initClojureFnMappings(RT.map("toString", named("second")));
            assertEquals("second", instance.toString());
            // With hashCode unmapped, the inherited identity hash returns, showing that init
            // discarded the earlier mapping rather than merging into it.
            assertEquals(System.identityHashCode(instance), instance.hashCode(), "init dropped hashCode");

            // Update adds or overrides only the given names and keeps the rest, so toString is
            // still "second".
            proxy.__updateClojureFnMappings(RT.map("hashCode", new Fn(args -> 9)));
            assertEquals("second", instance.toString(), "update kept toString");
            assertEquals(9, instance.hashCode());
            proxy.__updateClojureFnMappings(RT.map("toString", named("third")));
            assertEquals("third", instance.toString());
            assertEquals(9, instance.hashCode());
        }

        List<List<Object>> calls = new ArrayList<>();
        // The function drops args[0], which is the proxy, and records only the method's own
        // arguments.
        Fn record = new Fn(args -> calls.add(Arrays.asList(args).subList(1, args.length)));
        // One name covers every overload, so setStatus(int) and setStatus(int, String) both reach
        // record, as do both sendError forms.
        wrapper.__initClojureFnMappings(RT.map("setStatus", record, "sendError", record, "setDateHeader", record));
        wrapper.setStatus(201);
        wrapper.setStatus(202, "accepted");
        wrapper.sendError(500);
        wrapper.sendError(503, "busy");
        wrapper.setDateHeader("Date", 1234567890123L);
        // The int arguments arrive as Integer and the long as Long, which is why they equal these
        // boxed literals.
        assertEquals(List.of(List.of(201), List.of(202, "accepted"), List.of(500), List.of(503, "busy"),
                List.of("Date", 1234567890123L)), calls);
    }

    private static Fn named(String name) {
        return new Fn(args -> name);
    }
}
