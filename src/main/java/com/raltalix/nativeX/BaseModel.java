package com.raltalix.nativeX;

import java.io.Serializable;

/**
 * Base class for serializable POJOs
 */
class BaseModel implements Serializable {
}
