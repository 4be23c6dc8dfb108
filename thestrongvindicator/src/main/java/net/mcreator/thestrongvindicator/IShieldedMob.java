/*
 * Lets mob code check a shield-disabled flag and start or stop shield use.
 */
package net.mcreator.thestrongvindicator;

public interface IShieldedMob {
	public boolean isShieldDisabled();
	public void startUsingShield();
	public void stopUsingShield();
}
