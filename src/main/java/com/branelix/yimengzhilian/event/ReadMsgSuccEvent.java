package com.branelix.yimengzhilian.event;

/**
 * EventBus event posted after the messages were marked as read.
 */
public class ReadMsgSuccEvent {
}
