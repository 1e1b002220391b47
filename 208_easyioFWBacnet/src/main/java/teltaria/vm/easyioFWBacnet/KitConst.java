/*
 * Holds the shared constants for this BACnet kit: a Kit handle, one Type handle per component
 * type, one Slot handle per property slot, and a pool of StrRef texts built through
 * VmUtil.strConst for property names, status and error messages, and calendar and schedule
 * wording. Every member is static, so callers read these as shared state without creating an
 * instance. When the class initializes, Java first runs the StrRef field initializers in
 * declaration order and then the static block, which calls initReflect and then initTests.
 * initReflect has an empty body, so the Kit, Type and Slot fields keep their default null unless
 * code elsewhere assigns them. initTests leaves tests as a zero-length array.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance adds
 * nothing because every member is static.
 */
public class KitConst
  {
    /**
     * Kit handle for this package; nothing in this class writes it, so it stays null after class
     * loading unless assigned from outside.
     */
    public static Kit kit;

    /**
     * Type handles, one per component type, declared in the same order as the Slot groups below,
     * from BACSvrPoint through BACnetService. No code here relies on that order; like kit, each
     * field is null after class initialization until something assigns it.
     */
    public static Type typeBACSvrPoint;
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
    public static Type typeBACnetClientLoop;
    public static Type typeBACnetClientMSI;
    public static Type typeBACnetClientMSO;
    public static Type typeBACnetClientMSV;
    public static Type typeBACnetClientNETwork;
    public static Type typeBACnetService;

    /**
     * Slots on BACSvrPoint. BACSvrCalendar, BACSvrSchAnalog and BACSvrSchBool declare their own
     * instanceNumber and objName fields rather than reusing these, so each type's slots are
     * separate handles.
     */
    public static Slot slotBACSvrPoint_instanceNumber;
    public static Slot slotBACSvrPoint_objName;
    public static Slot slotBACSvrPoint_setObjName;

    /**
     * BACServerAV holds 26 slot handles, from out through set; the BACServerBV group below mirrors
     * it name for name and in the same order.
     */
    public static Slot slotBACServerAV_out;
    /**
     * Sixteen numbered inputs. Their names match the string constants str9 to str24, with input N
     * matching str(8+N): in11 has the same text as str19, and in16 the same as str24.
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
     * The two server value groups use the full name relinquishDefault, while the AO, AV, BO, BV,
     * MSO and MSV client groups use relinquishDef; both texts exist, as str27 and str108.
     */
    public static Slot slotBACServerAV_relinquishDefault;
    public static Slot slotBACServerAV_outOfService;
    /**
     * ovr and level appear only in the BACServerAV and BACServerBV groups. manualLifeSafety,
     * manualLifeSafetyAuto, manualOperator, manualOperatorAuto and set recur with the same names
     * in the six writable-style client groups.
     */
    public static Slot slotBACServerAV_ovr;
    public static Slot slotBACServerAV_level;
    public static Slot slotBACServerAV_manualLifeSafety;
    public static Slot slotBACServerAV_manualLifeSafetyAuto;
    public static Slot slotBACServerAV_manualOperator;
    public static Slot slotBACServerAV_manualOperatorAuto;
    public static Slot slotBACServerAV_set;

    /**
     * BACServerBV slots, the same 26 names as BACServerAV, including the in1 to in16 run.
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
     * BACServerNetwork slots. Identity fields come first (objectId, serverName, then firmware,
     * protocol and application versions), followed by two service statuses, the comm-loss pair and
     * the five limit slots.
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
     * Each limit slot has a name string and an out-of-range message whose numbers differ by 5. For
     * example, maxAvExp is str35 with message str40, and maxCalExp is str37 with message str42;
     * the same rule covers maxBvExp (36/41), maxSchAExp (38/43) and maxSchBExp (39/44).
     */
    public static Slot slotBACServerNetwork_maxAvExp;
    public static Slot slotBACServerNetwork_maxBvExp;
    public static Slot slotBACServerNetwork_maxSchAExp;
    public static Slot slotBACServerNetwork_maxSchBExp;
    public static Slot slotBACServerNetwork_maxCalExp;

    /**
     * BACSvrCalendar slots. BACSvrSchAnalog and BACSvrSchBool declare the same seven names, from
     * instanceNumber to nextOut, in the same order.
     */
    public static Slot slotBACSvrCalendar_instanceNumber;
    public static Slot slotBACSvrCalendar_objName;
    public static Slot slotBACSvrCalendar_out;
    public static Slot slotBACSvrCalendar_currentEvent;
    public static Slot slotBACSvrCalendar_nextEventTime;
    public static Slot slotBACSvrCalendar_nextEventSeconds;
    public static Slot slotBACSvrCalendar_nextOut;

    /**
     * Same seven slot names as the calendar group, bound to BACSvrSchAnalog.
     */
    public static Slot slotBACSvrSchAnalog_instanceNumber;
    public static Slot slotBACSvrSchAnalog_objName;
    public static Slot slotBACSvrSchAnalog_out;
    public static Slot slotBACSvrSchAnalog_currentEvent;
    public static Slot slotBACSvrSchAnalog_nextEventTime;
    public static Slot slotBACSvrSchAnalog_nextEventSeconds;
    public static Slot slotBACSvrSchAnalog_nextOut;

    /**
     * Same seven slot names again, bound to BACSvrSchBool.
     */
    public static Slot slotBACSvrSchBool_instanceNumber;
    public static Slot slotBACSvrSchBool_objName;
    public static Slot slotBACSvrSchBool_out;
    public static Slot slotBACSvrSchBool_currentEvent;
    public static Slot slotBACSvrSchBool_nextEventTime;
    public static Slot slotBACSvrSchBool_nextEventSeconds;
    public static Slot slotBACSvrSchBool_nextOut;

    /**
     * BACnetClientPoint has only objectId and pointName. The per-kind client groups below add
     * presentValue, and for AO, AV, BO, BV, MSO and MSV they also add the write-related slots.
     */
    public static Slot slotBACnetClientPoint_objectId;
    public static Slot slotBACnetClientPoint_pointName;

    /**
     * AI, BI, Loop and MSI each have exactly one slot handle, presentValue, and none of the
     * writeFaultCause, input or readWrite slots.
     */
    public static Slot slotBACnetClientAI_presentValue;

    /**
     * AO group of 29 slots: writeFaultCause, presentValue, in1 to in16, then readWrite through
     * set. AV, BO, BV, MSO and MSV repeat these 29 names in the same order.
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
    /**
     * The short form of the name, whose text is also held as str108.
     */
    public static Slot slotBACnetClientAO_relinquishDef;
    /**
     * Per-point write switches. The enableMaxWrite name also exists as str106. BACnetClientNETwork
     * declares its own writeOnStart and writeOnUp slots, and BACnetClientDevices has minWriteTime,
     * maxWriteTime and forceWriteDelay.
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
     * Same 29 slot names as the AO group, bound to BACnetClientAV.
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

    /**
     * Same 29 slot names as the AO group, bound to BACnetClientBO.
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
    public static Slot slotBACnetClientBO_relinquishDef;
    public static Slot slotBACnetClientBO_enableMaxWrite;
    public static Slot slotBACnetClientBO_enableWriteOnUp;
    public static Slot slotBACnetClientBO_enableWriteOnStart;
    public static Slot slotBACnetClientBO_manualLifeSafety;
    public static Slot slotBACnetClientBO_manualLifeSafetyAuto;
    public static Slot slotBACnetClientBO_manualOperator;
    public static Slot slotBACnetClientBO_manualOperatorAuto;
    public static Slot slotBACnetClientBO_set;

    /**
     * Same 29 slot names as the AO group, bound to BACnetClientBV.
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
     * BACnetClientDevices slots, with names used as they stand, such as MacAddr with its capital
     * M. Four of them have matching name strings: datalink is str131, deviceId is str130, slaveMac
     * is str132 and maxWriteTime is str133.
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

    public static Slot slotBACnetClientLoop_presentValue;

    public static Slot slotBACnetClientMSI_presentValue;

    /**
     * Same 29 slot names as the AO group, bound to BACnetClientMSO.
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
    public static Slot slotBACnetClientMSO_relinquishDef;
    public static Slot slotBACnetClientMSO_enableMaxWrite;
    public static Slot slotBACnetClientMSO_enableWriteOnUp;
    public static Slot slotBACnetClientMSO_enableWriteOnStart;
    public static Slot slotBACnetClientMSO_manualLifeSafety;
    public static Slot slotBACnetClientMSO_manualLifeSafetyAuto;
    public static Slot slotBACnetClientMSO_manualOperator;
    public static Slot slotBACnetClientMSO_manualOperatorAuto;
    public static Slot slotBACnetClientMSO_set;

    /**
     * Same 29 slot names as the AO group, bound to BACnetClientMSV.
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
     * BACnetClientNETwork slots: one network-number slot per datalink (ipNetNum, mstpNetNum), the
     * two matching service statuses, and two write-trigger flags. The str136 text refers to a
     * conflict between the two network numbers.
     */
    public static Slot slotBACnetClientNETwork_ipNetNum;
    public static Slot slotBACnetClientNETwork_mstpNetNum;
    public static Slot slotBACnetClientNETwork_ipServiceStatus;
    public static Slot slotBACnetClientNETwork_mstpServiceStatus;
    public static Slot slotBACnetClientNETwork_writeOnStart;
    public static Slot slotBACnetClientNETwork_writeOnUp;

    /**
     * IP datalink settings on BACnetService, with 8 slots: enable, status, faultCause, address,
     * MAC, port, max APDU and segmentation support. The mstp block below also has 8, with comPort
     * and baudRate in place of ip and ipPort.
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
     * MS/TP datalink settings, parallel to the IP block. The str142 and str143 texts deal with the
     * baud rate and the port.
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
     * BBMD settings: enable flag, address, port and TTL.
     */
    public static Slot slotBACnetService_bbmdEnable;
    public static Slot slotBACnetService_bbmdIp;
    public static Slot slotBACnetService_bbmdPort;
    public static Slot slotBACnetService_bbmdTTL;

    /**
     * Service-wide settings, named with underscores or capitals, unlike the camel-case slots
     * above. A text with the prefix setDatabaseRev exists as str144.
     */
    public static Slot slotBACnetService_APDU_Timeout;
    public static Slot slotBACnetService_APDU_Retries;
    public static Slot slotBACnetService_Database_Rev;
    public static Slot slotBACnetService_Max_Info_Frame;
    public static Slot slotBACnetService_MaxMaster;

    /**
     * Has no initializer, so it is null until the static block's call to initTests assigns it.
     */
    public static String[] tests;

    /**
     * String constants, each built once by VmUtil.strConst during class initialization. The number
     * in each name is an identifier, not a position: the fields are declared out of numeric order
     * (str4, str5, str84, ...), so find a text by field name. Each initializer uses only its own
     * literal, so reordering these lines does not change which text a field holds.
     */
    public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
    public static StrRef str5 = VmUtil.strConst("");
    /**
     * str84 and str85 hold Odd Month and Even Month. str71 and str65 differ only by the trailing
     * comma and space on str65, and in the same way str70 ends in a space where str100 ends in a
     * comma and space.
     */
    public static StrRef str84 = VmUtil.strConst("Odd Month");
    /**
     * Month abbreviations run from str72 to str83, so month m (1 to 12) maps to str(71+m). For
     * example, m=4 gives str75, Apr, and m=10 gives str81, Oct. Spellings are exactly as written,
     * such as str78 July and str80 Sept.
     */
    public static StrRef str81 = VmUtil.strConst("Oct");
    public static StrRef str75 = VmUtil.strConst("Apr");
    /**
     * Several load-failure messages (str109, str111, str113, str137, str141) differ only slightly
     * in wording, so a text search for one will not find the others.
     */
    public static StrRef str111 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
    /**
     * str93, str104 and str51 are the support messages for BACSvrSchAnalog, BACSvrSchBool and
     * BACSvrCalendar; str93 capitalizes Newer while the other two do not.
     */
    public static StrRef str93 = VmUtil.strConst("BACSvrSchAnalog object is supported in FG+ or Newer only");
    public static StrRef str142 = VmUtil.strConst("Invalid Baud Rate");
    /**
     * Name text for the maxAvExp slot; its out-of-range message is str40, five numbers higher.
     */
    public static StrRef str35 = VmUtil.strConst("maxAvExp");
    public static StrRef str131 = VmUtil.strConst("datalink");
    /**
     * A single newline character. str98 already ends with its own newline.
     */
    public static StrRef str60 = VmUtil.strConst("\n");
    public static StrRef str130 = VmUtil.strConst("deviceId");
    public static StrRef str91 = VmUtil.strConst("Saturday");
    public static StrRef str104 = VmUtil.strConst("BACSvrSchBool object is supported in FG+ or newer only");
    /**
     * str6 and str7 are the two general instance-number messages; the range-specific ones are
     * str58, str105, str96 and str95.
     */
    public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
    public static StrRef str26 = VmUtil.strConst("enable");
    public static StrRef str28 = VmUtil.strConst("outOfService");
    public static StrRef str113 = VmUtil.strConst("Failed to load share memory");
    public static StrRef str78 = VmUtil.strConst("July");
    public static StrRef str137 = VmUtil.strConst("BACnetService failed to load shared memory");
    public static StrRef str38 = VmUtil.strConst("maxSchAExp");
    public static StrRef str106 = VmUtil.strConst("enableMaxWrite");
    public static StrRef str27 = VmUtil.strConst("relinquishDefault");
    public static StrRef str133 = VmUtil.strConst("maxWriteTime");
    /**
     * str55 is one space and str54 the single digit 0. str56 is eight characters: three two-digit
     * fields joined by colons, the same character held alone in str94.
     */
    public static StrRef str55 = VmUtil.strConst(" ");
    public static StrRef str128 = VmUtil.strConst("not enough spzce to store new value");
    public static StrRef str121 = VmUtil.strConst("the property is not an array");
    /**
     * The prefix shared by str9 through str24: "in" followed by N gives the text of str(8+N), so
     * "in" plus 7 is in7, held in str15.
     */
    public static StrRef str8 = VmUtil.strConst("in");
    public static StrRef str107 = VmUtil.strConst("index");
    /**
     * str117 through str129 form a run of 13 failure texts, covering a full sending queue, no
     * reply, a missing object or property, a non-array property, an out-of-range index, a
     * non-writable target, datatype problems, duplicates, an out-of-range value and lack of space.
     */
    public static StrRef str119 = VmUtil.strConst("specified object doesn't exist");
    public static StrRef str0 = VmUtil.strConst("objName");
    /**
     * Week wording used with the calendar texts: str67 Any Week, str69 Week, and str68 for the
     * last seven days of the month.
     */
    public static StrRef str67 = VmUtil.strConst("Any Week, ");
    public static StrRef str64 = VmUtil.strConst("-");
    public static StrRef str74 = VmUtil.strConst("Mac");
    public static StrRef str63 = VmUtil.strConst("/");
    public static StrRef str54 = VmUtil.strConst("0");
    public static StrRef str146 = VmUtil.strConst("v2.");
    public static StrRef str19 = VmUtil.strConst("in11");
    public static StrRef str18 = VmUtil.strConst("in10");
    public static StrRef str21 = VmUtil.strConst("in13");
    public static StrRef str20 = VmUtil.strConst("in12");
    public static StrRef str139 = VmUtil.strConst("Error -30003");
    public static StrRef str1 = VmUtil.strConst("BACnetService not available");
    public static StrRef str23 = VmUtil.strConst("in15");
    public static StrRef str22 = VmUtil.strConst("in14");
    public static StrRef str94 = VmUtil.strConst(":");
    public static StrRef str24 = VmUtil.strConst("in16");
    public static StrRef str135 = VmUtil.strConst("Datalink down");
    public static StrRef str136 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
    public static StrRef str116 = VmUtil.strConst("Status update failed");
    public static StrRef str143 = VmUtil.strConst("MSTP port occupied");
    public static StrRef str52 = VmUtil.strConst("status");
    public static StrRef str62 = VmUtil.strConst("**");
    public static StrRef str76 = VmUtil.strConst("May");
    public static StrRef str33 = VmUtil.strConst("serverName");
    public static StrRef str40 = VmUtil.strConst("maxAvExp out of range");
    public static StrRef str145 = VmUtil.strConst("v3.");
    /**
     * Each range in these messages is inclusive: 16 to 31 covers 31−16+1 = 16 numbers, 32 to 63
     * covers 32, str58's 0 to 7 covers 8, and str105's 0 to 15 covers 16.
     */
    public static StrRef str96 = VmUtil.strConst("Invalid instanceNumber, valid range from 16 to 31");
    public static StrRef str140 = VmUtil.strConst("Unable to open Bacnet IP socket");
    public static StrRef str95 = VmUtil.strConst("Invalid instanceNumber, valid range from 32 to 63");
    public static StrRef str126 = VmUtil.strConst("duplicate object id");
    public static StrRef str73 = VmUtil.strConst("Feb");
    public static StrRef str77 = VmUtil.strConst("Jun");
    public static StrRef str112 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
    public static StrRef str48 = VmUtil.strConst("Server Name error");
    public static StrRef str122 = VmUtil.strConst("array index is out of range");
    public static StrRef str29 = VmUtil.strConst("Analog Value ");
    public static StrRef str53 = VmUtil.strConst("faultCause");
    public static StrRef str134 = VmUtil.strConst("Invalid device id");
    public static StrRef str110 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
    public static StrRef str99 = VmUtil.strConst("Calendar ");
    public static StrRef str66 = VmUtil.strConst(", ");
    public static StrRef str70 = VmUtil.strConst("Any Day Of Week ");
    public static StrRef str89 = VmUtil.strConst("Thursday");
    public static StrRef str69 = VmUtil.strConst("Week ");
    public static StrRef str124 = VmUtil.strConst("incorrect datatype");
    public static StrRef str30 = VmUtil.strConst("Binary Value ");
    public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
    public static StrRef str44 = VmUtil.strConst("maxSchBExp out of range");
    public static StrRef str34 = VmUtil.strConst("commTimeout");
    public static StrRef str141 = VmUtil.strConst("Unable to load share memory");
    public static StrRef str58 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 7");
    /**
     * Weekday names run from str86 to str92, Monday to Sunday, so day d (Monday = 1) maps to
     * str(85+d). For example, d=4 gives str89, Thursday, and d=7 gives str92, Sunday.
     */
    public static StrRef str86 = VmUtil.strConst("Monday");
    public static StrRef str132 = VmUtil.strConst("slaveMac");
    public static StrRef str108 = VmUtil.strConst("relinquishDef");
    public static StrRef str127 = VmUtil.strConst("value out of range");
    public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
    public static StrRef str65 = VmUtil.strConst("Any Month, ");
    /**
     * str57, str59 and str97 all start with the same "Event : " text; str59 and str97 end in a
     * space, ready for more text after them.
     */
    public static StrRef str57 = VmUtil.strConst("Event : No Event");
    public static StrRef str79 = VmUtil.strConst("Aug");
    public static StrRef str47 = VmUtil.strConst("Object ID error");
    public static StrRef str90 = VmUtil.strConst("Friday");
    public static StrRef str117 = VmUtil.strConst("sending queue full");
    public static StrRef str43 = VmUtil.strConst("maxSchAExp out of range");
    public static StrRef str144 = VmUtil.strConst("setDatabaseRev : ");
    public static StrRef str103 = VmUtil.strConst("Event Time : ");
    public static StrRef str98 = VmUtil.strConst("Exception Schedule\n");
    public static StrRef str36 = VmUtil.strConst("maxBvExp");
    public static StrRef str39 = VmUtil.strConst("maxSchBExp");
    public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
    public static StrRef str100 = VmUtil.strConst("Any Day Of Week, ");
    public static StrRef str25 = VmUtil.strConst("instanceNumber");
    public static StrRef str10 = VmUtil.strConst("in2");
    public static StrRef str9 = VmUtil.strConst("in1");
    public static StrRef str12 = VmUtil.strConst("in4");
    public static StrRef str11 = VmUtil.strConst("in3");
    public static StrRef str14 = VmUtil.strConst("in6");
    public static StrRef str13 = VmUtil.strConst("in5");
    public static StrRef str59 = VmUtil.strConst("Event : Entry ");
    public static StrRef str16 = VmUtil.strConst("in8");
    public static StrRef str115 = VmUtil.strConst("BACnetClientDevices fault");
    public static StrRef str15 = VmUtil.strConst("in7");
    public static StrRef str82 = VmUtil.strConst("Nov");
    public static StrRef str114 = VmUtil.strConst("Invalid object id");
    public static StrRef str17 = VmUtil.strConst("in9");
    public static StrRef str92 = VmUtil.strConst("Sunday");
    public static StrRef str88 = VmUtil.strConst("Wednesday");
    public static StrRef str46 = VmUtil.strConst("BACServerNetwork already exists");
    public static StrRef str125 = VmUtil.strConst("duplicate name");
    /**
     * str102 is str101's text followed by a space and (Inactive).
     */
    public static StrRef str102 = VmUtil.strConst("Schedule Default (Inactive)");
    public static StrRef str120 = VmUtil.strConst("specified property doesn't exist");
    public static StrRef str49 = VmUtil.strConst("easyioFW14/08");
    public static StrRef str51 = VmUtil.strConst("BACSvrCalendar object is supported in FG+ or newer only");
    public static StrRef str37 = VmUtil.strConst("maxCalExp");
    public static StrRef str80 = VmUtil.strConst("Sept");
    public static StrRef str56 = VmUtil.strConst("00:00:00");
    public static StrRef str68 = VmUtil.strConst("Last 7 days of the month, ");
    public static StrRef str105 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 15");
    public static StrRef str87 = VmUtil.strConst("Tuesday");
    public static StrRef str109 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
    public static StrRef str85 = VmUtil.strConst("Even Month");
    public static StrRef str32 = VmUtil.strConst("objectId");
    public static StrRef str138 = VmUtil.strConst("Modbus Master running");
    public static StrRef str97 = VmUtil.strConst("Event : ");
    public static StrRef str83 = VmUtil.strConst("Dec");
    public static StrRef str118 = VmUtil.strConst("no reply from target device");
    public static StrRef str129 = VmUtil.strConst("datatype not supported");
    public static StrRef str101 = VmUtil.strConst("Schedule Default");
    /**
     * str50 starts with a capital V, while str146 and str145 start with a lowercase v, so the
     * three version prefixes are distinct texts even apart from the digit.
     */
    public static StrRef str50 = VmUtil.strConst("V1.");
    public static StrRef str61 = VmUtil.strConst("Period : ");
    public static StrRef str71 = VmUtil.strConst("Any Month");
    public static StrRef str72 = VmUtil.strConst("Jan");
    public static StrRef str45 = VmUtil.strConst("Error Code : ");
    public static StrRef str123 = VmUtil.strConst("specified is currently not writable");
    public static StrRef str41 = VmUtil.strConst("maxBvExp out of range");
    public static StrRef str31 = VmUtil.strConst("Only Supported version equal or later than b13");
    public static StrRef str42 = VmUtil.strConst("maxCalExp out of range");

    /**
     * Runs once, when the JVM initializes KitConst. Because Java runs static field initializers
     * and static blocks in textual order, every strN above is already set when this block starts.
     */
    static
      {
        // Runs first. Its body is empty, so the Kit, Type and Slot fields are still at their
        // default null when initTests runs.
        initReflect();
        // The two calls share no state, so as the code stands swapping them would not change any
        // field's value.
        initTests();
      }

    /**
     * Package-private and static, so only code in this package can call it; any call, including a
     * repeat, leaves every field unchanged.
     */
    static void initReflect() 
      {
      }

    /**
     * Creates a new array on every call, so a later call replaces whatever array tests held
     * before.
     */
    static void initTests() 
      {
        // A zero-length array rather than null: tests.length reads as 0, and an enhanced for loop
        // over it runs zero times instead of throwing a NullPointerException.
        tests  = new String[]{};
      }
  }
