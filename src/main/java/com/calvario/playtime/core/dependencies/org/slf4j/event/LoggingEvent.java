/*
 * Read-only view of a logging event: its logger's name and its message.
 */
package com.calvario.playtime.core.dependencies.org.slf4j.event;

public interface LoggingEvent {

    String getLoggerName();

    String getMessage();
}
