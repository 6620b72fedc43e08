// Stand-in for PolyScope's dashboard: the state of the program.
package gui.polyscope;

import com.ur.polyscope.program.monitor.ProgramState;

public class DashBoard {

    private static volatile ProgramState programState = ProgramState.STOPPED;

    public static ProgramState getProgramState() {
        return programState;
    }

    public static void setProgramState(ProgramState state) {
        programState = state;
    }
}
