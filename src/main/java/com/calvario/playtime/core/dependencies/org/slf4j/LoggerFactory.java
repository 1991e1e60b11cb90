package com.calvario.playtime.core.dependencies.org.slf4j;

import com.calvario.playtime.core.dependencies.org.slf4j.helpers.NOPLoggerFactory;

public final class LoggerFactory {

    private static final ILoggerFactory FACTORY = new NOPLoggerFactory();

    /**
     * Return a logger named according to the name parameter.
     */
    public static Logger getLogger(String name) {
        return FACTORY.getLogger(name);
    }
}
