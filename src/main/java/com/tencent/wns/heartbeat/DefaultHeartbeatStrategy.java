/*
 * Strategy that allows a heartbeat in every scene and never resets the heartbeat period.
 */
package com.tencent.wns.heartbeat;

public class DefaultHeartbeatStrategy extends HeartbeatStrategy
{
	@Override
	public boolean canSendHB(byte scene)
	{
		return true;
	}

	@Override
	public boolean enableResetHBPeriod(byte scene)
	{
		return false;
	}
}
