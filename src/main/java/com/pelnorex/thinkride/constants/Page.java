/*
 * Holds one shared constant, PAGE_SIZE, which sets ten items per page for any code that reads it.
 */
package com.pelnorex.thinkride.constants;

public interface Page {
    int PAGE_SIZE = 10;
}
