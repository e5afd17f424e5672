/*
 * Static helpers that return a BaseGraph node's successors or predecessors by delegating directly
 * to the graph.
 */
package com.google.common.graph;

public final class pFevy_2 {
	public static Iterable MRhV(BaseGraph graph, Object node) {
		return graph.successors(node);
	}

	public static Iterable c(BaseGraph graph, Object node) {
		return graph.predecessors(node);
	}
}
