package b4;

public final class b_2 {
    private static final Object SUSPENDED = new Object();

    /**
     * The marker that a suspending call returns when it has suspended instead of finishing.
     */
    public static Object b() {
        return SUSPENDED;
    }
}
