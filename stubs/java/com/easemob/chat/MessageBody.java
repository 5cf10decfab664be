// Stand-in for the EaseMob chat SDK's MessageBody: the content of an EMMessage.
package com.easemob.chat;

public abstract class MessageBody {
}
