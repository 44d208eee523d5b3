package com.example.aria_jiandan.mutil;

/**
 * A file that can be downloaded: its name, its address (the key) and where it is saved.
 */
public class FileListEntity {
    public String name;
    /**
     * The download address, which is also the key Aria's record is found by.
     */
    public String key;
    public String downloadPath;
}
