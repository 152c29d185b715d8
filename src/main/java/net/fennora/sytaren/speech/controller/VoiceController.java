package net.fennora.sytaren.speech.controller;

public class VoiceController {
}
