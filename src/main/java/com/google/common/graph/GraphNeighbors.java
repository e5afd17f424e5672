/*
 * Static helpers that return a Graph node's successors or predecessors by delegating directly to
 * the graph.
 */
package com.google.common.graph;

public final class GraphNeighbors {
	public static Iterable successors(Graph graph, Object node) {
		return graph.successors(node);
	}

	public static Iterable predecessors(Graph graph, Object node) {
		return graph.predecessors(node);
	}
}
