package com.calvario.playtime.core.dependencies.org.slf4j;

public interface Logger {

    /**
     * Return the name of this <code>Logger</code> instance.
     * @return name of this logger instance
     */
    public String getName();
}
