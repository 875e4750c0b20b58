package com.welsavel.ignite.authenticator.events;

/**
 * Kinds of events that the authenticator reports.
 */
public enum EventType {
    /**
     * Renaming a constant changes the logged message.
     */
    ONE_DT_GENERAL_ERROR
}
