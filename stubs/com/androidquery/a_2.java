// Stand-in under the name the game's code uses for its view helper: it hands on to AQuery.
package com.androidquery;

import android.app.Activity;
import android.view.View;

public class a_2 extends AbstractAQuery<a_2> {
    public a_2(Activity activity) {
        super(activity);
    }

    public a_2 a(int id) {
        return id(id);
    }

    public a_2 a(CharSequence text) {
        return text(text);
    }

    public a_2 a(View.OnClickListener listener) {
        return clicked(listener);
    }

    public a_2 a(boolean enabled) {
        return enabled(enabled);
    }
}
