/*
 * Attaches a network component to a BACnet service and keeps its status and fault slots current.
 * On the first scans, execute waits for the service to start, then calls
 * BACnetClient.loadShareMemory once and sets networkStarted. After that it calls updateStatus
 * every checkStateTimeout seconds. changed switches the BACnetClient network on or off when the
 * enable flag or either network number changes, and stop unloads shared memory only when it was
 * loaded.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientNETwork extends FgNetwork{ 
	public int ipNetNum;
	public int mstpNetNum;
	public int ipServiceStatus;
	public int mstpServiceStatus;
	public byte writeOnStart;    
	public byte writeOnUp;       
	public BACnetIpAddress ipAddr = new BACnetIpAddress();
	public byte networkStarted;
	/**
	 * Set to 1 only by a successful load in execute, and it gates every BACnetClient enable and
	 * unload call.
	 */
	public byte shareMemLoaded; 
	
	public static int FAULT_OK;
	public static int FAULT_SHARE_MEM;
	public static int FAULT_SVC_NOT_FOUND;
	public static int FAULT_CONFLICT_NET_NUM;
	public static int FAULT_SERVICE_SHARE_MEM;
	
	/**
	 * Tick count at the last status check; it is reset after each check.
	 */
	public long checkStateCounter;
	public long checkStateTimeout;
	
	public IPConfig getIPConfig()
	{
		IPConfig ipConfig = (IPConfig)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
		return ipConfig;
	}
	
	public void start()
	{
		super.start();
	}
	
	public void stop()
	{
		super.stop();
		if(shareMemLoaded != 0)
		{
			BACnetClient.enableNetwork((byte)0);
			BACnetClient.unloadShareMemory();
		}
	}
	
	public void changed(Slot slot)
	{
		super.changed(slot);
		boolean changedEnable = slot == teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_enable;
		if(changedEnable)
		{
			if(shareMemLoaded != 0)
				BACnetClient.enableNetwork(super.enable);
			updateStatus();
		}
		else if(slot == KitConst.slotBACnetClientNETwork_ipNetNum || slot == KitConst.slotBACnetClientNETwork_mstpNetNum)
		{
			// Equal numbers, including both left at zero, disable the network. The status slot is
			// not touched here; the next updateStatus sets it.
			if(ipNetNum == mstpNetNum)
			{
				setFaultStr(-3);
				if(shareMemLoaded != 0)
					BACnetClient.enableNetwork((byte)0);
			}
			else if(ipNetNum > 0 && mstpNetNum > 0)
			{
				if(shareMemLoaded != 0 && super.enable != 0)
					BACnetClient.enableNetwork((byte)1);
			}
		}
	}
	
	public void execute()
	{
		// The startup branch runs once. If the service exists but serviceStarted is still 0,
		// nothing is set, and the same steps run again on the next execute.
		if(networkStarted == 0)
		{
			BACnetService bacnetService = (BACnetService)getService();
			if(bacnetService == null)
			{
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 4);
				setFaultStr(-2);
				return;
			}
			if(bacnetService.serviceStarted != 0)
			{
				int result = -1;
				// If the service has no shared memory, startup is marked done with fault -4 and
				// loadShareMemory is never called. shareMemLoaded stays 0, so later checks report
				// fault -1.
				if(bacnetService.shareMemLoaded == 0)
				{
					setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
					setFaultStr(-4);
					networkStarted = 1;
					checkStateCounter = Sys_n.ticks(Sys.context);
					return;
				}
				result = BACnetClient.loadShareMemory();
				if(result == -1)
				{
					shareMemLoaded = 0;
					setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
					setFaultStr(-1);
				}
				else
				{
					shareMemLoaded = 1;
					setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
					setFaultStr(0);
				}
				if(result != -1)
				{
					if(super.enable != 0)
					{
						if(shareMemLoaded != 0)
							BACnetClient.enableNetwork((byte)1);
						setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
						setFaultStr(0);
					}
					else
					{
						setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
						setFaultStr(0);
					}
				}
				networkStarted = 1;
				checkStateCounter = Sys_n.ticks(Sys.context);
			}
		}
		else
		{
			// checkStateTimeout is in seconds, ticks are nanoseconds
			long checkTimeout = checkStateTimeout * 1000000000L;
			if(Sys_n.ticks(Sys.context) - checkStateCounter >= checkTimeout)
			{
				updateStatus();
				checkStateCounter = Sys_n.ticks(Sys.context);
			}
		}
	}
	
	public BACnetService getService()
	{
		Component svc =(Component)Sys.app.lookupService(KitConst.typeBACnetService);
		if (svc == null)
				return null;
		// A registered service of another type is treated as absent.
		if(svc.type.is(KitConst.typeBACnetService) != 0)
		{
			return (BACnetService)svc;
		}
		else 
			return null;
	}
	
	/**
	 * The checks run in a fixed order and the first failing one decides the status. The service
	 * status slots are copied only when all checks pass.
	 */
	public void updateStatus()
	{
		if(shareMemLoaded == 0)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
			setFaultStr(-1);
			return;
		}
		if(ipNetNum == mstpNetNum)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
			setFaultStr(-3);
			return;
		}
		if(super.enable == 0)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
			setFaultStr(0);
			return;
		}
		BACnetService bacnetService = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
		if(bacnetService == null)
		{
			setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
			setFaultStr(-2);
			return;
		}
		else
		{
			// On a client error, the fault text is set from the native error code and the status
			// to fault. Service statuses are still refreshed below.
			if(BACnetClient.isClientError() != 0)
			{
				setFaultStr(BACnetClient.getparams.i4);
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
			}
			else if(BACnetClient.isClientRun() == 0)
			{
				setFaultStr(0);
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
			}
			else
				setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
			setInt(KitConst.slotBACnetClientNETwork_ipServiceStatus, bacnetService.ipStatus);
			setInt(KitConst.slotBACnetClientNETwork_mstpServiceStatus, bacnetService.mstpStatus);
		}
	}
	
	public void setFaultStr(int faultCode)
	{
		switch(faultCode)
		{
			case -4:
				super.faultCause.copyFromStr(KitConst.str118);
				break;
			case -3:
				super.faultCause.copyFromStr(KitConst.str117);
				break;    
			case -2:
				super.faultCause.copyFromStr(KitConst.str1);
				break;    
			case -1:
				super.faultCause.copyFromStr(KitConst.str91);
				break;    
			case 0:
				super.faultCause.copyFromStr(KitConst.str5);
				break;    
			// Codes other than -4 to 0 become a prefix followed by the number. For example, 7
			// gives that prefix plus "7".
			default:
				super.faultCause.clear();
				super.faultCause.concat(KitConst.str34);
				super.faultCause.concat(Sys_n.intStr(faultCode, Sys.context));
				break;    
		}
		// This goes through the override above, and the fault cause slot matches neither of its
		// branches, so the override does not call back into this method.
		changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
		
	}
	
	public void _iInit()
	{
		super._iInit();
		type = KitConst.typeBACnetClientNETwork;
		// These defaults keep the two network numbers distinct, so the equal-number fault does not
		// trigger at startup.
		ipNetNum = 1;
		mstpNetNum = 2;
		ipServiceStatus = 3;
		mstpServiceStatus = 3;
		writeOnStart = 0;
		writeOnUp = 0;
		ipAddr._iInit();
		networkStarted = 0;
		shareMemLoaded = 0;
		checkStateCounter = 0;
		// The interval is in seconds and is converted to ticks in execute.
		checkStateTimeout = 5;
	}
}
