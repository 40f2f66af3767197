/*
 * Strategy that lets scenes 1, 2, 3, 4, 5 and 7 send a heartbeat. Scenes 3 and 4 send without
 * restarting the heartbeat period.
 */
package com.tencent.wns.heartbeat;

public class SimpleHeartbeatStrategy extends HeartbeatStrategy
{
	private static final String TAG = "SimpleHeartbeatStrategy";

	@Override
	public boolean canSendHB(byte scene)
	{

		switch (scene)
		{
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 7:
			return true;
		// Unlike the IM strategy, scenes 6 and 8 are refused.
		case 6:
		case 8:
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean enableResetHBPeriod(byte scene)
	{
		switch (scene)
		{
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
		case 8:
			return true;
		case 3:
		case 4:
			return false;
		default:
			return false;
		}
	}

	@Override
	public String toString()
	{
		return TAG;
	}

}
