// Stand-in for the Baidu map SDK's route step (online service, not available here).
package com.baidu.mapapi.search.core;

public class RouteStep {
	private final String instructions;
	private final int distance;
	private final int duration;

	public RouteStep(String instructions, int distance, int duration) {
		this.instructions = instructions;
		this.distance = distance;
		this.duration = duration;
	}

	public String getInstructions() {
		return instructions;
	}

	/** Metres. */
	public int getDistance() {
		return distance;
	}

	/** Seconds. */
	public int getDuration() {
		return duration;
	}
}
