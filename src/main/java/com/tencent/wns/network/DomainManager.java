/*
 * Resolves host names to IP addresses on background threads and caches each answer in a concurrent
 * map keyed by domain. A network key, the APN name on mobile or the Wi-Fi BSSID, ties the cache to
 * one network: when startResolve sees that key change or become unknown, it clears the map and
 * starts lookups of two fixed hosts. getDomainIP reads the cache and, on a miss, starts or reuses
 * a ResolveThread from one of three fixed-size pools, then polls every 10 ms until the map gains
 * an entry, the thread finishes or the configured DNSTimeout passes. Threads started under an
 * older key are marked expired, so their answer is not stored.
 */
package com.tencent.wns.network;

import android.text.TextUtils;

import com.tencent.base.os.info.AccessPoint;
import com.tencent.base.os.info.DnsDash;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.WifiDash;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.debug.WnsLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DomainManager
{
	/**
	 * Resolves one domain once; mKey records the network key at start so pool scans can spot stale
	 * threads, and mIsExpired keeps a stale answer out of the cache.
	 */
	private class ResolveThread extends Thread
    {
        private String mDomain = null;
        /**
         * Volatile because the scanning thread sets it while run reads it on another thread.
         */
        private volatile boolean mIsExpired = false;
        private volatile String mKey = null;
        /**
         * Polled by getDomainIP so a waiter can stop as soon as the lookup ends, even when it
         * failed and nothing was stored.
         */
        private volatile boolean mIsCompleted = false;

        public ResolveThread(String domain, String key)
        {
        	mDomain = domain;
        	mKey = key;
        }

        public void setExpired(boolean val)
        {
        	mIsExpired = val;
        }

        public String getKey()
        {
        	return mKey;
        }

        public boolean isCompleted()
        {
            return mIsCompleted;
        }

    	public void run()
    	{
    		mIsCompleted = false;
    		
    		String ip = null;
            long time = System.currentTimeMillis();
            int result;

            try
            {
            	ip = InetAddress.getByName(mDomain).getHostAddress();
                // Expiry is checked only after the blocking lookup returns, so a thread marked
                // expired during its lookup drops the answer, while one that had already stored it
                // is not undone.
                if (ip != null && !mIsExpired)
                {
                    setDomainIP(mDomain, ip);
                }
                
                // Counts as success even when an expired answer was dropped.
                result = 0;
            }
            catch (UnknownHostException e)
            {
            	// Every failure, including an Error, maps to code 521, so run still reaches the
            	// completion flag and the statistic.
            	result = 521;
            	WnsLog.e(TAG, "Inet Address Analyze fail exception : ", e);
            }
            catch (Exception e)
            {
            	result = 521;
            	WnsLog.e(TAG, "Inet Address Analyze fail exception : ", e);
            }
            catch (Error e)
            {
            	result = 521;
            	WnsLog.e(TAG, "Inet Address Analyze fail exception : ", e);
            }

            // Set before the statistic is sent, so a waiting caller does not also wait on the
            // local DNS query and logging.
            mIsCompleted = true;

            statistic(time, mDomain, ip, result);
    	}

    	
    }

	private static DomainManager sDomainMgr = null;

	/**
	 * Milliseconds slept per poll in getDomainIP.
	 */
	private static final int SLEEP_INTERVAL = 10;
	/**
	 * Each fixed host has four slots; once all four hold live threads that cannot be reused, a
	 * start returns null.
	 */
	private static final int THREAD_MAX_COUNT = 4;
	private static final int DOMAIN_THREAD_MAX_COUNT = 2;
	private static final String TAG = "DomainManager";
	private String mKey = AccessPoint.NONE.getName();
	/**
	 * Written by ResolveThreads and read by callers on other threads; only startResolve clears it.
	 */
	private ConcurrentHashMap<String, String> mDomainMap = new ConcurrentHashMap<String, String>();
	private ResolveThread mDefaultdnsThreads[] = null;
	private ResolveThread mCdndnsThreads[] = null;
	private ResolveThread mDomainThreads[] = null;

	private DomainManager()
	{
		mDefaultdnsThreads = new ResolveThread[THREAD_MAX_COUNT];
		mCdndnsThreads = new ResolveThread[THREAD_MAX_COUNT];
		mDomainThreads = new ResolveThread[DOMAIN_THREAD_MAX_COUNT];
	}

	/**
	 * Synchronized so concurrent first calls create a single instance.
	 */
	synchronized public static DomainManager Instance()
	{
		if (null == sDomainMgr)
		{
			sDomainMgr = new DomainManager();
		}
		return sDomainMgr;
	}


	/**
	 * Scans the slots in order: the first empty or finished slot gets a new thread, which is
	 * returned; a live thread from another key is marked expired and skipped; a live thread with
	 * the same non-null key is reused. For example, with slot 0 live under an old key and slot 1
	 * empty, slot 0 is expired and slot 1 starts the lookup. Returns null when all four slots are
	 * live and none can be reused.
	 */
	synchronized private ResolveThread startDefaultdnsThread()
	{
		int i = 0;

		for (i = 0; i < THREAD_MAX_COUNT; i++)
		{
			if ((mDefaultdnsThreads[i] == null)
				|| (!mDefaultdnsThreads[i].isAlive()))
			{
				WnsLog.i(TAG, "startDefaultdnsThread");
				mDefaultdnsThreads[i] = new ResolveThread("wns.qq.com", mKey);
				mDefaultdnsThreads[i].start();
				return mDefaultdnsThreads[i];
			}
			else if (!TextUtils.equals(mDefaultdnsThreads[i].getKey(), mKey))
			{
				mDefaultdnsThreads[i].setExpired(true);
			}
			else if (mKey != null)
			{
				return mDefaultdnsThreads[i];
			}
			else
			{
				mDefaultdnsThreads[i].setExpired(true);
			}
		}

		if (i == THREAD_MAX_COUNT)
		{
			WnsLog.e(TAG, "startDefaultdnsThread running thread is more than " +
				THREAD_MAX_COUNT);
		}

		return null;
	}

	/**
	 * Works like the fixed-host scan but across two slots shared by all other domains; a live
	 * thread under the current key for a different domain is left running, so two slow lookups of
	 * other names make this return null.
	 */
	synchronized private ResolveThread startDomainThread(String domain)
	{
		int i = 0;

		for (i = 0; i < DOMAIN_THREAD_MAX_COUNT; i++)
		{
			if ((mDomainThreads[i] == null)
				|| (!mDomainThreads[i].isAlive()))
			{
				WnsLog.i(TAG, "startCdndnsThread");
				mDomainThreads[i] = new ResolveThread(domain, mKey);
				mDomainThreads[i].start();
				return mDomainThreads[i];
			}
			else if (!TextUtils.equals(mDomainThreads[i].getKey(), mKey))
			{
				mDomainThreads[i].setExpired(true);
			}
			else if (mKey != null && !TextUtils.equals(mDomainThreads[i].mDomain, domain))
			{
				continue;
			}
			else if (mKey != null)
			{
				return mDomainThreads[i];
			}
			else
			{
				mDomainThreads[i].setExpired(true);
			}
		}

		if (i == DOMAIN_THREAD_MAX_COUNT)
		{
			WnsLog.e(TAG, "startDomainThread running thread is more than " +
					DOMAIN_THREAD_MAX_COUNT);
		}

		return null;
	}

	/**
	 * The same scan as startDefaultdnsThread, over its own four slots, for the second fixed host.
	 */
	synchronized private ResolveThread startCdndnsThread()
	{
		int i = 0;

		for (i = 0; i < THREAD_MAX_COUNT; i++)
		{
			if ((mCdndnsThreads[i] == null)
				|| (!mCdndnsThreads[i].isAlive()))
			{
				WnsLog.i(TAG, "startCdndnsThread");
				mCdndnsThreads[i] = new ResolveThread("wns.wnsqzonebk.com",
					mKey);
				mCdndnsThreads[i].start();
				return mCdndnsThreads[i];
			}
			else if (!TextUtils.equals(mCdndnsThreads[i].getKey(), mKey))
			{
				mCdndnsThreads[i].setExpired(true);
			}
			else if (mKey != null)
			{
				return mCdndnsThreads[i];
			}
			else
			{
				mCdndnsThreads[i].setExpired(true);
			}
		}

		if (i == THREAD_MAX_COUNT)
		{
			WnsLog.e(TAG, "startCdndnsThread running thread is more than " +
				THREAD_MAX_COUNT);
		}

		return null;
	}

	/**
	 * Routes by name, so each fixed host uses its own pool and every other host shares the pool of
	 * two.
	 */
	private ResolveThread startDnsThread(String domain)
	{
		if ("wns.qq.com".equals(domain))
		{
			return startDefaultdnsThread();
		}
		else if ("wns.wnsqzonebk.com".equals(domain))
		{
			return startCdndnsThread();
		}
		else
		{
			return startDomainThread(domain);
		}
	}

	/**
	 * Returns the APN name on mobile and the BSSID on Wi-Fi; any other network type gives null.
	 */
	private String getKey()
	{
		String key = null;

		if (NetworkDash.isMobile())
		{
			key = NetworkDash.getApnName();
		}
		else if (NetworkDash.isWifi())
		{
			key = WifiDash.getBSSID();
		}
		else
		{
			WnsLog.i(TAG, "getKey Network(" + NetworkDash.getType() + ") is unkown");
		}

		// Mapped to null so it follows the same path as an unknown network.
		if ("00:00:00:00:00:00".equals(key))
		{
			key = null;
		}
		return key;
	}

	/**
	 * Updates mKey as a side effect. A null key always counts as a change, so every startResolve
	 * then clears the cache; otherwise the check ignores case, so "cmnet" after "CMNET" starts no
	 * new lookup.
	 */
	private boolean isNeedResolve()
	{
		boolean ret = false;

		String newkey = getKey();
		if (newkey == null)
		{
			ret = true;
			mKey = null;
		}
		else if (!newkey.equalsIgnoreCase(mKey))
		{
			ret = true;
			mKey = newkey;
		}

		return ret;
	}

	/**
	 * Clears the cache before starting lookups so IPs from the last network are not served, and
	 * returns without waiting for either thread.
	 */
	public void startResolve()
	{
		if (!NetworkDash.isAvailable())
		{
			return;
		}

		if (isNeedResolve())
		{
			mDomainMap.clear();

			startDefaultdnsThread();
			startCdndnsThread();
		}
	}

	/**
	 * Never blocks: returns the cached IP, else the domain itself, and an empty string for empty
	 * input.
	 */
	public String queryDomainIP(String domain)
	{
		if (TextUtils.isEmpty(domain))
		{
			return "";
		}
		else
		{
			String ip = mDomainMap.get(domain);
			return ip == null ? domain : ip;
		}
	}

	/**
	 * Blocks the caller. It returns null when no thread slot is free, on interrupt, or when the
	 * lookup fails or times out. With a DNSTimeout of 3000, the loop ends once sleepTime reaches
	 * 3010, after 301 sleeps.
	 */
	public String getDomainIP(final String domain)
	{
		if (TextUtils.isEmpty(domain))
		{
			return "";
		}

		String ip = mDomainMap.get(domain);

		if (ip == null)
		{
			long timeout = ConfigManager.getInstance().getSetting().getLong("DNSTimeout");
			long sleepTime = 0;

			// May return a thread already resolving this domain, in which case the caller waits on
			// it instead of starting another lookup.
			ResolveThread thread = startDnsThread(domain);

			if (thread == null)
			{
				return null;
			}

			while (true)
			{
				ip = mDomainMap.get(domain);

				if (ip != null)
				{
					break;
				}

				if (sleepTime > timeout)
				{
					// The map is read one last time because the thread may have stored an answer
					// after the check above.
					return mDomainMap.get(domain);
				}

				if (thread.isCompleted())
				{
					return mDomainMap.get(domain);
				}

				try
				{
					Thread.sleep(SLEEP_INTERVAL);
					sleepTime += SLEEP_INTERVAL;
				}
				catch (InterruptedException e)
				{
					WnsLog.e(TAG, "getDomainIP InterruptedException", e);
					return null;
				}
			}
		}

		return ip;
	}

	private void setDomainIP(String domain, String ip)
	{
		mDomainMap.put(domain, ip);
	}

	/**
	 * Expects an object with a data member holding a localdns string; null input or any parse or
	 * shape failure gives null.
	 */
	private String parseJson(String plainText)
	{
		if (plainText == null)
		{
			return null;
		}
		else
		{
			try
			{
				JSONObject jsonObj = (JSONObject) new JSONTokener(plainText)
						.nextValue();
				JSONObject data = jsonObj.getJSONObject("data");
				return data.getString("localdns");
			}
			catch (JSONException e)
			{
				WnsLog.e(TAG, "parseJson error:", e);
				return null;
			}
			catch (Throwable e)
			{
				WnsLog.e(TAG, "parseJson error:", e);
				return null;
			}
		}
	}

	/**
	 * Sends one record per lookup, with time cost measured in ms from the start of run and result
	 * code 0 or 521, and logs the same text as a warning.
	 */
	private void statistic(long time, String domain, String ip, int resultCode)
	{
		// The bracket opened here is closed by the "]" appended when the description and the log
		// line are built.
		String result = "domain [domain = " + domain + ",ip = " + ip + ",client localDNS = " + DnsDash.updateLocalDns();

		long timecost = System.currentTimeMillis() - time;
		Statistic sta = AccessCollector.getInstance().create();
		// keys: 10 category, 15 ip, 17 description, 12 time cost, 11 result code
		sta.setValue(10, "wns.internal.dnsresolve");
		sta.setValue(15, ip);
		sta.setValue(17, result + "]");
		sta.setValue(12, timecost);
		sta.setValue(11, resultCode);
		AccessCollector.getInstance().collect(sta);

		WnsLog.w(TAG, result + ",timecost = " + timecost + "ms]");
	}
}
