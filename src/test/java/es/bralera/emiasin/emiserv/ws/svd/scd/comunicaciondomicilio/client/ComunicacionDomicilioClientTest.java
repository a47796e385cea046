/*
 * Runs the client's main entry point against a local HTTP server that is started fresh for each
 * test and configured through system properties under one shared prefix. Before each test, the
 * server starts with a fixed username and password, and the same values are set as properties.
 * After each test, the server is stopped. Each test then overrides one property to check a good
 * run, a failed WSDL fetch, or a refused configuration.
 */
package es.bralera.emiasin.emiserv.ws.svd.scd.comunicaciondomicilio.client;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import es.bralera.emiasin.emiserv.ws.connexio.BadConfiguredConnectionException;
import javax.xml.ws.WebServiceException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.PlataformaIntermediacion;

public class ComunicacionDomicilioClientTest {

    private static final String PROPERTY = "es.bralera.emiasin.emiserv.client.";

    private HttpServer plataforma;

    @Before
    public void startPlatform() throws Exception {
        // Port 0 lets the operating system pick a free port, which is why baseURL is built from
        // the port the server reports afterwards.
        plataforma = PlataformaIntermediacion.start(0, "usuari", "clau");
        // System properties outlive a test, so all three are reset here to undo any override left
        // by the previous test.
        System.setProperty(PROPERTY + "username", "usuari");
        System.setProperty(PROPERTY + "password", "clau");
        System.setProperty(PROPERTY + "baseURL", "http://127.0.0.1:" + plataforma.getAddress().getPort());
    }

    @After
    public void stopPlatform() {
        plataforma.stop(0);
    }

    @Test
    public void buildsThePortFromTheWsdlFetchedWithTheGivenCredentials() throws Exception {
        ComunicacionDomicilioClient.main(new String[0]);
    }

    @Test
    public void aWrongPasswordFailsTheWsdlFetch() {
        System.setProperty(PROPERTY + "password", "incorrecta");
        // The server answers credentials other than the ones it was started with by sending 401
        // and no WSDL, and the test expects main to surface that as a WebServiceException.
        assertThrows(WebServiceException.class, () -> ComunicacionDomicilioClient.main(new String[0]));
    }

    @Test
    public void anEmptyUsernameIsRefused() {
        System.setProperty(PROPERTY + "username", "");
        BadConfiguredConnectionException e = assertThrows(BadConfiguredConnectionException.class,
                () -> ComunicacionDomicilioClient.main(new String[0]));
        // The message must contain the full property key, not just "username", and it is also
        // passed as the assertion text so a failure shows what was received.
        assertTrue(e.getMessage(), e.getMessage().contains(PROPERTY + "username"));
    }
}
