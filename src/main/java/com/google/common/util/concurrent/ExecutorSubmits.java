/*
 * Static helpers that submit work to a ListeningExecutorService and return the Future from its
 * submit overloads. The work can be a Runnable, a Runnable with a fixed result, or a Callable.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class ExecutorSubmits {

	public static Future submit(ListeningExecutorService service, Runnable task, @ParametricNullness Object result) {
		return service.submit(task, result);
	}

	public static Future submit(ListeningExecutorService service, Runnable task) {
		return service.submit(task);
	}

	public static Future submit(ListeningExecutorService service, Callable task) {
		return service.submit(task);
	}
}
