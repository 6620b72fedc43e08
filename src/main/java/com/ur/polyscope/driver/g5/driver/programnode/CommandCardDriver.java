/*
 * An empty interface for command card drivers; it declares no methods.
 */
package com.ur.polyscope.driver.g5.driver.programnode;

public interface CommandCardDriver {
}
