package c;

import android.content.Intent;

/**
 * An activity result contract: turns the result of a started activity into the output O.
 */
public abstract class a_2<I, O> {
    public abstract O a(int resultCode, Intent intent);
}
