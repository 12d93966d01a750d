// Stand-in for the EspTouch library (not served by any registry), written from this app's callers.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void interrupt();

    /** Blocks until expectTaskResultCount devices answered, the time ran out or interrupt(); never empty. */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);
}
