/*
 * Holds an article's source name and author, referenced from NewsVo.copyfrom.
 */
package com.lansarel.fzsc.fzsc.vo;

public class SourceVo extends BaseVo {
    public String source;
    public String author;
}
