/*
 * Holds shared static handles for one kit: a Kit reference, a Type for each component kind, a Slot
 * for each component property, and a table of string constants used as messages and property
 * names. Every member is static, so every caller that reads these fields sees the same single
 * copy. The static block at the end of the class runs after every field initializer above it,
 * because Java runs static initializers in the order they appear. That block first calls
 * initReflect, which as written assigns nothing, and then initTests, which installs an empty test
 * list. The Kit, Type and Slot fields have no initializer here, so Java leaves them null until
 * something assigns them.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Holds only static state and declares no constructor, so Java supplies a default one; nothing in
 * the class reads or needs an instance.
 */
public class KitConst
{
    // Reflection data is not bound in this build
    static void initReflect()
    {
    }

    /**
     * Sets tests to a new empty array instead of leaving it null, so a loop over tests or a read
     * of tests.length sees zero entries rather than failing. It is called from the static block,
     * which runs after the declaration of tests; tests has no initializer of its own, so the value
     * set here is the one that remains.
     */
    static void initTests()
    {
//##// get the tests defined in kit
//##// No tests defined in kit
        tests = new String[] {};
    }

    /**
     * The kit handle; like the Type and Slot fields it starts as null under Java's defaults, and
     * initReflect as written does not assign it.
     */
    public static Kit kit;
    
    /**
     * One Type per component kind. Each block of Slot fields below uses the name of its owning
     * Type as a prefix, for example slotBACServerAV_out belongs to typeBACServerAV, so a Type and
     * its slots are found by that shared prefix.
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
     * Slot fields follow the pattern slot<Type>_<property>. Several property parts have a matching
     * string constant further down, such as instanceNumber in str24 and objName in str0.
     */
    public static Slot slotBACSvrPoint_instanceNumber;
    public static Slot slotBACSvrPoint_objName;
    public static Slot slotBACSvrPoint_setObjName;

    /**
     * The server AV block has out, sixteen numbered inputs in1 through in16, relinquishDefault,
     * outOfService, four manual override slots and set. The input names match str8 through str23,
     * and relinquishDefault and outOfService match str27 and str28.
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
     * The server BV block declares the same property names in the same order as the AV block, so
     * the two kinds expose matching property sets as long as both lists are edited together.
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
     * Network-level server slots. objectId, serverName and commTimeout have matching string
     * constants str31, str32 and str33.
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
     * Slots declared under the client point type itself: objectId and pointName. Each client kind
     * below carries its own separate set of slots.
     */
    public static Slot slotBACnetClientPoint_objectId;
    public static Slot slotBACnetClientPoint_pointName;

    /**
     * AI declares only presentValue, as do BI, Loop and MSI further down. This is the read-only
     * pattern, with no inputs and no write status.
     */
    public static Slot slotBACnetClientAI_presentValue;

    /**
     * The writable client kinds AO, AV, BO, BV, MSO and MSV each declare the same 25 slots. These
     * are writeFaultCause, presentValue, in1 to in16, readWrite, writeStatus, manualLifeSafety,
     * manualLifeSafetyAuto, manualOperator, manualOperatorAuto and set, giving 1 + 1 + 16 + 1 + 1
     * + 4 + 1 = 25.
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
     * Same 25-slot layout as the AO block, in the same order.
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
     * Read-only pattern: presentValue only.
     */
    public static Slot slotBACnetClientBI_presentValue;

    /**
     * Same 25-slot writable layout as AO and AV.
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
     * Same 25-slot writable layout as the other writable client kinds.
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
     * Device-level client slots. datalink and deviceId have matching string constants str68 and
     * str67.
     */
    public static Slot slotBACnetClientDevices_datalink;
    public static Slot slotBACnetClientDevices_deviceId;
    public static Slot slotBACnetClientDevices_deviceName;
    public static Slot slotBACnetClientDevices_MacAddr;
    public static Slot slotBACnetClientDevices_minWriteTime;

    /**
     * Read-only pattern: presentValue only.
     */
    public static Slot slotBACnetClientLoop_presentValue;

    /**
     * Read-only pattern: presentValue only.
     */
    public static Slot slotBACnetClientMSI_presentValue;

    /**
     * Same 25-slot writable layout; presentValue here sits between writeFaultCause and the inputs,
     * as in every writable kind.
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
     * Same 25-slot writable layout as MSO.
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
     * Client network slots, with separate network numbers for the IP and MSTP sides. str71 holds
     * the message text for the case where those two numbers clash.
     */
    public static Slot slotBACnetClientNETwork_ipNetNum;
    public static Slot slotBACnetClientNETwork_mstpNetNum;
    public static Slot slotBACnetClientNETwork_ipServiceStatus;
    public static Slot slotBACnetClientNETwork_mstpServiceStatus;
    public static Slot slotBACnetClientNETwork_writeOnStart;
    public static Slot slotBACnetClientNETwork_writeOnUp;

    /**
     * Service slots in three groups. The ip group runs from ipEnabled to ipSegSupport, the mstp
     * group from mstpEnabled to mstpSegSupport, and the bbmd group from bbmdEnable to bbmdTTL.
     * Four protocol settings follow, for 24 slots in all.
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
    public static Slot slotBACnetService_APDU_Timeout;
    public static Slot slotBACnetService_APDU_Retries;
    public static Slot slotBACnetService_Database_Rev;
    public static Slot slotBACnetService_Max_Info_Frame;
    
    /**
     * Filled only by initTests; it has no initializer here, so nothing declared later can
     * overwrite the assignment made in the static block.
     */
    public static String[] tests;
    
    /**
     * Each StrRef comes from VmUtil.strConst while the class initializes, before the static block
     * runs. The numeric suffixes are identifiers only: the declarations are not sorted by them, so
     * look a constant up by name, not by position.
     */
    public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
    public static StrRef str5 = VmUtil.strConst("");
    /**
     * Matches the property part of slotBACServerNetwork_commTimeout.
     */
    public static StrRef str33 = VmUtil.strConst("commTimeout");
    public static StrRef str76 = VmUtil.strConst("Unable to load share memory");
    /**
     * Messages for shared memory load failures. str43, str41 and str72 each name the component
     * that failed, while str76 and str45 are generic.
     */
    public static StrRef str43 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
    /**
     * Validation message for the serial speed setting, which matches
     * slotBACnetService_mstpBaudRate by subject.
     */
    public static StrRef str77 = VmUtil.strConst("Invalid Baud Rate");
    public static StrRef str59 = VmUtil.strConst("value out of range");
    public static StrRef str68 = VmUtil.strConst("datalink");
    public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
    public static StrRef str67 = VmUtil.strConst("deviceId");
    /**
     * Server-side validation messages. str36 and str37 concern the object id and the server name,
     * str6 and str7 the instance number, and str35 refers to a second network object.
     */
    public static StrRef str36 = VmUtil.strConst("Object ID error");
    public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");
    /**
     * Short property-style names. str25, str28 and str27 hold enable, outOfService and
     * relinquishDefault, and str28 and str27 match the slot names of the same spelling.
     */
    public static StrRef str25 = VmUtil.strConst("enable");
    public static StrRef str28 = VmUtil.strConst("outOfService");
    /**
     * Each of the texts from str49 to str61 describes a single condition in words, without a code
     * number.
     */
    public static StrRef str49 = VmUtil.strConst("sending queue full");
    public static StrRef str45 = VmUtil.strConst("Failed to load share memory");
    /**
     * Ends with a colon and a space, like str64 and str34, so any value concatenated after it
     * reads as a labelled pair.
     */
    public static StrRef str78 = VmUtil.strConst("setDatabaseRev : ");
    /**
     * Starts with a space, so it reads as a suffix that sits apart from any text placed before it.
     */
    public static StrRef str65 = VmUtil.strConst(" (!skipNull)");
    public static StrRef str72 = VmUtil.strConst("BACnetService failed to load shared memory");
    public static StrRef str27 = VmUtil.strConst("relinquishDefault");
    public static StrRef str60 = VmUtil.strConst("not enough spzce to store new value");
    public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");
    public static StrRef str53 = VmUtil.strConst("the property is not an array");
    /**
     * The bare prefix shared by in1 through in16; str63 and str66 also end with this prefix.
     */
    public static StrRef str26 = VmUtil.strConst("in");
    /**
     * Short names index and status, held as str40 and str39, next to the array error messages
     * str53 and str54.
     */
    public static StrRef str40 = VmUtil.strConst("index");
    public static StrRef str51 = VmUtil.strConst("specified object doesn't exist");
    /**
     * objName and instanceNumber, held as str0 and str24, match the property parts of the two
     * BACSvrPoint slots.
     */
    public static StrRef str0 = VmUtil.strConst("objName");
    public static StrRef str24 = VmUtil.strConst("instanceNumber");
    /**
     * The numbered input names str8 to str23 are declared in swapped pairs, so str9 (in2) comes
     * before str8 (in1). Each suffix maps to a fixed name, with in1 at str8 and in16 at str23,
     * whatever the textual order.
     */
    public static StrRef str9 = VmUtil.strConst("in2");
    public static StrRef str8 = VmUtil.strConst("in1");
    public static StrRef str11 = VmUtil.strConst("in4");
    public static StrRef str10 = VmUtil.strConst("in3");
    public static StrRef str13 = VmUtil.strConst("in6");
    public static StrRef str12 = VmUtil.strConst("in5");
    public static StrRef str15 = VmUtil.strConst("in8");
    /**
     * Fault text for the device level, separate from str69, which covers an invalid device id.
     */
    public static StrRef str47 = VmUtil.strConst("BACnetClientDevices fault");
    public static StrRef str14 = VmUtil.strConst("in7");
    public static StrRef str18 = VmUtil.strConst("in11");
    /**
     * Client-side object id message. str58 covers a duplicate id instead of an invalid one.
     */
    public static StrRef str46 = VmUtil.strConst("Invalid object id");
    public static StrRef str16 = VmUtil.strConst("in9");
    public static StrRef str17 = VmUtil.strConst("in10");
    public static StrRef str20 = VmUtil.strConst("in13");
    public static StrRef str19 = VmUtil.strConst("in12");
    public static StrRef str74 = VmUtil.strConst("Error -30003");
    /**
     * Availability messages. str1, str2 and str3 cover the service being missing and the server
     * network being missing or not ready.
     */
    public static StrRef str1 = VmUtil.strConst("BACnetService not available");
    public static StrRef str22 = VmUtil.strConst("in15");
    public static StrRef str21 = VmUtil.strConst("in14");
    /**
     * A single colon for use as a separator.
     */
    public static StrRef str73 = VmUtil.strConst(":");
    public static StrRef str23 = VmUtil.strConst("in16");
    /**
     * Datalink state messages. str70 covers a link that is down, and str4 covers neither ip nor
     * mstp being ready.
     */
    public static StrRef str70 = VmUtil.strConst("Datalink down");
    public static StrRef str71 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
    /**
     * Message for a failed status write, alongside str39, which holds the name status.
     */
    public static StrRef str48 = VmUtil.strConst("Status update failed");
    public static StrRef str39 = VmUtil.strConst("status");
    public static StrRef str35 = VmUtil.strConst("BACServerNetwork already exists");
    /**
     * Message for a repeated name, the counterpart of str58 for object ids.
     */
    public static StrRef str57 = VmUtil.strConst("duplicate name");
    public static StrRef str52 = VmUtil.strConst("specified property doesn't exist");
    public static StrRef str64 = VmUtil.strConst("value : ");
    public static StrRef str38 = VmUtil.strConst("easyioFW14/08");
    /**
     * Matches the property part of slotBACServerNetwork_serverName.
     */
    public static StrRef str32 = VmUtil.strConst("serverName");
    /**
     * Ends in "in", like str63, so it joins the same input prefix as the slot names.
     */
    public static StrRef str66 = VmUtil.strConst("write (NativeNull) : in");
    public static StrRef str41 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
    /**
     * Message for an IP socket that fails to open, which relates to the ip group of service slots.
     */
    public static StrRef str75 = VmUtil.strConst("Unable to open Bacnet IP socket");
    public static StrRef str58 = VmUtil.strConst("duplicate object id");
    /**
     * Matches the property part of slotBACServerNetwork_objectId and
     * slotBACnetClientPoint_objectId.
     */
    public static StrRef str31 = VmUtil.strConst("objectId");
    /**
     * Parent check messages. str44 expects a device parent and str42 expects a network parent.
     */
    public static StrRef str44 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
    /**
     * Message for a request that gets no reply, alongside str51 and str52, which cover a missing
     * object or property.
     */
    public static StrRef str50 = VmUtil.strConst("no reply from target device");
    public static StrRef str37 = VmUtil.strConst("Server Name error");
    public static StrRef str54 = VmUtil.strConst("array index is out of range");
    /**
     * Ends with a space, as str30 does, so any text appended right after it stays a separate word.
     */
    public static StrRef str29 = VmUtil.strConst("Analog Value ");
    public static StrRef str69 = VmUtil.strConst("Invalid device id");
    /**
     * Labels a write on an input, ending with the same "in" prefix as str26.
     */
    public static StrRef str63 = VmUtil.strConst("write : in");
    public static StrRef str42 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
    /**
     * Type messages. str61 covers an unsupported datatype and str56 a mismatched one.
     */
    public static StrRef str61 = VmUtil.strConst("datatype not supported");
    public static StrRef str56 = VmUtil.strConst("incorrect datatype");
    public static StrRef str34 = VmUtil.strConst("Error Code : ");
    public static StrRef str30 = VmUtil.strConst("Binary Value ");
    /**
     * Message for a property that cannot currently be written, alongside the readWrite and
     * writeStatus slots of the writable kinds.
     */
    public static StrRef str55 = VmUtil.strConst("specified is currently not writable");
    /**
     * Ends with a space, so any value appended after it stays apart from the label.
     */
    public static StrRef str62 = VmUtil.strConst("Address ");
    /**
     * The not-ready case for the server network, distinct from the not-available case in str2.
     */
    public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");

    
    static { initReflect(); initTests(); }

    
}
