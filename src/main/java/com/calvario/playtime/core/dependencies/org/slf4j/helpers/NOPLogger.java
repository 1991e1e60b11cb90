package com.calvario.playtime.core.dependencies.org.slf4j.helpers;

/**
 * A direct NOP (no operation) implementation of {@link com.calvario.playtime.core.dependencies.org.slf4j.Logger}.
 */
public class NOPLogger extends NamedLoggerBase {

    private static final long serialVersionUID = -517220405410904473L;

    /**
     * The unique instance of NOPLogger.
     */
    public static final NOPLogger NOP_LOGGER = new NOPLogger();

    protected NOPLogger() {
        name = "NOP";
    }
}
