package com.raltalix.nativeX;

import java.util.HashMap;

/**
 * A comment author's avatar URL for each size, keyed by the size in pixels ("24", "48", "96").
 */
public class AvatarUrls extends HashMap<String, String> {
}
