/*
 * Keeps the device's network settings in string buffer slots and exchanges them with native code
 * through numbered Lib_n.CallFunc calls that share three parameter blocks. start loads the pending
 * new address, mask and gateway. execute first waits for the platform service so it can check the
 * firmware, and reads the DHCP flags once. It then polls the live address, mask and gateway: every
 * 5000000000 ticks until all three parse, and every 60000000000 ticks after that. changed
 * validates and submits edited new values, or pushes the new DHCP flag when the firmware matched.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class IPConfig
  extends Service
{

/*+ ------------------------------------------------------------------------ +*/
/*+                                 slots                                    +*/
/*+ ------------------------------------------------------------------------ +*/

  public Buf status = new Buf();

  public Buf currentIpAddress = new Buf();

  public Buf currentSubnetMask = new Buf();

  public Buf currentGateway = new Buf();

  public Buf newIpAddress = new Buf();

  public Buf newSubnetMask = new Buf();

  public Buf newGateway = new Buf();

  public byte currentDhcp;  // bool
  
  public byte newDhcp;  // bool

  /**
   * Set to 1 while the short-interval startup polling is still running.
   */
  public byte startupRead;
  /**
   * Incremented each time the live network goes from not ready to ready.
   */
  public int networkRevision;
  /**
   * Tick count of the last live-network poll; both poll intervals are measured from it.
   */
  public long readTimer;
  public byte lastNowNetworkReady;
  public byte firmwareMatched;
  public byte platformStarted;
  public byte startupDhcpRead;
  public byte nowNetworkReady;
  
  /**
   * Used only as a scratch parser; each parse result decides validity, and the parsed value is not
   * kept.
   */
  public IpAddr hostIp = new IpAddr();
  /**
   * The parameter blocks are reused by every native call, so each Out value must be copied before
   * the next call overwrites it.
   */
  public Param__Str     param1 = new Param__Str();
 public Param_Strs_     param2 = new Param_Strs_();
 public Param__Int     param3 = new Param__Int();

/*+ ------------------------------------------------------------------------ +*/
/*+                                 methods                                  +*/
/*+ ------------------------------------------------------------------------ +*/

  public void start()
  {
   // The copies into the new-value buffers raise slot changes, which also run verify and may
   // submit.
   readNewNetwork();
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
	
	// A change of status triggers nothing.
	if(slot.name ==  KitConst.ipcStatus) return;
	
	
	
	if(slot == KitConst.slotIPConfig_newDhcp)
	{
	  if(firmwareMatched !=  0 )
	  {
		setDhcp();
	  }
	}else
	{
	  // Any other slot change re-validates the new values and submits them only if all three
	  // parse. This includes the current-value changes raised by readNowNetwork.
	  if(verify() !=  0)
	  {
	
		submitEthSetting();
	  }
	}
  }
  
  public  void execute()
  {
	// read the dhcp mode once the platform has started and the firmware matches
	if(startupDhcpRead !=  0 )
	{
	   
		// Until checkFirmware finds the platform service, this branch runs again on every execute.
		if((platformStarted ^  1) != 0)
		{
		  checkFirmware();
		}else
		{
		  if(firmwareMatched !=  0) 
		  {
			readDhcp();
		  }
		  
		  // Cleared only after the platform started, so the DHCP flags are read at most once.
		  startupDhcpRead =  0 ; 
		}
	}
		
	if(startupRead != 0)
	{
	  // readTimer starts at 0, so the first poll waits until ticks exceed 5000000000.
	  if((Sys_n.ticks(Sys.context) - readTimer) >  5000000000L)
	  {
		readNowNetwork();
		if(nowNetworkReady !=  0 )
		{
		  startupRead =  0;
		  networkRevision++;
		}
		
		// Kept so the long-interval branch can detect the transition to ready.
		lastNowNetworkReady = nowNetworkReady;
		readTimer = Sys_n.ticks(Sys.context);
	  }
	  
	}else
	{
	  if((Sys_n.ticks(Sys.context) - readTimer) >  60000000000L)
	  {
		readNowNetwork();
		
		if(nowNetworkReady  !=  0)
		{ 
		  // True when the previous poll was not ready: last 0 and now 1 bumps networkRevision,
		  // while last 1 and now 1 leaves it unchanged.
		  if(((lastNowNetworkReady ^  1) != 0 ? 0 : 1 ) == 0)
		  {
			networkRevision++;
		  }
		}
		
		lastNowNetworkReady = nowNetworkReady;
		readTimer = Sys_n.ticks(Sys.context);
	  } 
	}
  
  }
  
  public void checkFirmware()
  {
	EasyIOPlatform plat =(teltaria.vm.easyioFG.EasyIOPlatform) Sys.app.lookupService(KitConst.typeEasyIOPlatform);
	// With no platform service, platformStarted stays 0 and the check is retried on the next
	// execute.
	if(plat != null)
	{
	  StrRef version= Buf_n.toStr(plat.Version, Sys.context);
	  
	  // The firmware matches when Version starts with str2.
	  if(Str_n.startsWith(version,KitConst.str2,Sys.context) != 0)
	  {
		firmwareMatched =  1;
	  }else
	  {
		firmwareMatched =  0;
	  }
	  
	  platformStarted =  1;
	   
	}
  }
  
  public byte setDhcp()
  {
	// The flag goes to call 321 through the Out field as 1 or 0; the result is always 1.
	param3.Out = (newDhcp !=  0) ? 1 : 0;
    Lib_n.CallFunc(321, param3, Sys.context);
	return 1;
  }
  
  public void readDhcp()
  { 
  
 Lib_n.CallFunc(320, param3, Sys.context);
	// Only an Out of exactly 1 counts as enabled; any other value clears the flag.
	setBool(KitConst.slotIPConfig_newDhcp,       (param3.Out ==  1) ? (byte) 1 : (byte) 0);

	Lib_n.CallFunc(322, param3, Sys.context);
	setBool(KitConst.slotIPConfig_currentDhcp,       (param3.Out ==  1) ? (byte) 1 : (byte) 0);
  }
  
  public byte submitEthSetting()
  {
   param2.In1 = Buf_n.toStr(newIpAddress, Sys.context) ; 
   param2.In2 = Buf_n.toStr(newSubnetMask, Sys.context); 
   param2.In3 = Buf_n.toStr(newGateway, Sys.context); 
  
	// Sends the three new strings as In1..In3, and returns 1 whatever the native call did.
	Lib_n.CallFunc(16, param2, Sys.context);
    return 1;
  }

  public void readNowNetwork()
  {
  
   Lib_n.CallFunc(10, param1, Sys.context);

   // The copy must happen before the next call reuses param1.Out.
   currentIpAddress.copyFromStr(param1.Out);
	
   Lib_n.CallFunc(11, param1, Sys.context);
   currentSubnetMask.copyFromStr(param1.Out);
   
   Lib_n.CallFunc(12, param1, Sys.context);
   currentGateway.copyFromStr(param1.Out);
    
       // The network is ready only if the address, mask and gateway all parse; the first failure
       // stops the checks.
       if((hostIp.parse(Buf_n.toStr(currentIpAddress, Sys.context)) ^  1) != 0)
    {
     nowNetworkReady =  0;
    }
	else if((hostIp.parse(Buf_n.toStr(currentSubnetMask, Sys.context)) ^  1) != 0)
	{
	    
         nowNetworkReady =  0;
	}
	else if((hostIp.parse(Buf_n.toStr(currentGateway, Sys.context)) ^  1) != 0)
	{
	    
         nowNetworkReady =  0;
	}else
	{

            nowNetworkReady =  1;
	}
	
    changed(KitConst.slotIPConfig_currentIpAddress);
    changed(KitConst.slotIPConfig_currentSubnetMask);
    changed(KitConst.slotIPConfig_currentGateway);
	
  }
  
  public void readNewNetwork()
  {
    Lib_n.CallFunc(13, param1, Sys.context);
	newIpAddress.copyFromStr(param1.Out);

  Lib_n.CallFunc(14, param1, Sys.context);
	newSubnetMask.copyFromStr(param1.Out);

Lib_n.CallFunc(15, param1, Sys.context);
	newGateway.copyFromStr(param1.Out);
	
  	changed(KitConst.slotIPConfig_newIpAddress);
    changed(KitConst.slotIPConfig_newSubnetMask);
    changed(KitConst.slotIPConfig_newGateway);
  }

  /**
   * Checks the address, then the mask, then the gateway. The first one that fails to parse sets
   * its matching error status and returns 0.
   */
  public byte verify()
  {

if((hostIp.parse(Buf_n.toStr(newIpAddress, Sys.context))  ^  1) != 0)
    {
      setStatus(KitConst.ipcErrIp);
      return  0;
    }else	if((hostIp.parse(Buf_n.toStr(newSubnetMask, Sys.context)) ^  1) != 0)
	{
      setStatus(KitConst.ipcErrSubnet);
      return  0;
	}else
	{
	if((hostIp.parse(Buf_n.toStr(newGateway, Sys.context)) ^  1) != 0)
	{
      setStatus(KitConst.ipcErrGateway);
      return  0;
	}
	}
	
    setStatus(KitConst.ipcOk);
    return  1;
  }

/*+ ------------------------------------------------------------------------ +*/
/*+ setStatus                                                                 +*/
/*+ ------------------------------------------------------------------------ +*/

  public void setStatus(StrRef s)
  {
    status.copyFromStr(s);
    // Raising the change on status makes changed return early, so verify does not recurse.
    changed(KitConst.slotIPConfig_status);
  }

  public void _iInit()
  {
    super._iInit();
         
   // Each address buffer holds 16 characters and the status buffer holds 64.
   super.type = KitConst.typeIPConfig;

	 status._iInit(64);
	  currentIpAddress._iInit(16);       
	 currentSubnetMask._iInit(16);
	 currentGateway._iInit(16);             
	  newIpAddress._iInit(16);             
	  newSubnetMask._iInit(16);         
	  newGateway._iInit(16);
	currentDhcp =  0;
	 newDhcp =  0;
	 
	// Setting startupRead and startupDhcpRead to 1 arms the two startup phases that execute runs
	// first.
	startupRead =  1;
	networkRevision =  0;
	readTimer =  0;
	lastNowNetworkReady =  0;
	firmwareMatched =  0;
	platformStarted =  0;
	startupDhcpRead =  1;
	nowNetworkReady =  0;
	hostIp._iInit();
    param1._iInit();
	param2._iInit();
	param3._iInit();
  }
 
  
}
