package com.lorrilin.speech.core.recognizer;

/**
 * Marks a class that follows the recognizer's status: 2 idle (initially and after exit), 3 ready,
 * 4 speaking, 5 speech ended, 6 partial result, 7 finished, 8 long speech finished. A status
 * message carries the status in {@code what}.
 */
public interface IStatus {
}
