package net.fennora.sytaren.navi.driver.bean;

/** The state kept in memory for the common places page (home, company, favourites) while the driver stack moves away from it and back. */
public class CommonDestinationDriverData {
}
