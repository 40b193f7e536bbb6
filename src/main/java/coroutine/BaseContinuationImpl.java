/*
 * Forms one frame in a chain of resumable steps, each holding the completion it passes its result
 * to. b walks the completion links in a loop, running invokeSuspend on each BaseContinuationImpl
 * frame with the previous result and calling releaseIntercepted after each frame that finishes. It
 * stops early when invokeSuspend returns the value of b4.b_2.b(). Otherwise it hands the final
 * result to the first completion that is not a BaseContinuationImpl.
 */
package coroutine;

import java.io.Serializable;

import y3.i_2;
import y3.j_2;

public abstract class BaseContinuationImpl implements a4.d_2<Object>, d_2, Serializable {
    private a4.d_2<Object> completion;

    protected BaseContinuationImpl(a4.d_2<Object> completion) {
        this.completion = completion;
    }

    @Override
    public d_2 a() {
        a4.d_2<Object> caller = this.completion;
        return caller instanceof d_2 ? (d_2) caller : null;
    }

    protected abstract Object invokeSuspend(Object result);

    protected void releaseIntercepted() {
    }

    @Override
    public final void b(Object result) {
        a4.d_2 current = this;

        // Resume each frame in turn until the caller is no longer a BaseContinuationImpl
        do {
            g_2.a(current);
            BaseContinuationImpl frame = (BaseContinuationImpl) current;
            current = frame.completion;
            j4.g_2.b(current);

            try {
                Object outcome = frame.invokeSuspend(result);
                if (outcome == b4.b_2.b()) {
                    return;
                }

                result = i_2.a(outcome);
            } catch (Throwable e) {
                // A throw from a frame is caught and becomes the result for the next frame instead
                // of escaping b.
                result = i_2.a(j_2.a(e));
            }

            frame.releaseIntercepted();
        } while (current instanceof BaseContinuationImpl);

        current.b(result);
    }

    public StackTraceElement getStackTraceElement() {
        return f_2.d(this);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Continuation at ");
        Object location = this.getStackTraceElement();
        if (location == null) {
            location = this.getClass().getName();
        }

        return builder.append(location).toString();
    }
}
