/*
 * Marker interface that adds no members, so implementing it requires exactly what BaseContract
 * requires.
 */
package app.contracts;

public interface NavigableContract extends BaseContract {}
