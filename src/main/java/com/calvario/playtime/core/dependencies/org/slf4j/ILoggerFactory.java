package com.calvario.playtime.core.dependencies.org.slf4j;

public interface ILoggerFactory {

    /**
     * Return an appropriate {@link Logger} instance as specified by the <code>name</code> parameter.
     */
    public Logger getLogger(String name);
}
