/*
 * Progress callback carrying a status code, a message and a float percentage.
 */
package com.lorrilin.data.constant;

public interface NextListener {
    void onNext(int status, String msg, float percentage);
}
