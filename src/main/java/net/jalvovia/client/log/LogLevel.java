package net.jalvovia.client.log;

/** What LoggingInterceptor prints: nothing, the request line, the headers, the bodies; ALL passes requests through unlogged. */
public enum LogLevel {
    NONE, BASIC, HEADERS, BODY, ALL
}
