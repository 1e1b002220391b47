/*
 * Plain record of public int and StrRef fields, with no logic.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

public class WIFIINFO
{
	public int isAvailable,isConnected;
	
	public StrRef state,method,ssid,ssidMAC,uuid,ip,subnet,gateway,dns1,dns2;
	
	public int signal;
	
	/**
	 * Empty; fields start at Java defaults, zero or null.
	 */
	public void _iInit() {
	}

}
