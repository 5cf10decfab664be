/*
 * Holds two lookup tables that turn the chat library's message-type and notifier-event enum
 * ordinals into small case numbers for switch statements. Both are filled once, when the class is
 * first loaded.
 */
package com.brarono.control.activity;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

// Ordinal lookup tables for switches over EMMessage.Type and EMNotifierEvent.Event
class EventSwitchMap {

    /**
     * Indexed by EMMessage.Type ordinal: TXT gives 1, IMAGE gives 2, and every other type stays 0.
     */
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];
    /**
     * Indexed by EMNotifierEvent.Event ordinal: new message 1, delivery ack 2, read ack 3, offline
     * message 4, any other event 0.
     */
    static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event;

    static {
        try {
            // Each entry has its own try, so a constant missing from the library leaves just that
            // slot at 0 and the rest still fill.
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventDeliveryAck.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventReadAck.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
