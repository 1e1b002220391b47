/*
 * Holds the kit's shared static handles: one Kit reference, Slot and Type references, and a
 * numbered table of StrRef text constants. Each slot name has a prefix before the underscore that
 * matches one of the Type fields. This class never assigns a Slot, Type or the Kit field, so each
 * one stays null until other code stores a value, and calling a method on it before then throws
 * NullPointerException. Class initialization runs in textual order, so every strN initializer
 * finishes before the static block calls initReflect and then initTests.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static and no constructor is declared, so all state belongs to the class; an
 * instance made through the implicit constructor carries no fields of its own.
 */
public class KitConst {
  /**
   * The field is public, static and not final, so any code can overwrite it, and nothing here
   * prevents a second assignment.
   */
  public static Kit kit;
  
  ////////////////////////////////////////////////////////////////
  // Slots
  ////////////////////////////////////////////////////////////////
  
  public static Slot slotBACSvrPoint_instanceNumber;
  /**
   * The BACSvrPoint group has three slots. The names instanceNumber and objName also appear as the
   * string constants str24 and str0, but those are separate fields, so changing one never changes
   * the other.
   */
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;
  
  /**
   * Both server value groups, AV here and BV below, use the same 24-slot order: out, sixteen
   * inputs in1 through in16, relinquishDefault, outOfService, four manual slots and set. The
   * inputs are numbered from 1, not 0, which matches the string constants str8 ("in1") through
   * str23 ("in16").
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
  /**
   * relinquishDefault and outOfService also appear as text in str27 and str28.
   */
  public static Slot slotBACServerAV_relinquishDefault;
  public static Slot slotBACServerAV_outOfService;
  /**
   * The manual slots come in pairs. manualLifeSafety and manualOperator are each followed by a
   * slot with the suffix Auto, which gives four slots, and the same four-slot pattern recurs in
   * every writable client group below.
   */
  public static Slot slotBACServerAV_manualLifeSafety;
  public static Slot slotBACServerAV_manualLifeSafetyAuto;
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_manualOperatorAuto;
  /**
   * set closes the group. Counting from out gives 1 + 16 inputs + 2 + 4 manual + 1 = 24 slots.
   */
  public static Slot slotBACServerAV_set;
  
  /**
   * This group has the same 24-slot layout as the AV group above, with BV in place of AV in every
   * name.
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
   * This group has nine slots for the server network object. objectId, serverName and commTimeout
   * also appear as the string constants str31, str32 and str33.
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
   * The calendar group and the two schedule groups, SchAnalog and SchBool, share one seven-slot
   * layout: instanceNumber, objName, out, currentEvent, nextEventTime, nextEventSeconds and
   * nextOut.
   */
  public static Slot slotBACSvrCalendar_instanceNumber;
  public static Slot slotBACSvrCalendar_objName;
  public static Slot slotBACSvrCalendar_out;
  public static Slot slotBACSvrCalendar_currentEvent;
  public static Slot slotBACSvrCalendar_nextEventTime;
  public static Slot slotBACSvrCalendar_nextEventSeconds;
  public static Slot slotBACSvrCalendar_nextOut;
  
  
  /**
   * This group has the same seven slots as the calendar group, under the SchAnalog prefix.
   */
  public static Slot slotBACSvrSchAnalog_instanceNumber;
  public static Slot slotBACSvrSchAnalog_objName;
  public static Slot slotBACSvrSchAnalog_out;
  public static Slot slotBACSvrSchAnalog_currentEvent;
  public static Slot slotBACSvrSchAnalog_nextEventTime;
  public static Slot slotBACSvrSchAnalog_nextEventSeconds;
  public static Slot slotBACSvrSchAnalog_nextOut;
  
  
  /**
   * This group has the same seven slots again, under the SchBool prefix.
   */
  public static Slot slotBACSvrSchBool_instanceNumber;
  public static Slot slotBACSvrSchBool_objName;
  public static Slot slotBACSvrSchBool_out;
  public static Slot slotBACSvrSchBool_currentEvent;
  public static Slot slotBACSvrSchBool_nextEventTime;
  public static Slot slotBACSvrSchBool_nextEventSeconds;
  public static Slot slotBACSvrSchBool_nextOut;
  
  
  /**
   * The client point group holds only objectId and pointName.
   */
  public static Slot slotBACnetClientPoint_objectId;
  public static Slot slotBACnetClientPoint_pointName;
  
  
  /**
   * The AI, BI and MSI groups each have the single slot presentValue. The AO, AV, BO, BV, MSO and
   * MSV groups have 25 slots each.
   */
  public static Slot slotBACnetClientAI_presentValue;
  
  
  /**
   * All six writable client groups use this 25-slot order: writeFaultCause, presentValue, in1
   * through in16, readWrite, writeStatus, the four manual slots and set. It follows the server
   * layout, with out replaced by the two leading slots, and relinquishDefault and outOfService
   * replaced by readWrite and writeStatus.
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
  /**
   * set closes the group. The count is 2 leading slots + 16 inputs + 2 + 4 manual + 1 = 25.
   */
  public static Slot slotBACnetClientAO_set;
  
  
  /**
   * This group has the same 25-slot order as AO.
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
  
  
  /**
   * Like AI, BI has only presentValue.
   */
  public static Slot slotBACnetClientBI_presentValue;
  
  
  /**
   * This group has the same 25-slot order as AO, under the BO prefix.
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
   * This group has the same 25-slot order as AO, under the BV prefix.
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
   * This group has five device slots. deviceId and datalink also appear as text in str113 and
   * str114. MacAddr begins with a capital letter, so a lookup by name must use that exact
   * spelling.
   */
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_deviceId;
  public static Slot slotBACnetClientDevices_deviceName;
  public static Slot slotBACnetClientDevices_MacAddr;
  public static Slot slotBACnetClientDevices_minWriteTime;

  
  /**
   * Like AI and BI, MSI has only presentValue.
   */
  public static Slot slotBACnetClientMSI_presentValue;
  

  /**
   * This group has the same 25-slot order as AO, under the MSO prefix.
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
   * This group has the same 25-slot order as AO, under the MSV prefix.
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
   * This group has six client network slots. ipNetNum and mstpNetNum are separate slots, and
   * str117 is the message text naming a conflict between those two numbers.
   */
  public static Slot slotBACnetClientNETwork_ipNetNum;
  public static Slot slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus;
  public static Slot slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart;
  public static Slot slotBACnetClientNETwork_writeOnUp;
  
  
  /**
   * The service slots fall into four runs of 8, 8, 4 and 4, which makes 24 in all: ip settings,
   * mstp settings, bbmd settings, and four shared APDU, database and frame settings.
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
   * The mstp run repeats the ip run's Enabled, Status, FaultCause, MAC, MaxAPDU and SegSupport
   * slots. In place of ip and ipPort it has mstpComPort and mstpBaudRate.
   */
  public static Slot slotBACnetService_mstpEnabled;
  public static Slot slotBACnetService_mstpStatus;
  public static Slot slotBACnetService_mstpFaultCause;
  public static Slot slotBACnetService_mstpComPort;
  public static Slot slotBACnetService_mstpBaudRate;
  public static Slot slotBACnetService_mstpMAC;
  public static Slot slotBACnetService_mstpMaxAPDU;
  public static Slot slotBACnetService_mstpSegSupport;
  
  public static Slot slotBACnetService_bbmdEnable;
  public static Slot slotBACnetService_bbmdIp;
  public static Slot slotBACnetService_bbmdPort;
  public static Slot slotBACnetService_bbmdTTL;
  
  /**
   * These four names use underscores inside the member part, as in APDU_Timeout, so a lookup must
   * match that exact spelling.
   */
  public static Slot slotBACnetService_APDU_Timeout;
  public static Slot slotBACnetService_APDU_Retries;
  public static Slot slotBACnetService_Database_Rev;
  public static Slot slotBACnetService_Max_Info_Frame;
  
  ////////////////////////////////////////////////////////////////
  // Types
  ////////////////////////////////////////////////////////////////

  public static Type typeBACSvrPoint;
  /**
   * There is one Type field per slot group, 20 in all: four server types, three calendar and
   * schedule types from the line below 333, twelve client types and one service type.
   */
  public static Type typeBACServerAV;
  public static Type typeBACServerBV;
  public static Type typeBACServerNetwork;

  public static Type typeBACSvrCalendar;
  public static Type typeBACSvrSchAnalog;
  public static Type typeBACSvrSchBool;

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
  /**
   * The capital letters in NETwork match the slot prefix of the same name.
   */
  public static Type typeBACnetClientNETwork; 

  public static Type typeBACnetService;

  ////////////////////////////////////////////////////////////////
  // String Refs
  ////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("objName");
  /**
   * str1 through str4 are availability and readiness messages for the service, the server network
   * and the ip and mstp datalinks.
   */
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * str6 and str7 are the two instance-number messages: an invalid number and an occupied one.
   */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  /**
   * From here through str23, strN holds "in" followed by N minus 7. So str8 is "in1", str15 is
   * "in8" and str23 is "in16".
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
   * str24 through str28 and str31 through str33 spell names that also appear in slot fields, such
   * as instanceNumber, relinquishDefault, outOfService, objectId, serverName and commTimeout.
   * "enable" and "in" have no slot field with that exact name.
   */
  public static StrRef str24 = VmUtil.strConst("instanceNumber");
  public static StrRef str25 = VmUtil.strConst("enable");
  public static StrRef str26 = VmUtil.strConst("in");
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");
  public static StrRef str28 = VmUtil.strConst("outOfService");
  /**
   * "Analog Value " and "Binary Value " end in a space, as "Error Code : " does. The space is part
   * of the constant, so trimming it changes any text built from it.
   */
  public static StrRef str29 = VmUtil.strConst("Analog Value ");
  public static StrRef str30 = VmUtil.strConst("Binary Value ");
  public static StrRef str31 = VmUtil.strConst("objectId");
  public static StrRef str32 = VmUtil.strConst("serverName");
  public static StrRef str33 = VmUtil.strConst("commTimeout");
  public static StrRef str34 = VmUtil.strConst("Error Code : ");
  /**
   * str35 through str37 are the three BACServerNetwork messages: one for an existing network, one
   * for an object id error and one for a server name error.
   */
  public static StrRef str35 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str36 = VmUtil.strConst("Object ID error");
  public static StrRef str37 = VmUtil.strConst("Server Name error");
  public static StrRef str38 = VmUtil.strConst("easyioFG32/20");
  public static StrRef str39 = VmUtil.strConst("0");
  /**
   * str39 through str41 are short fixed texts: "0", a single space, and "00:00:00", which has two
   * digits in each of three fields.
   */
  public static StrRef str40 = VmUtil.strConst(" ");
  public static StrRef str41 = VmUtil.strConst("00:00:00");
  /**
   * str42 through str55 and str78 through str84 are fragments of schedule and calendar
   * descriptions. Several end in ", " or " : ", and str44 is a single newline character.
   */
  public static StrRef str42 = VmUtil.strConst("Event : No Event");
  public static StrRef str43 = VmUtil.strConst("Event : Entry ");
  public static StrRef str44 = VmUtil.strConst("\n");
  public static StrRef str45 = VmUtil.strConst("Period : ");
  public static StrRef str46 = VmUtil.strConst("**");
  public static StrRef str47 = VmUtil.strConst("/");
  public static StrRef str48 = VmUtil.strConst("-");
  public static StrRef str49 = VmUtil.strConst("Any Month, ");
  public static StrRef str50 = VmUtil.strConst(", ");
  public static StrRef str51 = VmUtil.strConst("Any Week, ");
  public static StrRef str52 = VmUtil.strConst("Last 7 days of the month, ");
  public static StrRef str53 = VmUtil.strConst("Week ");
  public static StrRef str54 = VmUtil.strConst("Any Day Of Week ");
  public static StrRef str55 = VmUtil.strConst("Any Month");
  /**
   * str56 through str67 hold twelve month names in calendar order, so strN is month N minus 55.
   * str56 is January's name and str67, month 12, is December's.
   */
  public static StrRef str56 = VmUtil.strConst("Jan");
  public static StrRef str57 = VmUtil.strConst("Feb");
  public static StrRef str58 = VmUtil.strConst("Mac");
  public static StrRef str59 = VmUtil.strConst("Apr");
  public static StrRef str60 = VmUtil.strConst("May");
  public static StrRef str61 = VmUtil.strConst("Jun");
  public static StrRef str62 = VmUtil.strConst("July");
  public static StrRef str63 = VmUtil.strConst("Aug");
  public static StrRef str64 = VmUtil.strConst("Sept");
  public static StrRef str65 = VmUtil.strConst("Oct");
  public static StrRef str66 = VmUtil.strConst("Nov");
  public static StrRef str67 = VmUtil.strConst("Dec");
  /**
   * str68 and str69 follow the twelve months as the odd-month and even-month choices.
   */
  public static StrRef str68 = VmUtil.strConst("Odd Month");
  public static StrRef str69 = VmUtil.strConst("Even Month");
  /**
   * str70 through str76 are the weekday names from Monday to Sunday. Day d, counted from Monday as
   * 1, is str(69 + d), so Sunday, day 7, is str76.
   */
  public static StrRef str70 = VmUtil.strConst("Monday");
  public static StrRef str71 = VmUtil.strConst("Tuesday");
  public static StrRef str72 = VmUtil.strConst("Wednesday");
  public static StrRef str73 = VmUtil.strConst("Thursday");
  public static StrRef str74 = VmUtil.strConst("Friday");
  public static StrRef str75 = VmUtil.strConst("Saturday");
  public static StrRef str76 = VmUtil.strConst("Sunday");
  public static StrRef str77 = VmUtil.strConst(":");
  public static StrRef str78 = VmUtil.strConst("Event : ");
  /**
   * Unlike the other schedule labels, str79 carries its own trailing newline.
   */
  public static StrRef str79 = VmUtil.strConst("Exception Schedule\n");
  public static StrRef str80 = VmUtil.strConst("Calendar ");
  public static StrRef str81 = VmUtil.strConst("Any Day Of Week, ");
  public static StrRef str82 = VmUtil.strConst("Schedule Default");
  public static StrRef str83 = VmUtil.strConst("Schedule Default (Inactive)");
  public static StrRef str84 = VmUtil.strConst("Event Time : ");
  /**
   * str85 and str86 spell "status" and "index".
   */
  public static StrRef str85 = VmUtil.strConst("status");
  public static StrRef str86 = VmUtil.strConst("index");
  /**
   * str87 through str94 are client-side messages about shared memory, parent objects, object ids,
   * device faults and status updates.
   */
  public static StrRef str87 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str88 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str89 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str90 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
  public static StrRef str91 = VmUtil.strConst("Failed to load share memory");
  public static StrRef str92 = VmUtil.strConst("Invalid object id");
  public static StrRef str93 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str94 = VmUtil.strConst("Status update failed");
  /**
   * str95 through str107 are a run of thirteen short lower-case error descriptions for sending,
   * lookup and writing.
   */
  public static StrRef str95 = VmUtil.strConst("sending queue full");
  public static StrRef str96 = VmUtil.strConst("no reply from target device");
  public static StrRef str97 = VmUtil.strConst("specified object doesn't exist");
  public static StrRef str98 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str99 = VmUtil.strConst("the property is not an array");
  public static StrRef str100 = VmUtil.strConst("array index is out of range");
  public static StrRef str101 = VmUtil.strConst("specified is currently not writable");
  public static StrRef str102 = VmUtil.strConst("incorrect datatype");
  public static StrRef str103 = VmUtil.strConst("duplicate name");
  public static StrRef str104 = VmUtil.strConst("duplicate object id");
  public static StrRef str105 = VmUtil.strConst("value out of range");
  public static StrRef str106 = VmUtil.strConst("not enough spzce to store new value");
  public static StrRef str107 = VmUtil.strConst("datatype not supported");
  /**
   * str108 through str112 are short labels. str109 and str112 both end in "in" with no number
   * after it.
   */
  public static StrRef str108 = VmUtil.strConst("Address ");
  public static StrRef str109 = VmUtil.strConst("write : in");
  public static StrRef str110 = VmUtil.strConst("value : ");
  public static StrRef str111 = VmUtil.strConst(" (!skipNull)");
  public static StrRef str112 = VmUtil.strConst("write (NativeNull) : in");
  public static StrRef str113 = VmUtil.strConst("deviceId");
  public static StrRef str114 = VmUtil.strConst("datalink");
  public static StrRef str115 = VmUtil.strConst("Invalid device id");
  public static StrRef str116 = VmUtil.strConst("Datalink down");
  public static StrRef str117 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  /**
   * str118 through str121 are service messages about shared memory, the IP socket and the baud
   * rate.
   */
  public static StrRef str118 = VmUtil.strConst("BACnetService failed to load shared memory");
  public static StrRef str119 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str120 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str121 = VmUtil.strConst("Invalid Baud Rate");
  /**
   * str122 is the last constant. Each name carries only its position, so inserting a string in the
   * middle would shift every later name; adding str123 at the end leaves the others unchanged.
   */
  public static StrRef str122 = VmUtil.strConst("setDatabaseRev : ");

  ////////////////////////////////////////////////////////////////
  // Static Initializer
  ////////////////////////////////////////////////////////////////

  static { initReflect(); initTests(); }
  /**
   * The body is empty, so this call changes no state. The static block calls it before initTests.
   */
  static void initReflect() {}
  
  ////////////////////////////////////////////////////////////////
  // Tests
  ////////////////////////////////////////////////////////////////

  public static String[] tests;
  /**
   * tests is declared after the static block but has no initializer, so the array stored here
   * survives class initialization. If the declaration had an initializer, even "= null", that
   * initializer would run after this method, because static parts run in textual order, and would
   * replace the array.
   */
  static void initTests() {
    // The array has zero elements but is not null, so tests.length is 0 and a loop over it runs
    // zero times instead of throwing. Each call stores a new empty array.
    tests = new String[] {
    };
  }
  
}
