package app.definition;

import java.util.ArrayList;

/** A module of the app's container: the registrations its body adds, and the options they share. */
public final class Module {
    public final ArrayList<InstanceDefinition> a = new ArrayList<>();
    /** createdAtStart for every registration of the module. */
    public final boolean c;
    /** override for every registration of the module. */
    public final boolean d;

    public Module(boolean createdAtStart, boolean override) {
        this.c = createdAtStart;
        this.d = override;
    }
}
