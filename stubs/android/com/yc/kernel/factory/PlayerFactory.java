// Stand-in for the YC player's kernel factory (com.yc.kernel, not served): names the playback core App chooses.
package com.yc.kernel.factory;

public class PlayerFactory {
    public final int type;

    public PlayerFactory(int type) {
        this.type = type;
    }
}
