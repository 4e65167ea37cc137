/*
 * LinkInterface implementation whose openLink accepts any string and does nothing.
 */
package com.torvavik.wrckb.link;

public class FakeLink implements LinkInterface {

    @Override
    public void openLink(String link) {
        // Do nothing :)
    }
}
