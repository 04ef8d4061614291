/*
 * Process-wide singleton, created eagerly, that wraps a fixed pool of twice the processor count (8
 * threads on 4 cores). Extra tasks wait in the pool's unbounded queue.
 */
package net.velnetix.mobile.yst.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

	private static final TaskExecutor INSTANCE = new TaskExecutor();
	private ExecutorService executor;

	private TaskExecutor() {
		executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
	}

	public static TaskExecutor getInstance() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
