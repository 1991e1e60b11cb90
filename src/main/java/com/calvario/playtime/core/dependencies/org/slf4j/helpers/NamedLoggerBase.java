package com.calvario.playtime.core.dependencies.org.slf4j.helpers;

import com.calvario.playtime.core.dependencies.org.slf4j.Logger;
import com.calvario.playtime.core.dependencies.org.slf4j.LoggerFactory;

import java.io.ObjectStreamException;
import java.io.Serializable;

abstract class NamedLoggerBase implements Logger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    protected String name;

    /**
     * Return the name of this <code>Logger</code> instance.
     *
     * @return name of this logger instance
     */
    public String getName() {
        return name;
    }

    /**
     * Ensure that the deserialized instance is equal to {@link LoggerFactory#getLogger(String)} with
     * the same name.
     */
    protected Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger(getName());
    }
}
