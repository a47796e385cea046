/*
 * Derives a service's credentials and URLs from system properties keyed by codapp, then the
 * subclass's client code, then username, password or baseURL. Each getter reads its property anew
 * and trims it, with an empty string handed to NVL.nvl as the fallback for an absent property.
 * Subclasses give the client code, context path and WSDL suffix. The end point is the base URL
 * plus the context, and the WSDL location appends the suffix to that.
 */
package es.bralera.emiasin.emiserv.ws.connexio;

import org.fundaciobit.administraciodigital.utils.util.NVL;

/**
 * Descriptor per capturar les propietats de connexió de cada servei.
 * 
 */
public abstract class DadesConnexio {

	protected final String codapp;

	public DadesConnexio(String codapp) {
		super();
		this.codapp = codapp;
		// check() runs inside this constructor before any subclass fields are set, so a subclass's
		// getCodClient() must not depend on instance state.
		check();
	}

	protected abstract String getCodClient();

	public final String getUserName() {
		return NVL.nvl(System.getProperty(codapp + "." + getCodClient()	+ ".username"), "").trim();
	}

	public final String getPassword() {
		return NVL.nvl(System.getProperty(codapp + "." + getCodClient()	+ ".password"), "").trim();
	}

	public final String getBaseUrl() {
		return NVL.nvl(System.getProperty(codapp + "." + getCodClient()	+ ".baseURL"), "").trim();
	}

	public abstract String getQNAME();

	public abstract String getServiceName();

	protected abstract String getServiceContext();

	protected abstract String getWsdlEnding();

	public final String getEndPoint() {
		return getBaseUrl() + getServiceContext();
	}

	public final String getWsdlLocation() {
		return getBaseUrl() + getServiceContext() + getWsdlEnding();
	}

	private void check() {
		NVL.nvl(this.getUserName(), new BadConfiguredConnectionException("La propiedad " + codapp + "." + getCodClient()
				+ ".username no está bien definida."));
		NVL.nvl(this.getPassword(), new BadConfiguredConnectionException("La propiedad " + codapp + "." + getCodClient()
				+ ".password no está bien definida."));
		NVL.nvl(this.getBaseUrl(), new BadConfiguredConnectionException("La propiedad " + codapp + "." + getCodClient()
				+ ".baseURL no está bien definida."));
	}

}
