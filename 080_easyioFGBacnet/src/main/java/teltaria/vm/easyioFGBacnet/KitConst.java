package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Holds the kit's reflection handles and string constants. The static block runs initReflect and
 * initTests before any str field below is assigned, because Java runs static initializers in
 * source order. Neither method may read a str field, or it would see null. The strN names follow a
 * table index, not declaration order.
 */
public class KitConst
{
  static { initReflect(); initTests(); }

  /**
   * initReflect assigns nothing, so kit and every Type and Slot field below stay null unless code
   * outside this class sets them. Check for null before dereferencing.
   */
  public static Kit kit;
  /**
   * There is one Type per component. The Slot fields that follow are grouped under the same
   * type-name prefix and named Type_slot.
   */
  public static Type typeBACSvrPoint;
  public static Type typeBACServerAV;
  public static Type typeBACServerBV;
  public static Type typeBACServerNetwork;
  public static Type typeBACnetClientPoint;
  public static Type typeBACnetClientAI;
  public static Type typeBACnetClientAO;
  public static Type typeBACnetClientAV;
  public static Type typeBACnetClientBI;
  public static Type typeBACnetClientBO;
  public static Type typeBACnetClientBV;
  public static Type typeBACnetClientDevices;
  public static Type typeBACnetClientNETwork;
  public static Type typeBACnetService;
  public static Slot slotBACSvrPoint_instanceNumber;
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;
  /**
   * BACServerAV, BACServerBV and the client AO, AV, BO and BV types each declare the same sixteen
   * inputs, in1 to in16. Their names match str8 to str23, where strN holds "in" followed by N
   * minus 7; for example, str15 is "in8" and str23 is "in16".
   */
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
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_set;
  /**
   * BACServerBV repeats the BACServerAV slot list name for name, so the two groups should stay in
   * the same order.
   */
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
  public static Slot slotBACServerBV_manualOperator;
  public static Slot slotBACServerBV_set;
  public static Slot slotBACServerNetwork_objectId;
  public static Slot slotBACServerNetwork_serverName;
  public static Slot slotBACServerNetwork_firmwareRevision;
  public static Slot slotBACServerNetwork_protocolVersion;
  public static Slot slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus;
  public static Slot slotBACServerNetwork_mstpServiceStatus;
  /**
   * objectId and pointName belong to BACnetClientPoint itself; the AI, AO, AV, BI, BO and BV
   * groups that follow add only their own slots.
   */
  public static Slot slotBACnetClientPoint_objectId;
  public static Slot slotBACnetClientPoint_pointName;
  /**
   * The read-side client types AI and BI expose only presentValue. The writable ones add
   * writeFaultCause and the sixteen inputs.
   */
  public static Slot slotBACnetClientAI_presentValue;
  public static Slot slotBACnetClientAO_writeFaultCause;
  public static Slot slotBACnetClientAO_presentValue;
  public static Slot slotBACnetClientAO_in1;
  public static Slot slotBACnetClientAO_in2;
  public static Slot slotBACnetClientAO_in3;
  public static Slot slotBACnetClientAO_in4;
  public static Slot slotBACnetClientAO_in5;
  public static Slot slotBACnetClientAO_in6;
  public static Slot slotBACnetClientAO_in7;
  public static Slot slotBACnetClientAO_in8;
  public static Slot slotBACnetClientAO_in9;
  public static Slot slotBACnetClientAO_in10;
  public static Slot slotBACnetClientAO_in11;
  public static Slot slotBACnetClientAO_in12;
  public static Slot slotBACnetClientAO_in13;
  public static Slot slotBACnetClientAO_in14;
  public static Slot slotBACnetClientAO_in15;
  public static Slot slotBACnetClientAO_in16;
  public static Slot slotBACnetClientAV_writeFaultCause;
  public static Slot slotBACnetClientAV_presentValue;
  public static Slot slotBACnetClientAV_in1;
  public static Slot slotBACnetClientAV_in2;
  public static Slot slotBACnetClientAV_in3;
  public static Slot slotBACnetClientAV_in4;
  public static Slot slotBACnetClientAV_in5;
  public static Slot slotBACnetClientAV_in6;
  public static Slot slotBACnetClientAV_in7;
  public static Slot slotBACnetClientAV_in8;
  public static Slot slotBACnetClientAV_in9;
  public static Slot slotBACnetClientAV_in10;
  public static Slot slotBACnetClientAV_in11;
  public static Slot slotBACnetClientAV_in12;
  public static Slot slotBACnetClientAV_in13;
  public static Slot slotBACnetClientAV_in14;
  public static Slot slotBACnetClientAV_in15;
  public static Slot slotBACnetClientAV_in16;
  public static Slot slotBACnetClientBI_presentValue;
  public static Slot slotBACnetClientBO_writeFaultCause;
  public static Slot slotBACnetClientBO_presentValue;
  public static Slot slotBACnetClientBO_in1;
  public static Slot slotBACnetClientBO_in2;
  public static Slot slotBACnetClientBO_in3;
  public static Slot slotBACnetClientBO_in4;
  public static Slot slotBACnetClientBO_in5;
  public static Slot slotBACnetClientBO_in6;
  public static Slot slotBACnetClientBO_in7;
  public static Slot slotBACnetClientBO_in8;
  public static Slot slotBACnetClientBO_in9;
  public static Slot slotBACnetClientBO_in10;
  public static Slot slotBACnetClientBO_in11;
  public static Slot slotBACnetClientBO_in12;
  public static Slot slotBACnetClientBO_in13;
  public static Slot slotBACnetClientBO_in14;
  public static Slot slotBACnetClientBO_in15;
  public static Slot slotBACnetClientBO_in16;
  public static Slot slotBACnetClientBV_writeFaultCause;
  public static Slot slotBACnetClientBV_presentValue;
  public static Slot slotBACnetClientBV_in1;
  public static Slot slotBACnetClientBV_in2;
  public static Slot slotBACnetClientBV_in3;
  public static Slot slotBACnetClientBV_in4;
  public static Slot slotBACnetClientBV_in5;
  public static Slot slotBACnetClientBV_in6;
  public static Slot slotBACnetClientBV_in7;
  public static Slot slotBACnetClientBV_in8;
  public static Slot slotBACnetClientBV_in9;
  public static Slot slotBACnetClientBV_in10;
  public static Slot slotBACnetClientBV_in11;
  public static Slot slotBACnetClientBV_in12;
  public static Slot slotBACnetClientBV_in13;
  public static Slot slotBACnetClientBV_in14;
  public static Slot slotBACnetClientBV_in15;
  public static Slot slotBACnetClientBV_in16;
  /**
   * The string constants "datalink" and "deviceId" (str60, str59) match the names of these slots.
   */
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_deviceId;
  public static Slot slotBACnetClientDevices_deviceName;
  /**
   * The client network keeps separate ip and mstp network numbers and service statuses. str62 is
   * the message for the two numbers conflicting.
   */
  public static Slot slotBACnetClientNETwork_ipNetNum;
  public static Slot slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus;
  public static Slot slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart;
  public static Slot slotBACnetClientNETwork_writeOnUp;
  /**
   * BACnetService has parallel ip and mstp groups: enabled, status, fault cause, MAC, max APDU and
   * segmentation support. Only ip has an address and port, and only mstp has a com port and baud
   * rate.
   */
  public static Slot slotBACnetService_ipEnabled;
  public static Slot slotBACnetService_ipStatus;
  public static Slot slotBACnetService_ipFaultCause;
  public static Slot slotBACnetService_ip;
  public static Slot slotBACnetService_ipMAC;
  public static Slot slotBACnetService_ipPort;
  public static Slot slotBACnetService_ipMaxAPDU;
  public static Slot slotBACnetService_ipSegSupport;
  public static Slot slotBACnetService_mstpEnabled;
  public static Slot slotBACnetService_mstpStatus;
  public static Slot slotBACnetService_mstpFaultCause;
  public static Slot slotBACnetService_mstpComPort;
  public static Slot slotBACnetService_mstpBaudRate;
  public static Slot slotBACnetService_mstpMAC;
  public static Slot slotBACnetService_mstpMaxAPDU;
  public static Slot slotBACnetService_mstpSegSupport;
  /**
   * Always assigned an array by initTests, never left null, so callers can iterate it and get zero
   * entries.
   */
  public static String[] tests;

  /**
   * The body is empty, so no Type or Slot handle is resolved here.
   */
  static void initReflect()
  {
  }

  /**
   * Builds an empty test list, so tests.length is 0.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

/**
 * Constant str[5]: ""
 */
  public static StrRef str5 = VmUtil.strConst("");

/**
 * Constant str[6]: "Invalid Instance Number"
 */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");

/**
 * Constant str[52]: "specified is currently not writable"
 */
  public static StrRef str52 = VmUtil.strConst("specified is currently not writable");

/**
 * Constant str[38]: "BACnetClientDevices failed to load share memory"
 */
  public static StrRef str38 = VmUtil.strConst("BACnetClientDevices failed to load share memory");

/**
 * Constant str[42]: "Failed to load share memory"
 */
  public static StrRef str42 = VmUtil.strConst("Failed to load share memory");

/**
 * Constant str[25]: "enable"
 */
  public static StrRef str25 = VmUtil.strConst("enable");

/**
 * Constant str[64]: "Unable to open Bacnet IP socket"
 */
  public static StrRef str64 = VmUtil.strConst("Unable to open Bacnet IP socket");

/**
 * Constant str[39]: "Illegal Parent! BACnetClientNETwork not available"
 */
  public static StrRef str39 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");

/**
 * Constant str[51]: "array index is out of range"
 */
  public static StrRef str51 = VmUtil.strConst("array index is out of range");

/**
 * Constant str[60]: "datalink"
 */
  public static StrRef str60 = VmUtil.strConst("datalink");

/**
 * Constant str[56]: "value out of range"
 */
  public static StrRef str56 = VmUtil.strConst("value out of range");

/**
 * Constant str[48]: "specified object doesn't exist"
 */
  public static StrRef str48 = VmUtil.strConst("specified object doesn't exist");

/**
 * Constant str[4]: "ip and mstp datalink not ready"
 */
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");

/**
 * Constant str[33]: "Object ID error"
 */
  public static StrRef str33 = VmUtil.strConst("Object ID error");

/**
 * Constant str[59]: "deviceId"
 */
  public static StrRef str59 = VmUtil.strConst("deviceId");

/**
 * Constant str[37]: "index"
 */
  public static StrRef str37 = VmUtil.strConst("index");

/**
 * Constant str[43]: "Invalid object id"
 */
  public static StrRef str43 = VmUtil.strConst("Invalid object id");

/**
 * Constant str[31]: "Error Code : "
 */
  public static StrRef str31 = VmUtil.strConst("Error Code : ");

/**
 * Constant str[3]: "BACServerNetwork not ready"
 */
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");

/**
 * Constant str[36]: "status"
 */
  public static StrRef str36 = VmUtil.strConst("status");

/**
 * Constant str[55]: "duplicate object id"
 */
  public static StrRef str55 = VmUtil.strConst("duplicate object id");

/**
 * Constant str[32]: "BACServerNetwork already exists"
 */
  public static StrRef str32 = VmUtil.strConst("BACServerNetwork already exists");

/**
 * Constant str[24]: "instanceNumber"
 */
  public static StrRef str24 = VmUtil.strConst("instanceNumber");

/**
 * Constant str[30]: "serverName"
 */
  public static StrRef str30 = VmUtil.strConst("serverName");

/**
 * Constant str[1]: "BACnetService not available"
 */
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");

/**
 * Constant str[57]: "not enough spzce to store new value"
 */
  public static StrRef str57 = VmUtil.strConst("not enough spzce to store new value");

/**
 * Constant str[35]: "easyioFG32/20"
 */
  public static StrRef str35 = VmUtil.strConst("easyioFG32/20");

/**
 * Constant str[63]: ":"
 */
  public static StrRef str63 = VmUtil.strConst(":");

/**
 * Constant str[49]: "specified property doesn't exist"
 */
  public static StrRef str49 = VmUtil.strConst("specified property doesn't exist");

/**
 * Constant str[45]: "Status update failed"
 */
  public static StrRef str45 = VmUtil.strConst("Status update failed");

/**
 * Constant str[62]: "IP Network Number and MSTP Network Number conflicted"
 */
  public static StrRef str62 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");

/**
 * Constant str[28]: "outOfService"
 */
  public static StrRef str28 = VmUtil.strConst("outOfService");

/**
 * Constant str[40]: "BACnetClientNETwork failed to load shared memory"
 */
  public static StrRef str40 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");

/**
 * Constant str[2]: "BACServerNetwork not available"
 */
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");

/**
 * Constant str[61]: "Invalid device id"
 */
  public static StrRef str61 = VmUtil.strConst("Invalid device id");

/**
 * Constant str[50]: "the property is not an array"
 */
  public static StrRef str50 = VmUtil.strConst("the property is not an array");

/**
 * Constant str[0]: "objName"
 */
  public static StrRef str0 = VmUtil.strConst("objName");

/**
 * Constant str[44]: "BACnetClientDevices fault"
 */
  public static StrRef str44 = VmUtil.strConst("BACnetClientDevices fault");

/**
 * Constant str[29]: "objectId"
 */
  public static StrRef str29 = VmUtil.strConst("objectId");

/**
 * Constant str[53]: "incorrect datatype"
 */
  public static StrRef str53 = VmUtil.strConst("incorrect datatype");

/**
 * Constant str[27]: "relinquishDefault"
 */
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");

/**
 * Constant str[9]: "in2"
 */
  public static StrRef str9 = VmUtil.strConst("in2");

/**
 * Constant str[47]: "no reply from target device"
 */
  public static StrRef str47 = VmUtil.strConst("no reply from target device");

/**
 * Constant str[8]: "in1"
 */
  public static StrRef str8 = VmUtil.strConst("in1");

/**
 * Constant str[11]: "in4"
 */
  public static StrRef str11 = VmUtil.strConst("in4");

/**
 * Constant str[7]: "Instance Number is occupied"
 */
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");

/**
 * Constant str[10]: "in3"
 */
  public static StrRef str10 = VmUtil.strConst("in3");

/**
 * Constant str[41]: "Illegal Parent! BACnetClientDevices not available"
 */
  public static StrRef str41 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");

/**
 * Constant str[65]: "Invalid Baud Rate"
 */
  public static StrRef str65 = VmUtil.strConst("Invalid Baud Rate");

/**
 * Constant str[26]: "in"
 */
  public static StrRef str26 = VmUtil.strConst("in");

/**
 * Constant str[54]: "duplicate name"
 */
  public static StrRef str54 = VmUtil.strConst("duplicate name");

/**
 * Constant str[22]: "in15"
 */
  public static StrRef str22 = VmUtil.strConst("in15");

/**
 * Constant str[58]: "datatype not supported"
 */
  public static StrRef str58 = VmUtil.strConst("datatype not supported");

/**
 * Constant str[21]: "in14"
 */
  public static StrRef str21 = VmUtil.strConst("in14");

/**
 * Constant str[23]: "in16"
 */
  public static StrRef str23 = VmUtil.strConst("in16");

/**
 * Constant str[18]: "in11"
 */
  public static StrRef str18 = VmUtil.strConst("in11");

/**
 * Constant str[16]: "in9"
 */
  public static StrRef str16 = VmUtil.strConst("in9");

/**
 * Constant str[17]: "in10"
 */
  public static StrRef str17 = VmUtil.strConst("in10");

/**
 * Constant str[20]: "in13"
 */
  public static StrRef str20 = VmUtil.strConst("in13");

/**
 * Constant str[34]: "Server Name error"
 */
  public static StrRef str34 = VmUtil.strConst("Server Name error");

/**
 * Constant str[19]: "in12"
 */
  public static StrRef str19 = VmUtil.strConst("in12");

/**
 * Constant str[12]: "in5"
 */
  public static StrRef str12 = VmUtil.strConst("in5");

/**
 * Constant str[13]: "in6"
 */
  public static StrRef str13 = VmUtil.strConst("in6");

/**
 * Constant str[14]: "in7"
 */
  public static StrRef str14 = VmUtil.strConst("in7");

/**
 * Constant str[15]: "in8"
 */
  public static StrRef str15 = VmUtil.strConst("in8");

/**
 * Constant str[46]: "sending queue full"
 */
  public static StrRef str46 = VmUtil.strConst("sending queue full");

}
