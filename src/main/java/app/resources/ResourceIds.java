package app.resources;

/**
 * Index constants into attrIds.
 */
public abstract class ResourceIds {
    /**
     * FIRST through FOURTH must stay in step with the order of attrIds.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    // Attribute resource ids; the constants above are indexes into this array
    public static final int[] attrIds = {2130903260, 2130903261, 2130903262, 2130903263};
}
