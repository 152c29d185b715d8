/*
 * Carries a scene number and an int result code in public fields with plain getters and setters;
 * its shape matches SceneResult field for field.
 */
package com.lorrilin.flexiblescreen.entity;

public class SwitchSceneResult {
    public int scene;
    public int result;

    public SwitchSceneResult(int scene, int result) {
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
