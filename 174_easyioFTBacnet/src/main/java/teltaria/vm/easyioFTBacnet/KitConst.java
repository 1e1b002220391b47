/*
 * Holds the constants for this package: the Kit and Type references, one Slot reference per
 * component property, and StrRef strings built with VmUtil.strConst. BACnetService compares the
 * Slot it receives in changed() against these fields by reference, sets its type from
 * typeBACnetService, and copies these strings into its text buffers. When the class loads, the
 * static initializer runs initReflect() and then initTests(), leaving tests as an empty array.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Declared without an initializer here, like the Type and Slot fields below, so each stays null
   * until assigned.
   */
  public static Kit kit;
  public static Type typeBACSvrPoint;
  public static Type typeBACServerAV;
  public static Type typeBACServerBV;
  public static Type typeBACServerNetwork;
  /**
   * Copied into the type field by BACnetService._iInit.
   */
  public static Type typeBACnetService;
  /**
   * Slot names follow the pattern slot<Type>_<property>, one field per property.
   */
  public static Slot slotBACSvrPoint_instanceNumber;
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;
  public static Slot slotBACServerAV_out;
  public static Slot slotBACServerAV_in1;
  public static Slot slotBACServerAV_in2;
  public static Slot slotBACServerAV_in3;
  public static Slot slotBACServerAV_in4;
  public static Slot slotBACServerAV_in5;
  public static Slot slotBACServerAV_in6;
  public static Slot slotBACServerAV_in7;
  public static Slot slotBACServerAV_in8;
  public static Slot slotBACServerAV_in9;
  public static Slot slotBACServerAV_in10;
  public static Slot slotBACServerAV_in11;
  public static Slot slotBACServerAV_in12;
  public static Slot slotBACServerAV_in13;
  public static Slot slotBACServerAV_in14;
  public static Slot slotBACServerAV_in15;
  public static Slot slotBACServerAV_in16;
  public static Slot slotBACServerAV_relinquishDefault;
  public static Slot slotBACServerAV_outOfService;
  public static Slot slotBACServerAV_manualLifeSafety;
  public static Slot slotBACServerAV_manualLifeSafetyAuto;
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_manualOperatorAuto;
  public static Slot slotBACServerAV_set;
  public static Slot slotBACServerBV_out;
  public static Slot slotBACServerBV_in1;
  public static Slot slotBACServerBV_in2;
  public static Slot slotBACServerBV_in3;
  public static Slot slotBACServerBV_in4;
  public static Slot slotBACServerBV_in5;
  public static Slot slotBACServerBV_in6;
  public static Slot slotBACServerBV_in7;
  public static Slot slotBACServerBV_in8;
  public static Slot slotBACServerBV_in9;
  public static Slot slotBACServerBV_in10;
  public static Slot slotBACServerBV_in11;
  public static Slot slotBACServerBV_in12;
  public static Slot slotBACServerBV_in13;
  public static Slot slotBACServerBV_in14;
  public static Slot slotBACServerBV_in15;
  public static Slot slotBACServerBV_in16;
  public static Slot slotBACServerBV_relinquishDefault;
  public static Slot slotBACServerBV_outOfService;
  public static Slot slotBACServerBV_manualLifeSafety;
  public static Slot slotBACServerBV_manualLifeSafetyAuto;
  public static Slot slotBACServerBV_manualOperator;
  public static Slot slotBACServerBV_manualOperatorAuto;
  public static Slot slotBACServerBV_set;
  public static Slot slotBACServerNetwork_objectId;
  public static Slot slotBACServerNetwork_serverName;
  public static Slot slotBACServerNetwork_firmwareRevision;
  public static Slot slotBACServerNetwork_protocolVersion;
  public static Slot slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus;
  public static Slot slotBACServerNetwork_commLost;
  public static Slot slotBACServerNetwork_commTimeout;
  /**
   * BACnetService.changed() tests these with ==, so each must hold the very Slot instance passed
   * to changed(); a different but equal Slot matches no branch.
   */
  public static Slot slotBACnetService_ipEnabled;
  public static Slot slotBACnetService_ipStatus;
  public static Slot slotBACnetService_ipFaultCause;
  public static Slot slotBACnetService_ip;
  public static Slot slotBACnetService_ipMAC;
  public static Slot slotBACnetService_ipPort;
  public static Slot slotBACnetService_ipMaxAPDU;
  public static Slot slotBACnetService_ipSegSupport;
  public static Slot slotBACnetService_bbmdEnable;
  public static Slot slotBACnetService_bbmdIp;
  public static Slot slotBACnetService_bbmdPort;
  public static Slot slotBACnetService_bbmdTTL;
  /**
   * Set to a zero-length array by initTests().
   */
  public static String[] tests;
  /**
   * The digits in these names are identifiers only and the declarations are not in numeric order,
   * so look each one up by name.
   */
  public static StrRef str5 = VmUtil.strConst("");
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str14 = VmUtil.strConst("Binary Value ");
  public static StrRef str12 = VmUtil.strConst("outOfService");
  public static StrRef str26 = VmUtil.strConst("setDatabaseRev : ");
  public static StrRef str22 = VmUtil.strConst("easyioFT");
  public static StrRef str10 = VmUtil.strConst("enable");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str24 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str0 = VmUtil.strConst("objName");
  public static StrRef str15 = VmUtil.strConst("objectId");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str20 = VmUtil.strConst("Object ID error");
  public static StrRef str11 = VmUtil.strConst("relinquishDefault");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  public static StrRef str18 = VmUtil.strConst("Error Code : ");
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str19 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str9 = VmUtil.strConst("instanceNumber");
  public static StrRef str16 = VmUtil.strConst("serverName");
  public static StrRef str8 = VmUtil.strConst("in");
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str17 = VmUtil.strConst("commTimeout");
  public static StrRef str25 = VmUtil.strConst("Unable to load share memory");
  /**
   * setFaultIP() writes this before the decimal code of any fault other than 0, 1 or 4; code 7,
   * for example, shows as ":7".
   */
  public static StrRef str23 = VmUtil.strConst(":");
  public static StrRef str21 = VmUtil.strConst("Server Name error");
  public static StrRef str13 = VmUtil.strConst("Analog Value ");

  /**
   * Has an empty body, yet it is called first in the static block.
   */
  static void initReflect()
  {
  }

  static void initTests()
  {
    // A zero-length array, so code reading tests gets length 0 rather than null.
    tests = new String[0];
  }

  /**
   * Java runs static initializers in textual order, so every StrRef constant above is built before
   * initReflect() and initTests() run.
   */
  static
  {
    initReflect();
    initTests();
  }
}
