/*
 * Static helpers that return a ValueGraph node's successors or predecessors by delegating directly
 * to the graph.
 */
package com.google.common.graph;

public final class uxWY_2 {

	public static Iterable MRhV(ValueGraph graph, Object node) {
		return graph.successors_2(node);
	}

	public static Iterable c(ValueGraph graph, Object node) {
		return graph.predecessors_2(node);
	}
}
