/*
 * Keeps the shared constants of a BACnet kit in one place. These are a Kit handle, Type and Slot
 * handles for server points, client points, client devices, the client network and the service, a
 * list of test names, and StrRef strings for slot names and status or error messages. Every member
 * is static, so all users share one copy, which the JVM fills once when the class is first
 * initialized. The static block runs first, and then the StrRef field initializers run in source
 * order.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * No instance state exists, since every member is static and is reached through the class name.
 */
public class KitConst
{

///////////////////////////////////////////////////////////////////////////
// Static Initialization
///////////////////////////////////////////////////////////////////////////  

  // Static initializer
  static
  {
    // initReflect runs before initTests. Both run before str0 to str79 are assigned, because Java
    // runs static blocks and static field initializers in source order, so either method would see
    // null if it read those strings.
    initReflect();
    // The tests field is declared without an initializer, so the array assigned here survives the
    // rest of class initialization. Adding an initializer to that later declaration would replace
    // this array, because that declaration comes after this block in the source.
    initTests();
  }

///////////////////////////////////////////////////////////////////////////
// Slot Reflection
///////////////////////////////////////////////////////////////////////////  

  public static Kit kit;

  /**
   * One Type handle per block kind. Each Slot field below is named slot<TypeName>_<slotName> and
   * grouped under the same type names used here, so the type prefix tells which Type a slot
   * belongs to.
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
  public static Type typeBACnetClientLoop;
  public static Type typeBACnetClientMSI;
  public static Type typeBACnetClientMSO;
  public static Type typeBACnetClientMSV;
  public static Type typeBACnetClientNETwork;
  public static Type typeBACnetService;
  /**
   * Slots for the BACSvrPoint type: instanceNumber and objName, plus setObjName. str24 and str0
   * hold the same two slot names as text.
   */
  public static Slot slotBACSvrPoint_instanceNumber;
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;
  /**
   * The analog value server group starts with out, then sixteen inputs in1 to in16. After those
   * come relinquishDefault, outOfService, four manual slots and set; Param_BACnet_AV carries
   * matching out, in1 to in16, relDefault and outOfService fields.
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
  public static Slot slotBACServerAV_manualLifeSafetyAuto;
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_manualOperatorAuto;
  public static Slot slotBACServerAV_set;
  /**
   * Same slot names in the same order as the BACServerAV group, so code written for one group can
   * be followed for the other by swapping the type prefix.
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
  public static Slot slotBACServerBV_manualLifeSafetyAuto;
  public static Slot slotBACServerBV_manualOperator;
  public static Slot slotBACServerBV_manualOperatorAuto;
  public static Slot slotBACServerBV_set;
  /**
   * Network-level slots for the server: object id and server name, three version or revision
   * slots, separate ip and mstp service statuses, and commLost with commTimeout. str31 to str33
   * hold three of these names as text.
   */
  public static Slot slotBACServerNetwork_objectId;
  public static Slot slotBACServerNetwork_serverName;
  public static Slot slotBACServerNetwork_firmwareRevision;
  public static Slot slotBACServerNetwork_protocolVersion;
  public static Slot slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus;
  public static Slot slotBACServerNetwork_mstpServiceStatus;
  public static Slot slotBACServerNetwork_commLost;
  public static Slot slotBACServerNetwork_commTimeout;
  /**
   * Base client point slots shared by the client point types: objectId and pointName.
   */
  public static Slot slotBACnetClientPoint_objectId;
  public static Slot slotBACnetClientPoint_pointName;
  /**
   * AI, BI, Loop and MSI each have only presentValue. AO, AV, BO, BV, MSO and MSV each have the
   * same 25 slots: writeFaultCause, presentValue, in1 to in16, readWrite, writeStatus, four manual
   * slots and set.
   */
  public static Slot slotBACnetClientAI_presentValue;
  /**
   * The AO group sets the layout that AV, BO, BV, MSO and MSV repeat: the fault cause and present
   * value first, then in1 to in16, then readWrite and writeStatus, then the manual pairs and set.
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
  public static Slot slotBACnetClientAO_readWrite;
  public static Slot slotBACnetClientAO_writeStatus;
  public static Slot slotBACnetClientAO_manualLifeSafety;
  public static Slot slotBACnetClientAO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientAO_manualOperator;
  public static Slot slotBACnetClientAO_manualOperatorAuto;
  public static Slot slotBACnetClientAO_set;
  /**
   * Same 25 slots as the AO group, in the same order, under the AV prefix.
   */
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
  public static Slot slotBACnetClientAV_readWrite;
  public static Slot slotBACnetClientAV_writeStatus;
  public static Slot slotBACnetClientAV_manualLifeSafety;
  public static Slot slotBACnetClientAV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientAV_manualOperator;
  public static Slot slotBACnetClientAV_manualOperatorAuto;
  public static Slot slotBACnetClientAV_set;
  public static Slot slotBACnetClientBI_presentValue;
  /**
   * Same 25 slots as the AO group under the BO prefix.
   */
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
  public static Slot slotBACnetClientBO_readWrite;
  public static Slot slotBACnetClientBO_writeStatus;
  public static Slot slotBACnetClientBO_manualLifeSafety;
  public static Slot slotBACnetClientBO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientBO_manualOperator;
  public static Slot slotBACnetClientBO_manualOperatorAuto;
  public static Slot slotBACnetClientBO_set;
  /**
   * Same 25 slots as the AO group under the BV prefix.
   */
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
  public static Slot slotBACnetClientBV_readWrite;
  public static Slot slotBACnetClientBV_writeStatus;
  public static Slot slotBACnetClientBV_manualLifeSafety;
  public static Slot slotBACnetClientBV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientBV_manualOperator;
  public static Slot slotBACnetClientBV_manualOperatorAuto;
  public static Slot slotBACnetClientBV_set;
  /**
   * datalink and Datalink differ only in the case of the first letter. Java names are case
   * sensitive, so these are two separate fields, and an edit must pick the intended one. str68
   * holds the lowercase spelling as text.
   */
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_Datalink;
  /**
   * deviceId is paired with str67 and str69, which hold the slot name and an invalid device id
   * message.
   */
  public static Slot slotBACnetClientDevices_deviceId;
  public static Slot slotBACnetClientDevices_deviceName;
  /**
   * MacAddr and minWriteTime complete the device group, which has six slots.
   */
  public static Slot slotBACnetClientDevices_MacAddr;
  public static Slot slotBACnetClientDevices_minWriteTime;
  public static Slot slotBACnetClientLoop_presentValue;
  public static Slot slotBACnetClientMSI_presentValue;
  /**
   * Same 25 slots as the AO group under the MSO prefix.
   */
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
  public static Slot slotBACnetClientMSO_readWrite;
  public static Slot slotBACnetClientMSO_writeStatus;
  public static Slot slotBACnetClientMSO_manualLifeSafety;
  public static Slot slotBACnetClientMSO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientMSO_manualOperator;
  public static Slot slotBACnetClientMSO_manualOperatorAuto;
  public static Slot slotBACnetClientMSO_set;
  /**
   * Same 25 slots as the AO group under the MSV prefix.
   */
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
  public static Slot slotBACnetClientMSV_readWrite;
  public static Slot slotBACnetClientMSV_writeStatus;
  public static Slot slotBACnetClientMSV_manualLifeSafety;
  public static Slot slotBACnetClientMSV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientMSV_manualOperator;
  public static Slot slotBACnetClientMSV_manualOperatorAuto;
  public static Slot slotBACnetClientMSV_set;
  /**
   * The client network keeps separate ip and mstp network numbers and service statuses. str72
   * holds a message about these two network numbers conflicting. writeOnStart and writeOnUp are
   * the last two slots of the group.
   */
  public static Slot slotBACnetClientNETwork_ipNetNum;
  public static Slot slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus;
  public static Slot slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart;
  public static Slot slotBACnetClientNETwork_writeOnUp;
  /**
   * The ip slots run enabled, status, fault cause, address, MAC, port, max APDU and segmentation
   * support.
   */
  public static Slot slotBACnetService_ipEnabled;
  public static Slot slotBACnetService_ipStatus;
  public static Slot slotBACnetService_ipFaultCause;
  public static Slot slotBACnetService_ip;
  public static Slot slotBACnetService_ipMAC;
  public static Slot slotBACnetService_ipPort;
  public static Slot slotBACnetService_ipMaxAPDU;
  public static Slot slotBACnetService_ipSegSupport;
  /**
   * The mstp slots mirror the ip run, but replace the address and port with a com port and a baud
   * rate. str78 holds an invalid baud rate message.
   */
  public static Slot slotBACnetService_mstpEnabled;
  public static Slot slotBACnetService_mstpStatus;
  public static Slot slotBACnetService_mstpFaultCause;
  public static Slot slotBACnetService_mstpComPort;
  public static Slot slotBACnetService_mstpBaudRate;
  public static Slot slotBACnetService_mstpMAC;
  public static Slot slotBACnetService_mstpMaxAPDU;
  public static Slot slotBACnetService_mstpSegSupport;
  /**
   * These four service slots carry neither the ip nor the mstp prefix.
   */
  public static Slot slotBACnetService_APDU_Timeout;
  public static Slot slotBACnetService_APDU_Retries;
  public static Slot slotBACnetService_Database_Rev;
  public static Slot slotBACnetService_Max_Info_Frame;

  /**
   * Called first from the static block. Its body is empty, so within this class the Type and Slot
   * fields keep Java's default of null.
   */
  static void initReflect()
  {
  }

///////////////////////////////////////////////////////////////////////////
// Test Support
///////////////////////////////////////////////////////////////////////////

  /**
   * This is a list of ALL the tests for this kit.
   */
  public static String[] tests;

  /**
   * Called second from the static block, after initReflect.
   */
  static void initTests()
  {

    // The array literal has no elements, so tests.length is 0 and any loop over tests runs zero
    // times.
    tests = new String[]
    {

    };

  }

///////////////////////////////////////////////////////////////////////////
// Strings
///////////////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("objName");
  /**
   * Messages for a missing service or server network, or one that is not ready. str4 covers the
   * case where both the ip and mstp datalinks are down at once.
   */
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * str6 and str7 are the two instance number failures: a number that is not valid, and a number
   * that is already taken.
   */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  /**
   * str8 to str23 hold in1 to in16 in order. strN holds "in" followed by N minus 7; for example,
   * str8 is "in1" and str23 is "in16". They match the in1 to in16 slot names of the point groups.
   */
  public static StrRef str8 = VmUtil.strConst("in1");
  public static StrRef str9 = VmUtil.strConst("in2");
  public static StrRef str10 = VmUtil.strConst("in3");
  public static StrRef str11 = VmUtil.strConst("in4");
  public static StrRef str12 = VmUtil.strConst("in5");
  public static StrRef str13 = VmUtil.strConst("in6");
  public static StrRef str14 = VmUtil.strConst("in7");
  public static StrRef str15 = VmUtil.strConst("in8");
  public static StrRef str16 = VmUtil.strConst("in9");
  public static StrRef str17 = VmUtil.strConst("in10");
  public static StrRef str18 = VmUtil.strConst("in11");
  public static StrRef str19 = VmUtil.strConst("in12");
  public static StrRef str20 = VmUtil.strConst("in13");
  public static StrRef str21 = VmUtil.strConst("in14");
  public static StrRef str22 = VmUtil.strConst("in15");
  public static StrRef str23 = VmUtil.strConst("in16");
  /**
   * str24, str27 and str28 match the instanceNumber, relinquishDefault and outOfService slot
   * names. str26 holds the bare prefix "in" that str8 to str23 extend.
   */
  public static StrRef str24 = VmUtil.strConst("instanceNumber");
  public static StrRef str25 = VmUtil.strConst("enable");
  public static StrRef str26 = VmUtil.strConst("in");
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");
  public static StrRef str28 = VmUtil.strConst("outOfService");
  /**
   * str29 and str30 end in a space, so text added directly after them stays separated. For
   * example, appending 3 gives "Analog Value 3".
   */
  public static StrRef str29 = VmUtil.strConst("Analog Value ");
  public static StrRef str30 = VmUtil.strConst("Binary Value ");
  /**
   * str31 to str33 match the objectId, serverName and commTimeout slot names of the server network
   * group.
   */
  public static StrRef str31 = VmUtil.strConst("objectId");
  public static StrRef str32 = VmUtil.strConst("serverName");
  public static StrRef str33 = VmUtil.strConst("commTimeout");
  /**
   * The prefix ends with a space after the colon, so appending a code such as 5 gives "Error Code
   * : 5".
   */
  public static StrRef str34 = VmUtil.strConst("Error Code : ");
  /**
   * Failure messages about the server network: it already exists, or its object id or server name
   * is rejected.
   */
  public static StrRef str35 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str36 = VmUtil.strConst("Object ID error");
  public static StrRef str37 = VmUtil.strConst("Server Name error");
  public static StrRef str38 = VmUtil.strConst("easyioFW14");
  /**
   * str39 and str40 are short field names that match none of the slot names above.
   */
  public static StrRef str39 = VmUtil.strConst("status");
  public static StrRef str40 = VmUtil.strConst("index");
  /**
   * str41 to str45 report a shared memory load failure or a wrong parent type. Each names the
   * client block involved.
   */
  public static StrRef str41 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str42 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str43 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str44 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
  public static StrRef str45 = VmUtil.strConst("Failed to load share memory");
  /**
   * Client point failures: a bad object id, a device fault and a status update that did not
   * complete.
   */
  public static StrRef str46 = VmUtil.strConst("Invalid object id");
  public static StrRef str47 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str48 = VmUtil.strConst("Status update failed");
  /**
   * str49 to str61 are one message per failure kind for a request to a target device, from a full
   * send queue through to an unsupported datatype.
   */
  public static StrRef str49 = VmUtil.strConst("sending queue full");
  public static StrRef str50 = VmUtil.strConst("no reply from target device");
  public static StrRef str51 = VmUtil.strConst("specified object doesn't exist");
  public static StrRef str52 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str53 = VmUtil.strConst("the property is not an array");
  public static StrRef str54 = VmUtil.strConst("array index is out of range");
  public static StrRef str55 = VmUtil.strConst("specified is currently not writable");
  public static StrRef str56 = VmUtil.strConst("incorrect datatype");
  public static StrRef str57 = VmUtil.strConst("duplicate name");
  public static StrRef str58 = VmUtil.strConst("duplicate object id");
  public static StrRef str59 = VmUtil.strConst("value out of range");
  public static StrRef str60 = VmUtil.strConst("not enough spzce to store new value");
  public static StrRef str61 = VmUtil.strConst("datatype not supported");
  /**
   * str62 to str66 are fragments for building text. str63 and str66 end in "in", so an input
   * number appended after them reads, for example, "write : in5".
   */
  public static StrRef str62 = VmUtil.strConst("Address ");
  public static StrRef str63 = VmUtil.strConst("write : in");
  public static StrRef str64 = VmUtil.strConst("value : ");
  public static StrRef str65 = VmUtil.strConst(" (!skipNull)");
  public static StrRef str66 = VmUtil.strConst("write (NativeNull) : in");
  /**
   * str67 and str68 match the deviceId and lowercase datalink slot names of the client devices
   * group.
   */
  public static StrRef str67 = VmUtil.strConst("deviceId");
  public static StrRef str68 = VmUtil.strConst("datalink");
  /**
   * Messages for device and network setup: an invalid device id, a datalink that is down, and the
   * ip and mstp network number conflict. str71 holds the bare text "MSTP".
   */
  public static StrRef str69 = VmUtil.strConst("Invalid device id");
  public static StrRef str70 = VmUtil.strConst("Datalink down");
  public static StrRef str71 = VmUtil.strConst("MSTP");
  public static StrRef str72 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  /**
   * Service start-up failures: shared memory, the ip socket and the baud rate.
   */
  public static StrRef str73 = VmUtil.strConst("BACnetService failed to load shared memory");
  /**
   * A single colon, used as a separator when joining text.
   */
  public static StrRef str74 = VmUtil.strConst(":");
  public static StrRef str75 = VmUtil.strConst("Error -30003");
  public static StrRef str76 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str77 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str78 = VmUtil.strConst("Invalid Baud Rate");
  /**
   * The prefix ends with a space, so a revision value appended after it stays separated.
   */
  public static StrRef str79 = VmUtil.strConst("setDatabaseRev : ");

}
