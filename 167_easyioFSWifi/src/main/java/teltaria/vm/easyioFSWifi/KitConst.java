/*
 * Holds the kit's shared handles (the kit, the status type and one slot per status member) plus a
 * string constant. A static initializer sets them up by calling initReflect and then initTests, so
 * they are ready as soon as the class is first used. status reads these slot handles and str0 on
 * every refresh.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
////////////////////////////////////////////////////////////////
// kit info
////////////////////////////////////////////////////////////////

public static Kit kit;
/**
 * After initTests runs, this is always a zero-length array.
 */
public static String[] tests;

/**
 * The type and slot fields are not assigned anywhere in this class, so they must be set before any
 * status method uses them.
 */
public static Type typestatus;
public static Slot slotstatus_dongleConnected;
public static Slot slotstatus_wifiConnected;
public static Slot slotstatus_state;
public static Slot slotstatus_ssid;
public static Slot slotstatus_ssidMAC;
public static Slot slotstatus_ipv4Assignment;
public static Slot slotstatus_ip;
public static Slot slotstatus_subnet;
public static Slot slotstatus_gateway;
public static Slot slotstatus_dns1;
public static Slot slotstatus_dns2;
public static Slot slotstatus_signal;
public static Slot slotstatus_updateStatus;



////////////////////////////////////////////////////////////////
// string constants
////////////////////////////////////////////////////////////////

public static StrRef str0 = VmUtil.strConst("");



////////////////////////////////////////////////////////////////
// lifecycle
////////////////////////////////////////////////////////////////

static
{
  initReflect();
  initTests();
}

static void initReflect()
{
  VmUtil.initReflect(KitConst.class);
}

static void initTests()
{
  int len = 0;
  tests = new String[len];
  
}


}
