// Stand-in for the property-management web service: one endpoint of the stand-in server (StandInServer).
package com.welvolix.server;

/** Answers one request path with the JSON (or HTML) text that the app reads. */
public interface ApiHandler {
    String answer(Request r) throws Exception;
}
