// Stand-in for the CC live SDK's TemplateInfo (not served): the room's page template. The app only
// receives it; this stand-in has no templates, so it carries nothing.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
