/*
 * Wraps ConnectionImpl and makes every operation depend on whether the native library was reported
 * loaded when the object was built. When it was not, boolean calls return false and void calls do
 * nothing. connect records the server address before that check, so getServerIP and getServerPort
 * report the last target even when the connect was refused.
 */
package com.tencent.wns.network;

public class HttpConnection extends ConnectionImpl
{
    String mServerIP = null;
    int mServerPort = 0;
    /**
     * Set only in the constructor, so a library loaded later does not enable an existing instance.
     */
    private boolean mIsLoaded = false;

    public HttpConnection(IConnectionCallback callback)
    {
        super(2);
        // Runs after the superclass constructor, and its result is kept for every later call.
        mIsLoaded = isLibLoaded();
        setCallback(callback);
    }

    public boolean connect(String serverIP, int serverPort, String sdkInfo, int maxIdleSecond, int connTimeOutSecond,
            int socketTimeOutSecond)
    {
        // Stored before the load check, so a refused connect still changes the reported address.
        mServerIP = serverIP;
        mServerPort = serverPort;

        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.connect(mServerIP, mServerPort, sdkInfo, maxIdleSecond, connTimeOutSecond, socketTimeOutSecond);
        }
    }

    public String getServerIP()
    {
        return mServerIP;
    }

    public int getServerPort()
    {
        return mServerPort;
    }

    public boolean start()
    {
        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.start();
        }
    }

    public boolean stop()
    {
        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.stop();
        }
    }

    public void wakeUp()
    {
        if (!mIsLoaded)
        {
            return;
        }
        else
        {
            super.wakeUp();
            return;
        }
    }

    public boolean disconnect()
    {
        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.disconnect();
        }
    }

    /**
     * Returns false without passing the data on when the library is not loaded.
     */
    public boolean SendData(byte data[], int seqNo, int sendTimeout, int recvTimeout)
    {
        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.SendData(data, seqNo, sendTimeout, recvTimeout);
        }
    }

    public void removeSendData(int i)
    {
        if (!mIsLoaded)
        {
            return;
        }
        else
        {
            super.removeSendData(i);
            return;
        }
    }

    public void removeAllSendData()
    {
        if (!mIsLoaded)
        {
            return;
        }
        else
        {
            super.removeAllSendData();
            return;
        }
    }

    public boolean isSendDone(int i)
    {
        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.isSendDone(i);
        }
    }

    /**
     * Reports false whenever the library is not loaded, whatever the superclass state would be.
     */
    public boolean isRunning()
    {
        if (!mIsLoaded)
        {
            return false;
        }
        else
        {
            return super.isRunning();
        }
    }
}
