/*
 * Holds a shared integer constant, NEARLY_ADDRESS_INFO, set to 1.
 */
package com.branelix.component.common.global;

public interface Global {
    int NEARLY_ADDRESS_INFO = 1;
}
