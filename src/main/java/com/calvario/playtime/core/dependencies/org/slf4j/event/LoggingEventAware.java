package com.calvario.playtime.core.dependencies.org.slf4j.event;

public interface LoggingEventAware {

	/**
	 * Log the given {@link LoggingEvent} instance with the logging framework of choice
	 * 
	 * @param event
	 *          the event to log
	 */
	public void log(LoggingEvent event);

}
