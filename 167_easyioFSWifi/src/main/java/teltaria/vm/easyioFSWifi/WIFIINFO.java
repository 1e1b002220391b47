/*
 * A plain record that Lib_n.CallFunc in status.updateWifi fills; status then reads it back field
 * by field.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.StrRef;

public class WIFIINFO	
{
public int isAvailable;
public int isConnected;
public StrRef state;
public StrRef method;
public StrRef ssid;
public StrRef ssidMAC;
public StrRef uuid;
public StrRef ip;
public StrRef subnet;
public StrRef gateway;
public StrRef dns1;
public StrRef dns2;
public int signal;

public void _iInit() {}
}
