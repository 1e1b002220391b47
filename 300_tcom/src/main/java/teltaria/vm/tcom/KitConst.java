/*
 * Gathers the kit's shared constants in static fields: the kit handle, the Type and Slot
 * references for the TCom cov components and the service, and string constants used as slot names,
 * wire-format separators and log or error messages. The Type and Slot fields have no initializer
 * here, so they read as null until assigned. The static block runs VmUtil.initReflect on this
 * class and then initTests. Java runs static initializers in textual order, so every string
 * constant and the TComService log exist before that block runs.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
  public static Kit kit;
  public static Type typeTComCov;
  public static Type typeCovBoolExt;
  public static Type typeCovFloatExt;
  public static Type typeCovIntExt;
  public static Type typeCovLongExt;
  public static Type typeTComService;
  public static Slot slotTComCov_status;
  public static Slot slotTComCov_slotName;
  public static Slot slotCovBoolExt_out;
  public static Slot slotCovFloatExt_deadband;
  public static Slot slotCovFloatExt_out;
  public static Slot slotCovIntExt_deadband;
  public static Slot slotCovIntExt_out;
  public static Slot slotCovLongExt_deadband;
  public static Slot slotCovLongExt_out;
  public static Slot slotTComService_port;
  public static Slot slotTComService_eventsPerSec;
  public static Slot slotTComService_clientConnected;
  public static Slot slotTComService_commLostState;
  public static Slot slotTComService_commLostInterval;
  public static Slot slotTComService_terminateAllClient;
  /**
   * Written in each child record of TComNav.getTreeChild between the component id and the type id.
   */
  public static StrRef str30 = VmUtil.strConst(",0");
  public static StrRef str54 = VmUtil.strConst("started port=");
  public static StrRef str37 = VmUtil.strConst("resvSize");
  public static StrRef str60 = VmUtil.strConst("sendWindows queue full");
  public static StrRef str53 = VmUtil.strConst("cannot bind to port=");
  /**
   * TComCov.changed compares a slot's name to this reference with ==, so a match needs this very
   * object, not just equal text.
   */
  public static StrRef str0 = VmUtil.strConst("slotName");
  public static StrRef str7 = VmUtil.strConst("mode");
  public static StrRef str59 = VmUtil.strConst("session request terminate");
  public static StrRef str46 = VmUtil.strConst(" not in the list");
  public static StrRef str50 = VmUtil.strConst("0.0.0.0");
  public static StrRef str51 = VmUtil.strConst("closed ");
  public static StrRef str2 = VmUtil.strConst("file busy");
  /**
   * Opens each slot record in TComNav.getTreeRoot; str27 separates the record's fields and str28
   * ends it.
   */
  public static StrRef str26 = VmUtil.strConst("s,");
  public static StrRef str21 = VmUtil.strConst("PriorityFloat");
  public static StrRef str36 = VmUtil.strConst("resvOffset");
  public static StrRef str22 = VmUtil.strConst("DigitalOutput");
  public static StrRef str8 = VmUtil.strConst("offset");
  public static StrRef str17 = VmUtil.strConst("bad slot id");
  /**
   * Opens each child, history and schedule record that TComNav writes, in the same comma and
   * semicolon layout as the slot records.
   */
  public static StrRef str29 = VmUtil.strConst("c,");
  public static StrRef str55 = VmUtil.strConst("TCom");
  public static StrRef str33 = VmUtil.strConst("history");
  public static StrRef str27 = VmUtil.strConst(",");
  public static StrRef str6 = VmUtil.strConst("bad value");
  public static StrRef str63 = VmUtil.strConst("0");
  public static StrRef str32 = VmUtil.strConst("filename");
  public static StrRef str24 = VmUtil.strConst("cov remove");
  public static StrRef str57 = VmUtil.strConst("port");
  /**
   * TComNav.getTreeRoot leaves out any slot whose name equals this text.
   */
  public static StrRef str25 = VmUtil.strConst("meta");
  public static StrRef str19 = VmUtil.strConst("easyio30p");
  public static StrRef str14 = VmUtil.strConst("received syncTime overflow");
  public static StrRef str52 = VmUtil.strConst("cannot open socket");
  public static StrRef str28 = VmUtil.strConst(";");
  public static StrRef str11 = VmUtil.strConst("not found");
  public static StrRef str5 = VmUtil.strConst("invalid headers");
  /**
   * Joins kit name and type name in child records, giving kitName::typeName.
   */
  public static StrRef str31 = VmUtil.strConst("::");
  public static StrRef str49 = VmUtil.strConst("session not available");
  public static StrRef str18 = VmUtil.strConst("easyioFG");
  public static StrRef str43 = VmUtil.strConst("Set");
  public static StrRef str38 = VmUtil.strConst("easyioSchedule");
  public static StrRef str62 = VmUtil.strConst("0x");
  public static StrRef str56 = VmUtil.strConst("closing port");
  public static StrRef str1 = VmUtil.strConst("out");
  public static StrRef str10 = VmUtil.strConst("bad method");
  public static StrRef str16 = VmUtil.strConst("bad comp id");
  public static StrRef str45 = VmUtil.strConst(" the list but it closed");
  public static StrRef str20 = VmUtil.strConst("PriorityBool");
  public static StrRef str15 = VmUtil.strConst("DateTimeServiceStd doesn't exist");
  public static StrRef str3 = VmUtil.strConst("too big");
  public static StrRef str61 = VmUtil.strConst("????");
  public static StrRef str47 = VmUtil.strConst("opened ");
  public static StrRef str42 = VmUtil.strConst("set");
  public static StrRef str58 = VmUtil.strConst("receive data with invalid CRC");
  public static StrRef str34 = VmUtil.strConst("easyioHistory");
  public static StrRef str13 = VmUtil.strConst("cannot open");
  public static StrRef str40 = VmUtil.strConst("easyioEnergy");
  public static StrRef str9 = VmUtil.strConst("bad offset");
  public static StrRef str12 = VmUtil.strConst("r");
  public static StrRef str48 = VmUtil.strConst("session address in the list but it closed");
  public static StrRef str35 = VmUtil.strConst("cv");
  public static StrRef str41 = VmUtil.strConst("OSSSchedule");
  public static StrRef str44 = VmUtil.strConst("session ");
  public static StrRef str4 = VmUtil.strConst("w");
  public static StrRef str39 = VmUtil.strConst("Schedule");
  public static StrRef str23 = VmUtil.strConst("AnalogOutput");
  /**
   * initTests sets this to an empty array, so the kit lists no tests.
   */
  public static String[] tests;
  /**
   * Creates the Log and stores it in TComService.log as a side effect of loading this class, so
   * TComService logging relies on KitConst having been initialized.
   */
  public static Log log_TComService_log = TComService.log = new Log();
  
  
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}
  static void initTests() { 
    tests = new String[0]; }
  /**
   * Runs after every field initializer above, calling initReflect before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }
}
