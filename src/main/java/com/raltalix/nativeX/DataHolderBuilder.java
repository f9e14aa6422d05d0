/*
 * Holds column names for rows still to be added, starting with an empty row list and key-to-index
 * map, no key column and the builder open. The protected constructor ignores its byte argument and
 * delegates to the private one, which passes the columns through Preconditions.requireNonNull.
 */
package com.raltalix.nativeX;

import java.util.ArrayList;
import java.util.HashMap;

public class DataHolderBuilder {

	private final String[] mColumns;
    private final ArrayList<HashMap<String, Object>> mRows;
    private final String mKeyColumn;
    private final HashMap<Object, Integer> mKeyIndexMap;
    private boolean mClosed;
    private String mPendingKey;
    
    private DataHolderBuilder(String[] columns) {
        this.mColumns = Preconditions.requireNonNull(columns);
        this.mRows = new ArrayList();
        this.mKeyColumn = null;
        this.mKeyIndexMap = new HashMap();
        this.mClosed = false;
        this.mPendingKey = null;
    }

    protected DataHolderBuilder(String[] columns, byte b) {
        this(columns);
    }
}
