package c4;

import a4.d_2;
import a4.f_2;

/**
 * Stands where a continuation has completed: it can't be resumed again.
 */
public final class b_2 implements d_2<Object> {
    public static final b_2 f = new b_2();

    private b_2() {
    }

    @Override
    public f_2 getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void b(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }
}
