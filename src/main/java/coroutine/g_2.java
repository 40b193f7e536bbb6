package coroutine;

public final class g_2 {
    /**
     * Probe called before each frame resumes: a hook for debuggers, with nothing to do here.
     */
    public static void a(a4.d_2<?> frame) {
    }
}
