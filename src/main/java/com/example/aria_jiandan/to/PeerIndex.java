/*
 * Plain holder for a single mutable int index, defaulting to zero.
 */
package com.example.aria_jiandan.to;

public class PeerIndex {

    public int index;

}
