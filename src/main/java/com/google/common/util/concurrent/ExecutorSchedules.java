/*
 * Static helpers that schedule work on a ListeningScheduledExecutorService and return its
 * ScheduledFuture. The work can be a one-shot Callable or Runnable run after a delay, or a
 * Runnable repeated either at a fixed rate or with a fixed delay between runs.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ExecutorSchedules {

	public static ScheduledFuture schedule(ListeningScheduledExecutorService service, Callable task, long delay, TimeUnit unit) {
		return service.schedule(task, delay, unit);
	}

	public static ScheduledFuture schedule(ListeningScheduledExecutorService service, Runnable task, long delay, TimeUnit unit) {
		return service.schedule(task, delay, unit);
	}

	/**
	 * Both initialDelay and period are read in the single unit argument, so mixing units needs
	 * converting them first.
	 */
	public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService service, Runnable task, long initialDelay, long period, TimeUnit unit) {
		return service.scheduleAtFixedRate(task, initialDelay, period, unit);
	}
	/**
	 * The last long here is named delay rather than period, and it is read in the same unit as
	 * initialDelay.
	 */
	public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService service, Runnable task, long initialDelay, long delay, TimeUnit unit) {
		return service.scheduleWithFixedDelay(task, initialDelay, delay, unit);
	}
}
