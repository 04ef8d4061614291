/*
 * Receives drag offsets, pinch scales about a focus point, and fling start points with velocities.
 */
package net.velnetix.mobile.yst.photoView;

public interface GestureCallback {
	
	void onDrag(float dx, float dy);
	
	void onScale(float scaleFactor, float focusX, float focusY);
	
	void onFling(float startX, float startY, float velocityX, float velocityY);

}
