/*
 * Mutable record of package name, class name and timestamp; the copy constructor copies all three
 * fields.
 */
package com.raltalix.nativeX;

public class ComponentInfo {

    public String packageName;
    public String className;
    public long timestamp;

    public ComponentInfo() {

    }

    public ComponentInfo(ComponentInfo copy) {
        packageName = copy.packageName;
        className = copy.className;
        timestamp = copy.timestamp;
    }
}
