/*
 * Holds the kit's shared lookup table: static fields for the kit, its types and its slots, plus
 * string constants built once through VmUtil.strConst when the class loads. The static initializer
 * runs initReflect and then initTests, so the tests array exists before other code reads it. Other
 * classes in the package read these fields directly; easyioFTPlatform, for example, compares
 * incoming slots against the slot fields and prints or matches the string constants.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
    /**
     * Empty hook that the static initializer calls first, so class loading assigns none of the
     * kit, type or slot fields here.
     */
    static void initReflect() {}
    static { initReflect(); initTests(); }
    
    ////////////////////////////////////////////////////////////////
    // Kit
    ////////////////////////////////////////////////////////////////  
    public static Kit kit; 
    
    ////////////////////////////////////////////////////////////////
    // Types
    ////////////////////////////////////////////////////////////////  
    public static Type typeAI;    
    public static Type typeAO;    
    public static Type typeBenchmark;    
    public static Type typeDI;    
    public static Type typeDO;    
    public static Type typeDnsService;    
    public static Type typeeasyioFTPlatform;    
    
    ////////////////////////////////////////////////////////////////
    // Slots
    ////////////////////////////////////////////////////////////////  
    public static Slot slotAI_out;    
    /**
     * Slot fields are named type_slot, and easyioFTPlatform.changed tests them with ==, so each
     * must hold the very Slot object that the runtime passes to changed.
     */
    public static Slot slotAI_channel;    
    public static Slot slotAI_inputType;    
    public static Slot slotAI_scaling;    
    public static Slot slotAI_offset;    
    public static Slot slotAO_out;    
    public static Slot slotAO_channel;    
    public static Slot slotAO_in;    
    public static Slot slotBenchmark_cyclePerSecond;    
    public static Slot slotDI_out;    
    public static Slot slotDI_pulseOut;    
    public static Slot slotDI_channel;    
    public static Slot slotDI_inputType;    
    public static Slot slotDI_resetPulse;    
    public static Slot slotDO_out;    
    public static Slot slotDO_channel;    
    public static Slot slotDO_in;    
    public static Slot slotDnsService_faultCause;    
    public static Slot slotDnsService_preferDns;    
    public static Slot slotDnsService_alterDns;    
    public static Slot slotDnsService_timeout;    
    public static Slot slotDnsService_lastQuery;    
    public static Slot slotDnsService_lastResult;    
    public static Slot slotDnsService_retrieve;    
    public static Slot sloteasyioFTPlatform_macAddress;    
    public static Slot sloteasyioFTPlatform_serialNo;    
    public static Slot sloteasyioFTPlatform_hostId;    
    public static Slot sloteasyioFTPlatform_Version;    
    public static Slot sloteasyioFTPlatform_autoSaveInterval;    
    public static Slot sloteasyioFTPlatform_runTimeHour;    
    public static Slot sloteasyioFTPlatform_runTimeMins;    
    public static Slot sloteasyioFTPlatform_recoveryMode;    
    public static Slot sloteasyioFTPlatform_SignalStrength;    
    public static Slot sloteasyioFTPlatform_model;    
    public static Slot sloteasyioFTPlatform_restart;    
    public static Slot sloteasyioFTPlatform_reboot;    
    
    ////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////
    public static StrRef str2 = VmUtil.strConst("");
    public static StrRef str14 = VmUtil.strConst("Unknown Host");
    public static StrRef str15 = VmUtil.strConst("Timeout");
    public static StrRef str0 = VmUtil.strConst("Error::Unable to open socket");
    public static StrRef str7 = VmUtil.strConst("8.8.4.4");
    public static StrRef str13 = VmUtil.strConst("In Progress");
    /**
     * The placeholder that updateModelName writes into model when the platform is below V2 build
     * 16 or the device gives no name.
     */
    public static StrRef str12 = VmUtil.strConst("-");
    public static StrRef str5 = VmUtil.strConst(".");
    public static StrRef str4 = VmUtil.strConst("Error::Unable to query dns server");
    public static StrRef str6 = VmUtil.strConst("8.8.8.8");
    /**
     * str9, str10 and str11 are the prefixes that updatePlatVersion tests in that order to set
     * platVersion to 3, 2 or 1.
     */
    public static StrRef str9 = VmUtil.strConst("V3.");
    public static StrRef str11 = VmUtil.strConst("V1.");
    public static StrRef str10 = VmUtil.strConst("V2.");
    /**
     * Printed before the checkSox flag each time the Version slot changes.
     */
    public static StrRef str8 = VmUtil.strConst("checkSox needed : ");
    public static StrRef str1 = VmUtil.strConst("Error::Cannot bind to the port");
    public static StrRef str3 = VmUtil.strConst("Query timeout.");
    
    
    ////////////////////////////////////////////////////////////////
    // Tests
    ////////////////////////////////////////////////////////////////
    public static String[] tests;
    /**
     * Builds an empty array, so the kit registers no test names.
     */
    static void initTests()
    {
        tests = new String[0];
    }
}
