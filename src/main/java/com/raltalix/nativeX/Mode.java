package com.raltalix.nativeX;

/**
 * Int constants for the three modes.
 */
public final class Mode
{
    protected Mode() {}

    //
    // Constants.
    //
    public static final int FIRST = 0x00000001;
    public static final int SECOND = 0x00000002;
    /**
     * FIRST | SECOND equals THIRD, so these values cannot be combined as bit flags.
     */
    public static final int THIRD = 0x00000003;

    private static final int[] VALUES = {FIRST, SECOND, THIRD};

    /** Returns a copy of all mode constants. */
    public static int[] values() { return VALUES.clone(); }
}
