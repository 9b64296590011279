// Stand-in for the YC video player's analytics hook (com.yc.video, not served): the type App hands to the config.
package com.yc.video.config;

public interface BuriedPointEvent {
}
