// Stand-in for the YC player's kernel chooser (com.yc.kernel, not served).
package com.yc.kernel.utils;

import com.yc.kernel.factory.PlayerFactory;

public class PlayerFactoryUtils {
    public static PlayerFactory getPlayer(int type) {
        return new PlayerFactory(type);
    }
}
