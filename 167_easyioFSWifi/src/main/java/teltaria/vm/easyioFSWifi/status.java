/*
 * Polls Wi-Fi details into a component's slots. execute calls updateWifi once enough ticks have
 * passed since updateTick. updateWifi fills wifiInfo, resets every value and then copies fields in
 * only when both the dongle flag and the connection flag are set. updateTick is the state shared
 * by start, execute and updateStatus.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

public class status
  extends Component
{
public Buf state = new Buf();

public Buf ssid = new Buf();  

public Buf ssidMAC = new Buf();  
public Buf ipv4Assignment = new Buf();  
public Buf ip = new Buf();  
public Buf subnet = new Buf(); 
public Buf gateway = new Buf(); 
public Buf dns1 = new Buf(); 
public Buf dns2 = new Buf();  
public int signal;
public byte dongleConnected;
public byte wifiConnected;
public long updateTick;
public static long updateInterval;
public static int NATIVE_WIFI;

public WIFIINFO wifiInfo = new WIFIINFO();

public void start()
{
	// Stamping the current tick delays the first refresh by a full interval.
	updateTick = Sys_n.ticks(Sys.context);
}

public  void execute()
{
	// refresh at most every 10 seconds (ticks are in nanoseconds)
	if((Sys_n.ticks(Sys.context)-updateTick)<10000000000L)
		return;
      
	updateWifi();
	// Re-read after updateWifi, so the interval counts from the end of the refresh.
	updateTick = Sys_n.ticks(Sys.context);
}

public void updateStatus()
{
	// With updateTick at 0, the elapsed difference equals the raw tick count, so the next execute
	// refreshes.
	updateTick = 0;
}

public void updateWifi()
{
	// native call 352 fills wifiInfo
	Lib_n.CallFunc(352,wifiInfo,Sys.context);
	
	setBool(KitConst.slotstatus_dongleConnected,wifiInfo.isAvailable==1?(byte)1:(byte)0);
	
	// Every buffer is overwritten with str0, and signal set to -1, before any copy, so earlier
	// values never outlive a disconnect.
	state.copyFromStr(KitConst.str0);
	ssid.copyFromStr(KitConst.str0);
	ssidMAC.copyFromStr(KitConst.str0);
	ipv4Assignment.copyFromStr(KitConst.str0);
	ip.copyFromStr(KitConst.str0);
	subnet.copyFromStr(KitConst.str0);  
	gateway.copyFromStr(KitConst.str0); 
	dns1.copyFromStr(KitConst.str0); 
	dns2.copyFromStr(KitConst.str0);   
	setInt(KitConst.slotstatus_signal,-1);
		
	// When the dongle is absent, wifiConnected is cleared.
	setBool(KitConst.slotstatus_wifiConnected,(dongleConnected!=0&&wifiInfo.isConnected==1)?(byte)1:(byte)0);
	// Relies on the setBool calls above having updated these fields; if either flag is 0, the
	// reset values stay.
	if(dongleConnected!=0)
	{
		if(wifiConnected!=0)
		{
			state.copyFromStr(wifiInfo.state);
			ssid.copyFromStr(wifiInfo.ssid);
			ssidMAC.copyFromStr(wifiInfo.ssidMAC);
			// The method field feeds ipv4Assignment.
			ipv4Assignment.copyFromStr(wifiInfo.method);
			ip.copyFromStr(wifiInfo.ip);
			subnet.copyFromStr(wifiInfo.subnet);  
			gateway.copyFromStr(wifiInfo.gateway); 
			dns1.copyFromStr(wifiInfo.dns1); 
			dns2.copyFromStr(wifiInfo.dns2);		
			setInt(KitConst.slotstatus_signal,wifiInfo.signal);
		}	
	}	
	// copyFromStr changes the buffers in place, so each of the nine buffer slots is marked changed
	// on every refresh.
	changed(KitConst.slotstatus_state);
	changed(KitConst.slotstatus_ssid);
	changed(KitConst.slotstatus_ssidMAC);
	changed(KitConst.slotstatus_ipv4Assignment);
	changed(KitConst.slotstatus_ip);
	changed(KitConst.slotstatus_subnet);
	changed(KitConst.slotstatus_gateway);
	changed(KitConst.slotstatus_dns1);
	changed(KitConst.slotstatus_dns2);
}
public void _iInit()
{
  super._iInit();
  super.type = KitConst.typestatus;
  // Buffer sizes are 16 for state and the address fields, 33 for ssid, 18 for ssidMAC and 12 for
  // ipv4Assignment.
  state._iInit(16);
  ssid._iInit(33);
  ssidMAC._iInit(18);
  ipv4Assignment._iInit(12);
  ip._iInit(16);  
  subnet._iInit(16);
  gateway._iInit(16);
  dns1._iInit(16);  
  dns2._iInit(16);
  updateTick = 0;
  wifiInfo._iInit();
}

}
