// Stand-in for the EaseMob chat SDK's FileMessageBody: a message body kept in a file, with its
// local path and, once uploaded, its remote url and access secret.
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {
    private final String fileName;
    private final String localUrl;
    private String remoteUrl;
    private String secret;

    FileMessageBody(File localFile) {
        fileName = localFile.getName();
        localUrl = localFile.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
