/*
 * Builds a query as a list of JSON predicates over one stored class: equalTo and lessThan add
 * filters, and the find methods pass them, an optional id and an optional sort to Database.read,
 * then wrap the result in a QueryResult.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A query over one kind of stored object. Fields are named as they are stored ("_id", "date",
 * "favorite", "categories.telecomNews", "post", "status"); every condition must hold.
 */
public final class QueryBuilder<E> {

    /**
     * A test run on each stored object's JSON; find keeps only the objects that every filter
     * accepts, and with no filters it keeps all of them.
     */
    interface Filter {
        boolean accept(JsonNode node);
    }

    private final Database database;
    private final Class<E> kind;
    private final List<Filter> filters = new ArrayList<>();
    /**
     * Set only when "_id" is compared with a number, and passed to Database.read; the last such
     * call wins.
     */
    private Long id;

    QueryBuilder(Database database, Class<E> kind) {
        this.database = database;
        this.kind = kind;
    }

    /**
     * Numbers match by value, so an Integer id matches a stored long.
     */
    public QueryBuilder<E> equalTo(final String field, final Object value) {
        // For example, equalTo("_id", 5) sets id to 5L and still adds the filter below.
        if (field.equals("_id") && value instanceof Number) {
            id = ((Number) value).longValue();
        }
        filters.add(node -> {
            JsonNode stored = Database.valueOf(node, field);
            if (value == null) {
                return stored.isNull();
            } else if (value instanceof Number) {
                // Values are compared as longs, so a stored 3.7 also matches 3, because Jackson's
                // longValue drops the fraction.
                return stored.isNumber() && stored.longValue() == ((Number) value).longValue();
            } else if (value instanceof Boolean) {
                return stored.isBoolean() && stored.booleanValue() == (Boolean) value;
            }
            // Any other value is matched by its toString against stored text, so the string "5"
            // does not match a stored number 5.
            return stored.isTextual() && stored.textValue().equals(value.toString());
        });
        return this;
    }

    public QueryBuilder<E> lessThan(final String field, final long value) {
        // Jackson's longValue gives 0 for a node that is not a number, so such a field counts as 0
        // here.
        filters.add(node -> Database.valueOf(node, field).longValue() < value);
        return this;
    }

    public QueryResult<E> findAll() {
        return find(null);
    }

    /**
     * Sorts by a numeric field, such as "date"; equal values keep their stored order.
     */
    public QueryResult<E> findAllSorted(final String field, SortOrder order) {
        // asLong parses numeric text and gives 0 for other non-numbers, so such objects sort as 0.
        Comparator<JsonNode> byField = Comparator.comparingLong(node -> Database.valueOf(node, field).asLong());
        return find(order == SortOrder.DESCENDING ? byField.reversed() : byField);
    }

    private QueryResult<E> find(Comparator<JsonNode> order) {
        return new QueryResult<>(database, database.read(kind, id, node -> {
            for (Filter filter : filters) {
                if (!filter.accept(node)) {
                    return false;
                }
            }
            return true;
        }, order));
    }

    /**
     * The first match in stored order, or null.
     */
    public E findFirst() {
        QueryResult<E> result = findAll();
        return result.isEmpty() ? null : result.first();
    }
}
