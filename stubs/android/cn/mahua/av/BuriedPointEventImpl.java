// Stand-in for the player library's analytics hook (cn.mahua.av, not served): analytics are not rebuilt.
package cn.mahua.av;

import com.yc.video.config.BuriedPointEvent;

public class BuriedPointEventImpl implements BuriedPointEvent {
}
