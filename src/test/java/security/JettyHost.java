/*
 * Hosts one servlet in an embedded Jetty server for tests. The constructor binds the server,
 * routes every path to the servlet and starts it. fetch sends a bodiless request of any method to
 * the bound port, and close stops the server.
 */
package security;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/** Runs one servlet in Jetty on 127.0.0.1, on a free port, and fetches from it over HTTP. */
final class JettyHost implements AutoCloseable {
    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);
    private final HttpClient client = HttpClient.newHttpClient();

    JettyHost(Servlet servlet) throws Exception {
        connector.setHost("127.0.0.1");
        // Port 0 lets the operating system choose a free port. getLocalPort reports the chosen
        // port only after start, so fetch works only on a started host.
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(servlet), "/*");
        server.setHandler(context);
        server.start();
    }

    HttpResponse<String> fetch(String method, String path) throws Exception {
        // Every request, including POST, is sent with an empty body.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + connector.getLocalPort() + path))
                .method(method, HttpRequest.BodyPublishers.noBody())
                .build();
        return client.send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }
}
