package t6;

/** Marks container registrations that are view models. */
public final class c_2 {
    private c_2() {
    }

    public static void l(id.b_2 definition) {
        definition.isViewModel = true;
    }
}
