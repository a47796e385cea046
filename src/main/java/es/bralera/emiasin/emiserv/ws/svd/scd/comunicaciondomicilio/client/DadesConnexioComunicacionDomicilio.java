/*
 * Fixes the names and paths of the SCD.ComunicacionDomicilio service for the property-driven
 * connection descriptor.
 */
package es.bralera.emiasin.emiserv.ws.svd.scd.comunicaciondomicilio.client;

import es.bralera.emiasin.emiserv.ws.connexio.DadesConnexio;

public class DadesConnexioComunicacionDomicilio extends DadesConnexio {
    
    /**
     * Namespace of the service QName, paired with _SERVICE_NAME in the client.
     */
    public static final String _QNAME = "http://intermediacion.redsara.es/scsp/wsdl";
    
    /**
     * This is the middle segment of the property keys, e.g.
     * "es.bralera.emiasin.emiserv.client.baseURL".
     */
    private static final String _CODCLIENT = "emiserv.client";
    
    public static final String _SERVICE_NAME = "SCD.ComunicacionDomicilio";
    
    private static final String _SERVICE_CONTEXT = "/servicios/SVD/SCD.ComunicacionDomicilio";

    private static final String _WSDL_ENDING = "?wsdl";
    
    public DadesConnexioComunicacionDomicilio(String codapp) {
        super(codapp);
    }

    /**
     * Returns a constant, so it already works when the superclass constructor calls it.
     */
    @Override
    protected String getCodClient() {
        return _CODCLIENT;
    }
    
    @Override
    public String getServiceName() {
        return _SERVICE_NAME;
    }

    @Override
    protected String getServiceContext() {
        return _SERVICE_CONTEXT;
    }

    @Override
    protected String getWsdlEnding() {
        return _WSDL_ENDING;
    }
    
    @Override
    public String getQNAME() {
        return _QNAME;
    }
    
    
}
