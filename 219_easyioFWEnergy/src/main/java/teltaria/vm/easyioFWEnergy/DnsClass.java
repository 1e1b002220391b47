/*
 * Resolves a hostname to an address without blocking. send either takes an address string as the
 * answer at once, or starts a native lookup and sets socketState to 1. work, called repeatedly,
 * polls until the lookup succeeds, fails or passes its deadline, then returns to state 0. Answers
 * and errors are left in lastResult and faultCause.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.UdpDatagram;
import teltaria.vm.inet.UdpSocket;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DnsClass
{
	public Buf faultCause = new Buf();
	public Buf preferDns = new Buf();
	public Buf alterDns = new Buf();
	public int timeout;
	public Buf lastQuery = new Buf();
	public Buf lastResult = new Buf();
	public byte debug;
	public static int SENDHOSTNAME;
	public static int READHOSTNAMEIP;
	public IpAddr ipAddr = new IpAddr();
	public UdpSocket socket = new UdpSocket();
	public UdpDatagram datagram = new UdpDatagram();
	public Buf in = new Buf();
	public Buf outPacket = new Buf();
	public BufOutStream out = new BufOutStream();
	public byte isPortOpen;
	public Buf bufDns = new Buf();
	public BufOutStream outDns = new BufOutStream();
	public static int port;
	public long sentTime;
	public long responseTimeout;
	public int tranId;
	public static int SOCKET_IDLE;
	public static int SOCKET_RESPONSE;
	public int socketState;
	public Param_Dns_Ip param1 = new Param_Dns_Ip();
	public int hostnameResult;
	
	public void stop()
	{
	}
	/**
	 * Always returns 0; progress shows only through socketState, lastResult and faultCause.
	 */
	public byte work()
	{
		// socketState: 0 = idle, 1 = waiting for the hostname lookup result
		switch (socketState)
		{
			case 0 :
				return 0;
			case 1 :
			{
				if (getTick() < responseTimeout)
				{
					// poll the native hostname lookup
					hostnameResult = Lib_n.CallFunc(139, param1, Sys.context);
					// Non-negative means the lookup finished and param1.Out holds the answer;
					// results from -1 to -29999 leave state 1, so the next call polls again.
					if (hostnameResult >= 0)
					{
						faultCause.copyFromStr(KitConst.str0);
						lastResult.copyFromStr(param1.Out);
						socketState = 0;
					}
					else 
					if (hostnameResult <= -30000)
					{
						faultCause.copyFromStr(KitConst.str1);
						lastResult.copyFromStr(KitConst.str0);
						socketState = 0;
					}
				}
				else 
				{
					faultCause.copyFromStr(KitConst.str2);
					lastResult.copyFromStr(KitConst.str0);
					socketState = 0;
				}
			}
			return 0;
			default:
				return 0;
		}
	}
	public byte send(StrRef qStr, StrRef destIp)
	{
		// the query already is an IP address, no lookup needed
		if (ipAddr.parse(qStr) != 0)
		{
			faultCause.copyFromStr(KitConst.str0);
			lastQuery.copyFromStr(qStr);
			lastResult.copyFromStr(qStr);
			return 1;
		}
		lastQuery.copyFromStr(qStr);
		lastResult.copyFromStr(KitConst.str0);
		sentTime = getTick();
		// Example: sentTime 1200 with timeout 5000 gives a deadline of 6200, and work gives up
		// once getTick reaches 6200.
		responseTimeout = (sentTime + timeout);
		// The native calls read the query from param1.Out, and work later reads the answer from
		// the same field.
		param1.Out = qStr;
		// start the native hostname lookup
		if (Lib_n.CallFunc(138, param1, Sys.context) >= 0)
		{
			socketState = 1;
			return 1;
		}
		// Start failed: socketState is left unchanged and 0 is returned.
		return 0;
	}
	public static long getTick()
	{
		// Scales the native tick count down by one million; timeout and the deadlines are in these
		// scaled units.
		return (Sys_n.ticks(Sys.context) / 1000000L);
	}
	public void _iInit()
	{
		faultCause._iInit(128);
		preferDns._iInit(16);
		preferDns.copyFromStr(KitConst.str3);
		alterDns._iInit(16);
		alterDns.copyFromStr(KitConst.str4);
		timeout = 5000;
		lastQuery._iInit(32);
		lastQuery.copyFromStr(KitConst.str0);
		lastResult._iInit(32);
		lastResult.copyFromStr(KitConst.str0);
		ipAddr._iInit();
		socket._iInit();
		datagram._iInit();
		in._iInit(512);
		outPacket._iInit(512);
		out._iInit(outPacket);
		bufDns._iInit(16);
		outDns._iInit(bufDns);
		sentTime = 0L;
		responseTimeout = 0L;
		tranId = 0;
		socketState = 0;
		param1._iInit();
		hostnameResult = -1;
	}
}
