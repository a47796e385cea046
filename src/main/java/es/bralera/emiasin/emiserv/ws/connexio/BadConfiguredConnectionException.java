/*
 * Unchecked exception whose message names a connection setting or URL that cannot be used.
 */
package es.bralera.emiasin.emiserv.ws.connexio;

public class BadConfiguredConnectionException extends RuntimeException {

	public BadConfiguredConnectionException(String message) {
		super(message);
	}

}
