/*
 * Checks that the connection settings read username, password and baseURL from system properties
 * named prefix + ".emiserv.client." + key, trim them, and derive the endpoint and WSDL addresses
 * from baseURL. Each test uses its own prefix because system properties outlive the test that set
 * them.
 */
package es.bralera.emiasin.emiserv.ws.svd.scd.comunicaciondomicilio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.bralera.emiasin.emiserv.ws.connexio.BadConfiguredConnectionException;
import org.junit.Test;

public class DadesConnexioComunicacionDomicilioTest {

    private static final String BASE = "test.dades.emiserv.client.";

    @Test
    public void readsTrimmedPropertiesAndBuildsTheServiceAddresses() {
        System.setProperty(BASE + "username", "  usuari ");
        System.setProperty(BASE + "password", " clau");
        System.setProperty(BASE + "baseURL", " http://localhost:8080 ");

        DadesConnexioComunicacionDomicilio dades = new DadesConnexioComunicacionDomicilio("test.dades");

        assertEquals("usuari", dades.getUserName());
        assertEquals("http://localhost:8080/servicios/SVD/SCD.ComunicacionDomicilio", dades.getEndPoint());
        assertEquals("http://localhost:8080/servicios/SVD/SCD.ComunicacionDomicilio?wsdl", dades.getWsdlLocation());
    }

    @Test
    public void refusesAMissingProperty() {
        // The password is deliberately left unset under this prefix, so construction must fail and
        // name its full key.
        System.setProperty("test.falta.emiserv.client.username", "usuari");
        System.setProperty("test.falta.emiserv.client.baseURL", "http://localhost:8080");

        BadConfiguredConnectionException e = assertThrows(BadConfiguredConnectionException.class,
                () -> new DadesConnexioComunicacionDomicilio("test.falta"));
        assertTrue(e.getMessage(), e.getMessage().contains("test.falta.emiserv.client.password"));
    }
}
