/*
 * Holds the kit's shared constants as static fields: references to the kit, its types and their
 * slots, a block of string constants built with VmUtil.strConst, a tests array, and the log shared
 * with TComService. Everything is set up when the class is first loaded: field initializers run in
 * textual order, and then the closing static block calls initReflect and initTests.
 */
package teltaria.vm.tcom;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
/**
 * These fields are static, so the kit, Type and Slot references are shared by every user of the
 * class rather than held per instance.
 */
public static Kit kit;
public static Type typeTComCov;
public static Type typeCovBoolExt;
public static Type typeCovFloatExt;
public static Type typeCovIntExt;
public static Type typeCovLongExt;
public static Type typeTComService;
/**
 * Slot fields are named after their type, so slotCovFloatExt_deadband belongs with
 * typeCovFloatExt.
 */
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
public static String[] tests;
/**
 * The numeric suffixes do not follow declaration order (str33 comes first and str0 is in the
 * middle), so find a constant by its name; each one is created once during class loading and then
 * shared.
 */
public static StrRef str33 = VmUtil.strConst(",0");
public static StrRef str59 = VmUtil.strConst("started port=");
public static StrRef str40 = VmUtil.strConst("resvSize");
public static StrRef str65 = VmUtil.strConst("sendWindows queue full");
public static StrRef str46 = VmUtil.strConst("BooleanSchedule");
public static StrRef str58 = VmUtil.strConst("cannot bind to port=");
public static StrRef str0 = VmUtil.strConst("slotName");
public static StrRef str7 = VmUtil.strConst("mode");
public static StrRef str64 = VmUtil.strConst("session request terminate");
public static StrRef str51 = VmUtil.strConst(" not in the list");
public static StrRef str55 = VmUtil.strConst("0.0.0.0");
public static StrRef str56 = VmUtil.strConst("closed ");
public static StrRef str2 = VmUtil.strConst("file busy");
public static StrRef str27 = VmUtil.strConst("s,");
public static StrRef str21 = VmUtil.strConst("PriorityFloat");
public static StrRef str39 = VmUtil.strConst("resvOffset");
public static StrRef str22 = VmUtil.strConst("DigitalOutput");
public static StrRef str8 = VmUtil.strConst("offset");
public static StrRef str17 = VmUtil.strConst("bad slot id");
public static StrRef str31 = VmUtil.strConst("c,");
public static StrRef str60 = VmUtil.strConst("TCom");
public static StrRef str36 = VmUtil.strConst("history");
public static StrRef str28 = VmUtil.strConst(",");
public static StrRef str6 = VmUtil.strConst("bad value");
public static StrRef str32 = VmUtil.strConst(".");
public static StrRef str68 = VmUtil.strConst("0");
public static StrRef str35 = VmUtil.strConst("filename");
public static StrRef str24 = VmUtil.strConst("cov remove");
public static StrRef str62 = VmUtil.strConst("port");
public static StrRef str26 = VmUtil.strConst("meta");
/**
 * str18, str19 and str25 are the kit names that TComMulti.readPropReq compares with a component's
 * kit name to decide whether to compute an override meta byte or write 0.
 */
public static StrRef str19 = VmUtil.strConst("easyio30p");
public static StrRef str14 = VmUtil.strConst("received syncTime overflow");
public static StrRef str57 = VmUtil.strConst("cannot open socket");
public static StrRef str29 = VmUtil.strConst(";");
public static StrRef str11 = VmUtil.strConst("not found");
public static StrRef str5 = VmUtil.strConst("invalid headers");
public static StrRef str34 = VmUtil.strConst("::");
public static StrRef str54 = VmUtil.strConst("session not available");
public static StrRef str25 = VmUtil.strConst("easyioFWPriority");
public static StrRef str18 = VmUtil.strConst("easyioFG");
public static StrRef str48 = VmUtil.strConst("Set");
public static StrRef str41 = VmUtil.strConst("easyioSchedule");
public static StrRef str67 = VmUtil.strConst("0x");
public static StrRef str61 = VmUtil.strConst("closing port");
public static StrRef str30 = VmUtil.strConst("Folder");
public static StrRef str1 = VmUtil.strConst("out");
public static StrRef str10 = VmUtil.strConst("bad method");
public static StrRef str16 = VmUtil.strConst("bad comp id");
public static StrRef str50 = VmUtil.strConst(" the list but it closed");
/**
 * str20, str21, str22 and str23 are the type names that readPropReq uses to choose which pair of
 * slot indices to test for overrides.
 */
public static StrRef str20 = VmUtil.strConst("PriorityBool");
public static StrRef str15 = VmUtil.strConst("DateTimeServiceStd doesn't exist");
public static StrRef str3 = VmUtil.strConst("too big");
public static StrRef str66 = VmUtil.strConst("????");
public static StrRef str52 = VmUtil.strConst("opened ");
public static StrRef str47 = VmUtil.strConst("set");
public static StrRef str63 = VmUtil.strConst("receive data with invalid CRC");
public static StrRef str37 = VmUtil.strConst("easyioHistory");
public static StrRef str13 = VmUtil.strConst("cannot open");
public static StrRef str45 = VmUtil.strConst("easyioFWSchedule");
public static StrRef str43 = VmUtil.strConst("easyioEnergy");
public static StrRef str9 = VmUtil.strConst("bad offset");
public static StrRef str12 = VmUtil.strConst("r");
public static StrRef str53 = VmUtil.strConst("session address in the list but it closed");
public static StrRef str38 = VmUtil.strConst("cv");
public static StrRef str44 = VmUtil.strConst("OSSSchedule");
public static StrRef str49 = VmUtil.strConst("session ");
public static StrRef str4 = VmUtil.strConst("w");
public static StrRef str42 = VmUtil.strConst("Schedule");
public static StrRef str23 = VmUtil.strConst("AnalogOutput");

  static void initReflect()
  {
  
  }
  
  static void initTests()
  {
    // The array has zero length rather than being null, so code that loops over tests finds no
    // entries and needs no null check.
    tests = new String[0];
  }

/**
 * The chained assignment stores one new Log in both this field and TComService.log, so the two
 * names refer to the same object, and TComService.log is set only once this class has been
 * initialized.
 */
public static Log log_TComService_log=TComService.log=new Log();

  /**
   * This block runs after every static field initializer above, so the string constants and the
   * log already exist when initReflect and initTests are called.
   */
  static
  {
    initReflect();
    initTests();
  }

}
