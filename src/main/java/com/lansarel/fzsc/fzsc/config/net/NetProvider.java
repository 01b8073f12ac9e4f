package com.lansarel.fzsc.fzsc.config.net;

/**
 * App-wide request error handling, asked before each subscriber's own.
 */
public interface NetProvider {

    /**
     * @return true when the error is handled and the subscriber should not see it
     */
    boolean handleError(NetError error);
}
