/*
 * Adds a context and a cached intercepted form to BaseContinuationImpl. intercepted() asks the
 * context's interceptor once, caches the answer and falls back to this when there is none.
 * releaseIntercepted, which b calls after the frame finishes, hands any cached value other than
 * this back to the interceptor's u and leaves c4.b_2.f in the cache.
 */
package coroutine;

public abstract class ContextContinuation extends BaseContinuationImpl {
    private transient a4.d_2<Object> cachedIntercepted;
    private a4.f_2 context;

    protected ContextContinuation(a4.d_2<Object> completion, a4.f_2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    protected void releaseIntercepted() {
        a4.d_2<Object> intercepted = this.cachedIntercepted;
        if (intercepted != null && intercepted != this) {
            a4.e_2 interceptor = this.getContext().get(a4.e_2.a_5);
            j4.g_2.b(interceptor);
            interceptor.u(intercepted);
        }

        // With a non-null cache, a later intercepted() returns this value instead of asking the
        // interceptor again.
        this.cachedIntercepted = c4.b_2.f;
    }

    // Intercepts this continuation once through the context's interceptor, falling back to itself
    public final a4.d_2<Object> intercepted() {
        a4.d_2 intercepted = this.cachedIntercepted;
        if (intercepted == null) {
            a4.e_2 interceptor = this.getContext().get(a4.e_2.a_5);
            intercepted = interceptor != null ? interceptor.s(this) : null;
            if (intercepted == null) {
                intercepted = this;
            }

            this.cachedIntercepted = intercepted;
        }

        return intercepted;
    }

    @Override
    public a4.f_2 getContext() {
        a4.f_2 context = this.context;
        j4.g_2.b(context);
        return context;
    }
}
