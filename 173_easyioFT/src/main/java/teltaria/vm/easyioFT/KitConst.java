/*
 * Holds the kit's shared constants: type and slot handles that components compare against, plus
 * string constants. The string constants are built once, in the static initializer. That block
 * creates the strings first and then calls initReflect and initTests, so the strings and the tests
 * array exist from the first use of the class.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

    public KitConst()
    {
    }

    static void initReflect()
    {
    }

    static void initTests()
    {
        // An empty array rather than null, so a loop over the tests runs zero times.
        tests = new String[0];
    }

    public static Kit kit;
    public static Type typeeasyioFTPlatform;
    public static Type typeAI;
    public static Type typeDI;
    public static Type typeAO;
    public static Type typeDO;
    /**@internal*/ public static Slot sloteasyioFTPlatform_macAddress;
    /**@internal*/ public static Slot sloteasyioFTPlatform_serialNo;
    /**@internal*/ public static Slot sloteasyioFTPlatform_hostId;
    /**@internal*/ public static Slot sloteasyioFTPlatform_Version;
    /**@internal*/ public static Slot sloteasyioFTPlatform_autoSaveInterval;
    /**@internal*/ public static Slot sloteasyioFTPlatform_restart;
    /**@internal*/ public static Slot sloteasyioFTPlatform_reboot;
    /**@internal*/ public static Slot slotAI_out;
    /**@internal*/ public static Slot slotAI_channel;
    /**@internal*/ public static Slot slotAI_inputType;
    /**@internal*/ public static Slot slotAI_scaling;
    /**@internal*/ public static Slot slotAI_offset;
    /**@internal*/ public static Slot slotAO_out;
    /**@internal*/ public static Slot slotAO_channel;
    /**@internal*/ public static Slot slotAO_in;
    /**@internal*/ public static Slot slotDI_out;
    /**@internal*/ public static Slot slotDI_pulseOut;
    /**@internal*/ public static Slot slotDI_channel;
    /**@internal*/ public static Slot slotDI_inputType;
    /**@internal*/ public static Slot slotDI_resetPulse;
    /**@internal*/ public static Slot slotDO_out;
    /**@internal*/ public static Slot slotDO_channel;
    /**@internal*/ public static Slot slotDO_in;
    public static StrRef str0;
    public static StrRef str2;
    public static StrRef str3;
    public static StrRef str4;
    public static StrRef str1;
    public static String tests[];
    /**
     * Assigned to a testdns component's type field during that component's _iInit.
     */
    public static Type typetestdns;
    /**@internal*/ public static Slot slottestdns_ipaddr;
    /**@internal*/ public static Slot slottestdns_hostname;
    public static Type typeBenchmark;
    public static Slot slotBenchmark_cyclePerSecond;
    

    /**
     * Runs once, when the class loads. Any component that reads str2 gets a ready value on its
     * first access.
     */
    static 
    {
    	str0        = VmUtil.strConst("");
        // Placeholder text that testdns writes into ipaddr at init and whenever the hostname
        // changes.
        str2  = VmUtil.strConst("Unknown Host");
        str3      = VmUtil.strConst("Timeout");
        
        str4  = VmUtil.strConst("www.google.com");
        str1   = VmUtil.strConst("In Progress");
        initReflect();
        initTests();
    }
}
