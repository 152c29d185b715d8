/*
 * Pairs a scene number with an int result code; both fields are public and also reachable through
 * plain getters and setters.
 */
package com.lorrilin.flexiblescreen.entity;

public class SceneResult {
    public int scene;
    public int result;

    public SceneResult(int scene, int result) {
        this.scene = scene;
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public int getScene() {
        return scene;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
