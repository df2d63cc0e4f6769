/*
 * Serves a proxy HttpServlet through Jetty. First, service is mapped, so every method takes the
 * function's path. Re-initialising with only doGet drops that mapping: service falls back to
 * HttpServlet's dispatch, where GET reaches the mapped doGet and POST reaches the inherited
 * doPost.
 */
package security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import clojure.lang.RT;
import ring.util.servlet.proxy$javax.servlet.http.HttpServlet$ff19274a;

class ServletTest {
    @Test
    void servesThroughMappedFunctionsAndFallsBackToHttpServlet() throws Exception {
        HttpServlet$ff19274a servlet = new HttpServlet$ff19274a();
        servlet.__initClojureFnMappings(RT.map("service", new Fn(args -> {
            // After the proxy in args[0] come the request and response. One "service" mapping
            // covers both service overloads, so the casts hold for what Jetty passes.
            HttpServletRequest request = (HttpServletRequest) args[1];
            HttpServletResponse response = (HttpServletResponse) args[2];
            response.setStatus(201);
            response.getWriter().write("service saw " + request.getMethod());
            return null;
        })));
        try (JettyHost jetty = new JettyHost(servlet)) {
            HttpResponse<String> get = jetty.fetch("GET", "/a");
            HttpResponse<String> post = jetty.fetch("POST", "/a");
            assertEquals(201, get.statusCode());
            assertEquals("service saw GET", get.body());
            assertEquals(201, post.statusCode());
            assertEquals("service saw POST", post.body());

            // Init replaces the whole map, so service is no longer mapped.
            servlet.__initClojureFnMappings(RT.map("doGet", new Fn(args -> {
                ((HttpServletResponse) args[2]).getWriter().write("doGet");
                return null;
            })));
            get = jetty.fetch("GET", "/a");
            // The mapped doGet sets no status, so the default 200 remains.
            assertEquals(200, get.statusCode());
            assertEquals("doGet", get.body());
            // doPost is still unmapped, and HttpServlet's inherited doPost answers 405.
            assertEquals(405, jetty.fetch("POST", "/a").statusCode());
        }
    }
}
