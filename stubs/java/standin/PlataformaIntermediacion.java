// Stand-in for the data intermediation platform, which cannot be reached here: on 127.0.0.1 it serves the
// SCD.ComunicacionDomicilio WSDL behind HTTP basic credentials, so the client can be run. It answers no SOAP call.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PlataformaIntermediacion {

    public static HttpServer start(int port, String username, String password) throws Exception {
        String credentials = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/servicios/SVD/SCD.ComunicacionDomicilio", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            if (credentials.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                System.out.println(request + " user " + username);
                byte[] wsdl;
                try (InputStream in = PlataformaIntermediacion.class.getResourceAsStream("/wsdl/SCD.ComunicacionDomicilio.wsdl")) {
                    wsdl = in.readAllBytes();
                }
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                exchange.sendResponseHeaders(200, wsdl.length);
                exchange.getResponseBody().write(wsdl);
            } else {
                System.out.println(request + " refused");
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"SCSP\"");
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("Listening on http://127.0.0.1:" + args[0]);
    }
}
