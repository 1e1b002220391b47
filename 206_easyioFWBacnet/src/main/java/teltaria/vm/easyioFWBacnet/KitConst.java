/*
 * Holds class-wide handles for a BACnet kit: one Kit reference, one Type reference per
 * server-side, client-side and service object type, and one Slot reference per named property of
 * each type. It also holds StrRef text constants for property names, status and error messages,
 * and calendar labels. Each field is public, static and non-final, so any class can read or
 * replace it. None of the Kit, Type or Slot fields has an initializer, so each reads as null until
 * some code assigns it. Class initialization runs in textual order: the static block calls
 * initReflect and then initTests before VmUtil.strConst builds the StrRef fields below it.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

/**
 * This class contains all the constants types, and slots for the Kit.
 */
public class KitConst
{
  /**
   * Single handle for the kit itself. Being static, it holds one value shared by every reader of
   * KitConst.kit within the loaded class, and assigning it replaces that value for all of them at
   * once.
   */
  public static teltaria.vm.sys.Kit kit;
  /**
   * Twenty-seven Type handles follow: twelve server-side types, fourteen with the BACnetClient
   * prefix, and BACnetService. The Slot block further down lists its slots type by type in this
   * same order, from BACSvrPoint through BACnetService, so a type's slots can be found by its
   * position here.
   */
  public static teltaria.vm.sys.Type typeBACSvrPoint;
  public static teltaria.vm.sys.Type typeBACServerAV;
  public static teltaria.vm.sys.Type typeBACServerBV;
  public static teltaria.vm.sys.Type typeBACServerMSV;
  public static teltaria.vm.sys.Type typeBACServerNetwork;
  public static teltaria.vm.sys.Type typeBACSvrTrendLog;
  public static teltaria.vm.sys.Type typeBACServerTrendBool;
  public static teltaria.vm.sys.Type typeBACServerTrendFloat;
  public static teltaria.vm.sys.Type typeBACServerTrendInt;
  public static teltaria.vm.sys.Type typeBACSvrCalendar;
  public static teltaria.vm.sys.Type typeBACSvrSchAnalog;
  public static teltaria.vm.sys.Type typeBACSvrSchBool;
  /**
   * Client-side types start here. Of these, AI, BI, Loop and MSI declare only a presentValue slot.
   * AO, AV, BO, BV, IV, MSO and MSV declare the full writable layout. BACnetClientPoint,
   * BACnetClientDevices and BACnetClientNETwork each have their own smaller sets.
   */
  public static teltaria.vm.sys.Type typeBACnetClientPoint;
  public static teltaria.vm.sys.Type typeBACnetClientAI;
  public static teltaria.vm.sys.Type typeBACnetClientAO;
  public static teltaria.vm.sys.Type typeBACnetClientAV;
  public static teltaria.vm.sys.Type typeBACnetClientBI;
  public static teltaria.vm.sys.Type typeBACnetClientBO;
  public static teltaria.vm.sys.Type typeBACnetClientBV;
  public static teltaria.vm.sys.Type typeBACnetClientDevices;
  public static teltaria.vm.sys.Type typeBACnetClientIV;
  public static teltaria.vm.sys.Type typeBACnetClientLoop;
  public static teltaria.vm.sys.Type typeBACnetClientMSI;
  public static teltaria.vm.sys.Type typeBACnetClientMSO;
  public static teltaria.vm.sys.Type typeBACnetClientMSV;
  public static teltaria.vm.sys.Type typeBACnetClientNETwork;
  public static teltaria.vm.sys.Type typeBACnetService;
  /**
   * Slot handles are named slot<Type>_<property>, so the text before the underscore matches a Type
   * field above. BACSvrPoint has instanceNumber, objName and setObjName, and BACSvrTrendLog
   * declares the same three names among its own slots.
   */
  public static teltaria.vm.sys.Slot slotBACSvrPoint_instanceNumber;
  public static teltaria.vm.sys.Slot slotBACSvrPoint_objName;
  public static teltaria.vm.sys.Slot slotBACSvrPoint_setObjName;
  /**
   * BACServerAV declares 27 slots: out, sixteen inputs in1 to in16, then ten more from
   * relinquishDefault through set. That gives 1 + 16 + 10 = 27.
   */
  public static teltaria.vm.sys.Slot slotBACServerAV_out;
  /**
   * Inputs are numbered 1 to 16, with no in0. The same sixteen-input run recurs in BACServerBV,
   * BACServerMSV and the seven writable client types, and str9 to str24 hold the texts in1 to
   * in16.
   */
  public static teltaria.vm.sys.Slot slotBACServerAV_in1;
  public static teltaria.vm.sys.Slot slotBACServerAV_in2;
  public static teltaria.vm.sys.Slot slotBACServerAV_in3;
  public static teltaria.vm.sys.Slot slotBACServerAV_in4;
  public static teltaria.vm.sys.Slot slotBACServerAV_in5;
  public static teltaria.vm.sys.Slot slotBACServerAV_in6;
  public static teltaria.vm.sys.Slot slotBACServerAV_in7;
  public static teltaria.vm.sys.Slot slotBACServerAV_in8;
  public static teltaria.vm.sys.Slot slotBACServerAV_in9;
  public static teltaria.vm.sys.Slot slotBACServerAV_in10;
  public static teltaria.vm.sys.Slot slotBACServerAV_in11;
  public static teltaria.vm.sys.Slot slotBACServerAV_in12;
  public static teltaria.vm.sys.Slot slotBACServerAV_in13;
  public static teltaria.vm.sys.Slot slotBACServerAV_in14;
  public static teltaria.vm.sys.Slot slotBACServerAV_in15;
  public static teltaria.vm.sys.Slot slotBACServerAV_in16;
  /**
   * relinquishDefault, outOfService and covIncrement have name texts with the same spelling among
   * the constants below, in str27, str28 and str29.
   */
  public static teltaria.vm.sys.Slot slotBACServerAV_relinquishDefault;
  public static teltaria.vm.sys.Slot slotBACServerAV_outOfService;
  public static teltaria.vm.sys.Slot slotBACServerAV_ovr;
  public static teltaria.vm.sys.Slot slotBACServerAV_level;
  public static teltaria.vm.sys.Slot slotBACServerAV_covIncrement;
  /**
   * Two pairs, manualLifeSafety/manualLifeSafetyAuto and manualOperator/manualOperatorAuto, sit
   * just before set. BACServerBV, BACServerMSV and the writable client types repeat these four
   * names in the same order, each likewise followed by a set slot.
   */
  public static teltaria.vm.sys.Slot slotBACServerAV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACServerAV_set;
  /**
   * BACServerBV repeats the AV layout except for covIncrement, which it lacks, so it has 26 slots
   * instead of 27.
   */
  public static teltaria.vm.sys.Slot slotBACServerBV_out;
  public static teltaria.vm.sys.Slot slotBACServerBV_in1;
  public static teltaria.vm.sys.Slot slotBACServerBV_in2;
  public static teltaria.vm.sys.Slot slotBACServerBV_in3;
  public static teltaria.vm.sys.Slot slotBACServerBV_in4;
  public static teltaria.vm.sys.Slot slotBACServerBV_in5;
  public static teltaria.vm.sys.Slot slotBACServerBV_in6;
  public static teltaria.vm.sys.Slot slotBACServerBV_in7;
  public static teltaria.vm.sys.Slot slotBACServerBV_in8;
  public static teltaria.vm.sys.Slot slotBACServerBV_in9;
  public static teltaria.vm.sys.Slot slotBACServerBV_in10;
  public static teltaria.vm.sys.Slot slotBACServerBV_in11;
  public static teltaria.vm.sys.Slot slotBACServerBV_in12;
  public static teltaria.vm.sys.Slot slotBACServerBV_in13;
  public static teltaria.vm.sys.Slot slotBACServerBV_in14;
  public static teltaria.vm.sys.Slot slotBACServerBV_in15;
  public static teltaria.vm.sys.Slot slotBACServerBV_in16;
  public static teltaria.vm.sys.Slot slotBACServerBV_relinquishDefault;
  public static teltaria.vm.sys.Slot slotBACServerBV_outOfService;
  public static teltaria.vm.sys.Slot slotBACServerBV_ovr;
  public static teltaria.vm.sys.Slot slotBACServerBV_level;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACServerBV_set;
  /**
   * BACServerMSV drops covIncrement like BV, and adds outStr beside out and maxState and stateText
   * after level. That gives 2 + 16 + 4 + 2 + 4 + 1 = 29 slots.
   */
  public static teltaria.vm.sys.Slot slotBACServerMSV_out;
  public static teltaria.vm.sys.Slot slotBACServerMSV_outStr;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in1;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in2;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in3;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in4;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in5;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in6;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in7;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in8;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in9;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in10;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in11;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in12;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in13;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in14;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in15;
  public static teltaria.vm.sys.Slot slotBACServerMSV_in16;
  public static teltaria.vm.sys.Slot slotBACServerMSV_relinquishDefault;
  public static teltaria.vm.sys.Slot slotBACServerMSV_outOfService;
  public static teltaria.vm.sys.Slot slotBACServerMSV_ovr;
  public static teltaria.vm.sys.Slot slotBACServerMSV_level;
  /**
   * maxState and stateText have name texts spelled the same way, in str33 and str34.
   */
  public static teltaria.vm.sys.Slot slotBACServerMSV_maxState;
  public static teltaria.vm.sys.Slot slotBACServerMSV_stateText;
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACServerMSV_set;
  /**
   * Server network slots cover identity and version properties, IP and MS/TP service status,
   * commLost and commTimeout, and six max...Exp limits. objectId, serverName and commTimeout have
   * matching name texts in str37, str38 and str39.
   */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_objectId;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_serverName;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_firmwareRevision;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_protocolVersion;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_applicationVersion;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_ipServiceStatus;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_mstpServiceStatus;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_commLost;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_commTimeout;
  /**
   * The six max...Exp slots have name texts str40 to str45 in the order Av, Bv, Cal, SchA, SchB,
   * Msv. The "out of range" texts str46 to str50 cover the first five, each six numbers later:
   * maxAvExp is str40 and its message str46, and maxSchBExp is str44 and its message str50.
   */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_maxAvExp;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_maxBvExp;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_maxSchAExp;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_maxSchBExp;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_maxCalExp;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_maxMsvExp;
  /**
   * BACSvrTrendLog declares 27 slots. They cover status and fault reporting, identity, buffer and
   * record counters, logInterval and stopIfFull, a start window and a stop window. Three action
   * slots close the list: setObjName, setEnable and clearRecords.
   */
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_index;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_status;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_faultCause;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_enable;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_instanceNumber;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_objName;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_currentBufCount;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_totalRecCount;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_logInterval;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopIfFull;
  /**
   * The start and stop windows mirror each other. Each is a TimeDisable flag followed by Year,
   * Month, Day, Dow, Hour and Min, seven slots apiece, so the two runs line up field for field.
   */
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startTimeDisable;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startYear;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startMonth;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startDay;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startDow;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startHour;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_startMin;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopTimeDisable;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopYear;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopMonth;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopDay;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopDow;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopHour;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_stopMin;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_setObjName;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_setEnable;
  public static teltaria.vm.sys.Slot slotBACSvrTrendLog_clearRecords;
  /**
   * BACServerTrendBool, BACServerTrendFloat and BACServerTrendInt each declare one slot, in. Its
   * name text is str8, the bare "in" without a number.
   */
  public static teltaria.vm.sys.Slot slotBACServerTrendBool_in;
  public static teltaria.vm.sys.Slot slotBACServerTrendFloat_in;
  public static teltaria.vm.sys.Slot slotBACServerTrendInt_in;
  /**
   * BACSvrCalendar, BACSvrSchAnalog and BACSvrSchBool each declare seven slots with the same names
   * in the same order: instanceNumber, objName, out, currentEvent, nextEventTime,
   * nextEventSeconds, nextOut.
   */
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_instanceNumber;
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_objName;
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_out;
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_currentEvent;
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_nextEventTime;
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_nextEventSeconds;
  public static teltaria.vm.sys.Slot slotBACSvrCalendar_nextOut;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_instanceNumber;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_objName;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_out;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_currentEvent;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_nextEventTime;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_nextEventSeconds;
  public static teltaria.vm.sys.Slot slotBACSvrSchAnalog_nextOut;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_instanceNumber;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_objName;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_out;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_currentEvent;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_nextEventTime;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_nextEventSeconds;
  public static teltaria.vm.sys.Slot slotBACSvrSchBool_nextOut;
  /**
   * BACnetClientPoint declares objectId and pointName. The server network type also has an
   * objectId slot, and str37 holds that text.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientPoint_objectId;
  public static teltaria.vm.sys.Slot slotBACnetClientPoint_pointName;
  /**
   * AI has only presentValue, with no inputs, write status or set slot, unlike AO directly below.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientAI_presentValue;
  /**
   * This writable client layout is repeated for AO, AV, BO, BV, IV, MSO and MSV. It runs
   * writeFaultCause, presentValue, in1 to in16, then readWrite, writeStatus, relinquishDef, three
   * enable flags, four manual slots and set. That gives 2 + 16 + 6 + 4 + 1 = 29 slots per type.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientAO_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_writeStatus;
  /**
   * The client side names this slot relinquishDef, while the server types use relinquishDefault.
   * The constants keep both spellings, str117 and str27, so a text matching one side does not
   * match the other.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientAO_relinquishDef;
  /**
   * enableMaxWrite has its own name text, str115. The slots minWriteTime, maxWriteTime and
   * forceWriteDelay sit on BACnetClientDevices instead of on each point.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientAO_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientAO_set;
  /**
   * BACnetClientAV has the same 29-slot writable layout as AO, name for name.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientAV_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_writeStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_relinquishDef;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientAV_set;
  /**
   * BI, like AI, declares only presentValue.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientBI_presentValue;
  /**
   * BO, BV, IV, MSO and MSV below each repeat the 29-slot writable layout.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientBO_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_writeStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_relinquishDef;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientBO_set;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_writeStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_relinquishDef;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientBV_set;
  /**
   * BACnetClientDevices declares 14 slots. They cover the datalink, identity and MAC address,
   * write timing, slave-device addressing and pollCycleRestTime, plus four action slots. str139 to
   * str143 spell five of these names. str144 to str147 are texts ending in " : " for writing
   * deviceId, writing deviceName, updating the poll list and reading deviceId.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_datalink;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_deviceId;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_deviceName;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_MacAddr;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_minWriteTime;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_isSlaveDevice;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_slaveMac;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_maxWriteTime;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_forceWriteDelay;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_pollCycleRestTime;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_setDeviceId;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_setDeviceName;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_updatePollList;
  public static teltaria.vm.sys.Slot slotBACnetClientDevices_readDeviceID;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_writeStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_relinquishDef;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientIV_set;
  /**
   * Loop and MSI, like AI and BI, declare only presentValue.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientLoop_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientMSI_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_writeStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_relinquishDef;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientMSO_set;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_writeFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_presentValue;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in1;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in2;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in3;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in4;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in5;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in6;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in7;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in8;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in9;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in10;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in11;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in12;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in13;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in14;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in15;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_in16;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_readWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_writeStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_relinquishDef;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_enableMaxWrite;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_enableWriteOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_enableWriteOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACnetClientMSV_set;
  /**
   * BACnetClientNETwork keeps separate network numbers and service statuses for IP and MS/TP, then
   * writeOnStart, writeOnUp and pingInterval. str151 holds the text for an IP and MS/TP
   * network-number conflict.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_ipNetNum;
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_mstpNetNum;
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_ipServiceStatus;
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_mstpServiceStatus;
  /**
   * writeOnStart and writeOnUp share their wording with the per-point enableWriteOnStart and
   * enableWriteOnUp slots of the writable client types.
   */
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_writeOnStart;
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_writeOnUp;
  public static teltaria.vm.sys.Slot slotBACnetClientNETwork_pingInterval;
  /**
   * BACnetService declares 25 slots: eight ip, eight mstp, four bbmd and five service-wide
   * settings. The ip and mstp groups pair up on Enabled, Status, FaultCause, MAC, MaxAPDU and
   * SegSupport.
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipEnabled;
  public static teltaria.vm.sys.Slot slotBACnetService_ipStatus;
  public static teltaria.vm.sys.Slot slotBACnetService_ipFaultCause;
  /**
   * Only the ip group has an address slot and a port slot. The mstp group has mstpComPort and
   * mstpBaudRate instead, and str157 and str158 hold texts for an invalid baud rate and an
   * occupied MS/TP port.
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ip;
  public static teltaria.vm.sys.Slot slotBACnetService_ipMAC;
  public static teltaria.vm.sys.Slot slotBACnetService_ipPort;
  public static teltaria.vm.sys.Slot slotBACnetService_ipMaxAPDU;
  public static teltaria.vm.sys.Slot slotBACnetService_ipSegSupport;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpEnabled;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpStatus;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpComPort;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpBaudRate;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpMAC;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpMaxAPDU;
  public static teltaria.vm.sys.Slot slotBACnetService_mstpSegSupport;
  /**
   * The bbmd group is an enable flag followed by IP, port and TTL, in that order.
   */
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdEnable;
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdIp;
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdPort;
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdTTL;
  /**
   * Service-wide settings are APDU_Timeout, APDU_Retries, Database_Rev, Max_Info_Frame and
   * MaxMaster. str159 is a "setDatabaseRev : " prefix text.
   */
  public static teltaria.vm.sys.Slot slotBACnetService_APDU_Timeout;
  public static teltaria.vm.sys.Slot slotBACnetService_APDU_Retries;
  public static teltaria.vm.sys.Slot slotBACnetService_Database_Rev;
  public static teltaria.vm.sys.Slot slotBACnetService_Max_Info_Frame;
  public static teltaria.vm.sys.Slot slotBACnetService_MaxMaster;

  /**
   * initTests sets this during class initialization. With the zero-length array it receives,
   * tests.length is 0, so a loop over it runs no times instead of failing on a null reference.
   */
  public static String[] tests; 

  /**
   * The body is empty, so the static block's first call changes nothing. This class's own
   * initialization leaves the Kit, Type and Slot fields at their null defaults.
   */
  static void initReflect() {}
  /**
   * Replaces the null default of tests with a new zero-length array on each call. It is static and
   * package-private, so other classes in this package can call it again.
   */
  static void initTests() { tests = new String[0]; }

  /**
   * Java runs static blocks and static field initializers in the order they appear, so this block
   * runs before any StrRef constant below is set. Code reached from initReflect or initTests that
   * read a strN field would see null.
   */
  static
  {
    // initReflect runs first, then initTests. With the bodies as written, swapping the two calls
    // gives the same end state.
    initReflect();
    initTests();
  }

  /**
   * String constants follow, each built once during class initialization through VmUtil.strConst.
   * The number in each name is only an identifier and does not follow textual order: str5 comes
   * first and str16 comes last.
   */
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * str6 and str7 cover instance-number problems without naming a range.
   */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str132 = VmUtil.strConst("specified is currently not writable");
  public static StrRef str78 = VmUtil.strConst("Week ");
  public static StrRef str159 = VmUtil.strConst("setDatabaseRev : ");
  public static StrRef str122 = VmUtil.strConst("Failed to load share memory");
  public static StrRef str147 = VmUtil.strConst("Read deviceId : ");
  public static StrRef str93 = VmUtil.strConst("Odd Month");
  /**
   * str69 is a newline, and str107 "Exception Schedule\n" also ends in one, so text joined from
   * these constants can span several lines.
   */
  public static StrRef str69 = VmUtil.strConst("\n");
  public static StrRef str155 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str68 = VmUtil.strConst("Event : Entry ");
  /**
   * The range texts str67, str114, str105 and str104 state 0 to 7, 0 to 15, 16 to 31 and 32 to 63.
   * These spans are 8, 16, 16 and 32 values wide. The last two do not overlap each other or the
   * first two.
   */
  public static StrRef str105 = VmUtil.strConst("Invalid instanceNumber, valid range from 16 to 31");
  /**
   * str119 and str121 start with "Illegal Parent!" and name BACnetClientNETwork and
   * BACnetClientDevices, the two client types with their own network and device slots.
   */
  public static StrRef str119 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str131 = VmUtil.strConst("array index is out of range");
  public static StrRef str144 = VmUtil.strConst("Write deviceId : ");
  /**
   * Weekday names run from str95 Monday to str101 Sunday, so day d, counting Monday as 1, is
   * str(94 + d). Thursday, d = 4, is str98, and Sunday, d = 7, is str101.
   */
  public static StrRef str98 = VmUtil.strConst("Thursday");
  /**
   * Two error-code prefixes differ only in their separator: str148 uses " - " and str51 uses " :
   * ".
   */
  public static StrRef str148 = VmUtil.strConst("Error Code - ");
  public static StrRef str136 = VmUtil.strConst("value out of range");
  public static StrRef str117 = VmUtil.strConst("relinquishDef");
  public static StrRef str46 = VmUtil.strConst("maxAvExp out of range");
  /**
   * Wildcard phrases come in pairs with and without a trailing ", ". str74 "Any Month, " pairs
   * with str80 "Any Month", and str109 "Any Day Of Week, " pairs with str79 "Any Day Of Week ".
   */
  public static StrRef str76 = VmUtil.strConst("Any Week, ");
  /**
   * Month abbreviations run from str81 to str92 in calendar order, so month m is str(80 + m).
   * Sept, m = 9, is str89, and Dec, m = 12, is str92. str93 and str94 add Odd Month and Even
   * Month.
   */
  public static StrRef str89 = VmUtil.strConst("Sept");
  public static StrRef str71 = VmUtil.strConst("**");
  public static StrRef str77 = VmUtil.strConst("Last 7 days of the month, ");
  /**
   * str61 "status" and str62 "faultCause" spell the BACSvrTrendLog slot names status and
   * faultCause, and str56 and str57 spell logInterval and stopIfFull.
   */
  public static StrRef str62 = VmUtil.strConst("faultCause");
  public static StrRef str64 = VmUtil.strConst(" ");
  public static StrRef str33 = VmUtil.strConst("maxState");
  /**
   * str1, str2 and str3 report that BACnetService is not available, that BACServerNetwork is not
   * available, and that BACServerNetwork is not ready. str52 reports that a BACServerNetwork
   * already exists.
   */
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str44 = VmUtil.strConst("maxSchBExp");
  public static StrRef str153 = VmUtil.strConst("Modbus Master running");
  public static StrRef str135 = VmUtil.strConst("duplicate object id");
  public static StrRef str90 = VmUtil.strConst("Oct");
  public static StrRef str75 = VmUtil.strConst(", ");
  public static StrRef str38 = VmUtil.strConst("serverName");
  /**
   * The one-character pieces str72 "/", str73 "-", str103 ":" and str64 " " sit alongside str65
   * "00:00:00", which is three two-digit fields joined by ":".
   */
  public static StrRef str72 = VmUtil.strConst("/");
  public static StrRef str73 = VmUtil.strConst("-");
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str63 = VmUtil.strConst("0");
  public static StrRef str137 = VmUtil.strConst("not enough spzce to store new value");
  public static StrRef str50 = VmUtil.strConst("maxSchBExp out of range");
  public static StrRef str84 = VmUtil.strConst("Apr");
  public static StrRef str96 = VmUtil.strConst("Tuesday");
  /**
   * str128 to str138 form a consecutive run of eleven error texts. They cover missing objects and
   * properties, arrays and index range, writability, datatypes, duplicate names and ids, value
   * range and space.
   */
  public static StrRef str129 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str125 = VmUtil.strConst("Status update failed");
  public static StrRef str103 = VmUtil.strConst(":");
  public static StrRef str151 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  public static StrRef str158 = VmUtil.strConst("MSTP port occupied");
  /**
   * str58 "Trend Log ", str35 "MultiState Value ", str30 "Analog Value ", str31 "Binary Value "
   * and str108 "Calendar " each end in a space. Appending a number such as 5 gives "Trend Log 5".
   */
  public static StrRef str58 = VmUtil.strConst("Trend Log ");
  public static StrRef str49 = VmUtil.strConst("maxSchAExp out of range");
  public static StrRef str150 = VmUtil.strConst("Datalink down");
  public static StrRef str142 = VmUtil.strConst("maxWriteTime");
  public static StrRef str36 = VmUtil.strConst("Only Supported version equal or later than b13");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str111 = VmUtil.strConst("Schedule Default (Inactive)");
  /**
   * Several constants spell slot property names exactly, such as str0 "objName" and str25
   * "instanceNumber". Renaming a slot without its matching text leaves the two spellings apart.
   */
  public static StrRef str0 = VmUtil.strConst("objName");
  public static StrRef str80 = VmUtil.strConst("Any Month");
  public static StrRef str37 = VmUtil.strConst("objectId");
  public static StrRef str67 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 7");
  public static StrRef str92 = VmUtil.strConst("Dec");
  public static StrRef str141 = VmUtil.strConst("slaveMac");
  public static StrRef str57 = VmUtil.strConst("stopIfFull");
  public static StrRef str79 = VmUtil.strConst("Any Day Of Week ");
  public static StrRef str82 = VmUtil.strConst("Feb");
  public static StrRef str121 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
  public static StrRef str157 = VmUtil.strConst("Invalid Baud Rate");
  public static StrRef str134 = VmUtil.strConst("duplicate name");
  public static StrRef str23 = VmUtil.strConst("in15");
  public static StrRef str138 = VmUtil.strConst("datatype not supported");
  public static StrRef str22 = VmUtil.strConst("in14");
  public static StrRef str24 = VmUtil.strConst("in16");
  public static StrRef str70 = VmUtil.strConst("Period : ");
  public static StrRef str19 = VmUtil.strConst("in11");
  public static StrRef str87 = VmUtil.strConst("July");
  public static StrRef str35 = VmUtil.strConst("MultiState Value ");
  public static StrRef str18 = VmUtil.strConst("in10");
  public static StrRef str21 = VmUtil.strConst("in13");
  public static StrRef str54 = VmUtil.strConst("Server Name error");
  public static StrRef str20 = VmUtil.strConst("in12");
  public static StrRef str86 = VmUtil.strConst("Jun");
  public static StrRef str126 = VmUtil.strConst("sending queue full");
  public static StrRef str154 = VmUtil.strConst("Error -30003");
  /**
   * Shared-memory load failures have one text per component: str118 for BACnetClientDevices,
   * str120 for BACnetClientNETwork and str152 for BACnetService. The texts str122 and str156 name
   * no component.
   */
  public static StrRef str118 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str42 = VmUtil.strConst("maxCalExp");
  public static StrRef str40 = VmUtil.strConst("maxAvExp");
  public static StrRef str26 = VmUtil.strConst("enable");
  public static StrRef str152 = VmUtil.strConst("BACnetService failed to load shared memory");
  public static StrRef str140 = VmUtil.strConst("datalink");
  public static StrRef str95 = VmUtil.strConst("Monday");
  /**
   * Event and period texts share a " : " layout: str66 "Event : No Event", str68 "Event : Entry ",
   * str106 "Event : ", str112 "Event Time : " and str70 "Period : ".
   */
  public static StrRef str66 = VmUtil.strConst("Event : No Event");
  public static StrRef str109 = VmUtil.strConst("Any Day Of Week, ");
  public static StrRef str97 = VmUtil.strConst("Wednesday");
  public static StrRef str128 = VmUtil.strConst("specified object doesn't exist");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str53 = VmUtil.strConst("Object ID error");
  public static StrRef str143 = VmUtil.strConst("pollCycleRestTime");
  public static StrRef str139 = VmUtil.strConst("deviceId");
  public static StrRef str56 = VmUtil.strConst("logInterval");
  public static StrRef str47 = VmUtil.strConst("maxBvExp out of range");
  public static StrRef str123 = VmUtil.strConst("Invalid object id");
  public static StrRef str116 = VmUtil.strConst("index");
  public static StrRef str106 = VmUtil.strConst("Event : ");
  public static StrRef str45 = VmUtil.strConst("maxMsvExp");
  public static StrRef str51 = VmUtil.strConst("Error Code : ");
  public static StrRef str61 = VmUtil.strConst("status");
  public static StrRef str107 = VmUtil.strConst("Exception Schedule\n");
  public static StrRef str52 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str115 = VmUtil.strConst("enableMaxWrite");
  /**
   * str113, str102 and str60 state that BACSvrSchBool, BACSvrSchAnalog and BACSvrCalendar are
   * supported only in FG+ or newer. These are the three server types that share the seven-slot
   * schedule layout.
   */
  public static StrRef str113 = VmUtil.strConst("BACSvrSchBool object is supported in FG+ or newer only");
  public static StrRef str25 = VmUtil.strConst("instanceNumber");
  public static StrRef str88 = VmUtil.strConst("Aug");
  public static StrRef str43 = VmUtil.strConst("maxSchAExp");
  public static StrRef str83 = VmUtil.strConst("Mac");
  /**
   * str110 "Schedule Default" and str111 "Schedule Default (Inactive)" differ only by the
   * bracketed suffix.
   */
  public static StrRef str110 = VmUtil.strConst("Schedule Default");
  public static StrRef str81 = VmUtil.strConst("Jan");
  public static StrRef str156 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str30 = VmUtil.strConst("Analog Value ");
  /**
   * The version-prefix texts differ in case: str59 is "V1." with a capital letter, while str161
   * and str160 are "v2." and "v3.".
   */
  public static StrRef str161 = VmUtil.strConst("v2.");
  public static StrRef str101 = VmUtil.strConst("Sunday");
  public static StrRef str108 = VmUtil.strConst("Calendar ");
  public static StrRef str31 = VmUtil.strConst("Binary Value ");
  public static StrRef str28 = VmUtil.strConst("outOfService");
  public static StrRef str41 = VmUtil.strConst("maxBvExp");
  public static StrRef str120 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str114 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 15");
  public static StrRef str29 = VmUtil.strConst("covIncrement");
  public static StrRef str149 = VmUtil.strConst("Invalid device id");
  public static StrRef str130 = VmUtil.strConst("the property is not an array");
  public static StrRef str124 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str100 = VmUtil.strConst("Saturday");
  public static StrRef str102 = VmUtil.strConst("BACSvrSchAnalog object is supported in FG+ or Newer only");
  public static StrRef str85 = VmUtil.strConst("May");
  public static StrRef str34 = VmUtil.strConst("stateText");
  public static StrRef str160 = VmUtil.strConst("v3.");
  public static StrRef str112 = VmUtil.strConst("Event Time : ");
  public static StrRef str133 = VmUtil.strConst("incorrect datatype");
  public static StrRef str99 = VmUtil.strConst("Friday");
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");
  public static StrRef str127 = VmUtil.strConst("no reply from target device");
  public static StrRef str10 = VmUtil.strConst("in2");
  public static StrRef str9 = VmUtil.strConst("in1");
  public static StrRef str48 = VmUtil.strConst("maxCalExp out of range");
  public static StrRef str12 = VmUtil.strConst("in4");
  public static StrRef str11 = VmUtil.strConst("in3");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  public static StrRef str55 = VmUtil.strConst("FW14/08/28");
  public static StrRef str145 = VmUtil.strConst("Write deviceName : ");
  public static StrRef str91 = VmUtil.strConst("Nov");
  public static StrRef str104 = VmUtil.strConst("Invalid instanceNumber, valid range from 32 to 63");
  /**
   * str8 is the bare "in" used by the trend types' single in slot. Numbered inputs use str9 to
   * str24 instead.
   */
  public static StrRef str8 = VmUtil.strConst("in");
  public static StrRef str60 = VmUtil.strConst("BACSvrCalendar object is supported in FG+ or newer only");
  public static StrRef str94 = VmUtil.strConst("Even Month");
  public static StrRef str39 = VmUtil.strConst("commTimeout");
  public static StrRef str65 = VmUtil.strConst("00:00:00");
  public static StrRef str74 = VmUtil.strConst("Any Month, ");
  public static StrRef str17 = VmUtil.strConst("in9");
  public static StrRef str59 = VmUtil.strConst("V1.");
  public static StrRef str146 = VmUtil.strConst("Update PollList : ");
  public static StrRef str13 = VmUtil.strConst("in5");
  public static StrRef str14 = VmUtil.strConst("in6");
  public static StrRef str15 = VmUtil.strConst("in7");
  public static StrRef str32 = VmUtil.strConst("out");
  /**
   * str16 ends the file and completes the in1 to in16 run. Input n is str(8 + n), so in8 is str16
   * and in16 is str24.
   */
  public static StrRef str16 = VmUtil.strConst("in8");

}
