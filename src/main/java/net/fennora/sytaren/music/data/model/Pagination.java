package net.fennora.sytaren.music.data.model;

public class Pagination {
}
