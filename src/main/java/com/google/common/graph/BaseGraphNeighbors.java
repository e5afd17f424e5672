/*
 * Static helpers that return a BaseGraph node's successors or predecessors by delegating directly
 * to the graph.
 */
package com.google.common.graph;

public final class BaseGraphNeighbors {
	public static Iterable successors(BaseGraph graph, Object node) {
		return graph.successors(node);
	}

	public static Iterable predecessors(BaseGraph graph, Object node) {
		return graph.predecessors(node);
	}
}
