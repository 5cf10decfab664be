// Stand-in for the Xiaomi push SDK's obfuscated logger interface (LoggerInterface in the plain
// build): a(msg) logs a line, a(msg, throwable) a line with its error.
package com.xiaomi.a.a.c;

public interface a_2 {
    void a(String message, Throwable throwable);

    void a(String message);
}
