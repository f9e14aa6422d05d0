package com.raltalix.nativeX;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A directed graph of items with helpers for sorting them topologically.
 */
public final class DependencyGraph<T> {

    // Pool for edge lists.
    public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<>(10);
    // List of nodes in the graph. Each node optionally contains a list of outgoing edges.
    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();

    /**
     * These lists are reused by every sort. The returned list is the same instance and is cleared
     * by the next call.
     */
    private final ArrayList<T> sortedList = new ArrayList<>();
    private final HashSet<T> visitedSet = new HashSet<>();

    /**
     * Add a node to the graph if it does not already exist.
     */
    @SuppressWarnings({"Since15", "UnusedDeclaration"})
    public void addNode(T node) {
        if (!graph.containsKey(node)) {
            // A null value marks a node with no outgoing edges.
            graph.put(node, null);
        }
    }

    /**
     * Returns a list of outgoing edges for a given node.
     */
    @SuppressWarnings({"Since15", "UnusedDeclaration"})
    public List getDependencies(T node) {
        // Returns null for a node added without edges.
        return graph.get(node);
    }

    /**
     * Sort the graph.
     */
    public ArrayList<T> topologicalSort() {
        // Both lists are cleared so that each sort starts fresh.
        sortedList.clear();
        visitedSet.clear();

        for (int keyIndex = 0, size = graph.size(); keyIndex < size; keyIndex++) {
            visitNode(graph.keyAt(keyIndex), sortedList, visitedSet);
        }

        return sortedList;
    }

    // Depth-first search.
    private void visitNode(@NonNull T node, @NonNull ArrayList<T> sortedList,
                           @NonNull HashSet<T> visitedSet) {
        // A node is only added after all of its children, so dependencies come first. With A→B→C
        // the result is [C, B, A]. The contains check is linear, making a full sort quadratic in
        // the node count.
        if (sortedList.contains(node)) {
            // Already visited this node, just return
            return;
        }

        // visitedSet holds just the current search path, so meeting a node on it again means a
        // cycle.
        if (visitedSet.contains(node)) {
            // Trying to visit a node that we visited in the same round: we have a loop
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visitedSet.add(node);

        ArrayList<T> outgoing = graph.get(node);
        if (outgoing != null) {
            for (int i = 0, size = outgoing.size(); i < size; i++) {
                T child = outgoing.get(i);
                visitNode(child, sortedList, visitedSet);
            }
        }

        // We are done with this node, remove it from the "visited" set and finalize it.
        visitedSet.remove(node);
        sortedList.add(node);
    }
}
