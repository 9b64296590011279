// Stand-in for the player UI library's controller buttons listener (cn.mahua.av, not served).
package cn.mahua.av.play;

import android.view.View;

public interface ControllerClickListener {
    void onClick(View view);

    void share();

    void next();

    void tryFix();
}
