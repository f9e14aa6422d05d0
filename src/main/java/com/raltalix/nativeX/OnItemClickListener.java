/*
 * Callback that receives the position of a tapped post row.
 */
package com.raltalix.nativeX;

public interface OnItemClickListener {
    void onItemClick(int position);
}
