/*
 * Collects the kit's shared constants in static fields: reflection handles for the TComService
 * type and its slots, an empty test list, the message strings the service code uses by their
 * numbered names, and the service Log. The Log field initializer also stores that same new Log
 * into TComService.log, so loading this class is what gives the service its logger. Static fields
 * initialize in textual order before the static block runs, so tests stays null until initTests
 * assigns it.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

static void initReflect()
{
}
/**
 * initReflect assigns nothing, so these keep whatever other code stores; TComService hands the
 * slot handles to setBool and setInt and copies the type handle into its type field.
 */
public static Kit kit;
public static Type typeTComService;
public static Slot slotTComService_port;
public static Slot slotTComService_eventsPerSec;
public static Slot slotTComService_clientConnected;
public static Slot slotTComService_commLostState;
public static Slot slotTComService_commLostInterval;

////////////////////////////////////////////////////////////////
// Test
////////////////////////////////////////////////////////////////

static void initTests()
{
  // An empty array rather than null, so code walking tests sees zero entries.
  tests = new String[]
  {
  };
}
public static String[] tests;

////////////////////////////////////////////////////////////////
// Strings
////////////////////////////////////////////////////////////////

public static StrRef str3 = VmUtil.strConst("invalid headers");
/**
 * The numbers in the names do not follow textual order; TComService uses str22 through str28 for
 * its session, socket and queue messages.
 */
public static StrRef str0 = VmUtil.strConst("busy");
public static StrRef str11 = VmUtil.strConst("cannot open");
public static StrRef str22 = VmUtil.strConst("opened ");
public static StrRef str5 = VmUtil.strConst("mode");
public static StrRef str8 = VmUtil.strConst("bad method");
public static StrRef str15 = VmUtil.strConst("bad slot id");
public static StrRef str17 = VmUtil.strConst("PriorityBool");
public static StrRef str23 = VmUtil.strConst("closed ");
public static StrRef str16 = VmUtil.strConst("easyio");
public static StrRef str14 = VmUtil.strConst("bad comp id");
public static StrRef str6 = VmUtil.strConst("offset");
public static StrRef str1 = VmUtil.strConst("too big");
public static StrRef str24 = VmUtil.strConst("cannot open socket");
public static StrRef str28 = VmUtil.strConst("sendWindows queue full");
public static StrRef str26 = VmUtil.strConst("started port=");
public static StrRef str27 = VmUtil.strConst("TCom");
public static StrRef str7 = VmUtil.strConst("bad offset");
public static StrRef str18 = VmUtil.strConst("PriorityFloat");
public static StrRef str12 = VmUtil.strConst("Received syncTime overflow");
public static StrRef str2 = VmUtil.strConst("w");
public static StrRef str9 = VmUtil.strConst("not found");
public static StrRef str25 = VmUtil.strConst("cannot bind to port=");
public static StrRef str13 = VmUtil.strConst("DateTimeServiceStd doesn't exist");
public static StrRef str21 = VmUtil.strConst("cov remove");
public static StrRef str10 = VmUtil.strConst("r");
public static StrRef str4 = VmUtil.strConst("bad value");
public static StrRef str19 = VmUtil.strConst("DigitalOutput");
public static StrRef str20 = VmUtil.strConst("AnalogOutput");

////////////////////////////////////////////////////////////////
// Logs
////////////////////////////////////////////////////////////////

public static Log log_TComService_log = TComService.log = new Log();

////////////////////////////////////////////////////////////////
// Static Initializer
////////////////////////////////////////////////////////////////

static
{
  initReflect();
  initTests();
}

}
