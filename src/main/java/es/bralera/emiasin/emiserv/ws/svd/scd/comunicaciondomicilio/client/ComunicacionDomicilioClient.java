/*
 * Builds a JAX-WS port for the SCD.ComunicacionDomicilio service from a single shared instance.
 * Each getServicePort() call makes a fresh DadesConnexioComunicacionDomicilio from propertyBase,
 * so it reads the current system properties. It then turns the WSDL location into a URL, installs
 * a JVM-wide authenticator with the configured credentials, creates the service, and points the
 * port's request context at the end point with the same credentials. main writes default
 * properties under the same prefix before asking for a port.
 */
package es.bralera.emiasin.emiserv.ws.svd.scd.comunicaciondomicilio.client;

import es.bralera.emiasin.emiserv.ws.connexio.BadConfiguredConnectionException;
import es.bralera.emiasin.emiserv.ws.connexio.DadesConnexio;
import es.redsara.intermediacion.scsp.esquemas.v3.peticion.Peticion;
import es.redsara.intermediacion.scsp.wsdl.ComunicacionDomicilio;
import es.redsara.intermediacion.scsp.wsdl.SCDComunicacionDomicilio;

import java.net.Authenticator;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class ComunicacionDomicilioClient {

    /**
     * Passed on as codapp, so the keys read are this value followed by ".emiserv.client.username"
     * and the like.
     */
    private String propertyBase = "es.bralera.emiasin";
    protected static final Logger LOG = Logger.getLogger(ComunicacionDomicilioClient.class.getName());

    private static final ComunicacionDomicilioClient client = new ComunicacionDomicilioClient();

    private ComunicacionDomicilioClient() {

    }

    public static ComunicacionDomicilioClient getClient() {
        return client;
    }

    /**
     * Affects every later getServicePort() call on the shared instance, because the descriptor is
     * rebuilt from this prefix each time.
     */
    public void setPropertyBase(String propertyBase) {
        this.propertyBase = propertyBase;
    }

    private static final QName SERVICE_NAME = new QName(DadesConnexioComunicacionDomicilio._QNAME, DadesConnexioComunicacionDomicilio._SERVICE_NAME);
    

    private ComunicacionDomicilio getServicePort() {
        
        URL wsdlURL = null;
        DadesConnexio dadesConnexio = new DadesConnexioComunicacionDomicilio(propertyBase);
        try {
            System.out.println(dadesConnexio.getWsdlLocation());
            // An empty baseURL yields "/servicios/SVD/SCD.ComunicacionDomicilio?wsdl", which has
            // no protocol, so the URL constructor throws and the catch rethrows it as
            // BadConfiguredConnectionException.
            wsdlURL = new URL(dadesConnexio.getWsdlLocation());
            System.out.println(wsdlURL);
        } catch (MalformedURLException ex) {
            LOG.log(Level.SEVERE, null, ex);
            throw new BadConfiguredConnectionException("La URL " + dadesConnexio.getWsdlLocation() + " no está bien definida.");
        }

        // Replaces the default authenticator for the whole JVM. It is set before the service is
        // created so that HTTP connections made while loading the WSDL can answer a password
        // challenge, and it reads the properties again at each challenge.
        Authenticator.setDefault (new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(dadesConnexio.getUserName(), dadesConnexio.getPassword().toCharArray());
            }
        });
        
        SCDComunicacionDomicilio ss = new SCDComunicacionDomicilio(wsdlURL, SERVICE_NAME);
        ComunicacionDomicilio port = ss.getSCDComunicacionDomicilio();

        // The end point omits the "?wsdl" suffix, and these context entries make calls through
        // this port go to the configured address with HTTP basic credentials.
        Map<String, Object> req = ((BindingProvider) port).getRequestContext();
        req.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, dadesConnexio.getEndPoint());
        req.put(BindingProvider.USERNAME_PROPERTY, dadesConnexio.getUserName());
        req.put(BindingProvider.PASSWORD_PROPERTY, dadesConnexio.getPassword());

        return port;
    }

    private static void dummy(ComunicacionDomicilio port) {
        LOG.log(Level.INFO, "Invoking dummy...");
    }

    public static void main(String[] args) throws Exception {
        // Same value as the default propertyBase, so the properties written below are the ones
        // getServicePort() reads.
        String app = "es.bralera.emiasin";
        
        DadesConnexioComunicacionDomicilio dadesConnexio = new DadesConnexioComunicacionDomicilio(app);
        
        // The properties are set after the connection object has already been constructed, each
        // keeping a value given on the command line; the fixed values are only defaults. They are
        // read again when getServicePort() runs.
        System.setProperty(app + "." + dadesConnexio.getCodClient()	+ ".username", System.getProperty(app + "." + dadesConnexio.getCodClient() + ".username", ""));
        System.setProperty(app + "." + dadesConnexio.getCodClient()	+ ".password", System.getProperty(app + "." + dadesConnexio.getCodClient() + ".password", ""));
        System.setProperty(app + "." + dadesConnexio.getCodClient()	+ ".baseURL", System.getProperty(app + "." + dadesConnexio.getCodClient() + ".baseURL", "https://intermediacion.redsara.es"));
        
        ComunicacionDomicilioClient client = getClient();
        
        ComunicacionDomicilio port = client.getServicePort();
        
        Peticion p = new Peticion();
    }

}
