/*
 * Recorder states: initializing, ready, recording, error and stopped.
 */
package net.velnetix.mobile.yst.activity;

public enum RecordState {
	//初始状态、就绪状态、记录状态、错误状态、停止状态
	INITIALIZING, READY, RECORDING, ERROR, STOPPED
}
