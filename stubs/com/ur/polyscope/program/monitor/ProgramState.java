// Stand-in for PolyScope's states of a program.
package com.ur.polyscope.program.monitor;

public enum ProgramState {
    STOPPED,
    RUNNING,
    PAUSED
}
