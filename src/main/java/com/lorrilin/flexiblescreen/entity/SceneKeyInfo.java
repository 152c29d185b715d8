/*
 * Declares SceneKeyInfo as an empty class with no fields, methods or explicit constructor.
 */
package com.lorrilin.flexiblescreen.entity;

public class SceneKeyInfo {
}
