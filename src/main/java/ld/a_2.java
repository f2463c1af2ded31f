package ld;

import java.util.ArrayList;

/** A module of the app's container: the registrations its body adds, and the options they share. */
public final class a_2 {
    public final ArrayList<id.b_2> a = new ArrayList<>();
    /** createdAtStart for every registration of the module. */
    public final boolean c;
    /** override for every registration of the module. */
    public final boolean d;

    public a_2(boolean createdAtStart, boolean override) {
        this.c = createdAtStart;
        this.d = override;
    }
}
