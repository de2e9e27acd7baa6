/*
 * Four static label objects, each wrapping a LabelContent of case 1 under its own fixed key, built
 * once when the class loads.
 */
package app.chat4;

import R.a_2;

/* Labels of the chips on an agent card: open, resume, pause and stop. */
public abstract class AgentChipLabels {
    public static final a_2 openLabel = new a_2(-1172418510, new LabelContent("Open", 1), false);
    public static final a_2 resumeLabel = new a_2(1840167323, new LabelContent("Resume", 1), false);
    public static final a_2 pauseLabel = new a_2(-1530291044, new LabelContent("Pause", 1), false);
    public static final a_2 stopLabel = new a_2(-95112131, new LabelContent("Stop", 1), false);
}
