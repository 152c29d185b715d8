/*
 * Produces a fake next fix near a given location by stepping a random short distance in a random
 * direction, with a random speed.
 */
package com.lorrilin.map.common.utils;

import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQLocation;

import java.util.Random;

public class MockLocationUtil {
	private static final double EARTH_RADIUS = 6_371_000;

	private static final Random random = new Random();

	private static double angle = 45;


	public static ISQLocation mockLocation(ISQLocation origin) {
		if (origin == null) {
			return null;
		}

		// The heading is 45 degrees plus a random offset of up to 45 degrees either way, so it
		// falls between 0 and 90 degrees. It is measured so that cos gives the northward part.
		final double adjustedAngle = Math.toRadians(angle) + (-0.5 + random.nextDouble()) * Math.PI / 2;
		// The step length is in metres and falls in [1, 51).
		final double distance = 1 + random.nextDouble() * 50;

		double latChange = (distance * Math.cos(adjustedAngle)) / EARTH_RADIUS;

		// Flat-earth step. A 10 m move at 45 degrees gives about 6.36e-5 degrees of latitude, and
		// the same in longitude at the equator; at latitude 60 the longitude change doubles,
		// because cos(60°) is 0.5.
		double lonChange = (distance * Math.sin(adjustedAngle)) / (EARTH_RADIUS * Math.cos(Math.toRadians(origin.getLatitude())));

		double[] result = {Math.toDegrees(latChange), Math.toDegrees(lonChange)};

		SQLocation sqLocation = new SQLocation();
		// Speed is drawn from [5, 185) independently of the step; fields not set here keep
		// SQLocation's defaults.
		sqLocation.setSpeed(5 + random.nextFloat() * 180);
		sqLocation.setTime(System.currentTimeMillis());
		sqLocation.setLatitude(origin.getLatitude() + result[0]);
		sqLocation.setLongitude(origin.getLongitude() + result[1]);
		return sqLocation;
	}
}
