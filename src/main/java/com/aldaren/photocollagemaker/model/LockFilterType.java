/*
 * Lock state of a filter, each value carrying a fixed numeric id (0, 1, 2) returned by getId.
 */
package com.aldaren.photocollagemaker.model;

public enum  LockFilterType {
    NONE(0),
    LOCKED(1),
    UNLOCKED(2);

    private final int id;

    LockFilterType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
