/*
 * Holds only a status enum, with six constants, for application and notification messages.
 */
package com.brarono.model.data;

/**
 * 申请与通知消息bean类
 */
public class InviteMessage {
    public enum InviteMesageStatus{
        BEINVITEED,BEREFUSED,BEAGREED,BEAPPLYED,AGREED,REFUSED;
    }

}
