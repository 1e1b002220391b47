/*
 * Holds static handles for one Kit, a Type for each of five object types, a Slot for each named
 * property of those types, and fixed VM strings used as property names, labels and error messages.
 * All members are static and are set up once when the class loads, through the static block that
 * runs initReflect and then initTests.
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
   * Single static reference, so every caller in the VM sees the same Kit.
   */
  public static Kit kit;

  /**
   * One Type per object type; each slot group below is named after one of these five types and
   * holds that type's properties.
   */
  public static Type typeBACSvrPoint;
  public static Type typeBACServerAV;
  public static Type typeBACServerBV;
  public static Type typeBACServerNetwork;
  public static Type typeBACnetService;

  // Type BACSvrPoint
  
  public static Slot slotBACSvrPoint_instanceNumber;
  /**
   * Slot fields follow the pattern slot<Type>_<property>, so a property is found by type and name
   * rather than by position; str0 holds the same text as objName.
   */
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;

  // Type BACServerAV
  public static Slot slotBACServerAV_out;
  /**
   * in1 to in16 are sixteen input slots sharing their names with the float fields of
   * Param_BACnet_AV.
   */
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
  /**
   * relinquishDefault and outOfService share their names with str10 and str11 below.
   */
  public static Slot slotBACServerAV_relinquishDefault;
  public static Slot slotBACServerAV_outOfService;
  public static Slot slotBACServerAV_manualLifeSafety;
  public static Slot slotBACServerAV_manualLifeSafetyAuto;
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_manualOperatorAuto;
  public static Slot slotBACServerAV_set;

  // Type BACServerBV
  
  public static Slot slotBACServerBV_out;
  /**
   * This group repeats the AV group slot for slot, so both types expose the same property names;
   * Param_BACnet_BV holds matching int fields.
   */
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
  
  // Type BACServerNetwork
  
  public static Slot slotBACServerNetwork_objectId;
  /**
   * objectId and serverName match str14 and str15, and commTimeout further down matches str16.
   */
  public static Slot slotBACServerNetwork_serverName;
  public static Slot slotBACServerNetwork_firmwareRevision;
  public static Slot slotBACServerNetwork_protocolVersion;
  public static Slot slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus;
  public static Slot slotBACServerNetwork_mstpServiceStatus;
  public static Slot slotBACServerNetwork_commLost;
  public static Slot slotBACServerNetwork_commTimeout;
  
  // Type BACnetService
  
  public static Slot slotBACnetService_ipEnabled;
  /**
   * Each IP setting of the service gets its own slot: enable flag, status, fault cause, address,
   * MAC, port, max APDU and segmentation support.
   */
  public static Slot slotBACnetService_ipStatus;
  public static Slot slotBACnetService_ipFaultCause;
  public static Slot slotBACnetService_ip;
  public static Slot slotBACnetService_ipMAC;
  public static Slot slotBACnetService_ipPort;
  public static Slot slotBACnetService_ipMaxAPDU;
  public static Slot slotBACnetService_ipSegSupport;
  
  /**
   * Each constant wraps its literal once through VmUtil.strConst at class load. The numeric
   * suffixes are not in declaration order, so refer to the constants by name, never by position.
   */
  public static StrRef str5  = VmUtil.strConst("");
  public static StrRef str6  = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str13 = VmUtil.strConst("Binary Value ");
  public static StrRef str11 = VmUtil.strConst("outOfService");
  public static StrRef str25 = VmUtil.strConst("setDatabaseRev : ");
  public static StrRef str21 = VmUtil.strConst("easyioFT");
  public static StrRef str9  = VmUtil.strConst("enable");
  public static StrRef str2  = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str23 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str0  = VmUtil.strConst("objName");
  public static StrRef str14 = VmUtil.strConst("objectId");
  public static StrRef str4  = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str19 = VmUtil.strConst("Object ID error");
  public static StrRef str10 = VmUtil.strConst("relinquishDefault");
  public static StrRef str7  = VmUtil.strConst("Instance Number is occupied");
  /**
   * str17 and str25 end in a space and str22 is a lone colon, so they read as prefixes or
   * separators placed before an appended value.
   */
  public static StrRef str17 = VmUtil.strConst("Error Code : ");
  public static StrRef str3  = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str18 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str8  = VmUtil.strConst("instanceNumber");
  public static StrRef str15 = VmUtil.strConst("serverName");
  public static StrRef str1  = VmUtil.strConst("BACnetService not available");
  public static StrRef str16 = VmUtil.strConst("commTimeout");
  public static StrRef str22 = VmUtil.strConst(":");
  public static StrRef str24 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str20 = VmUtil.strConst("Server Name error");
  public static StrRef str12 = VmUtil.strConst("Analog Value ");
  
  /**
   * After class load this is an empty array, never null, because initTests assigns it from the
   * static block.
   */
  public static String[] tests;
  
  static { initReflect(); initTests(); }

  /**
   * Runs from the static block before initTests, once per class load.
   */
  static void initReflect() { }

  static void initTests()
  {
    // Zero elements, so tests.length is 0.
    tests = new String[]
    {
    };
  }
}
