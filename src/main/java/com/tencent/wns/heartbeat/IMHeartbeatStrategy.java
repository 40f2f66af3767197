/*
 * Strategy that lets scenes 1 to 8 send a heartbeat and refuses any other scene. Every allowed
 * scene except 3 and 4 also restarts the heartbeat period.
 */
package com.tencent.wns.heartbeat;

public class IMHeartbeatStrategy extends HeartbeatStrategy
{

	private static final String TAG = "IMHeartbeatStrategy";

	/**
	 * 场景1至8可以发送心跳
	 */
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
		case 6:
		case 7:
		case 8:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 以下场景重设心跳周期
	 */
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
		// Scenes 3 and 4 may send but keep the current period.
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
