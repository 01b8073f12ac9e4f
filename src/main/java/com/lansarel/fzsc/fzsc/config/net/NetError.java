/*
 * Exception that carries a numeric failure type alongside its message. It is built either from a
 * caught Throwable or from plain text.
 */
package com.lansarel.fzsc.fzsc.config.net;

/**
 * A request failure with its type: a local code (-1000 parse, -1001 no network, -1002 other) or
 * the server's error_code.
 */
public class NetError extends Exception {

    private final int type;

    public NetError(Throwable e, int type) {
        // Takes the cause's message as its own, so getMessage() matches what the wrapped exception
        // said.
        super(e.getMessage(), e);
        this.type = type;
    }

    public NetError(String msg, int type) {
        super(msg);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
