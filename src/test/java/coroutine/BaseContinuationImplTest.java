/*
 * Tests the continuation base class through Frame, whose invokeSuspend applies a given function,
 * chained up to Completion, which records every result it receives. The cases cover a result
 * passing from callee to caller, the suspended marker stopping the chain, and a thrown exception
 * reaching the next frame as a y3.j_2. They also cover interception: the context's interceptor
 * wraps a frame once, and the wrapper is handed back through u when the frame completes.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class BaseContinuationImplTest {
    /** The first caller that is not a frame: keeps each result it is resumed with. */
    static class Completion implements a4.d_2<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public a4.f_2 getContext() {
            return null;
        }

        @Override
        public void b(Object result) {
            results.add(result);
        }
    }

    static class Frame extends ContextContinuation {
        private final Function<Object, Object> body;

        Frame(a4.d_2<Object> completion, a4.f_2 context, Function<Object, Object> body) {
            super(completion, context);
            this.body = body;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return body.apply(result);
        }
    }

    @Test
    public void resumesEachFrameWithTheResultBeforeIt() {
        Completion completion = new Completion();
        // Resuming the callee with "value" gives "value, callee", which then resumes the caller
        // with that text to give "value, callee, caller". Only this final result reaches the
        // completion.
        Frame caller = new Frame(completion, null, result -> result + ", caller");
        Frame callee = new Frame(caller, null, result -> result + ", callee");
        callee.b("value");
        assertEquals(List.of("value, callee, caller"), completion.results);
        assertSame(caller, callee.a());
        assertNull(caller.a());
        // toString is expected to name only the frame's class, with no source location after it.
        assertEquals("Continuation at coroutine.BaseContinuationImplTest$Frame", callee.toString());
    }

    @Test
    public void aSuspendedFrameStopsTheChain() {
        Completion completion = new Completion();
        List<Object> reached = new ArrayList<>();
        Frame caller = new Frame(completion, null, reached::add);
        // Returning b4.b_2.b's marker means the frame suspended, so neither the caller nor the
        // completion is resumed.
        Frame callee = new Frame(caller, null, result -> b4.b_2.b());
        callee.b("value");
        assertTrue(reached.isEmpty());
        assertTrue(completion.results.isEmpty());
    }

    @Test
    public void anExceptionReachesTheNextFrameAsAFailure() {
        Completion completion = new Completion();
        // The caller receives the wrapped exception as its result and returns the exception's
        // message.
        Frame caller = new Frame(completion, null, result -> ((y3.j_2) result).exception.getMessage());
        Frame callee = new Frame(caller, null, result -> {
            throw new IllegalStateException("failed");
        });
        callee.b("value");
        assertEquals(List.of("failed"), completion.results);
    }

    @Test
    public void interceptsOnceAndHandsTheWrapperBackOnRelease() {
        List<a4.d_2<?>> wrappers = new ArrayList<>();
        List<a4.d_2<?>> released = new ArrayList<>();
        a4.e_2 interceptor = new a4.e_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> a4.d_2<T> s(a4.d_2<T> continuation) {
                a4.d_2<?> wrapper = new Completion();
                wrappers.add(wrapper);
                return (a4.d_2<T>) wrapper;
            }

            @Override
            public void u(a4.d_2<?> continuation) {
                released.add(continuation);
            }
        };
        a4.f_2 context = new a4.f_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <E extends b_2> E get(c_2<E> key) {
                // This is an identity comparison, so only the key a_5 finds the interceptor.
                return key == a4.e_2.a_5 ? (E) interceptor : null;
            }
        };
        Completion completion = new Completion();
        Frame frame = new Frame(completion, context, result -> result);
        assertSame(context, frame.getContext());

        a4.d_2<Object> wrapper = frame.intercepted();
        // A second call returns the same wrapper, and s has run only once.
        assertSame(wrapper, frame.intercepted());
        assertEquals(List.of(wrapper), wrappers);

        frame.b("value");
        // Completing the frame hands the wrapper back through u and leaves c4.b_2.f in its place,
        // so intercepted no longer wraps.
        assertEquals(List.of(wrapper), released);
        assertSame(c4.b_2.f, frame.intercepted());
        assertEquals(List.of("value"), completion.results);
    }

    @Test
    public void withoutAnInterceptorAFrameIsItsOwnAndNothingIsHandedBack() {
        a4.f_2 empty = new a4.f_2() {
            @Override
            public <E extends b_2> E get(c_2<E> key) {
                return null;
            }
        };
        Frame frame = new Frame(new Completion(), empty, result -> result);
        // With no interceptor, intercepted gives the frame itself. Completion still swaps in
        // c4.b_2.f, and nothing is handed back.
        assertSame(frame, frame.intercepted());
        frame.b("value");
        assertSame(c4.b_2.f, frame.intercepted());
    }
}
