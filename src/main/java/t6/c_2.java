package t6;

/** The view-model mark of a container registration: nothing reads it, so none is kept. */
public final class c_2 {
    public static void l(id.b_2 definition) {
    }
}
