package com.calvario.playtime.core.dependencies.org.slf4j.helpers;

import com.calvario.playtime.core.dependencies.org.slf4j.ILoggerFactory;
import com.calvario.playtime.core.dependencies.org.slf4j.Logger;

/**
 * <p/>
 * The <code>NOPLoggerFactory</code> is a trivial implementation of {@link ILoggerFactory} which always returns the unique
 * instance of NOPLogger.
 */
public class NOPLoggerFactory implements ILoggerFactory {

    public Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
