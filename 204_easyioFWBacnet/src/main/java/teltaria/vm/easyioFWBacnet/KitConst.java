/*
 * Holds the static lookup table for a BACnet kit running on the teltaria VM. It keeps one Kit
 * reference, Type and Slot handles for each server, client, device, network and service component,
 * and a numbered pool of interned string constants (StrRef) for slot names, status texts and error
 * messages. Every handle and constant is a public static field, so other code reads them directly
 * by name instead of looking them up at run time. Class initialization first evaluates the string
 * initializers in textual order and then runs the static block, which calls initReflect and
 * initTests in that order.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * All members are static and the class is never instantiated here, so it works as a shared,
 * process-wide registry that is filled in once when the class is loaded.
 */
public class KitConst
{
  static void initReflect()
  {
  }
  
  /**
   * Has no initializer, so like every Type and Slot field below it holds null until something
   * assigns it; code reading these handles before that point gets null.
   */
  public static Kit kit;
  /**
   * The server point type and its three slots; the slot names instanceNumber and objName match the
   * strings str25 and str0, and the instance-number messages str6 and str7 belong to the same
   * group.
   */
  public static Type typeBACSvrPoint;
  public static Slot slotBACSvrPoint_instanceNumber, slotBACSvrPoint_objName, slotBACSvrPoint_setObjName;
  
  /**
   * Server analog value type; its slot set (out, in1 to in16, relinquishDefault, outOfService,
   * ovr, level, the four manual flags and set) has 26 slots, mirrored one for one by the binary
   * value group below.
   */
  public static Type typeBACServerAV;
  public static Slot slotBACServerAV_out;
  /**
   * Sixteen numbered inputs, in1 through in16, declared four per line; their names match the
   * string constants str9 to str24.
   */
  public static Slot slotBACServerAV_in1,  slotBACServerAV_in2, slotBACServerAV_in3,  slotBACServerAV_in4;
  public static Slot slotBACServerAV_in5,  slotBACServerAV_in6, slotBACServerAV_in7,  slotBACServerAV_in8;
  public static Slot slotBACServerAV_in9,  slotBACServerAV_in10,slotBACServerAV_in11, slotBACServerAV_in12;
  public static Slot slotBACServerAV_in13, slotBACServerAV_in14,slotBACServerAV_in15, slotBACServerAV_in16;
  public static Slot slotBACServerAV_relinquishDefault, slotBACServerAV_outOfService, slotBACServerAV_ovr, slotBACServerAV_level;
  public static Slot slotBACServerAV_manualLifeSafety, slotBACServerAV_manualLifeSafetyAuto, slotBACServerAV_manualOperator,slotBACServerAV_manualOperatorAuto, slotBACServerAV_set;
        
  /**
   * Server binary value type with exactly the same slot layout as the analog value group, so code
   * that handles one can follow the same pattern for the other by swapping the prefix.
   */
  public static Type typeBACServerBV;
  public static Slot slotBACServerBV_out;
  public static Slot slotBACServerBV_in1,  slotBACServerBV_in2, slotBACServerBV_in3,  slotBACServerBV_in4;
  public static Slot slotBACServerBV_in5,  slotBACServerBV_in6, slotBACServerBV_in7,  slotBACServerBV_in8;
  public static Slot slotBACServerBV_in9,  slotBACServerBV_in10,slotBACServerBV_in11, slotBACServerBV_in12;
  public static Slot slotBACServerBV_in13, slotBACServerBV_in14,slotBACServerBV_in15, slotBACServerBV_in16;
  public static Slot slotBACServerBV_relinquishDefault, slotBACServerBV_outOfService, slotBACServerBV_ovr, slotBACServerBV_level;
  public static Slot slotBACServerBV_manualLifeSafety, slotBACServerBV_manualLifeSafetyAuto, slotBACServerBV_manualOperator,slotBACServerBV_manualOperatorAuto, slotBACServerBV_set;


  
  /**
   * Server network type; maxAvExp and maxBvExp pair with the range messages str37 and str38, and
   * objectId and serverName with str41 and str42.
   */
  public static Type typeBACServerNetwork;
  public static Slot slotBACServerNetwork_objectId, slotBACServerNetwork_serverName, slotBACServerNetwork_firmwareRevision,
                       slotBACServerNetwork_protocolVersion, slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus, slotBACServerNetwork_mstpServiceStatus, slotBACServerNetwork_commLost;
  public static Slot slotBACServerNetwork_commTimeout, slotBACServerNetwork_maxAvExp, slotBACServerNetwork_maxBvExp;

  
  /**
   * Base client point type with the two slots shared by the client point groups that follow:
   * objectId and pointName.
   */
  public static Type typeBACnetClientPoint;
  public static Slot slotBACnetClientPoint_objectId, slotBACnetClientPoint_pointName;
  
  /**
   * Read-only client kinds (AI here, and BI, Loop and MSI below) declare a presentValue slot only,
   * with no inputs and no write status.
   */
  public static Type typeBACnetClientAI;
  public static Slot slotBACnetClientAI_presentValue;
  
  /**
   * Writable client kinds (AO here, and AV, BO, BV, MSO and MSV below) each declare the same 29
   * slots: writeFaultCause, presentValue, in1 to in16, six write-control slots and five manual or
   * set slots.
   */
  public static Type typeBACnetClientAO;
  public static Slot slotBACnetClientAO_writeFaultCause, slotBACnetClientAO_presentValue;
  public static Slot slotBACnetClientAO_in1,  slotBACnetClientAO_in2, slotBACnetClientAO_in3,  slotBACnetClientAO_in4;
  public static Slot slotBACnetClientAO_in5,  slotBACnetClientAO_in6, slotBACnetClientAO_in7,  slotBACnetClientAO_in8;
  public static Slot slotBACnetClientAO_in9,  slotBACnetClientAO_in10,slotBACnetClientAO_in11, slotBACnetClientAO_in12;
  public static Slot slotBACnetClientAO_in13, slotBACnetClientAO_in14,slotBACnetClientAO_in15, slotBACnetClientAO_in16;
  /**
   * Write-control slots for the analog output; relinquishDef and enableMaxWrite have matching name
   * strings str47 and str45.
   */
  public static Slot slotBACnetClientAO_readWrite, slotBACnetClientAO_writeStatus, slotBACnetClientAO_relinquishDef, slotBACnetClientAO_enableMaxWrite, slotBACnetClientAO_enableWriteOnUp, slotBACnetClientAO_enableWriteOnStart;
  public static Slot slotBACnetClientAO_manualLifeSafety, slotBACnetClientAO_manualLifeSafetyAuto, slotBACnetClientAO_manualOperator,slotBACnetClientAO_manualOperatorAuto, slotBACnetClientAO_set;
  
  /**
   * Client analog value, laid out slot for slot like the analog output group above.
   */
  public static Type typeBACnetClientAV;
  public static Slot slotBACnetClientAV_writeFaultCause, slotBACnetClientAV_presentValue;
  public static Slot slotBACnetClientAV_in1,  slotBACnetClientAV_in2, slotBACnetClientAV_in3,  slotBACnetClientAV_in4;
  public static Slot slotBACnetClientAV_in5,  slotBACnetClientAV_in6, slotBACnetClientAV_in7,  slotBACnetClientAV_in8;
  public static Slot slotBACnetClientAV_in9,  slotBACnetClientAV_in10,slotBACnetClientAV_in11, slotBACnetClientAV_in12;
  public static Slot slotBACnetClientAV_in13, slotBACnetClientAV_in14,slotBACnetClientAV_in15, slotBACnetClientAV_in16;
  public static Slot slotBACnetClientAV_readWrite, slotBACnetClientAV_writeStatus, slotBACnetClientAV_relinquishDef, slotBACnetClientAV_enableMaxWrite, slotBACnetClientAV_enableWriteOnUp, slotBACnetClientAV_enableWriteOnStart;
  public static Slot slotBACnetClientAV_manualLifeSafety, slotBACnetClientAV_manualLifeSafetyAuto, slotBACnetClientAV_manualOperator,slotBACnetClientAV_manualOperatorAuto, slotBACnetClientAV_set;
  
  /**
   * Client binary input, read-only like the analog input: presentValue alone.
   */
  public static Type typeBACnetClientBI;
  public static Slot slotBACnetClientBI_presentValue;
  
  /**
   * Client binary output, with the same writable layout as the analog output.
   */
  public static Type typeBACnetClientBO;
  public static Slot slotBACnetClientBO_writeFaultCause, slotBACnetClientBO_presentValue;
  public static Slot slotBACnetClientBO_in1,  slotBACnetClientBO_in2, slotBACnetClientBO_in3,  slotBACnetClientBO_in4;
  public static Slot slotBACnetClientBO_in5,  slotBACnetClientBO_in6, slotBACnetClientBO_in7,  slotBACnetClientBO_in8;
  public static Slot slotBACnetClientBO_in9,  slotBACnetClientBO_in10,slotBACnetClientBO_in11, slotBACnetClientBO_in12;
  public static Slot slotBACnetClientBO_in13, slotBACnetClientBO_in14,slotBACnetClientBO_in15, slotBACnetClientBO_in16;
  public static Slot slotBACnetClientBO_readWrite, slotBACnetClientBO_writeStatus, slotBACnetClientBO_relinquishDef, slotBACnetClientBO_enableMaxWrite, slotBACnetClientBO_enableWriteOnUp, slotBACnetClientBO_enableWriteOnStart;
  public static Slot slotBACnetClientBO_manualLifeSafety, slotBACnetClientBO_manualLifeSafetyAuto, slotBACnetClientBO_manualOperator,slotBACnetClientBO_manualOperatorAuto, slotBACnetClientBO_set;
  
  /**
   * Client binary value, with the same writable layout as the analog output.
   */
  public static Type typeBACnetClientBV;
  public static Slot slotBACnetClientBV_writeFaultCause, slotBACnetClientBV_presentValue;
  public static Slot slotBACnetClientBV_in1,  slotBACnetClientBV_in2, slotBACnetClientBV_in3,  slotBACnetClientBV_in4;
  public static Slot slotBACnetClientBV_in5,  slotBACnetClientBV_in6, slotBACnetClientBV_in7,  slotBACnetClientBV_in8;
  public static Slot slotBACnetClientBV_in9,  slotBACnetClientBV_in10,slotBACnetClientBV_in11, slotBACnetClientBV_in12;
  public static Slot slotBACnetClientBV_in13, slotBACnetClientBV_in14,slotBACnetClientBV_in15, slotBACnetClientBV_in16;
  public static Slot slotBACnetClientBV_readWrite, slotBACnetClientBV_writeStatus, slotBACnetClientBV_relinquishDef, slotBACnetClientBV_enableMaxWrite, slotBACnetClientBV_enableWriteOnUp, slotBACnetClientBV_enableWriteOnStart;
  public static Slot slotBACnetClientBV_manualLifeSafety, slotBACnetClientBV_manualLifeSafetyAuto, slotBACnetClientBV_manualOperator,slotBACnetClientBV_manualOperatorAuto, slotBACnetClientBV_set;
  
  /**
   * Client device type; deviceId, datalink, slaveMac and maxWriteTime pair with the name strings
   * str74 to str77, and str78 holds the invalid-device-id message.
   */
  public static Type typeBACnetClientDevices;
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_deviceId, slotBACnetClientDevices_deviceName, slotBACnetClientDevices_MacAddr;
  public static Slot slotBACnetClientDevices_minWriteTime, slotBACnetClientDevices_isSlaveDevice, slotBACnetClientDevices_slaveMac, slotBACnetClientDevices_maxWriteTime, slotBACnetClientDevices_forceWriteDelay;
  
  /**
   * Client loop, read-only: presentValue alone.
   */
  public static Type typeBACnetClientLoop;
  public static Slot slotBACnetClientLoop_presentValue;
  
  /**
   * Client multi-state input, read-only: presentValue alone.
   */
  public static Type typeBACnetClientMSI;
  public static Slot slotBACnetClientMSI_presentValue;
  
  /**
   * Client multi-state output, with the same writable layout as the analog output.
   */
  public static Type typeBACnetClientMSO;
  public static Slot slotBACnetClientMSO_writeFaultCause, slotBACnetClientMSO_presentValue;
  public static Slot slotBACnetClientMSO_in1,  slotBACnetClientMSO_in2, slotBACnetClientMSO_in3,  slotBACnetClientMSO_in4;
  public static Slot slotBACnetClientMSO_in5,  slotBACnetClientMSO_in6, slotBACnetClientMSO_in7,  slotBACnetClientMSO_in8;
  public static Slot slotBACnetClientMSO_in9,  slotBACnetClientMSO_in10,slotBACnetClientMSO_in11, slotBACnetClientMSO_in12;
  public static Slot slotBACnetClientMSO_in13, slotBACnetClientMSO_in14,slotBACnetClientMSO_in15, slotBACnetClientMSO_in16;
  public static Slot slotBACnetClientMSO_readWrite, slotBACnetClientMSO_writeStatus, slotBACnetClientMSO_relinquishDef, slotBACnetClientMSO_enableMaxWrite, slotBACnetClientMSO_enableWriteOnUp, slotBACnetClientMSO_enableWriteOnStart;
  public static Slot slotBACnetClientMSO_manualLifeSafety, slotBACnetClientMSO_manualLifeSafetyAuto, slotBACnetClientMSO_manualOperator,slotBACnetClientMSO_manualOperatorAuto, slotBACnetClientMSO_set;
  
  /**
   * Client multi-state value, with the same writable layout as the analog output.
   */
  public static Type typeBACnetClientMSV;
  public static Slot slotBACnetClientMSV_writeFaultCause, slotBACnetClientMSV_presentValue;
  public static Slot slotBACnetClientMSV_in1,  slotBACnetClientMSV_in2, slotBACnetClientMSV_in3,  slotBACnetClientMSV_in4;
  public static Slot slotBACnetClientMSV_in5,  slotBACnetClientMSV_in6, slotBACnetClientMSV_in7,  slotBACnetClientMSV_in8;
  public static Slot slotBACnetClientMSV_in9,  slotBACnetClientMSV_in10,slotBACnetClientMSV_in11, slotBACnetClientMSV_in12;
  public static Slot slotBACnetClientMSV_in13, slotBACnetClientMSV_in14,slotBACnetClientMSV_in15, slotBACnetClientMSV_in16;
  public static Slot slotBACnetClientMSV_readWrite, slotBACnetClientMSV_writeStatus, slotBACnetClientMSV_relinquishDef, slotBACnetClientMSV_enableMaxWrite, slotBACnetClientMSV_enableWriteOnUp, slotBACnetClientMSV_enableWriteOnStart;
  public static Slot slotBACnetClientMSV_manualLifeSafety, slotBACnetClientMSV_manualLifeSafetyAuto, slotBACnetClientMSV_manualOperator,slotBACnetClientMSV_manualOperatorAuto, slotBACnetClientMSV_set;
  
  /**
   * Client network type; it carries separate IP and MS/TP network numbers, and str80 is the
   * message for the two numbers conflicting.
   */
  public static Type typeBACnetClientNETwork;
  public static Slot slotBACnetClientNETwork_ipNetNum, slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus, slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart, slotBACnetClientNETwork_writeOnUp;
  
  /**
   * BACnet service type, with slots grouped per datalink: IP settings, MS/TP settings, BBMD
   * settings, then protocol tuning values such as APDU timeout and retries.
   */
  public static Type typeBACnetService;
  public static Slot slotBACnetService_ipEnabled, slotBACnetService_ipStatus, slotBACnetService_ipFaultCause, slotBACnetService_ip, slotBACnetService_ipPort;
  public static Slot slotBACnetService_ipMAC, slotBACnetService_ipMaxAPDU, slotBACnetService_ipSegSupport;
  public static Slot slotBACnetService_mstpEnabled,slotBACnetService_mstpStatus,slotBACnetService_mstpFaultCause;
  public static Slot slotBACnetService_mstpComPort,slotBACnetService_mstpBaudRate,slotBACnetService_mstpMAC, slotBACnetService_mstpMaxAPDU, slotBACnetService_mstpSegSupport;
  public static Slot slotBACnetService_bbmdEnable, slotBACnetService_bbmdIp, slotBACnetService_bbmdPort, slotBACnetService_bbmdTTL;
  public static Slot slotBACnetService_APDU_Timeout, slotBACnetService_APDU_Retries, slotBACnetService_Database_Rev, slotBACnetService_Max_Info_Frame, slotBACnetService_MaxMaster;

  
  /**
   * Set by initTests during class loading; callers get an array, never null, once initialization
   * has finished.
   */
  public static String[] tests;
  
  /**
   * Each StrRef is created by VmUtil.strConst while the class initializes, before the static block
   * runs, so the strings exist before initReflect or initTests could use them.
   */
  public static StrRef str0 = VmUtil.strConst("objName");
  /**
   * str1 to str4 are the texts used when a required service, the server network or a datalink is
   * missing or not ready.
   */
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str5 = VmUtil.strConst("");
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  /**
   * str8 is the bare prefix and str9 to str24 the full names in1 to in16, giving indexed access to
   * the sixteen input slot names by offset: input n sits at str8 plus n, so input 5 is str13.
   */
  public static StrRef str8 = VmUtil.strConst("in");
  public static StrRef str9 = VmUtil.strConst("in1");
  public static StrRef str10 = VmUtil.strConst("in2");
  public static StrRef str11 = VmUtil.strConst("in3");
  public static StrRef str12 = VmUtil.strConst("in4");
  public static StrRef str13 = VmUtil.strConst("in5");
  public static StrRef str14 = VmUtil.strConst("in6");
  public static StrRef str15 = VmUtil.strConst("in7");
  public static StrRef str16 = VmUtil.strConst("in8");
  public static StrRef str17 = VmUtil.strConst("in9");
  public static StrRef str18 = VmUtil.strConst("in10");
  public static StrRef str19 = VmUtil.strConst("in11");
  public static StrRef str20 = VmUtil.strConst("in12");
  public static StrRef str21 = VmUtil.strConst("in13");
  public static StrRef str22 = VmUtil.strConst("in14");
  public static StrRef str23 = VmUtil.strConst("in15");
  public static StrRef str24 = VmUtil.strConst("in16");
  /**
   * Names of configuration slots, matching the slot handles above by spelling.
   */
  public static StrRef str25 = VmUtil.strConst("instanceNumber");
  public static StrRef str26 = VmUtil.strConst("enable");
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");
  public static StrRef str28 = VmUtil.strConst("outOfService");
  /**
   * Display-name prefixes; both end in a space so that an appended number reads as a separate
   * word, for example "Analog Value 7".
   */
  public static StrRef str29 = VmUtil.strConst("Analog Value ");
  public static StrRef str30 = VmUtil.strConst("Binary Value ");
  public static StrRef str31 = VmUtil.strConst("Only Supported version equal or later than b13");
  public static StrRef str32 = VmUtil.strConst("objectId");
  public static StrRef str33 = VmUtil.strConst("serverName");
  public static StrRef str34 = VmUtil.strConst("commTimeout");
  public static StrRef str35 = VmUtil.strConst("maxAvExp");
  public static StrRef str36 = VmUtil.strConst("maxBvExp");
  /**
   * Range errors for the two server-network limits stored in maxAvExp and maxBvExp.
   */
  public static StrRef str37 = VmUtil.strConst("maxAvExp out of range");
  public static StrRef str38 = VmUtil.strConst("maxBvExp out of range");
  /**
   * Prefix text that ends in a colon and space, ready to have a numeric code appended.
   */
  public static StrRef str39 = VmUtil.strConst("Error Code : ");
  public static StrRef str40 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str41 = VmUtil.strConst("Object ID error");
  public static StrRef str42 = VmUtil.strConst("Server Name error");
  public static StrRef str43 = VmUtil.strConst("easyioFW14/08");
  public static StrRef str44 = VmUtil.strConst("status");
  public static StrRef str45 = VmUtil.strConst("enableMaxWrite");
  public static StrRef str46 = VmUtil.strConst("index");
  public static StrRef str47 = VmUtil.strConst("relinquishDef");
  /**
   * str48 to str55 report parent, shared-memory, object-id and status-update failures for the
   * client components.
   */
  public static StrRef str48 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str49 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str50 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str51 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
  public static StrRef str52 = VmUtil.strConst("Failed to load share memory");
  public static StrRef str53 = VmUtil.strConst("Invalid object id");
  public static StrRef str54 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str55 = VmUtil.strConst("Status update failed");
  /**
   * str56 to str68 are fixed descriptions of individual request failures, ranging from a full
   * sending queue through missing objects or properties to an unsupported datatype.
   */
  public static StrRef str56 = VmUtil.strConst("sending queue full");
  public static StrRef str57 = VmUtil.strConst("no reply from target device");
  public static StrRef str58 = VmUtil.strConst("specified object doesn't exist");
  public static StrRef str59 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str60 = VmUtil.strConst("the property is not an array");
  public static StrRef str61 = VmUtil.strConst("array index is out of range");
  public static StrRef str62 = VmUtil.strConst("specified is currently not writable");
  public static StrRef str63 = VmUtil.strConst("incorrect datatype");
  public static StrRef str64 = VmUtil.strConst("duplicate name");
  public static StrRef str65 = VmUtil.strConst("duplicate object id");
  public static StrRef str66 = VmUtil.strConst("value out of range");
  public static StrRef str67 = VmUtil.strConst("not enough spzce to store new value");
  public static StrRef str68 = VmUtil.strConst("datatype not supported");
  public static StrRef str69 = VmUtil.strConst("Address ");
  /**
   * Log fragments meant for concatenation; str70 ends in "in", so an appended index of 3 reads
   * "write : in3", and str73 is the same fragment for the NativeNull case.
   */
  public static StrRef str70 = VmUtil.strConst("write : in");
  public static StrRef str71 = VmUtil.strConst("value : ");
  public static StrRef str72 = VmUtil.strConst(" (!skipNull)");
  public static StrRef str73 = VmUtil.strConst("write (NativeNull) : in");
  public static StrRef str74 = VmUtil.strConst("deviceId");
  public static StrRef str75 = VmUtil.strConst("datalink");
  public static StrRef str76 = VmUtil.strConst("slaveMac");
  public static StrRef str77 = VmUtil.strConst("maxWriteTime");
  public static StrRef str78 = VmUtil.strConst("Invalid device id");
  /**
   * Service-level failure texts for datalink, network-number, shared-memory, socket, baud-rate and
   * MS/TP-port problems.
   */
  public static StrRef str79 = VmUtil.strConst("Datalink down");
  public static StrRef str80 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  public static StrRef str81 = VmUtil.strConst("BACnetService failed to load shared memory");
  /**
   * Single-character separator for joining two values into one string.
   */
  public static StrRef str82 = VmUtil.strConst(":");
  public static StrRef str83 = VmUtil.strConst("Error -30003");
  public static StrRef str84 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str85 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str86 = VmUtil.strConst("Invalid Baud Rate");
  public static StrRef str87 = VmUtil.strConst("MSTP port occupied");
  /**
   * Prefix for a text that reports a database revision value appended after the colon and space.
   */
  public static StrRef str88 = VmUtil.strConst("setDatabaseRev : ");
  public static StrRef str89 = VmUtil.strConst("v3.");
  public static StrRef str90 = VmUtil.strConst("v2.");
  
  /**
   * Runs once when the class is first initialized, after every static field initializer above it,
   * because Java runs static initializers in textual order.
   */
  static
  {
    // Runs before initTests; neither call depends on the other's result.
    initReflect();
    initTests();
  }
  
  /**
   * Gives tests its value during class loading.
   */
  static void initTests() {
    // A zero-length array rather than null, so any code that loops over tests simply runs no
    // iterations.
    tests = new String[0];
  }  
}
