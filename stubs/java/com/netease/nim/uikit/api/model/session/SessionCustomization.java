// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.api.model.session): chat-screen options (the app only
// holds it).
package com.netease.nim.uikit.api.model.session;

public class SessionCustomization {
}
