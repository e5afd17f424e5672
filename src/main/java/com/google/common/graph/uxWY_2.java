/*
 * Static helpers that return a ValueGraph node's successors or predecessors by delegating directly
 * to the graph.
 */
package com.google.common.graph;

public final class uxWY_2 {

	public static Iterable MRhV(ValueGraph graph, Object node) {
		return graph.successors(node);
	}

	public static Iterable c(ValueGraph graph, Object node) {
		return graph.predecessors(node);
	}
}
