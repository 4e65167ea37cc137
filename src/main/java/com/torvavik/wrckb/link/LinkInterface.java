/*
 * Contract with one method, openLink(String); FakeLink implements it as a no-op.
 */
package com.torvavik.wrckb.link;

public interface LinkInterface {

    public abstract void openLink(String link);
}
