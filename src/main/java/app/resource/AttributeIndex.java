/*
 * Holds literal int arrays of resource ids beside int constants that name positions inside them,
 * so code can pick entry k of ATTRS_n by the name ATTRS_n_INDEX_k instead of a bare number.
 * Nothing is computed or checked: every array and every index is a literal, and an index constant
 * stays correct only while its array keeps the same order and at least k + 1 entries. Some arrays
 * have a constant for every position, some for a few, several for none, and two are empty. The
 * same id can sit at different positions in different arrays, so a constant belongs only to the
 * array it names.
 */
package app.resource;

// Sets of attribute resource ids; each ATTRS_n_INDEX_k constant is the position of an attribute within ATTRS_n.
public abstract class AttributeIndex {

    /**
     * ATTRS_1 has 29 entries at positions 0 to 28, and ATTRS_1_INDEX_28 names the last,
     * 2130904262. Inserting an id before position k shifts every entry from k on by one, so each
     * constant at or after k would then read the id that used to sit one place earlier.
     */
    public static final int[] ATTRS_1 = new int[]{
            2130903111, 2130903118, 2130903119, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366,
            2130903367, 2130903409, 2130903428, 2130903429, 2130903461, 2130903592, 2130903601, 2130903607,
            2130903608, 2130903612, 2130903631, 2130903656, 2130903785, 2130903916, 2130903974, 2130903981,
            2130903982, 2130904108, 2130904112, 2130904248, 2130904262
    };

    /**
     * These are compile-time constants, so Java copies their values into each class that reads
     * them when that class is compiled, and a changed value reaches those classes only once they
     * are recompiled. The arrays are plain static fields read at run time, so an edit to an array
     * takes effect at once while callers may still hold the old index values.
     */
    public static final int ATTRS_1_INDEX_0 = 0;
    public static final int ATTRS_1_INDEX_1 = 1;
    public static final int ATTRS_1_INDEX_2 = 2;
    public static final int ATTRS_1_INDEX_3 = 3;
    /**
     * Positions 4, 5, 6, 8, 11, 16, 18, 19, 21, 23 and 24 of ATTRS_1 have no constant; 18 of its
     * 29 positions do.
     */
    public static final int ATTRS_1_INDEX_7 = 7;
    public static final int ATTRS_1_INDEX_9 = 9;
    public static final int ATTRS_1_INDEX_10 = 10;
    public static final int ATTRS_1_INDEX_12 = 12;
    public static final int ATTRS_1_INDEX_13 = 13;
    public static final int ATTRS_1_INDEX_14 = 14;
    public static final int ATTRS_1_INDEX_15 = 15;
    public static final int ATTRS_1_INDEX_17 = 17;
    public static final int ATTRS_1_INDEX_20 = 20;
    public static final int ATTRS_1_INDEX_22 = 22;
    public static final int ATTRS_1_INDEX_25 = 25;
    public static final int ATTRS_1_INDEX_26 = 26;
    public static final int ATTRS_1_INDEX_27 = 27;
    public static final int ATTRS_1_INDEX_28 = 28;

    /**
     * ATTRS_2 holds a single id, so ATTRS_2_INDEX_0 is its only valid index; the same id is also
     * ATTRS_19[0].
     */
    public static final int[] ATTRS_2 = new int[]{16842931};

    public static final int ATTRS_2_INDEX_0 = 0;

    /**
     * Like ATTRS_2, a single id read through index 0.
     */
    public static final int[] ATTRS_3 = new int[]{16843071};

    public static final int ATTRS_3_INDEX_0 = 0;

    /**
     * ATTRS_4 has length 0 and no index constants, and reading any position from it throws
     * ArrayIndexOutOfBoundsException. ATTRS_8 below is empty in the same way but is a separate
     * array object.
     */
    public static final int[] ATTRS_4 = new int[0];

    /**
     * ATTRS_5 has six entries, five of which also appear in ATTRS_1, mostly at other positions:
     * 2130904262 is ATTRS_5[5] and ATTRS_1[28], and 2130903592 is ATTRS_5[3] and ATTRS_1[13]. Only
     * 2130903111 and 2130903118 sit at the same positions, 0 and 1, in both arrays.
     */
    public static final int[] ATTRS_5 = new int[]{
            2130903111, 2130903118, 2130903277, 2130903592, 2130904112, 2130904262
    };

    /**
     * Position 1 of ATTRS_5 has no constant, so the run skips from 0 to 2.
     */
    public static final int ATTRS_5_INDEX_0 = 0;
    public static final int ATTRS_5_INDEX_2 = 2;
    public static final int ATTRS_5_INDEX_3 = 3;
    public static final int ATTRS_5_INDEX_4 = 4;
    public static final int ATTRS_5_INDEX_5 = 5;

    /**
     * ATTRS_6 has two entries and no index constants.
     */
    public static final int[] ATTRS_6 = new int[]{2130903488, 2130903638};

    /**
     * ATTRS_7 has eight entries and a constant for each position 0 to 7, so its length must stay
     * at least 8 for ATTRS_7_INDEX_7 to stay in range. Its first id, 16842994, is also
     * ATTRS_34[1].
     */
    public static final int[] ATTRS_7 = new int[]{
            16842994, 2130903186, 2130903189, 2130903774, 2130903775, 2130903912, 2130904049, 2130904057
    };

    public static final int ATTRS_7_INDEX_0 = 0;
    public static final int ATTRS_7_INDEX_1 = 1;
    public static final int ATTRS_7_INDEX_2 = 2;
    public static final int ATTRS_7_INDEX_3 = 3;
    public static final int ATTRS_7_INDEX_4 = 4;
    public static final int ATTRS_7_INDEX_5 = 5;
    public static final int ATTRS_7_INDEX_6 = 6;
    public static final int ATTRS_7_INDEX_7 = 7;

    public static final int[] ATTRS_8 = new int[0];

    /**
     * ATTRS_9 has four entries; position 0, holding 16843033, has no constant, while positions 1
     * to 3 do.
     */
    public static final int[] ATTRS_9 = new int[]{16843033, 2130904076, 2130904245, 2130904246};

    public static final int ATTRS_9_INDEX_1 = 1;
    public static final int ATTRS_9_INDEX_2 = 2;
    public static final int ATTRS_9_INDEX_3 = 3;

    /**
     * Four entries, each with a constant.
     */
    public static final int[] ATTRS_10 = new int[]{16843074, 2130904239, 2130904240, 2130904241};

    public static final int ATTRS_10_INDEX_0 = 0;
    public static final int ATTRS_10_INDEX_1 = 1;
    public static final int ATTRS_10_INDEX_2 = 2;
    public static final int ATTRS_10_INDEX_3 = 3;

    /**
     * Seven entries at positions 0 to 6, each with a constant.
     */
    public static final int[] ATTRS_11 = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;

    /**
     * ATTRS_12 has 22 entries. Constants cover positions 1 to 15, 18 and 19, while positions 0,
     * 16, 17, 20 and 21 have none. The ids at 16, 17, 20 and 21 (2130903558, 2130903568,
     * 2130904154, 2130904209) are the last four entries of ATTRS_30, where they sit at 12 to 15
     * and do have constants.
     */
    public static final int[] ATTRS_12 = new int[]{
            16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903441, 2130903442,
            2130903443, 2130903444, 2130903446, 2130903447, 2130903448, 2130903449, 2130903465, 2130903522,
            2130903558, 2130903568, 2130903686, 2130903766, 2130904154, 2130904209
    };

    public static final int ATTRS_12_INDEX_1 = 1;
    public static final int ATTRS_12_INDEX_2 = 2;
    public static final int ATTRS_12_INDEX_3 = 3;
    public static final int ATTRS_12_INDEX_4 = 4;
    public static final int ATTRS_12_INDEX_5 = 5;
    public static final int ATTRS_12_INDEX_6 = 6;
    public static final int ATTRS_12_INDEX_7 = 7;
    public static final int ATTRS_12_INDEX_8 = 8;
    public static final int ATTRS_12_INDEX_9 = 9;
    public static final int ATTRS_12_INDEX_10 = 10;
    public static final int ATTRS_12_INDEX_11 = 11;
    public static final int ATTRS_12_INDEX_12 = 12;
    public static final int ATTRS_12_INDEX_13 = 13;
    public static final int ATTRS_12_INDEX_14 = 14;
    public static final int ATTRS_12_INDEX_15 = 15;
    public static final int ATTRS_12_INDEX_18 = 18;
    public static final int ATTRS_12_INDEX_19 = 19;

    /**
     * ATTRS_13 has 127 entries, eight per row except seven in the last, so positions run 0 to 126,
     * and only 14 of them have constants: 0, 1, 86 and 116 to 126. Row r, counted from 0, starts
     * at position 8r, which locates an index by hand: 86 is 8 times 10 plus 6, the seventh value
     * of the eleventh row, 2130903951.
     */
    public static final int[] ATTRS_13 = new int[]{
            16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
            2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
            2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
            2130903073, 2130903074, 2130903079, 2130903081, 2130903082, 2130903083, 2130903084, 2130903102,
            2130903159, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903191, 2130903192,
            2130903220, 2130903231, 2130903290, 2130903291, 2130903292, 2130903294, 2130903295, 2130903296,
            2130903297, 2130903322, 2130903324, 2130903346, 2130903377, 2130903425, 2130903426, 2130903427,
            2130903431, 2130903436, 2130903454, 2130903455, 2130903458, 2130903459, 2130903460, 2130903607,
            2130903625, 2130903770, 2130903771, 2130903772, 2130903773, 2130903776, 2130903777, 2130903778,
            2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903951, 2130903952,
            2130903953, 2130903973, 2130903975, 2130903989, 2130903992, 2130903993, 2130903994, 2130904020,
            2130904021, 2130904022, 2130904023, 2130904068, 2130904069, 2130904119, 2130904177, 2130904179,
            2130904180, 2130904181, 2130904183, 2130904184, 2130904185, 2130904186, 2130904197, 2130904198,
            2130904265, 2130904266, 2130904268, 2130904269, 2130904308, 2130904329, 2130904330, 2130904331,
            2130904332, 2130904333, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338
    };

    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_86 = 86;
    /**
     * Positions 116 to 126 are the last eleven entries, 2130904308 through 2130904338; adding ids
     * after them keeps these constants valid, but inserting any id earlier in the array moves
     * every one of them.
     */
    public static final int ATTRS_13_INDEX_116 = 116;
    public static final int ATTRS_13_INDEX_117 = 117;
    public static final int ATTRS_13_INDEX_118 = 118;
    public static final int ATTRS_13_INDEX_119 = 119;
    public static final int ATTRS_13_INDEX_120 = 120;
    public static final int ATTRS_13_INDEX_121 = 121;
    public static final int ATTRS_13_INDEX_122 = 122;
    public static final int ATTRS_13_INDEX_123 = 123;
    public static final int ATTRS_13_INDEX_124 = 124;
    public static final int ATTRS_13_INDEX_125 = 125;
    public static final int ATTRS_13_INDEX_126 = 126;

    /**
     * One entry, read through index 0.
     */
    public static final int[] ATTRS_14 = new int[]{2130903085};

    public static final int ATTRS_14_INDEX_0 = 0;

    /**
     * Four entries, each with a constant; ATTRS_16 below has the same shape.
     */
    public static final int[] ATTRS_15 = new int[]{16843016, 2130903217, 2130903218, 2130903219};

    public static final int ATTRS_15_INDEX_0 = 0;
    public static final int ATTRS_15_INDEX_1 = 1;
    public static final int ATTRS_15_INDEX_2 = 2;
    public static final int ATTRS_15_INDEX_3 = 3;

    public static final int[] ATTRS_16 = new int[]{16843015, 2130903183, 2130903193, 2130903194};

    public static final int ATTRS_16_INDEX_0 = 0;
    public static final int ATTRS_16_INDEX_1 = 1;
    public static final int ATTRS_16_INDEX_2 = 2;
    public static final int ATTRS_16_INDEX_3 = 3;

    /**
     * Eight entries and no index constants.
     */
    public static final int[] ATTRS_17 = new int[]{
            2130903097, 2130903098, 2130903139, 2130903289, 2130903445, 2130903574, 2130904067, 2130904220
    };

    /**
     * Nine entries, each with a constant. The id at position 5, 2130903429, is also ATTRS_1[11], a
     * position that has no ATTRS_1 constant.
     */
    public static final int[] ATTRS_18 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903429, 2130903434, 2130903850, 2130904044
    };

    public static final int ATTRS_18_INDEX_0 = 0;
    public static final int ATTRS_18_INDEX_1 = 1;
    public static final int ATTRS_18_INDEX_2 = 2;
    public static final int ATTRS_18_INDEX_3 = 3;
    public static final int ATTRS_18_INDEX_4 = 4;
    public static final int ATTRS_18_INDEX_5 = 5;
    public static final int ATTRS_18_INDEX_6 = 6;
    public static final int ATTRS_18_INDEX_7 = 7;
    public static final int ATTRS_18_INDEX_8 = 8;

    /**
     * Four entries with no constants; position 0 holds the same id as ATTRS_2[0].
     */
    public static final int[] ATTRS_19 = new int[]{16842931, 16842996, 16842997, 16843137};

    /**
     * Two entries, both indexed.
     */
    public static final int[] ATTRS_20 = new int[]{16843436, 16843437};

    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;

    /**
     * ATTRS_21 has six entries, each indexed, and five of them reappear in ATTRS_22 at shifted
     * positions: 16843156 is ATTRS_21[2] but ATTRS_22[4]. Reading ATTRS_22 with ATTRS_21_INDEX_2
     * would therefore return 16842960 instead.
     */
    public static final int[] ATTRS_21 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int ATTRS_21_INDEX_0 = 0;
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_21_INDEX_5 = 5;

    /**
     * 23 entries at positions 0 to 22, with a constant for each.
     */
    public static final int[] ATTRS_22 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903087, 2130903361,
            2130903618, 2130903619, 2130903923, 2130904042, 2130904271
    };

    public static final int ATTRS_22_INDEX_0 = 0;
    public static final int ATTRS_22_INDEX_1 = 1;
    public static final int ATTRS_22_INDEX_2 = 2;
    public static final int ATTRS_22_INDEX_3 = 3;
    public static final int ATTRS_22_INDEX_4 = 4;
    public static final int ATTRS_22_INDEX_5 = 5;
    public static final int ATTRS_22_INDEX_6 = 6;
    public static final int ATTRS_22_INDEX_7 = 7;
    public static final int ATTRS_22_INDEX_8 = 8;
    public static final int ATTRS_22_INDEX_9 = 9;
    public static final int ATTRS_22_INDEX_10 = 10;
    public static final int ATTRS_22_INDEX_11 = 11;
    public static final int ATTRS_22_INDEX_12 = 12;
    public static final int ATTRS_22_INDEX_13 = 13;
    public static final int ATTRS_22_INDEX_14 = 14;
    public static final int ATTRS_22_INDEX_15 = 15;
    public static final int ATTRS_22_INDEX_16 = 16;
    public static final int ATTRS_22_INDEX_17 = 17;
    public static final int ATTRS_22_INDEX_18 = 18;
    public static final int ATTRS_22_INDEX_19 = 19;
    public static final int ATTRS_22_INDEX_20 = 20;
    public static final int ATTRS_22_INDEX_21 = 21;
    public static final int ATTRS_22_INDEX_22 = 22;

    /**
     * Nine entries; only positions 1, 5, 7 and 8 have constants.
     */
    public static final int[] ATTRS_23 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903979, 2130904102
    };

    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_23_INDEX_8 = 8;

    /**
     * Three entries; position 1 has no constant.
     */
    public static final int[] ATTRS_24 = new int[]{16843126, 16843465, 2130903939};

    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_2 = 2;

    /**
     * One entry and no constant.
     */
    public static final int[] ATTRS_25 = new int[]{2130904087};

    /**
     * Two entries, both indexed.
     */
    public static final int[] ATTRS_26 = new int[]{2130903941, 2130903948};

    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_1 = 1;

    /**
     * ATTRS_27 has 29 entries and no index constants.
     */
    public static final int[] ATTRS_27 = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903090, 2130903091,
            2130903103, 2130903110, 2130903120, 2130903270, 2130903351, 2130903419, 2130903576, 2130903591,
            2130903600, 2130903620, 2130903688, 2130903986, 2130903987, 2130904017, 2130904018, 2130904019,
            2130904107, 2130904116, 2130904303, 2130904315
    };

    /**
     * Five entries, each indexed; the id at position 4, 2130903974, is also ATTRS_1[22] and
     * ATTRS_31[17].
     */
    public static final int[] ATTRS_28 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903974};

    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int ATTRS_28_INDEX_1 = 1;
    public static final int ATTRS_28_INDEX_2 = 2;
    public static final int ATTRS_28_INDEX_3 = 3;
    public static final int ATTRS_28_INDEX_4 = 4;

    /**
     * Fourteen entries and no index constants.
     */
    public static final int[] ATTRS_29 = new int[]{
            16843044, 16843045, 16843074, 2130904048, 2130904070, 2130904117, 2130904118, 2130904120,
            2130904231, 2130904232, 2130904233, 2130904276, 2130904288, 2130904289
    };

    /**
     * Sixteen entries; constants cover 0 to 3 and 10 to 15, leaving positions 4 to 9 without one.
     */
    public static final int[] ATTRS_30 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903558, 2130903568, 2130904154, 2130904209
    };

    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_15 = 15;

    /**
     * ATTRS_31 has 30 entries and a constant for every position except 1, which holds 16843072.
     */
    public static final int[] ATTRS_31 = new int[]{
            16842927, 16843072, 2130903184, 2130903278, 2130903279, 2130903362, 2130903363, 2130903364,
            2130903365, 2130903366, 2130903367, 2130903785, 2130903787, 2130903842, 2130903851, 2130903913,
            2130903914, 2130903974, 2130904108, 2130904110, 2130904111, 2130904248, 2130904252, 2130904253,
            2130904254, 2130904255, 2130904256, 2130904257, 2130904259, 2130904260
    };

    public static final int ATTRS_31_INDEX_0 = 0;
    public static final int ATTRS_31_INDEX_2 = 2;
    public static final int ATTRS_31_INDEX_3 = 3;
    public static final int ATTRS_31_INDEX_4 = 4;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_31_INDEX_6 = 6;
    public static final int ATTRS_31_INDEX_7 = 7;
    public static final int ATTRS_31_INDEX_8 = 8;
    public static final int ATTRS_31_INDEX_9 = 9;
    public static final int ATTRS_31_INDEX_10 = 10;
    public static final int ATTRS_31_INDEX_11 = 11;
    public static final int ATTRS_31_INDEX_12 = 12;
    public static final int ATTRS_31_INDEX_13 = 13;
    public static final int ATTRS_31_INDEX_14 = 14;
    public static final int ATTRS_31_INDEX_15 = 15;
    public static final int ATTRS_31_INDEX_16 = 16;
    public static final int ATTRS_31_INDEX_17 = 17;
    public static final int ATTRS_31_INDEX_18 = 18;
    public static final int ATTRS_31_INDEX_19 = 19;
    public static final int ATTRS_31_INDEX_20 = 20;
    public static final int ATTRS_31_INDEX_21 = 21;
    public static final int ATTRS_31_INDEX_22 = 22;
    public static final int ATTRS_31_INDEX_23 = 23;
    public static final int ATTRS_31_INDEX_24 = 24;
    public static final int ATTRS_31_INDEX_25 = 25;
    public static final int ATTRS_31_INDEX_26 = 26;
    public static final int ATTRS_31_INDEX_27 = 27;
    public static final int ATTRS_31_INDEX_28 = 28;
    public static final int ATTRS_31_INDEX_29 = 29;

    /**
     * Five entries; only the first and last positions, 0 and 4, have constants.
     */
    public static final int[] ATTRS_32 = new int[]{16842752, 16842970, 2130903943, 2130903946, 2130904219};

    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_32_INDEX_4 = 4;

    /**
     * Three entries, all indexed.
     */
    public static final int[] ATTRS_33 = new int[]{16842964, 2130903120, 2130903121};

    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_33_INDEX_1 = 1;
    public static final int ATTRS_33_INDEX_2 = 2;

    /**
     * Three entries, all indexed; 16842960 at position 0 is also ATTRS_21[1] and ATTRS_22[2].
     */
    public static final int[] ATTRS_34 = new int[]{16842960, 16842994, 16842995};

    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_34_INDEX_2 = 2;

}
