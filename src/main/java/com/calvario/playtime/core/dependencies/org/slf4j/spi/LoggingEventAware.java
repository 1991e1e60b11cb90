package com.calvario.playtime.core.dependencies.org.slf4j.spi;

import com.calvario.playtime.core.dependencies.org.slf4j.event.LoggingEvent;

public interface LoggingEventAware {

    /**
     * Log the given {@link LoggingEvent} instance with the logging framework of choice
     *
     * @param event the event to log
     */
    void log(LoggingEvent event);

}
