/*
 * Gathers the static handles for a BACnet kit in one class: a Kit, one Type per kit type, one Slot
 * per slot of those types, and a pool of shared StrRef text constants. Loading the class runs the
 * static block first, which calls initReflect and then initTests. Only after that do the StrRef
 * field initializers run, because Java runs static initializers in source order. Nothing in this
 * class assigns kit, the Type fields or the Slot fields, so each reads as null until other code
 * stores a value into it.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so callers reach each field through the class name and need no instance;
 * with no constructor declared, Java still supplies the default public one.
 */
public class KitConst
{

////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

  static
  {
    // This runs before any StrRef constant below exists, because the static block comes ahead of
    // those field initializers in the source. Code reached from here would read every strN field
    // as null.
    initReflect();
    // Called second, so tests is set only after initReflect returns; since initReflect has an
    // empty body, swapping the two calls would not change the outcome.
    initTests();
  }

////////////////////////////////////////////////////////////////
// Kit Registration
////////////////////////////////////////////////////////////////

  static void initReflect() {}
  /**
   * Declared without an initializer and never assigned in this class, so kit starts as null; a
   * reader that needs a Kit gets null until some other code has stored one here.
   */
  public static Kit kit;


////////////////////////////////////////////////////////////////
// Runnable Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // A zero-length array rather than null, so a loop over tests or a read of tests.length works
    // and simply does nothing.
    tests = new String[0];
  }
  /**
   * Set by initTests during class initialization; being public and non-final, it can be replaced
   * later by any code that sees this class.
   */
  public static String[] tests;

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

  public static Type typeBACSvrPoint;
  /**
   * Like typeBACSvrPoint above, these Type fields have no initializer and stay null until assigned
   * from outside this class. Each Slot field below carries one of these type names as its prefix,
   * before the first underscore.
   */
  public static Type typeBACServerAV;
  public static Type typeBACServerBV;
  public static Type typeBACServerMSV;
  public static Type typeBACServerNetwork;
  public static Type typeBACSvrTrendLog;
  /**
   * The three trend types each get a single in slot below, while the shared trend-log slots are
   * declared under the BACSvrTrendLog prefix.
   */
  public static Type typeBACServerTrendBool;
  public static Type typeBACServerTrendFloat;
  public static Type typeBACServerTrendInt;
  /**
   * The calendar and the two schedule types carry the same seven slot suffixes below, from
   * instanceNumber through nextOut, each declared once per type.
   */
  public static Type typeBACSvrCalendar;
  public static Type typeBACSvrSchAnalog;
  public static Type typeBACSvrSchBool;
  /**
   * BACnetClientPoint has only objectId and pointName slots. The AI, BI, Loop and MSI client types
   * each add just presentValue. The AO, AV, BO, BV, MSO and MSV client types each add the same
   * 29-slot write set.
   */
  public static Type typeBACnetClientPoint;
  public static Type typeBACnetClientAI;
  public static Type typeBACnetClientAO;
  public static Type typeBACnetClientAV;
  public static Type typeBACnetClientBI;
  public static Type typeBACnetClientBO;
  public static Type typeBACnetClientBV;
  /**
   * BACnetClientDevices has thirteen slots below, and BACnetClientNETwork has seven.
   */
  public static Type typeBACnetClientDevices;
  public static Type typeBACnetClientLoop;
  public static Type typeBACnetClientMSI;
  public static Type typeBACnetClientMSO;
  public static Type typeBACnetClientMSV;
  public static Type typeBACnetClientNETwork;
  /**
   * BACnetService has the longest slot list of any type here, 25 fields, declared last in the slot
   * block.
   */
  public static Type typeBACnetService;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static Slot slotBACSvrPoint_instanceNumber;
  /**
   * Like instanceNumber above, every Slot field is declared without an initializer and is null
   * until assigned outside this class. The text after the first underscore is the slot name, and
   * several of those names also appear as text among the StrRef constants at the end.
   */
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_setObjName;
  /**
   * BACServerAV owns 27 slots: out, sixteen numbered inputs, then relinquishDefault, outOfService,
   * ovr, level, covIncrement, four manual slots and set. For example, 1 + 16 + 5 + 4 + 1 = 27.
   */
  public static Slot slotBACServerAV_out;
  /**
   * in1 to in16 are separate fields rather than an array, so code that works by input number must
   * name each field on its own. The StrRef constants str9 to str24 hold the matching text names.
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
   * The server types spell this slot relinquishDefault, while the client types below use
   * relinquishDef. The StrRef constants keep both spellings, as str27 and str117.
   */
  public static Slot slotBACServerAV_relinquishDefault;
  public static Slot slotBACServerAV_outOfService;
  public static Slot slotBACServerAV_ovr;
  public static Slot slotBACServerAV_level;
  /**
   * covIncrement appears only on BACServerAV. That is why BACServerBV below has 26 slots, one
   * fewer than BACServerAV's 27.
   */
  public static Slot slotBACServerAV_covIncrement;
  /**
   * Each manual slot has an Auto twin, one pair for life safety and one for operator. The same
   * four appear on every type here that has numbered inputs, server or client.
   */
  public static Slot slotBACServerAV_manualLifeSafety;
  public static Slot slotBACServerAV_manualLifeSafetyAuto;
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_manualOperatorAuto;
  public static Slot slotBACServerAV_set;
  /**
   * BACServerBV repeats the BACServerAV layout slot for slot, without covIncrement: out, in1 to
   * in16, relinquishDefault through level, the four manual slots and set.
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
  public static Slot slotBACServerBV_ovr;
  public static Slot slotBACServerBV_level;
  public static Slot slotBACServerBV_manualLifeSafety;
  public static Slot slotBACServerBV_manualLifeSafetyAuto;
  public static Slot slotBACServerBV_manualOperator;
  public static Slot slotBACServerBV_manualOperatorAuto;
  public static Slot slotBACServerBV_set;
  /**
   * BACServerMSV has 29 slots: the 26 of BACServerBV plus outStr, maxState and stateText. The last
   * two also have text names in the pool, str33 and str34.
   */
  public static Slot slotBACServerMSV_out;
  public static Slot slotBACServerMSV_outStr;
  public static Slot slotBACServerMSV_in1;
  public static Slot slotBACServerMSV_in2;
  public static Slot slotBACServerMSV_in3;
  public static Slot slotBACServerMSV_in4;
  public static Slot slotBACServerMSV_in5;
  public static Slot slotBACServerMSV_in6;
  public static Slot slotBACServerMSV_in7;
  public static Slot slotBACServerMSV_in8;
  public static Slot slotBACServerMSV_in9;
  public static Slot slotBACServerMSV_in10;
  public static Slot slotBACServerMSV_in11;
  public static Slot slotBACServerMSV_in12;
  public static Slot slotBACServerMSV_in13;
  public static Slot slotBACServerMSV_in14;
  public static Slot slotBACServerMSV_in15;
  public static Slot slotBACServerMSV_in16;
  public static Slot slotBACServerMSV_relinquishDefault;
  public static Slot slotBACServerMSV_outOfService;
  public static Slot slotBACServerMSV_ovr;
  public static Slot slotBACServerMSV_level;
  public static Slot slotBACServerMSV_maxState;
  public static Slot slotBACServerMSV_stateText;
  public static Slot slotBACServerMSV_manualLifeSafety;
  public static Slot slotBACServerMSV_manualLifeSafetyAuto;
  public static Slot slotBACServerMSV_manualOperator;
  public static Slot slotBACServerMSV_manualOperatorAuto;
  public static Slot slotBACServerMSV_set;
  /**
   * BACServerNetwork has fifteen slots, ending in six limit slots named maxAvExp through
   * maxMsvExp. The pool holds a text name for all six, str40 to str45. It also holds an
   * out-of-range message for five of them, from str46 to str50.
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
   * The limit slots are declared in the order Av, Bv, SchA, SchB, Cal, Msv. Their name strings run
   * str40 Av, str41 Bv, str42 Cal, str43 SchA, str44 SchB, str45 Msv, so the two orders differ.
   */
  public static Slot slotBACServerNetwork_maxAvExp;
  public static Slot slotBACServerNetwork_maxBvExp;
  public static Slot slotBACServerNetwork_maxSchAExp;
  public static Slot slotBACServerNetwork_maxSchBExp;
  public static Slot slotBACServerNetwork_maxCalExp;
  public static Slot slotBACServerNetwork_maxMsvExp;
  /**
   * BACSvrTrendLog has 27 slots. Its instanceNumber and objName are separate fields from the
   * same-named slots on BACSvrPoint and the schedule types.
   */
  public static Slot slotBACSvrTrendLog_index;
  public static Slot slotBACSvrTrendLog_status;
  public static Slot slotBACSvrTrendLog_faultCause;
  public static Slot slotBACSvrTrendLog_enable;
  public static Slot slotBACSvrTrendLog_instanceNumber;
  public static Slot slotBACSvrTrendLog_objName;
  public static Slot slotBACSvrTrendLog_currentBufCount;
  public static Slot slotBACSvrTrendLog_totalRecCount;
  public static Slot slotBACSvrTrendLog_logInterval;
  public static Slot slotBACSvrTrendLog_stopIfFull;
  /**
   * The start time is split into six slots, startYear through startMin, after the startTimeDisable
   * flag. The stop time that follows mirrors this layout field for field, so the two blocks must
   * change together.
   */
  public static Slot slotBACSvrTrendLog_startTimeDisable;
  public static Slot slotBACSvrTrendLog_startYear;
  public static Slot slotBACSvrTrendLog_startMonth;
  public static Slot slotBACSvrTrendLog_startDay;
  public static Slot slotBACSvrTrendLog_startDow;
  public static Slot slotBACSvrTrendLog_startHour;
  public static Slot slotBACSvrTrendLog_startMin;
  public static Slot slotBACSvrTrendLog_stopTimeDisable;
  public static Slot slotBACSvrTrendLog_stopYear;
  public static Slot slotBACSvrTrendLog_stopMonth;
  public static Slot slotBACSvrTrendLog_stopDay;
  public static Slot slotBACSvrTrendLog_stopDow;
  public static Slot slotBACSvrTrendLog_stopHour;
  public static Slot slotBACSvrTrendLog_stopMin;
  /**
   * objName is declared on five types and setObjName on two, each time as a separate field. Code
   * must use the field whose prefix matches the type it is handling.
   */
  public static Slot slotBACSvrTrendLog_setObjName;
  public static Slot slotBACSvrTrendLog_setEnable;
  public static Slot slotBACSvrTrendLog_clearRecords;
  /**
   * Each trend type gets its own in field; these are three separate Slot handles even though the
   * slot name is the same.
   */
  public static Slot slotBACServerTrendBool_in;
  public static Slot slotBACServerTrendFloat_in;
  public static Slot slotBACServerTrendInt_in;
  /**
   * The seven calendar slots are repeated with the same suffixes for BACSvrSchAnalog and
   * BACSvrSchBool below, 21 fields in all.
   */
  public static Slot slotBACSvrCalendar_instanceNumber;
  public static Slot slotBACSvrCalendar_objName;
  public static Slot slotBACSvrCalendar_out;
  public static Slot slotBACSvrCalendar_currentEvent;
  public static Slot slotBACSvrCalendar_nextEventTime;
  public static Slot slotBACSvrCalendar_nextEventSeconds;
  public static Slot slotBACSvrCalendar_nextOut;
  public static Slot slotBACSvrSchAnalog_instanceNumber;
  public static Slot slotBACSvrSchAnalog_objName;
  public static Slot slotBACSvrSchAnalog_out;
  public static Slot slotBACSvrSchAnalog_currentEvent;
  public static Slot slotBACSvrSchAnalog_nextEventTime;
  public static Slot slotBACSvrSchAnalog_nextEventSeconds;
  public static Slot slotBACSvrSchAnalog_nextOut;
  public static Slot slotBACSvrSchBool_instanceNumber;
  public static Slot slotBACSvrSchBool_objName;
  public static Slot slotBACSvrSchBool_out;
  public static Slot slotBACSvrSchBool_currentEvent;
  public static Slot slotBACSvrSchBool_nextEventTime;
  public static Slot slotBACSvrSchBool_nextEventSeconds;
  public static Slot slotBACSvrSchBool_nextOut;
  /**
   * Only BACnetClientPoint declares objectId and pointName, and none of the specific client types
   * below repeats them.
   */
  public static Slot slotBACnetClientPoint_objectId;
  public static Slot slotBACnetClientPoint_pointName;
  public static Slot slotBACnetClientAI_presentValue;
  /**
   * The AO write set opens with writeFaultCause and presentValue, then in1 to in16, then the six
   * slots from readWrite to enableWriteOnStart, the four manual slots and set. That is 2 + 16 + 6
   * + 4 + 1 = 29.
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
  public static Slot slotBACnetClientAO_relinquishDef;
  /**
   * The three enable flags share name parts with writeOnUp and writeOnStart on BACnetClientNETwork
   * and with maxWriteTime on BACnetClientDevices. This class declares no link between those
   * fields.
   */
  public static Slot slotBACnetClientAO_enableMaxWrite;
  public static Slot slotBACnetClientAO_enableWriteOnUp;
  public static Slot slotBACnetClientAO_enableWriteOnStart;
  public static Slot slotBACnetClientAO_manualLifeSafety;
  public static Slot slotBACnetClientAO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientAO_manualOperator;
  public static Slot slotBACnetClientAO_manualOperatorAuto;
  public static Slot slotBACnetClientAO_set;
  /**
   * BACnetClientAV, and later BO, BV, MSO and MSV, repeat the AO write set in the same order, each
   * with its own 29 fields.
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
  public static Slot slotBACnetClientAV_relinquishDef;
  public static Slot slotBACnetClientAV_enableMaxWrite;
  public static Slot slotBACnetClientAV_enableWriteOnUp;
  public static Slot slotBACnetClientAV_enableWriteOnStart;
  public static Slot slotBACnetClientAV_manualLifeSafety;
  public static Slot slotBACnetClientAV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientAV_manualOperator;
  public static Slot slotBACnetClientAV_manualOperatorAuto;
  public static Slot slotBACnetClientAV_set;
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
  public static Slot slotBACnetClientBO_readWrite;
  public static Slot slotBACnetClientBO_writeStatus;
  public static Slot slotBACnetClientBO_relinquishDef;
  public static Slot slotBACnetClientBO_enableMaxWrite;
  public static Slot slotBACnetClientBO_enableWriteOnUp;
  public static Slot slotBACnetClientBO_enableWriteOnStart;
  public static Slot slotBACnetClientBO_manualLifeSafety;
  public static Slot slotBACnetClientBO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientBO_manualOperator;
  public static Slot slotBACnetClientBO_manualOperatorAuto;
  public static Slot slotBACnetClientBO_set;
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
  public static Slot slotBACnetClientBV_relinquishDef;
  public static Slot slotBACnetClientBV_enableMaxWrite;
  public static Slot slotBACnetClientBV_enableWriteOnUp;
  public static Slot slotBACnetClientBV_enableWriteOnStart;
  public static Slot slotBACnetClientBV_manualLifeSafety;
  public static Slot slotBACnetClientBV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientBV_manualOperator;
  public static Slot slotBACnetClientBV_manualOperatorAuto;
  public static Slot slotBACnetClientBV_set;
  /**
   * The Devices slot MacAddr starts with a capital letter, unlike its neighbours. The field name
   * keeps that case, so a search for macAddr will not find it.
   */
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_deviceId;
  public static Slot slotBACnetClientDevices_deviceName;
  public static Slot slotBACnetClientDevices_MacAddr;
  public static Slot slotBACnetClientDevices_minWriteTime;
  public static Slot slotBACnetClientDevices_isSlaveDevice;
  public static Slot slotBACnetClientDevices_slaveMac;
  public static Slot slotBACnetClientDevices_maxWriteTime;
  public static Slot slotBACnetClientDevices_forceWriteDelay;
  /**
   * The four action slots at the end of Devices have name-matched log prefixes in the pool:
   * str143, str144, str145 and str146.
   */
  public static Slot slotBACnetClientDevices_setDeviceId;
  public static Slot slotBACnetClientDevices_setDeviceName;
  public static Slot slotBACnetClientDevices_updatePollList;
  public static Slot slotBACnetClientDevices_readDeviceID;
  /**
   * Loop and MSI, like AI and BI, carry only presentValue and have none of the write slots.
   */
  public static Slot slotBACnetClientLoop_presentValue;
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
  public static Slot slotBACnetClientMSO_readWrite;
  public static Slot slotBACnetClientMSO_writeStatus;
  public static Slot slotBACnetClientMSO_relinquishDef;
  public static Slot slotBACnetClientMSO_enableMaxWrite;
  public static Slot slotBACnetClientMSO_enableWriteOnUp;
  public static Slot slotBACnetClientMSO_enableWriteOnStart;
  public static Slot slotBACnetClientMSO_manualLifeSafety;
  public static Slot slotBACnetClientMSO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientMSO_manualOperator;
  public static Slot slotBACnetClientMSO_manualOperatorAuto;
  public static Slot slotBACnetClientMSO_set;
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
  public static Slot slotBACnetClientMSV_relinquishDef;
  public static Slot slotBACnetClientMSV_enableMaxWrite;
  public static Slot slotBACnetClientMSV_enableWriteOnUp;
  public static Slot slotBACnetClientMSV_enableWriteOnStart;
  public static Slot slotBACnetClientMSV_manualLifeSafety;
  public static Slot slotBACnetClientMSV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientMSV_manualOperator;
  public static Slot slotBACnetClientMSV_manualOperatorAuto;
  public static Slot slotBACnetClientMSV_set;
  /**
   * BACnetClientNETwork keeps separate network numbers for IP and MSTP. str150 is the message text
   * for the two numbers conflicting.
   */
  public static Slot slotBACnetClientNETwork_ipNetNum;
  public static Slot slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus;
  public static Slot slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart;
  public static Slot slotBACnetClientNETwork_writeOnUp;
  public static Slot slotBACnetClientNETwork_pingInterval;
  /**
   * The IP group and the MSTP group have eight slots each. Each group runs enabled, status and
   * faultCause, then its addressing slots, then MAC, maxAPDU and segmentation support. The bbmd
   * slots and five more follow.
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
  public static Slot slotBACnetService_bbmdEnable;
  public static Slot slotBACnetService_bbmdIp;
  public static Slot slotBACnetService_bbmdPort;
  public static Slot slotBACnetService_bbmdTTL;
  /**
   * These five names contain underscores of their own, so the field name must be split at the
   * first underscore only. For example, slotBACnetService_APDU_Timeout gives the type
   * BACnetService and the slot APDU_Timeout.
   */
  public static Slot slotBACnetService_APDU_Timeout;
  public static Slot slotBACnetService_APDU_Retries;
  public static Slot slotBACnetService_Database_Rev;
  public static Slot slotBACnetService_Max_Info_Frame;
  public static Slot slotBACnetService_MaxMaster;

////////////////////////////////////////////////////////////////
// StrRef Constants
////////////////////////////////////////////////////////////////

  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Each StrRef constant comes from one VmUtil.strConst call during class initialization, after
   * the static block above. The number after str does not follow declaration order: str5 and str6
   * come first and str0 appears much later, so a constant must be found by its field name.
   */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str132 = VmUtil.strConst("specified is currently not writable");
  public static StrRef str78 = VmUtil.strConst("Week ");
  public static StrRef str158 = VmUtil.strConst("setDatabaseRev : ");
  public static StrRef str122 = VmUtil.strConst("Failed to load share memory");
  public static StrRef str146 = VmUtil.strConst("Read deviceId : ");
  public static StrRef str93 = VmUtil.strConst("Odd Month");
  public static StrRef str69 = VmUtil.strConst("\n");
  public static StrRef str154 = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef str68 = VmUtil.strConst("Event : Entry ");
  /**
   * There are four instance-number range messages, for 0 to 7, 0 to 15, 16 to 31 and 32 to 63,
   * declared out of order as str67, str114, str105 and str104. In this class the text is the only
   * place these bounds appear.
   */
  public static StrRef str105 = VmUtil.strConst("Invalid instanceNumber, valid range from 16 to 31");
  public static StrRef str119 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str131 = VmUtil.strConst("array index is out of range");
  public static StrRef str143 = VmUtil.strConst("Write deviceId : ");
  /**
   * Day names run from str95 Monday to str101 Sunday, consecutive in number but scattered in the
   * source. In the same way, month labels run from str81 Jan to str92 Dec.
   */
  public static StrRef str98 = VmUtil.strConst("Thursday");
  public static StrRef str147 = VmUtil.strConst("Error Code - ");
  public static StrRef str136 = VmUtil.strConst("value out of range");
  public static StrRef str117 = VmUtil.strConst("relinquishDef");
  public static StrRef str46 = VmUtil.strConst("maxAvExp out of range");
  /**
   * Several schedule fragments come in pairs that differ only by a trailing comma and space.
   * Examples are str74 and str80 for Any Month, and str109 and str79 for Any Day Of Week.
   */
  public static StrRef str76 = VmUtil.strConst("Any Week, ");
  public static StrRef str89 = VmUtil.strConst("Sept");
  public static StrRef str71 = VmUtil.strConst("**");
  public static StrRef str77 = VmUtil.strConst("Last 7 days of the month, ");
  public static StrRef str62 = VmUtil.strConst("faultCause");
  public static StrRef str64 = VmUtil.strConst(" ");
  public static StrRef str33 = VmUtil.strConst("maxState");
  /**
   * str1 to str4 are availability messages, for the service, the server network and the datalinks.
   * Together with str52, str119 and str121, they report a missing or duplicate parent or service.
   */
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str44 = VmUtil.strConst("maxSchBExp");
  public static StrRef str152 = VmUtil.strConst("Modbus Master running");
  public static StrRef str135 = VmUtil.strConst("duplicate object id");
  public static StrRef str90 = VmUtil.strConst("Oct");
  public static StrRef str75 = VmUtil.strConst(", ");
  public static StrRef str38 = VmUtil.strConst("serverName");
  /**
   * Single-character separators such as str72, str73, str103, str64 and str69 are kept as shared
   * constants next to the longer messages.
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
   * The client write error texts run from str128 to str138, one constant per error in number
   * order. For example, str128 is the missing-object text and str138 the unsupported-datatype
   * text.
   */
  public static StrRef str129 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str125 = VmUtil.strConst("Status update failed");
  public static StrRef str103 = VmUtil.strConst(":");
  public static StrRef str150 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  public static StrRef str157 = VmUtil.strConst("MSTP port occupied");
  public static StrRef str58 = VmUtil.strConst("Trend Log ");
  public static StrRef str49 = VmUtil.strConst("maxSchAExp out of range");
  public static StrRef str149 = VmUtil.strConst("Datalink down");
  public static StrRef str142 = VmUtil.strConst("maxWriteTime");
  public static StrRef str36 = VmUtil.strConst("Only Supported version equal or later than b13");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str111 = VmUtil.strConst("Schedule Default (Inactive)");
  /**
   * str0 and the other slot-name strings, such as str25 instanceNumber and str37 objectId, spell
   * the slot names exactly as they appear after the underscore in the Slot fields.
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
  public static StrRef str156 = VmUtil.strConst("Invalid Baud Rate");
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
  public static StrRef str153 = VmUtil.strConst("Error -30003");
  public static StrRef str118 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str42 = VmUtil.strConst("maxCalExp");
  public static StrRef str40 = VmUtil.strConst("maxAvExp");
  public static StrRef str26 = VmUtil.strConst("enable");
  /**
   * Five messages report failure to load shared memory: str122, str151, str118, str120 and str155.
   * They differ in which component they name.
   */
  public static StrRef str151 = VmUtil.strConst("BACnetService failed to load shared memory");
  public static StrRef str140 = VmUtil.strConst("datalink");
  public static StrRef str95 = VmUtil.strConst("Monday");
  public static StrRef str66 = VmUtil.strConst("Event : No Event");
  public static StrRef str109 = VmUtil.strConst("Any Day Of Week, ");
  public static StrRef str97 = VmUtil.strConst("Wednesday");
  public static StrRef str128 = VmUtil.strConst("specified object doesn't exist");
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str53 = VmUtil.strConst("Object ID error");
  public static StrRef str139 = VmUtil.strConst("deviceId");
  public static StrRef str56 = VmUtil.strConst("logInterval");
  public static StrRef str47 = VmUtil.strConst("maxBvExp out of range");
  public static StrRef str123 = VmUtil.strConst("Invalid object id");
  public static StrRef str116 = VmUtil.strConst("index");
  /**
   * The event and schedule texts str66, str68, str106, str107, str110, str111 and str112 hold
   * labels that end in a space, colon or newline where more text follows.
   */
  public static StrRef str106 = VmUtil.strConst("Event : ");
  public static StrRef str45 = VmUtil.strConst("maxMsvExp");
  public static StrRef str51 = VmUtil.strConst("Error Code : ");
  public static StrRef str61 = VmUtil.strConst("status");
  public static StrRef str107 = VmUtil.strConst("Exception Schedule\n");
  public static StrRef str52 = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef str115 = VmUtil.strConst("enableMaxWrite");
  public static StrRef str113 = VmUtil.strConst("BACSvrSchBool object is supported in FG+ or newer only");
  public static StrRef str25 = VmUtil.strConst("instanceNumber");
  public static StrRef str88 = VmUtil.strConst("Aug");
  public static StrRef str43 = VmUtil.strConst("maxSchAExp");
  public static StrRef str83 = VmUtil.strConst("Mac");
  public static StrRef str110 = VmUtil.strConst("Schedule Default");
  public static StrRef str81 = VmUtil.strConst("Jan");
  public static StrRef str155 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str30 = VmUtil.strConst("Analog Value ");
  public static StrRef str160 = VmUtil.strConst("v2.");
  public static StrRef str101 = VmUtil.strConst("Sunday");
  public static StrRef str108 = VmUtil.strConst("Calendar ");
  public static StrRef str31 = VmUtil.strConst("Binary Value ");
  public static StrRef str28 = VmUtil.strConst("outOfService");
  public static StrRef str41 = VmUtil.strConst("maxBvExp");
  public static StrRef str120 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str114 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 15");
  public static StrRef str29 = VmUtil.strConst("covIncrement");
  public static StrRef str148 = VmUtil.strConst("Invalid device id");
  public static StrRef str130 = VmUtil.strConst("the property is not an array");
  public static StrRef str124 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str100 = VmUtil.strConst("Saturday");
  public static StrRef str102 = VmUtil.strConst("BACSvrSchAnalog object is supported in FG+ or Newer only");
  public static StrRef str85 = VmUtil.strConst("May");
  public static StrRef str34 = VmUtil.strConst("stateText");
  public static StrRef str159 = VmUtil.strConst("v3.");
  public static StrRef str112 = VmUtil.strConst("Event Time : ");
  public static StrRef str133 = VmUtil.strConst("incorrect datatype");
  public static StrRef str99 = VmUtil.strConst("Friday");
  public static StrRef str27 = VmUtil.strConst("relinquishDefault");
  public static StrRef str127 = VmUtil.strConst("no reply from target device");
  public static StrRef str10 = VmUtil.strConst("in2");
  /**
   * The numbered input names follow a fixed offset: inN is str(8 + N). For example, in1 is str9
   * and in12 is str20, up to in16 as str24.
   */
  public static StrRef str9 = VmUtil.strConst("in1");
  public static StrRef str48 = VmUtil.strConst("maxCalExp out of range");
  public static StrRef str12 = VmUtil.strConst("in4");
  public static StrRef str11 = VmUtil.strConst("in3");
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
  public static StrRef str55 = VmUtil.strConst("FW14/08/28");
  public static StrRef str144 = VmUtil.strConst("Write deviceName : ");
  public static StrRef str91 = VmUtil.strConst("Nov");
  public static StrRef str104 = VmUtil.strConst("Invalid instanceNumber, valid range from 32 to 63");
  /**
   * str8 holds the bare prefix in, separate from the sixteen full input names.
   */
  public static StrRef str8 = VmUtil.strConst("in");
  public static StrRef str60 = VmUtil.strConst("BACSvrCalendar object is supported in FG+ or newer only");
  public static StrRef str94 = VmUtil.strConst("Even Month");
  public static StrRef str39 = VmUtil.strConst("commTimeout");
  public static StrRef str65 = VmUtil.strConst("00:00:00");
  public static StrRef str74 = VmUtil.strConst("Any Month, ");
  public static StrRef str17 = VmUtil.strConst("in9");
  public static StrRef str59 = VmUtil.strConst("V1.");
  public static StrRef str145 = VmUtil.strConst("Update PollList : ");
  public static StrRef str13 = VmUtil.strConst("in5");
  public static StrRef str14 = VmUtil.strConst("in6");
  public static StrRef str15 = VmUtil.strConst("in7");
  /**
   * str32 is text, while the out slots above are Slot handles, so the two are not interchangeable.
   */
  public static StrRef str32 = VmUtil.strConst("out");
  public static StrRef str16 = VmUtil.strConst("in8");

}
