// Stand-in for the Baidu map SDK's transit route (online service, not available here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
	TransitRouteLine(LatLng starting, LatLng terminal, int distance, int duration, List<TransitStep> steps) {
		super(starting, terminal, distance, duration, steps);
	}

	public static class TransitStep extends RouteStep {
		private final VehicleInfo vehicleInfo;

		TransitStep(String instructions, int distance, int duration, VehicleInfo vehicleInfo) {
			super(instructions, distance, duration);
			this.vehicleInfo = vehicleInfo;
		}

		/** Null for a walking step. */
		public VehicleInfo getVehicleInfo() {
			return vehicleInfo;
		}
	}
}
