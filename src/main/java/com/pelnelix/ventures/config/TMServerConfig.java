/*
 * Read once at class load; Retrofit's baseUrl requires a trailing slash, so the property must end
 * with "/".
 */
package com.pelnelix.ventures.config;

/**
 * The app's backend. Its address is the one setting "ventures.server.url" (a system property);
 * tests and the screen runner point it at the backend stand-in on this machine.
 */
public class TMServerConfig {
    public static final String BASE_URL = System.getProperty("ventures.server.url", "http://127.0.0.1:8080/");
}
