/*
 * Holds shared constants as public static fields: Slot and Type handles grouped by name prefix, a
 * tests array, a Kit reference, and a long run of StrRef strings. When the class is first used,
 * Java runs its static initializers in textual order. Each str field is filled by VmUtil.strConst,
 * and then the static block calls initReflect and initTests. No line in this class assigns any
 * Slot, Type or kit field, so each reads null until some code writes it. Every field is public,
 * static and non-final, so a write from any caller is seen by every reader.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

////////////////////////////////////////////////////////////////
// Kit.Const
////////////////////////////////////////////////////////////////

public class KitConst
{               
         
  /**
   * The body is empty, so the static block's first call returns at once and sets nothing. Code
   * added here would run after every str field is built and before initTests.
   */
  static void initReflect()
  {   
  }

  /**
   * Each call replaces the tests reference with a new array and drops the old one. Under the
   * static block it runs once per class load, after initReflect.
   */
  static void initTests()
  {
    // The initializer lists no elements, so tests.length is 0. A loop over it runs no iterations,
    // yet it does not throw the NullPointerException that a null field would cause.
    tests = new String[] 
    {
    };
  }         
  
  /**
   * Every Slot field in this class is declared without an initializer, so Java sets it to null.
   * Reading one before any code assigns it and then calling a method on it throws
   * NullPointerException. The prefix before the underscore groups each slot with the Type field of
   * the same prefix declared further down.
   */
  public static Slot      slotBACSvrPoint_instanceNumber;
  public static Slot      slotBACSvrPoint_objName;
  public static Slot      slotBACSvrPoint_setObjName;  
  /**
   * The AV server group has 24 slots in this order: out, in1 to in16, relinquishDefault,
   * outOfService, four manual slots, and set. The sixteen input names match the texts of str8 to
   * str23, so input i has its name in str(7+i). For example, i=1 gives str8 "in1" and i=16 gives
   * str23 "in16".
   */
  public static Slot      slotBACServerAV_out;
  public static Slot      slotBACServerAV_in1;
  public static Slot      slotBACServerAV_in2;  
  public static Slot      slotBACServerAV_in3;
  public static Slot      slotBACServerAV_in4;
  public static Slot      slotBACServerAV_in5;  
  public static Slot      slotBACServerAV_in6;
  public static Slot      slotBACServerAV_in7;
  public static Slot      slotBACServerAV_in8;  
  public static Slot      slotBACServerAV_in9;
  public static Slot      slotBACServerAV_in10;
  public static Slot      slotBACServerAV_in11;
  public static Slot      slotBACServerAV_in12;
  public static Slot      slotBACServerAV_in13;
  public static Slot      slotBACServerAV_in14;
  public static Slot      slotBACServerAV_in15;
  public static Slot      slotBACServerAV_in16;    
  /**
   * The server groups spell this suffix relinquishDefault, which matches str27. The client groups
   * use relinquishDef, which matches str92, so a lookup by text must use the spelling of its own
   * group.
   */
  public static Slot      slotBACServerAV_relinquishDefault;  
  public static Slot      slotBACServerAV_outOfService;
  /**
   * Each manual slot in this group is followed by a partner of the same name ending in Auto. Two
   * such pairs give the four manual slots, and the BV server group and the six 26-slot client
   * groups repeat the same two pairs in the same order.
   */
  public static Slot      slotBACServerAV_manualLifeSafety;
  public static Slot      slotBACServerAV_manualLifeSafetyAuto;
  public static Slot      slotBACServerAV_manualOperator;
  public static Slot      slotBACServerAV_manualOperatorAuto;
  public static Slot      slotBACServerAV_set;      
  
  /**
   * The BV server group repeats the AV server group slot for slot: the same 24 suffixes in the
   * same order. A change to one list needs the same change in the other if code relies on matching
   * positions.
   */
  public static Slot      slotBACServerBV_out;
  public static Slot      slotBACServerBV_in1;
  public static Slot      slotBACServerBV_in2;  
  public static Slot      slotBACServerBV_in3;
  public static Slot      slotBACServerBV_in4;
  public static Slot      slotBACServerBV_in5;  
  public static Slot      slotBACServerBV_in6;
  public static Slot      slotBACServerBV_in7;
  public static Slot      slotBACServerBV_in8;  
  public static Slot      slotBACServerBV_in9;
  public static Slot      slotBACServerBV_in10;
  public static Slot      slotBACServerBV_in11;
  public static Slot      slotBACServerBV_in12;
  public static Slot      slotBACServerBV_in13;
  public static Slot      slotBACServerBV_in14;
  public static Slot      slotBACServerBV_in15;
  public static Slot      slotBACServerBV_in16;    
  public static Slot      slotBACServerBV_relinquishDefault;  
  public static Slot      slotBACServerBV_outOfService;
  public static Slot      slotBACServerBV_manualLifeSafety;
  public static Slot      slotBACServerBV_manualLifeSafetyAuto;
  public static Slot      slotBACServerBV_manualOperator;
  public static Slot      slotBACServerBV_manualOperatorAuto;
  public static Slot      slotBACServerBV_set;
  
  /**
   * objectId, serverName and commTimeout share their texts with str31, str32 and str33. The other
   * six suffixes in this group have no str field with the same text.
   */
  public static Slot      slotBACServerNetwork_objectId;
  public static Slot      slotBACServerNetwork_serverName;  
  public static Slot      slotBACServerNetwork_firmwareRevision;
  public static Slot      slotBACServerNetwork_protocolVersion;
  public static Slot      slotBACServerNetwork_applicationVersion;
  public static Slot      slotBACServerNetwork_ipServiceStatus;
  public static Slot      slotBACServerNetwork_mstpServiceStatus;
  public static Slot      slotBACServerNetwork_commLost;
  public static Slot      slotBACServerNetwork_commTimeout;
  
  /**
   * The calendar group and the two schedule groups below share one seven-slot layout:
   * instanceNumber, objName, out, currentEvent, nextEventTime, nextEventSeconds and nextOut. The
   * objName and instanceNumber suffixes match str0 and str24.
   */
  public static Slot      slotBACSvrCalendar_instanceNumber;
  public static Slot      slotBACSvrCalendar_objName;
  public static Slot      slotBACSvrCalendar_out;
  public static Slot      slotBACSvrCalendar_currentEvent;
  public static Slot      slotBACSvrCalendar_nextEventTime;
  public static Slot      slotBACSvrCalendar_nextEventSeconds;
  public static Slot      slotBACSvrCalendar_nextOut;
  
  /**
   * This group has the same seven suffixes, in the same order, as the calendar group above it.
   */
  public static Slot      slotBACSvrSchAnalog_instanceNumber;
  public static Slot      slotBACSvrSchAnalog_objName;
  public static Slot      slotBACSvrSchAnalog_out;
  public static Slot      slotBACSvrSchAnalog_currentEvent;
  public static Slot      slotBACSvrSchAnalog_nextEventTime;
  public static Slot      slotBACSvrSchAnalog_nextEventSeconds;
  public static Slot      slotBACSvrSchAnalog_nextOut;
  
  /**
   * This group is the third copy of the seven-slot layout. Only the prefix differs from the two
   * groups before it.
   */
  public static Slot      slotBACSvrSchBool_instanceNumber;
  public static Slot      slotBACSvrSchBool_objName;
  public static Slot      slotBACSvrSchBool_out;
  public static Slot      slotBACSvrSchBool_currentEvent;
  public static Slot      slotBACSvrSchBool_nextEventTime;
  public static Slot      slotBACSvrSchBool_nextEventSeconds;
  public static Slot      slotBACSvrSchBool_nextOut;
  
  /**
   * objectId here has the same suffix text as the server network's objectId slot and str31. The
   * two are still separate fields, and assigning one does not set the other.
   */
  public static Slot      slotBACnetClientPoint_objectId;
  public static Slot      slotBACnetClientPoint_pointName;
  
  /**
   * The AI, BI, Loop and MSI client groups each hold a single slot, presentValue. None of them has
   * the input, write or manual slots of the AO-style groups.
   */
  public static Slot      slotBACnetClientAI_presentValue;
  
  /**
   * The AO, AV, BO, BV, MSO and MSV client groups each hold 26 slots in the same order. They are
   * writeFaultCause and presentValue, then in1 to in16, then readWrite, writeStatus,
   * relinquishDef, the four manual slots, and set. Where the server groups have out and
   * outOfService, these groups have presentValue and the read/write status slots.
   */
  public static Slot      slotBACnetClientAO_writeFaultCause;
  public static Slot      slotBACnetClientAO_presentValue;
  public static Slot      slotBACnetClientAO_in1;
  public static Slot      slotBACnetClientAO_in2;  
  public static Slot      slotBACnetClientAO_in3;
  public static Slot      slotBACnetClientAO_in4;
  public static Slot      slotBACnetClientAO_in5;  
  public static Slot      slotBACnetClientAO_in6;
  public static Slot      slotBACnetClientAO_in7;
  public static Slot      slotBACnetClientAO_in8;  
  public static Slot      slotBACnetClientAO_in9;
  public static Slot      slotBACnetClientAO_in10;
  public static Slot      slotBACnetClientAO_in11;
  public static Slot      slotBACnetClientAO_in12;
  public static Slot      slotBACnetClientAO_in13;
  public static Slot      slotBACnetClientAO_in14;
  public static Slot      slotBACnetClientAO_in15;
  public static Slot      slotBACnetClientAO_in16;    
  public static Slot      slotBACnetClientAO_readWrite; 
  public static Slot      slotBACnetClientAO_writeStatus;
  public static Slot      slotBACnetClientAO_relinquishDef;
  public static Slot      slotBACnetClientAO_manualLifeSafety;
  public static Slot      slotBACnetClientAO_manualLifeSafetyAuto;
  public static Slot      slotBACnetClientAO_manualOperator;
  public static Slot      slotBACnetClientAO_manualOperatorAuto;
  public static Slot      slotBACnetClientAO_set;

  /**
   * Same 26-slot layout as the AO client group, slot for slot, under the AV prefix.
   */
  public static Slot      slotBACnetClientAV_writeFaultCause;
  public static Slot      slotBACnetClientAV_presentValue;
  public static Slot      slotBACnetClientAV_in1;
  public static Slot      slotBACnetClientAV_in2;  
  public static Slot      slotBACnetClientAV_in3;
  public static Slot      slotBACnetClientAV_in4;
  public static Slot      slotBACnetClientAV_in5;  
  public static Slot      slotBACnetClientAV_in6;
  public static Slot      slotBACnetClientAV_in7;
  public static Slot      slotBACnetClientAV_in8;  
  public static Slot      slotBACnetClientAV_in9;
  public static Slot      slotBACnetClientAV_in10;
  public static Slot      slotBACnetClientAV_in11;
  public static Slot      slotBACnetClientAV_in12;
  public static Slot      slotBACnetClientAV_in13;
  public static Slot      slotBACnetClientAV_in14;
  public static Slot      slotBACnetClientAV_in15;
  public static Slot      slotBACnetClientAV_in16;    
  public static Slot      slotBACnetClientAV_readWrite;
  public static Slot      slotBACnetClientAV_writeStatus;
  public static Slot      slotBACnetClientAV_relinquishDef; 
  public static Slot      slotBACnetClientAV_manualLifeSafety;
  public static Slot      slotBACnetClientAV_manualLifeSafetyAuto;
  public static Slot      slotBACnetClientAV_manualOperator;
  public static Slot      slotBACnetClientAV_manualOperatorAuto; 
  public static Slot      slotBACnetClientAV_set; 
  
  public static Slot      slotBACnetClientBI_presentValue;
  
  /**
   * Same 26-slot layout again, under the BO prefix. in1 to in16 match the texts of str8 to str23
   * as in every other input run.
   */
  public static Slot      slotBACnetClientBO_writeFaultCause;
  public static Slot      slotBACnetClientBO_presentValue;
  public static Slot      slotBACnetClientBO_in1;
  public static Slot      slotBACnetClientBO_in2;  
  public static Slot      slotBACnetClientBO_in3;
  public static Slot      slotBACnetClientBO_in4;
  public static Slot      slotBACnetClientBO_in5;  
  public static Slot      slotBACnetClientBO_in6;
  public static Slot      slotBACnetClientBO_in7;
  public static Slot      slotBACnetClientBO_in8;  
  public static Slot      slotBACnetClientBO_in9;
  public static Slot      slotBACnetClientBO_in10;
  public static Slot      slotBACnetClientBO_in11;
  public static Slot      slotBACnetClientBO_in12;
  public static Slot      slotBACnetClientBO_in13;
  public static Slot      slotBACnetClientBO_in14;
  public static Slot      slotBACnetClientBO_in15;
  public static Slot      slotBACnetClientBO_in16;    
  public static Slot      slotBACnetClientBO_readWrite;  
  public static Slot      slotBACnetClientBO_writeStatus;
  public static Slot      slotBACnetClientBO_relinquishDef; 
  public static Slot      slotBACnetClientBO_manualLifeSafety;
  public static Slot      slotBACnetClientBO_manualLifeSafetyAuto;
  public static Slot      slotBACnetClientBO_manualOperator;
  public static Slot      slotBACnetClientBO_manualOperatorAuto; 
  public static Slot      slotBACnetClientBO_set; 
  
  /**
   * Same 26-slot layout, under the BV prefix. Its relinquishDef suffix again matches str92, not
   * str27.
   */
  public static Slot      slotBACnetClientBV_writeFaultCause;
  public static Slot      slotBACnetClientBV_presentValue;
  public static Slot      slotBACnetClientBV_in1;
  public static Slot      slotBACnetClientBV_in2;  
  public static Slot      slotBACnetClientBV_in3;
  public static Slot      slotBACnetClientBV_in4;
  public static Slot      slotBACnetClientBV_in5;  
  public static Slot      slotBACnetClientBV_in6;
  public static Slot      slotBACnetClientBV_in7;
  public static Slot      slotBACnetClientBV_in8;  
  public static Slot      slotBACnetClientBV_in9;
  public static Slot      slotBACnetClientBV_in10;
  public static Slot      slotBACnetClientBV_in11;
  public static Slot      slotBACnetClientBV_in12;
  public static Slot      slotBACnetClientBV_in13;
  public static Slot      slotBACnetClientBV_in14;
  public static Slot      slotBACnetClientBV_in15;
  public static Slot      slotBACnetClientBV_in16;    
  public static Slot      slotBACnetClientBV_readWrite;
  public static Slot      slotBACnetClientBV_writeStatus;
  public static Slot      slotBACnetClientBV_relinquishDef; 
  public static Slot      slotBACnetClientBV_manualLifeSafety;
  public static Slot      slotBACnetClientBV_manualLifeSafetyAuto;
  public static Slot      slotBACnetClientBV_manualOperator;
  public static Slot      slotBACnetClientBV_manualOperatorAuto; 
  public static Slot      slotBACnetClientBV_set;
  
  /**
   * datalink and deviceId match the texts of str115 and str114. MacAddr is the one suffix here
   * that starts with a capital letter, so a text lookup must keep that case.
   */
  public static Slot      slotBACnetClientDevices_datalink;
  public static Slot      slotBACnetClientDevices_deviceId;
  public static Slot      slotBACnetClientDevices_deviceName;
  public static Slot      slotBACnetClientDevices_MacAddr;
  public static Slot      slotBACnetClientDevices_minWriteTime;  
  
  public static Slot      slotBACnetClientLoop_presentValue;
  
  public static Slot      slotBACnetClientMSI_presentValue;
  
  /**
   * The MSO and MSV groups below repeat the 26-slot client layout. Together with AO, AV, BO and BV
   * that makes six identical lists, so a new suffix has to be added to each list that needs it.
   */
  public static Slot      slotBACnetClientMSO_writeFaultCause;
  public static Slot      slotBACnetClientMSO_presentValue;
  public static Slot      slotBACnetClientMSO_in1;
  public static Slot      slotBACnetClientMSO_in2;  
  public static Slot      slotBACnetClientMSO_in3;
  public static Slot      slotBACnetClientMSO_in4;
  public static Slot      slotBACnetClientMSO_in5;  
  public static Slot      slotBACnetClientMSO_in6;
  public static Slot      slotBACnetClientMSO_in7;
  public static Slot      slotBACnetClientMSO_in8;  
  public static Slot      slotBACnetClientMSO_in9;
  public static Slot      slotBACnetClientMSO_in10;
  public static Slot      slotBACnetClientMSO_in11;
  public static Slot      slotBACnetClientMSO_in12;
  public static Slot      slotBACnetClientMSO_in13;
  public static Slot      slotBACnetClientMSO_in14;
  public static Slot      slotBACnetClientMSO_in15;
  public static Slot      slotBACnetClientMSO_in16;    
  public static Slot      slotBACnetClientMSO_readWrite;
  public static Slot      slotBACnetClientMSO_writeStatus;
  public static Slot      slotBACnetClientMSO_relinquishDef;  
  public static Slot      slotBACnetClientMSO_manualLifeSafety;
  public static Slot      slotBACnetClientMSO_manualLifeSafetyAuto;
  public static Slot      slotBACnetClientMSO_manualOperator;
  public static Slot      slotBACnetClientMSO_manualOperatorAuto;
  public static Slot      slotBACnetClientMSO_set;  
  
  public static Slot      slotBACnetClientMSV_writeFaultCause;
  public static Slot      slotBACnetClientMSV_presentValue;
  public static Slot      slotBACnetClientMSV_in1;
  public static Slot      slotBACnetClientMSV_in2;  
  public static Slot      slotBACnetClientMSV_in3;
  public static Slot      slotBACnetClientMSV_in4;
  public static Slot      slotBACnetClientMSV_in5;  
  public static Slot      slotBACnetClientMSV_in6;
  public static Slot      slotBACnetClientMSV_in7;
  public static Slot      slotBACnetClientMSV_in8;  
  public static Slot      slotBACnetClientMSV_in9;
  public static Slot      slotBACnetClientMSV_in10;
  public static Slot      slotBACnetClientMSV_in11;
  public static Slot      slotBACnetClientMSV_in12;
  public static Slot      slotBACnetClientMSV_in13;
  public static Slot      slotBACnetClientMSV_in14;
  public static Slot      slotBACnetClientMSV_in15;
  public static Slot      slotBACnetClientMSV_in16;    
  public static Slot      slotBACnetClientMSV_readWrite;
  public static Slot      slotBACnetClientMSV_writeStatus;
  public static Slot      slotBACnetClientMSV_relinquishDef;  
  public static Slot      slotBACnetClientMSV_manualLifeSafety;
  public static Slot      slotBACnetClientMSV_manualLifeSafetyAuto;
  public static Slot      slotBACnetClientMSV_manualOperator;
  public static Slot      slotBACnetClientMSV_manualOperatorAuto;
  public static Slot      slotBACnetClientMSV_set;     
  
  /**
   * The two network-number slots sit next to the two service-status slots. str118 holds the
   * message text that names a conflict between the IP and MSTP network numbers.
   */
  public static Slot      slotBACnetClientNETwork_ipNetNum;
  public static Slot      slotBACnetClientNETwork_mstpNetNum;
  public static Slot      slotBACnetClientNETwork_ipServiceStatus;
  public static Slot      slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot      slotBACnetClientNETwork_writeOnStart;
  public static Slot      slotBACnetClientNETwork_writeOnUp;
  
  /**
   * The IP slots of the service group start with enabled, status and faultCause. The MSTP slots
   * below start with the same three, and both lists end in MAC, MaxAPDU and SegSupport.
   */
  public static Slot      slotBACnetService_ipEnabled;
  public static Slot      slotBACnetService_ipStatus;
  public static Slot      slotBACnetService_ipFaultCause;
  public static Slot      slotBACnetService_ip;
  public static Slot      slotBACnetService_ipMAC;
  public static Slot      slotBACnetService_ipPort;
  public static Slot      slotBACnetService_ipMaxAPDU;
  public static Slot      slotBACnetService_ipSegSupport;
  
  /**
   * This MSTP run replaces the IP address and port slots with ComPort and BaudRate. str122 holds
   * the "Invalid Baud Rate" text.
   */
  public static Slot 		slotBACnetService_mstpEnabled;
  public static Slot 		slotBACnetService_mstpStatus;
  public static Slot 		slotBACnetService_mstpFaultCause;
  public static Slot 		slotBACnetService_mstpComPort;
  public static Slot 		slotBACnetService_mstpBaudRate;
  public static Slot 		slotBACnetService_mstpMAC;
  public static Slot 		slotBACnetService_mstpMaxAPDU;
  public static Slot 		slotBACnetService_mstpSegSupport;
  
  /**
   * Four slots for the BBMD settings: an enable flag, an IP, a port and a TTL. These four and the
   * four below share the service group's Type with the IP and MSTP runs.
   */
  public static Slot 		slotBACnetService_bbmdEnable;
  public static Slot		slotBACnetService_bbmdIp;
  public static Slot 		slotBACnetService_bbmdPort;
  public static Slot		slotBACnetService_bbmdTTL;
  
  /**
   * These settings close the service group. str123 holds a text prefix naming setDatabaseRev,
   * which ends in a space so that a value can follow it.
   */
  public static Slot 		slotBACnetService_APDU_Timeout;
  public static Slot 		slotBACnetService_APDU_Retries;
  public static Slot 		slotBACnetService_Database_Rev;
  public static Slot		slotBACnetService_Max_Info_Frame;
  
  /**
   * Twenty-one Type fields are declared: seven with server prefixes, thirteen with client
   * prefixes, and one service type. Each matches one slot group's prefix. Like the slots, they
   * stay null until some code assigns them.
   */
  public static Type      typeBACSvrPoint;
  public static Type      typeBACServerAV;
  public static Type      typeBACServerBV;  
  public static Type      typeBACServerNetwork;
  public static Type      typeBACSvrCalendar;
  public static Type      typeBACSvrSchAnalog;
  public static Type      typeBACSvrSchBool;
  
  public static Type      typeBACnetClientPoint;
  public static Type      typeBACnetClientAI;
  public static Type      typeBACnetClientAO;  
  public static Type      typeBACnetClientAV;
  public static Type      typeBACnetClientBI;
  public static Type      typeBACnetClientBO;  
  public static Type      typeBACnetClientBV;
  public static Type      typeBACnetClientDevices;
  public static Type      typeBACnetClientLoop;
  public static Type      typeBACnetClientMSI;
  public static Type      typeBACnetClientMSO;  
  public static Type      typeBACnetClientMSV;
  public static Type      typeBACnetClientNETwork;
  
  public static Type 		typeBACnetService;
  
  /**
   * This field is null while the str initializers run and becomes a zero-length array when
   * initTests is called from the static block.
   */
  public static String[]    tests;
  /**
   * No line in this class assigns kit, so it reads null until code outside this class writes it.
   */
  public static Kit         kit;

  /**
   * The str fields are built in declaration order, from str0 through str123, each by one
   * VmUtil.strConst call. Their initializers come before the static block, so initReflect and
   * initTests can already read every one of them.
   */
  public static StrRef str0 =           VmUtil.strConst("objName");  // 0

  /**
   * str1 to str4 form a run of status texts about the service, the server network and the two
   * datalinks not being available or ready.
   */
  public static StrRef str1 =           VmUtil.strConst("BACnetService not available");

  public static StrRef str2 = 			VmUtil.strConst("BACServerNetwork not available");

  public static StrRef str3 = 			VmUtil.strConst("BACServerNetwork not ready");

  public static StrRef str4 = 			VmUtil.strConst("ip and mstp datalink not ready");

  public static StrRef str5 = 			VmUtil.strConst("");

  /**
   * str6 and str7 give two reasons an instance number can be refused. The number's own name text
   * is str24.
   */
  public static StrRef str6 = 			VmUtil.strConst("Invalid Instance Number");

  public static StrRef str7 = 			VmUtil.strConst("Instance Number is occupied");

  /**
   * str8 to str23 hold "in1" to "in16" in order, so input i maps to str(7+i). For example, i=9
   * gives str16 "in9".
   */
  public static StrRef str8 = 			VmUtil.strConst("in1"); // 8

  public static StrRef str9 = 			VmUtil.strConst("in2");

  public static StrRef str10 =           VmUtil.strConst("in3"); // 10

  public static StrRef str11 = 			VmUtil.strConst("in4");

  public static StrRef str12 =           VmUtil.strConst("in5"); // 12

  public static StrRef str13 = 			VmUtil.strConst("in6");

  public static StrRef str14 =           VmUtil.strConst("in7"); // 14

  public static StrRef str15 = 			VmUtil.strConst("in8");

  public static StrRef str16 =           VmUtil.strConst("in9"); // 16

  public static StrRef str17 = 			VmUtil.strConst("in10");

  public static StrRef str18 =           VmUtil.strConst("in11"); // 18

  public static StrRef str19 = 			VmUtil.strConst("in12");

  public static StrRef str20 =           VmUtil.strConst("in13"); // 20

  public static StrRef str21 = 			VmUtil.strConst("in14");

  public static StrRef str22 =           VmUtil.strConst("in15"); // 22

  public static StrRef str23 = 			VmUtil.strConst("in16");

  public static StrRef str24 =           VmUtil.strConst("instanceNumber"); // 24

  /**
   * str26 holds the bare text "in". Appending a decimal number, for example 3, gives "in3", the
   * same text as str10.
   */
  public static StrRef str25 = 			VmUtil.strConst("enable");

  public static StrRef str26 =           VmUtil.strConst("in"); // 26

  public static StrRef str27 = 			VmUtil.strConst("relinquishDefault");

  public static StrRef str28 =           VmUtil.strConst("outOfService"); // 28

  /**
   * str29 and str30 end in a space, so appending a number keeps a gap. For example, str29 followed
   * by 5 reads "Analog Value 5".
   */
  public static StrRef str29 = 			VmUtil.strConst("Analog Value ");   

  public static StrRef str30 =           VmUtil.strConst("Binary Value "); // 30

  public static StrRef str31 = 			VmUtil.strConst("objectId");

  public static StrRef str32 =           VmUtil.strConst("serverName"); // 32

  public static StrRef str33 = 			VmUtil.strConst("commTimeout");

  /**
   * The text ends in a space after the colon. Appending a code of 7 gives "Error Code : 7".
   */
  public static StrRef str34 =           VmUtil.strConst("Error Code : "); // 34

  /**
   * str35 to str37 are error texts: a second server network, and bad object ID and server name
   * values.
   */
  public static StrRef str35 = 			VmUtil.strConst("BACServerNetwork already exists");

  public static StrRef str36 =           VmUtil.strConst("Object ID error"); // 36

  public static StrRef str37 = 			VmUtil.strConst("Server Name error");

  public static StrRef str38 =           VmUtil.strConst("easyioFG32/20"); // 38

  public static StrRef str39 = 			VmUtil.strConst("V2.");

  /**
   * str40, str81 and str90 carry the same "is supported in ... only" message, one each for the
   * calendar and the two schedule groups.
   */
  public static StrRef str40 =           VmUtil.strConst("BACSvrCalendar object is supported in FG+ only"); // 40

  /**
   * str41 and str42 match the status and faultCause suffix texts. Note that the slot suffixes add
   * prefixes such as ip or mstp, and the client write slots use writeFaultCause.
   */
  public static StrRef str41 = 			VmUtil.strConst("status");

  public static StrRef str42 =           VmUtil.strConst("faultCause"); // 42

  /**
   * str43 is a single zero digit, str44 a single space, and str45 a zero time in
   * hours:minutes:seconds form.
   */
  public static StrRef str43 = 			VmUtil.strConst("0");

  public static StrRef str44 =           VmUtil.strConst(" "); // 44

  public static StrRef str45 = 			VmUtil.strConst("00:00:00");

  /**
   * str46 is a complete event line. str47 ends in a space so that an entry number can follow, for
   * example "Event : Entry 2".
   */
  public static StrRef str46 =           VmUtil.strConst("Event : No Event"); // 46

  public static StrRef str47 = 			VmUtil.strConst("Event : Entry ");

  /**
   * str48 is a newline separator. str84 likewise ends in a newline, so text appended after it
   * starts on a new line.
   */
  public static StrRef str48 =           VmUtil.strConst("\n"); // 48

  /**
   * str49 ends in a space for appended period text. str50 to str52 are short separators, and str51
   * and str52 are single characters.
   */
  public static StrRef str49 = 			VmUtil.strConst("Period : ");

  public static StrRef str50 =           VmUtil.strConst("**"); // 50

  public static StrRef str51 = 			VmUtil.strConst("/");

  public static StrRef str52 = 			VmUtil.strConst("-"); // 52

  /**
   * The "Any" texts come in two forms: with a trailing ", " for the middle of a line, as in str53,
   * str55 and str86, and without it, as in str58 and str59. str58 and str86 differ only in that
   * ending.
   */
  public static StrRef str53 = 			VmUtil.strConst("Any Month, ");

  public static StrRef str54 = 			VmUtil.strConst(", "); // 54

  public static StrRef str55 = 			VmUtil.strConst("Any Week, ");

  public static StrRef str56 = 			VmUtil.strConst("Last 7 days of the month, "); // 56

  public static StrRef str57 = 			VmUtil.strConst("Week ");

  public static StrRef str58 = 			VmUtil.strConst("Any Day Of Week "); // 58

  public static StrRef str59 = 			VmUtil.strConst("Any Month");

  /**
   * str60 to str71 are twelve month texts in calendar order, so month m (1 to 12) is str(59+m).
   * For example, m=1 gives str60 and m=12 gives str71.
   */
  public static StrRef str60 =           VmUtil.strConst("Jan"); // 60

  public static StrRef str61 = 			VmUtil.strConst("Feb");

  public static StrRef str62 =           VmUtil.strConst("Mac"); // 62

  public static StrRef str63 = 			VmUtil.strConst("Apr");

  public static StrRef str64 =           VmUtil.strConst("May"); // 64

  public static StrRef str65 = 			VmUtil.strConst("Jun");

  public static StrRef str66 =           VmUtil.strConst("July"); // 66

  public static StrRef str67 = 			VmUtil.strConst("Aug");

  public static StrRef str68 =           VmUtil.strConst("Sept"); // 68

  public static StrRef str69 = 			VmUtil.strConst("Oct");

  public static StrRef str70 =           VmUtil.strConst("Nov"); // 70

  public static StrRef str71 = 			VmUtil.strConst("Dec");

  /**
   * str72 and str73 are texts for odd and even months, apart from the twelve single-month texts
   * before them.
   */
  public static StrRef str72 =           VmUtil.strConst("Odd Month"); // 72

  public static StrRef str73 = 			VmUtil.strConst("Even Month");

  /**
   * str74 to str80 are weekday texts from Monday to Sunday, so day d with Monday as 1 is
   * str(73+d). For example, d=7 gives str80.
   */
  public static StrRef str74 =           VmUtil.strConst("Monday"); // 74

  public static StrRef str75 = 			VmUtil.strConst("Tuesday");

  public static StrRef str76 =           VmUtil.strConst("Wednesday"); // 76

  public static StrRef str77 = 			VmUtil.strConst("Thursday");

  public static StrRef str78 =           VmUtil.strConst("Friday"); // 78

  public static StrRef str79 = 			VmUtil.strConst("Saturday");

  public static StrRef str80 =           VmUtil.strConst("Sunday"); // 80

  public static StrRef str81 = 			VmUtil.strConst("BACSvrSchAnalog object is supported in FG+ only");

  /**
   * str82 is a single colon. str83 and str89 are prefixes that end in a space.
   */
  public static StrRef str82 =           VmUtil.strConst(":"); // 82

  public static StrRef str83 = 			VmUtil.strConst("Event : ");

  public static StrRef str84 =           VmUtil.strConst("Exception Schedule\n"); // 84

  public static StrRef str85 = 			VmUtil.strConst("Calendar ");

  public static StrRef str86 =           VmUtil.strConst("Any Day Of Week, "); // 86

  /**
   * str87 and str88 differ only by the trailing "(Inactive)" text.
   */
  public static StrRef str87 = 			VmUtil.strConst("Schedule Default");

  public static StrRef str88 =           VmUtil.strConst("Schedule Default (Inactive)"); // 88

  public static StrRef str89 = 			VmUtil.strConst("Event Time : ");

  public static StrRef str90 =           VmUtil.strConst("BACSvrSchBool object is supported in FG+ only"); // 90

  /**
   * str91 holds "index". str92 holds "relinquishDef", the spelling the client slot groups use.
   */
  public static StrRef str91 = 			VmUtil.strConst("index");

  public static StrRef str92 =           VmUtil.strConst("relinquishDef"); // 92

  /**
   * str93 to str99 are fault texts for shared-memory loads, illegal parents, invalid object ids
   * and a devices fault.
   */
  public static StrRef str93 = 			VmUtil.strConst("BACnetClientDevices failed to load share memory");

  public static StrRef str94 =           VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available"); // 94

  public static StrRef str95 = 			VmUtil.strConst("BACnetClientNETwork failed to load shared memory");

  public static StrRef str96 =           VmUtil.strConst("Illegal Parent! BACnetClientDevices not available"); // 96

  public static StrRef str97 = 			VmUtil.strConst("Failed to load share memory");

  public static StrRef str98 =           VmUtil.strConst("Invalid object id"); // 98

  public static StrRef str99 = 			VmUtil.strConst("BACnetClientDevices fault");

  /**
   * str100 to str113 form a run of write and status fault texts. Each is a separate field with no
   * array around it, so code selects one by naming the field.
   */
  public static StrRef str100 =          VmUtil.strConst("Status update failed"); // 100

  public static StrRef str101 =          VmUtil.strConst("sending queue full");

  public static StrRef str102 =          VmUtil.strConst("no reply from target device"); // 102

  public static StrRef str103 =          VmUtil.strConst("specified object doesn't exist");

  public static StrRef str104 =          VmUtil.strConst("specified property doesn't exist"); // 104

  public static StrRef str105 =          VmUtil.strConst("the property is not an array");

  public static StrRef str106 =          VmUtil.strConst("array index is out of range"); // 106

  public static StrRef str107 =          VmUtil.strConst("specified is currently not writable");

  public static StrRef str108 =          VmUtil.strConst("incorrect datatype"); // 108

  public static StrRef str109 =          VmUtil.strConst("duplicate name");

  public static StrRef str110 =          VmUtil.strConst("duplicate object id"); // 110

  public static StrRef str111 =          VmUtil.strConst("value out of range");

  public static StrRef str112 =          VmUtil.strConst("not enough spzce to store new value"); // 112

  public static StrRef str113 =          VmUtil.strConst("datatype not supported");

  /**
   * str114 and str115 hold the same texts as the deviceId and datalink slot suffixes of the
   * devices group.
   */
  public static StrRef str114 =          VmUtil.strConst("deviceId"); // 114

  public static StrRef str115 =          VmUtil.strConst("datalink");

  /**
   * str116 to str122 are fault texts for device ids, a down datalink, a network-number conflict,
   * shared memory, the IP socket and baud rate.
   */
  public static StrRef str116 =          VmUtil.strConst("Invalid device id"); // 116

  public static StrRef str117 =          VmUtil.strConst("Datalink down");

  public static StrRef str118 =          VmUtil.strConst("IP Network Number and MSTP Network Number conflicted"); // 118

  public static StrRef str119 =          VmUtil.strConst("BACnetService failed to load shared memory");

  public static StrRef str120 =          VmUtil.strConst("Unable to open Bacnet IP socket"); // 120

  public static StrRef str121 =          VmUtil.strConst("Unable to load share memory");

  public static StrRef str122 =          VmUtil.strConst("Invalid Baud Rate"); // 122

  public static StrRef str123 =          VmUtil.strConst("setDatabaseRev : ");

  /**
   * Java runs this block once, on first use of the class, after every field initializer above. The
   * str fields are already built by then, and tests is still null until initTests runs.
   */
  static
  {
    initReflect();
    // initReflect runs first. With its empty body, swapping the two calls changes nothing today,
    // but code added to initReflect would then run after tests is set.
    initTests();
  }
}
