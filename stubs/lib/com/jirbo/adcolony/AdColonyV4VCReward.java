// Stand-in for the AdColony SDK's reward result (never produced here: no ad is ever shown).
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
	private final boolean success;
	private final String name;
	private final int amount;

	public AdColonyV4VCReward(boolean success, String name, int amount) {
		this.success = success;
		this.name = name;
		this.amount = amount;
	}

	public boolean success() {
		return success;
	}

	public String name() {
		return name;
	}

	public int amount() {
		return amount;
	}
}
