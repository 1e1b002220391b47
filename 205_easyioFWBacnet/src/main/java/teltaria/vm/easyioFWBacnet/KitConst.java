/*
 * Holds process-wide handles to a kit, its types and their slots, plus a set of string constants,
 * all as public static fields that other code reads by name. Class loading first runs the strConst
 * initializers in the order they are written, then the static block calls initReflect and after it
 * initTests. initReflect has an empty body, so the Kit, Type and Slot fields get no value here and
 * read as null once loading finishes, while initTests leaves tests holding an empty array. The
 * class has no instance members, so every reader sees the same shared static fields.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// KitConst
//
public class KitConst
{

        /**
         * Kit handle, typed by the imported Kit class; it is null after class loading because
         * initReflect assigns nothing, so any caller that dereferences it must first check it or
         * know it was set.
         */
        public static Kit kit;
        /**
         * One Type field per kit type, named type plus the type name; like the kit field they are
         * not final and start null, and nothing in this class links a Type to its Slot fields
         * except the shared name prefix.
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
         * Slot fields follow the pattern slot, owning type name, underscore, slot name, so
         * slotBACSvrPoint_objName is the objName slot of BACSvrPoint; grouping is by that prefix
         * only, and each one starts null like the Type fields.
         */
        public static Slot slotBACSvrPoint_instanceNumber;
        public static Slot slotBACSvrPoint_objName;
        public static Slot slotBACSvrPoint_setObjName;
        /**
         * The BACServerAV slots run out, then in1 through in16, then relinquishDefault,
         * outOfService, the four manual fields and set; BACServerBV repeats the same names in the
         * same order, so code indexing either group by suffix can use one set of names.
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
         * Same slot names and order as the BACServerAV group above, declared separately because
         * each Slot field is tied to its own owning type prefix.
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
         * Slots of BACServerNetwork, including the two service status fields and the commLost and
         * commTimeout pair; str33 holds the text commTimeout, matching the last of these slot
         * names.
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
         * BACnetClientPoint declares only objectId and pointName here, while the AI, BI, MSI and
         * Loop groups below each declare only presentValue.
         */
        public static Slot slotBACnetClientPoint_objectId;
        public static Slot slotBACnetClientPoint_pointName;
        public static Slot slotBACnetClientAI_presentValue;
        /**
         * The writable client groups AO, AV, BO, BV, MSO and MSV share one layout:
         * writeFaultCause, presentValue, in1 through in16, readWrite, writeStatus, relinquishDef,
         * the three enable flags, the four manual fields and set. Code that handles several of
         * them by slot name can rely on this matching set of names.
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
        public static Slot slotBACnetClientAO_enableMaxWrite;
        public static Slot slotBACnetClientAO_enableWriteOnUp;
        public static Slot slotBACnetClientAO_enableWriteOnStart;
        public static Slot slotBACnetClientAO_manualLifeSafety;
        public static Slot slotBACnetClientAO_manualLifeSafetyAuto;
        public static Slot slotBACnetClientAO_manualOperator;
        public static Slot slotBACnetClientAO_manualOperatorAuto;
        public static Slot slotBACnetClientAO_set;
        /**
         * AnalogValue-style client slots, same names and order as the AO group, but the field
         * names include AV so they stay distinct from BACServerAV fields of similar meaning.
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
        /**
         * BI carries a single presentValue slot and no input or write-control slots, unlike BO
         * right after it.
         */
        public static Slot slotBACnetClientBI_presentValue;
        /**
         * BO group, matching the AO layout from writeFaultCause through set.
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
         * BV group, matching the AO layout; note the client groups use relinquishDef while the
         * server groups use relinquishDefault, and the string table has both spellings as str42
         * and str27.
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
         * Device-level client slots: datalink, deviceId, deviceName, MacAddr and the three write
         * timing fields; str65, str64 and str66 hold the texts datalink, deviceId and
         * maxWriteTime, which match three of these slot names.
         */
        public static Slot slotBACnetClientDevices_datalink;
        public static Slot slotBACnetClientDevices_deviceId;
        public static Slot slotBACnetClientDevices_deviceName;
        public static Slot slotBACnetClientDevices_MacAddr;
        public static Slot slotBACnetClientDevices_minWriteTime;
        public static Slot slotBACnetClientDevices_maxWriteTime;
        public static Slot slotBACnetClientDevices_forceWriteDelay;
        /**
         * Loop and MSI each declare only presentValue, like AI and BI.
         */
        public static Slot slotBACnetClientLoop_presentValue;
        public static Slot slotBACnetClientMSI_presentValue;
        /**
         * MSO group, matching the AO layout from writeFaultCause through set.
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
         * MSV group, matching the AO layout from writeFaultCause through set.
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
         * Client network slots hold an IP and an MSTP network number, a status slot for each
         * service, and writeOnStart and writeOnUp flags; str69 is a message text about those two
         * numbers being in conflict.
         */
        public static Slot slotBACnetClientNETwork_ipNetNum;
        public static Slot slotBACnetClientNETwork_mstpNetNum;
        public static Slot slotBACnetClientNETwork_ipServiceStatus;
        public static Slot slotBACnetClientNETwork_mstpServiceStatus;
        public static Slot slotBACnetClientNETwork_writeOnStart;
        public static Slot slotBACnetClientNETwork_writeOnUp;
        /**
         * BACnetService slots come in an IP block, an MSTP block, a bbmd block and a trailing
         * block of four general settings; the IP and MSTP blocks each have enabled, status, fault
         * cause, MAC, max APDU and segmentation support fields.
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
         * The bbmd block is an enable flag plus IP, port and TTL, separate from the ip and ipPort
         * slots above.
         */
        public static Slot slotBACnetService_bbmdEnable;
        public static Slot slotBACnetService_bbmdIp;
        public static Slot slotBACnetService_bbmdPort;
        public static Slot slotBACnetService_bbmdTTL;
        /**
         * These four slot names keep underscores in the slot part, so the field name has two or
         * more underscores after the type name; split on the first underscore only to recover the
         * type name.
         */
        public static Slot slotBACnetService_APDU_Timeout;
        public static Slot slotBACnetService_APDU_Retries;
        public static Slot slotBACnetService_Database_Rev;
        public static Slot slotBACnetService_Max_Info_Frame;

        /**
         * Assigned by initTests during class loading; after loading it is a zero-length array, not
         * null, so iterating it runs no body.
         */
        public static String[] tests;

        /**
         * The numeric suffix of each strN field does not follow declaration order, str4 comes
         * first and str0 appears much later, so look constants up by name, never by position; each
         * is built once by VmUtil.strConst while the class loads, before the static block runs.
         */
        public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
        public static StrRef str5 = VmUtil.strConst("");
        /**
         * Texts equal to slot names, such as commTimeout here and objName, instanceNumber and
         * objectId below, sit in the same table as the error messages; nothing in the field names
         * marks which is which.
         */
        public static StrRef str33 = VmUtil.strConst("commTimeout");
        public static StrRef str74 = VmUtil.strConst("Unable to load share memory");
        public static StrRef str45 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
        public static StrRef str75 = VmUtil.strConst("Invalid Baud Rate");
        /**
         * relinquishDef and relinquishDefault are separate constants, str42 and str27, matching
         * the client and server slot spellings respectively.
         */
        public static StrRef str42 = VmUtil.strConst("relinquishDef");
        public static StrRef str61 = VmUtil.strConst("value out of range");
        public static StrRef str65 = VmUtil.strConst("datalink");
        public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
        public static StrRef str64 = VmUtil.strConst("deviceId");
        public static StrRef str36 = VmUtil.strConst("Object ID error");
        public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
        public static StrRef str25 = VmUtil.strConst("enable");
        public static StrRef str28 = VmUtil.strConst("outOfService");
        /**
         * Messages from here on mix status texts such as sending queue full with lookup failures;
         * all are plain StrRef fields, not final, so another assignment would change the text
         * every reader sees.
         */
        public static StrRef str51 = VmUtil.strConst("sending queue full");
        public static StrRef str47 = VmUtil.strConst("Failed to load share memory");
        /**
         * The text ends in a colon and a space, as do str34 and the bare colon in str71, so these
         * read as labels meant to be followed by further text rather than complete messages.
         */
        public static StrRef str76 = VmUtil.strConst("setDatabaseRev : ");
        public static StrRef str70 = VmUtil.strConst("BACnetService failed to load shared memory");
        public static StrRef str40 = VmUtil.strConst("enableMaxWrite");
        public static StrRef str27 = VmUtil.strConst("relinquishDefault");
        public static StrRef str66 = VmUtil.strConst("maxWriteTime");
        public static StrRef str62 = VmUtil.strConst("not enough spzce to store new value");
        public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
        public static StrRef str55 = VmUtil.strConst("the property is not an array");
        /**
         * str26 holds just in, while str8 through str23 hold in1 to in16, the same suffixes used
         * by the sixteen input slots of each writable group.
         */
        public static StrRef str26 = VmUtil.strConst("in");
        public static StrRef str41 = VmUtil.strConst("index");
        public static StrRef str53 = VmUtil.strConst("specified object doesn't exist");
        public static StrRef str0 = VmUtil.strConst("objName");
        public static StrRef str24 = VmUtil.strConst("instanceNumber");
        /**
         * Declared out of numeric order, str9 before str8 and so on, which does not affect their
         * values since each initializer is independent.
         */
        public static StrRef str9 = VmUtil.strConst("in2");
        public static StrRef str8 = VmUtil.strConst("in1");
        public static StrRef str11 = VmUtil.strConst("in4");
        public static StrRef str10 = VmUtil.strConst("in3");
        public static StrRef str13 = VmUtil.strConst("in6");
        public static StrRef str12 = VmUtil.strConst("in5");
        public static StrRef str15 = VmUtil.strConst("in8");
        public static StrRef str49 = VmUtil.strConst("BACnetClientDevices fault");
        public static StrRef str14 = VmUtil.strConst("in7");
        public static StrRef str18 = VmUtil.strConst("in11");
        public static StrRef str48 = VmUtil.strConst("Invalid object id");
        public static StrRef str16 = VmUtil.strConst("in9");
        public static StrRef str17 = VmUtil.strConst("in10");
        public static StrRef str20 = VmUtil.strConst("in13");
        public static StrRef str19 = VmUtil.strConst("in12");
        /**
         * Stored as literal text; no numeric code is parsed from it here.
         */
        public static StrRef str72 = VmUtil.strConst("Error -30003");
        public static StrRef str1 = VmUtil.strConst("BACnetService not available");
        public static StrRef str22 = VmUtil.strConst("in15");
        public static StrRef str21 = VmUtil.strConst("in14");
        /**
         * A single colon, separate from the label texts that carry their own trailing space.
         */
        public static StrRef str71 = VmUtil.strConst(":");
        public static StrRef str23 = VmUtil.strConst("in16");
        public static StrRef str68 = VmUtil.strConst("Datalink down");
        public static StrRef str69 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
        public static StrRef str50 = VmUtil.strConst("Status update failed");
        public static StrRef str39 = VmUtil.strConst("status");
        /**
         * Paired with str2 and str3 above, three distinct messages about BACServerNetwork being
         * missing, not ready, or duplicated.
         */
        public static StrRef str35 = VmUtil.strConst("BACServerNetwork already exists");
        public static StrRef str59 = VmUtil.strConst("duplicate name");
        public static StrRef str54 = VmUtil.strConst("specified property doesn't exist");
        public static StrRef str38 = VmUtil.strConst("easyioFW14/08");
        public static StrRef str32 = VmUtil.strConst("serverName");
        public static StrRef str43 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
        public static StrRef str73 = VmUtil.strConst("Unable to open Bacnet IP socket");
        public static StrRef str60 = VmUtil.strConst("duplicate object id");
        public static StrRef str31 = VmUtil.strConst("objectId");
        /**
         * Both Illegal Parent texts, here and str44, name a parent type from this kit's client
         * side.
         */
        public static StrRef str46 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
        public static StrRef str52 = VmUtil.strConst("no reply from target device");
        public static StrRef str37 = VmUtil.strConst("Server Name error");
        public static StrRef str56 = VmUtil.strConst("array index is out of range");
        /**
         * The trailing space in Analog Value and Binary Value means any text appended to them
         * needs no extra separator.
         */
        public static StrRef str29 = VmUtil.strConst("Analog Value ");
        public static StrRef str67 = VmUtil.strConst("Invalid device id");
        public static StrRef str44 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
        public static StrRef str63 = VmUtil.strConst("datatype not supported");
        public static StrRef str58 = VmUtil.strConst("incorrect datatype");
        /**
         * Also ends with a space after the colon, unlike str71 which holds the colon alone.
         */
        public static StrRef str34 = VmUtil.strConst("Error Code : ");
        public static StrRef str30 = VmUtil.strConst("Binary Value ");
        public static StrRef str57 = VmUtil.strConst("specified is currently not writable");
        public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");

        /**
         * Runs after all the str field initializers above because Java executes static
         * initializers and static blocks in textual order; moving this block above those fields
         * would run initReflect and initTests while they are still null.
         */
        static
        {
                // Called before initTests; since its body is empty, the order between the two
                // calls has no effect on any field today, but keep it if either method starts
                // reading the other's results.
                initReflect();
                initTests();
        }

        /**
         * Package-private and empty, so calling it, here or again from code in the same package,
         * changes no field.
         */
        static void initReflect() {}

        /**
         * Replaces tests with a fresh empty array each time it runs; calling it again from the
         * package discards any array stored there in between.
         */
        static void initTests() { tests = new String[]{}; }

}
