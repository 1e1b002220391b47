/*
 * Holds the shared handles for this kit: one Kit reference, Type and Slot references named after
 * the kit's object types and their properties, interned string constants, and a test-name list.
 * Everything is static and public, so other code reads these fields directly instead of passing
 * them around. When the class initializes, the static block runs first, then the string field
 * initializers in textual order. Within this class, nothing assigns the kit, Type or Slot fields,
 * because the reflection hook is empty. So those fields stay null until code elsewhere sets them,
 * and any reader must make sure that has happened before dereferencing one.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * The static block sits above every field, and Java runs static blocks and static field
 * initializers in textual order. So initReflect and initTests run while all the str constants are
 * still null. Any logic added to either hook must not read a str field, or it will see null rather
 * than the interned value.
 */
public class KitConst
{

  static { initReflect(); initTests(); }

  /**
   * Never assigned in this class, so it stays null until other code stores the kit instance here.
   * Every user of KitConst shares the same value.
   */
  public static Kit kit;

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

  /**
   * No assignment to any Type field appears in this class, and initReflect has an empty body, so
   * each of these is null after class initialization. Code that dereferences one depends on
   * something outside this class having filled it first.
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
  public static Type typeBACnetClientMSI;
  public static Type typeBACnetClientMSO;
  public static Type typeBACnetClientMSV;
  public static Type typeBACnetClientNETwork;
  public static Type typeBACnetService;

  /**
   * Each Slot name joins a type name and a property name with an underscore. Like the Type fields,
   * none is assigned here, so they start as null. The instanceNumber, objName and setObjName slots
   * are the only ones declared under the BACSvrPoint prefix.
   */
  public static Slot slotBACSvrPoint_instanceNumber;
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;
  /**
   * The BACServerAV group has 22 slots: out, in1 through in16, relinquishDefault, outOfService,
   * manualLifeSafety, manualOperator and set. The BACServerBV group starting at
   * slotBACServerBV_out repeats the same 22 property names, so a change to one layout usually
   * means matching the other.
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
  /**
   * Seven network-level slots. ipServiceStatus and mstpServiceStatus reuse the same property names
   * as the two matching slots on BACnetClientNETwork.
   */
  public static Slot slotBACServerNetwork_objectId;
  public static Slot slotBACServerNetwork_serverName;
  public static Slot slotBACServerNetwork_firmwareRevision;
  public static Slot slotBACServerNetwork_protocolVersion;
  public static Slot slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus;
  public static Slot slotBACServerNetwork_mstpServiceStatus;
  /**
   * Only two slots are declared under the BACnetClientPoint prefix, objectId and pointName. The
   * per-object client groups that follow declare their own presentValue slots rather than these.
   */
  public static Slot slotBACnetClientPoint_objectId;
  public static Slot slotBACnetClientPoint_pointName;
  /**
   * AI has a single presentValue slot, with no writeFaultCause and no numbered inputs. BI and MSI
   * are declared with that same one-slot shape.
   */
  public static Slot slotBACnetClientAI_presentValue;
  /**
   * AO has 18 slots: writeFaultCause, presentValue, then in1 through in16. AV, BO, BV, MSO and MSV
   * are declared with the identical 18-name layout, so there are six parallel runs to keep in
   * step.
   */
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
   * Four device-level slots. MacAddr is the only slot name in the class that starts with an
   * uppercase letter, so any lookup by name must match that exact case.
   */
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_deviceId;
  public static Slot slotBACnetClientDevices_deviceName;
  public static Slot slotBACnetClientDevices_MacAddr;
  public static Slot slotBACnetClientMSI_presentValue;
  public static Slot slotBACnetClientMSO_writeFaultCause;
  public static Slot slotBACnetClientMSO_presentValue;
  public static Slot slotBACnetClientMSO_in1;
  public static Slot slotBACnetClientMSO_in2;
  public static Slot slotBACnetClientMSO_in3;
  public static Slot slotBACnetClientMSO_in4;
  public static Slot slotBACnetClientMSO_in5;
  public static Slot slotBACnetClientMSO_in6;
  public static Slot slotBACnetClientMSO_in7;
  public static Slot slotBACnetClientMSO_in8;
  public static Slot slotBACnetClientMSO_in9;
  public static Slot slotBACnetClientMSO_in10;
  public static Slot slotBACnetClientMSO_in11;
  public static Slot slotBACnetClientMSO_in12;
  public static Slot slotBACnetClientMSO_in13;
  public static Slot slotBACnetClientMSO_in14;
  public static Slot slotBACnetClientMSO_in15;
  public static Slot slotBACnetClientMSO_in16;
  public static Slot slotBACnetClientMSV_writeFaultCause;
  public static Slot slotBACnetClientMSV_presentValue;
  public static Slot slotBACnetClientMSV_in1;
  public static Slot slotBACnetClientMSV_in2;
  public static Slot slotBACnetClientMSV_in3;
  public static Slot slotBACnetClientMSV_in4;
  public static Slot slotBACnetClientMSV_in5;
  public static Slot slotBACnetClientMSV_in6;
  public static Slot slotBACnetClientMSV_in7;
  public static Slot slotBACnetClientMSV_in8;
  public static Slot slotBACnetClientMSV_in9;
  public static Slot slotBACnetClientMSV_in10;
  public static Slot slotBACnetClientMSV_in11;
  public static Slot slotBACnetClientMSV_in12;
  public static Slot slotBACnetClientMSV_in13;
  public static Slot slotBACnetClientMSV_in14;
  public static Slot slotBACnetClientMSV_in15;
  public static Slot slotBACnetClientMSV_in16;
  /**
   * Network-level client slots: two network numbers, two service statuses, and the writeOnStart
   * and writeOnUp settings.
   */
  public static Slot slotBACnetClientNETwork_ipNetNum;
  public static Slot slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus;
  public static Slot slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart;
  public static Slot slotBACnetClientNETwork_writeOnUp;
  /**
   * The service slots form two parallel sets of eight, one for ip and one for mstp. Both sets have
   * enabled, status, fault-cause, MAC, MaxAPDU and SegSupport entries. In place of the ip set's ip
   * and ipPort slots, the mstp set has mstpComPort and mstpBaudRate.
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
   * Each StrRef is built once by VmUtil.strConst during class initialization. The numeric suffixes
   * 0 through 66 each occur exactly once but are declared out of numeric order, so always refer to
   * a constant by its field name, never by its position in this list.
   */
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Message text for the instance-number checks. str7 below holds the separate occupied-number
   * message.
   */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str52 = VmUtil.strConst("specified is currently not writable");
  public static StrRef str38 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str42 = VmUtil.strConst("Failed to load share memory");
  public static StrRef str25 = VmUtil.strConst("enable");
  public static StrRef str65 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str39 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str51 = VmUtil.strConst("array index is out of range");
  /**
   * Holds the same text as the slotBACnetClientDevices_datalink property name. str59 does the same
   * for deviceId, and str0 does it for objName.
   */
  public static StrRef str60 = VmUtil.strConst("datalink");
  public static StrRef str56 = VmUtil.strConst("value out of range");
  public static StrRef str48 = VmUtil.strConst("specified object doesn't exist");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str33 = VmUtil.strConst("Object ID error");
  public static StrRef str59 = VmUtil.strConst("deviceId");
  public static StrRef str37 = VmUtil.strConst("index");
  public static StrRef str43 = VmUtil.strConst("Invalid object id");
  /**
   * The text ends with a colon followed by a space. str64 holds a bare colon with no space, so the
   * two are not interchangeable.
   */
  public static StrRef str31 = VmUtil.strConst("Error Code : ");
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str36 = VmUtil.strConst("status");
  public static StrRef str55 = VmUtil.strConst("duplicate object id");
  public static StrRef str32 = VmUtil.strConst("BACServerNetwork already exists");
  /**
   * Same text as the property part of slotBACSvrPoint_instanceNumber. str29 and str30 likewise
   * match objectId and serverName.
   */
  public static StrRef str24 = VmUtil.strConst("instanceNumber");
  public static StrRef str30 = VmUtil.strConst("serverName");
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str57 = VmUtil.strConst("not enough spzce to store new value");
  public static StrRef str35 = VmUtil.strConst("easyioFG32/20");
  public static StrRef str64 = VmUtil.strConst(":");
  public static StrRef str49 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str45 = VmUtil.strConst("Status update failed");
  public static StrRef str63 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  /**
   * Matches the outOfService property name. str27 matches relinquishDefault.
   */
  public static StrRef str28 = VmUtil.strConst("outOfService");
  public static StrRef str40 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str62 = VmUtil.strConst("Datalink down");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str61 = VmUtil.strConst("Invalid device id");
  public static StrRef str50 = VmUtil.strConst("the property is not an array");
  public static StrRef str0 = VmUtil.strConst("objName");
  public static StrRef str44 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str29 = VmUtil.strConst("objectId");
  public static StrRef str53 = VmUtil.strConst("incorrect datatype");
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");
  public static StrRef str9 = VmUtil.strConst("in2");
  public static StrRef str47 = VmUtil.strConst("no reply from target device");
  /**
   * The numbered input names run from str8 through str23 with an offset of seven, so strN holds
   * "in" followed by N minus 7. For example, str15 is "in8" and str23 is "in16". str26 holds the
   * bare "in" with no number.
   */
  public static StrRef str8 = VmUtil.strConst("in1");
  public static StrRef str11 = VmUtil.strConst("in4");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  public static StrRef str10 = VmUtil.strConst("in3");
  public static StrRef str41 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
  public static StrRef str66 = VmUtil.strConst("Invalid Baud Rate");
  /**
   * Just the two-letter prefix, with no digit after it, unlike str8 through str23.
   */
  public static StrRef str26 = VmUtil.strConst("in");
  public static StrRef str54 = VmUtil.strConst("duplicate name");
  public static StrRef str22 = VmUtil.strConst("in15");
  public static StrRef str58 = VmUtil.strConst("datatype not supported");
  public static StrRef str21 = VmUtil.strConst("in14");
  public static StrRef str23 = VmUtil.strConst("in16");
  public static StrRef str18 = VmUtil.strConst("in11");
  public static StrRef str16 = VmUtil.strConst("in9");
  public static StrRef str17 = VmUtil.strConst("in10");
  public static StrRef str20 = VmUtil.strConst("in13");
  public static StrRef str34 = VmUtil.strConst("Server Name error");
  public static StrRef str19 = VmUtil.strConst("in12");
  public static StrRef str12 = VmUtil.strConst("in5");
  public static StrRef str13 = VmUtil.strConst("in6");
  public static StrRef str14 = VmUtil.strConst("in7");
  public static StrRef str15 = VmUtil.strConst("in8");
  public static StrRef str46 = VmUtil.strConst("sending queue full");

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // Gives tests an empty array rather than null, so callers can read its length, zero, without a
    // null check. Because the declaration below has no initializer, this assignment is not
    // overwritten when the field's own declaration is reached later in textual order.
    tests = new String[] {

    };
  }

  /**
   * Set only by initTests, which runs from the static block. It holds zero entries as shown.
   */
  public static String[] tests;

}
