package org.fundaciobit.administraciodigital.utils.util;

/**
 * Stand-in for the outside utility of the same name: only the two members that DadesConnexio calls.
 * As in the SQL function, an empty string counts as null.
 */
public class NVL {

	public static String nvl(String value, String defaultValue) {
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	public static String nvl(String value, RuntimeException exception) {
		if (value == null || value.isEmpty()) {
			throw exception;
		}
		return value;
	}

}
