/*
 * Checked exception with only a message, so callers of getSDK must catch or declare it.
 */
package com.telvato.exception;

/**
 * Thrown when getSDK gets an argument that is neither a class name nor an Activity.
 */
public class ArgsTypeErrorException extends Exception {
    public ArgsTypeErrorException(String message) {
        super(message);
    }
}
