// Stand-in for the CC live SDK's PublishInfo (not served): the room's broadcast state. The app only
// receives it; this stand-in has no broadcast, so it carries nothing.
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
