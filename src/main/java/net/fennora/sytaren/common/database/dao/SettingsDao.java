package net.fennora.sytaren.common.database.dao;

public class SettingsDao {
}
