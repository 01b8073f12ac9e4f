/*
 * Generic reply wrapper parsed by Gson. data may be null when the reply carries no payload.
 */
package com.lansarel.fzsc.fzsc.vo;

/**
 * Response envelope: error_code 0 means success, msg is the server's text, data the payload.
 */
public class ResultVo<T> extends BaseVo {
    public int error_code;
    public String msg;
    public T data;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean succeed() {
        // Any non-zero code, negative or positive, counts as a failure.
        return error_code == 0;
    }
}
