package net.jalvovia.client.log;

/** What LoggingInterceptor prints: nothing, the request line, the headers, the bodies; ALL prints the request line, as BASIC. */
public enum LogLevel {
    NONE, BASIC, HEADERS, BODY, ALL
}
