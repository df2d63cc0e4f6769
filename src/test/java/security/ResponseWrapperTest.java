/*
 * Runs a servlet in Jetty that wraps each response in the proxy wrapper, with sendError and
 * setHeader mapped. The mapped functions write straight to the wrapped response. Over HTTP, the
 * test checks that mapped calls took the function path while unmapped addHeader and getWriter pass
 * through the wrapper unchanged.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.net.http.HttpResponse;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import clojure.lang.RT;
import puppetlabs.rbac.services.http.middleware.proxy$javax.servlet.http.HttpServletResponseWrapper$ff19274a;

class ResponseWrapperTest {
    @Test
    void mappedCallsAreInterceptedAndTheRestReachTheWrappedResponse() throws Exception {
        Fn sendError = new Fn(args -> {
            // args[0] is the wrapper, and getResponse yields the response it wraps. Writing there
            // goes around the wrapper's mappings.
            HttpServletResponse wrapped = (HttpServletResponse) ((HttpServletResponseWrapper$ff19274a) args[0]).getResponse();
            wrapped.setStatus((Integer) args[1]);
            // Two arguments mean sendError(int), three mean sendError(int, String). So /one
            // answers "plain error" and /two answers "error: conflict".
            wrapped.getWriter().write(args.length == 2 ? "plain error" : "error: " + args[2]);
            return null;
        });
        Fn setHeader = new Fn(args -> {
            ((HttpServletResponse) ((HttpServletResponseWrapper$ff19274a) args[0]).getResponse())
                    .setHeader((String) args[1], "mapped " + args[2]);
            return null;
        });
        HttpServlet servlet = new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
                // A new wrapper is built per request, so its mappings are initialised on every
                // call.
                HttpServletResponseWrapper$ff19274a wrapper = new HttpServletResponseWrapper$ff19274a(response);
                wrapper.__initClojureFnMappings(RT.map("sendError", sendError, "setHeader", setHeader));
                wrapper.setHeader("X-Set", "value");
                // addHeader is unmapped and reaches the wrapped response with its value unchanged.
                wrapper.addHeader("X-Added", "value");
                if (request.getPathInfo().equals("/one")) {
                    // The mapped function sets the status and writes the body itself, so the
                    // client sees "plain error" with status 418.
                    wrapper.sendError(418);
                } else if (request.getPathInfo().equals("/two")) {
                    wrapper.sendError(409, "conflict");
                } else {
                    wrapper.getWriter().write("written");
                }
            }
        };
        try (JettyHost jetty = new JettyHost(servlet)) {
            HttpResponse<String> one = jetty.fetch("GET", "/one");
            assertEquals(418, one.statusCode());
            assertEquals("plain error", one.body());
            assertEquals("mapped value", one.headers().firstValue("X-Set").orElse(null));
            assertEquals("value", one.headers().firstValue("X-Added").orElse(null));

            HttpResponse<String> two = jetty.fetch("GET", "/two");
            assertEquals(409, two.statusCode());
            assertEquals("error: conflict", two.body());

            // The unmapped getWriter writes through, and the status stays at the default 200.
            HttpResponse<String> plain = jetty.fetch("GET", "/plain");
            assertEquals(200, plain.statusCode());
            assertEquals("written", plain.body());
        }
    }
}
