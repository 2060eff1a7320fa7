/*
 * Wraps one message string that cannot change; getInstance returns a new wrapper on each call.
 */
package com.calvator.menstruation.bean;

public class MessageWrap {

    public static final String UPDATE_VIEW = "updateView";

    public final String message;

    public static MessageWrap getInstance(String message){
        return new MessageWrap(message);
    }

    private MessageWrap(String message) {
        this.message = message;
    }
}
