// Stand-in for the runtime class of this name: the BA of a class in a JavaFX program.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

public class FxBA extends BA {
    public FxBA(String packageName, String className, Object eventsTarget) {
        super(eventsTarget);
    }
}
