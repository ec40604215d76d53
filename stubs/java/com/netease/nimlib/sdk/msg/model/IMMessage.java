// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model): a chat message (the app only holds it).
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
}
