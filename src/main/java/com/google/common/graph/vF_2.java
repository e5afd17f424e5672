/*
 * Static helpers that return a Graph node's successors or predecessors by delegating directly to
 * the graph.
 */
package com.google.common.graph;

public final class vF_2 {
	public static Iterable MRhV(Graph graph, Object node) {
		return graph.successors(node);
	}

	public static Iterable c(Graph graph, Object node) {
		return graph.predecessors(node);
	}
}
