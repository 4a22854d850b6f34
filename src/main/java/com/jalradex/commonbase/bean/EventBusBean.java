/*
 * Immutable event with a message and optional content. The one-argument constructor leaves content
 * null, so receivers must allow for null.
 */
package com.jalradex.commonbase.bean;

/**
 * An EventBus message, with optional content.
 */
public class EventBusBean {
    private final String message;
    private final String content;

    public EventBusBean(String message) {
        this(message, null);
    }

    public EventBusBean(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
