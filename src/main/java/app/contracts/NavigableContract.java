package app.contracts;

import x3.BaseContract;

/**
 * Marker interface that adds nothing to BaseContract; implementing it only tags a contract type.
 */
public interface NavigableContract extends BaseContract {}
