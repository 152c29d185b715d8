package net.fennora.sytaren.navi.database.dao;

public class UserDestinationsDao {
}
