/*
 * Passes link requests from the game code to the activity, which opens the URL in a viewing app.
 */
package com.torvavik.wrckb;

import com.torvavik.wrckb.link.LinkInterface;

public class Link implements LinkInterface {
	
	private final WreckingBaller context;
	
	Link (WreckingBaller context) {
		this.context = context;
	}

	@Override
	public void openLink(String link) {
		context.openLink(link);	
	}

}
