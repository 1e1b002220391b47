/*
 * Holds the kit's type and slot handles plus the string constants the driver classes use. The
 * static block builds each string through VmUtil.strConst, then runs initReflect and initTests.
 * Here initReflect has an empty body, and initTests leaves an empty test list.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
    public static Kit kit;
    /**
     * FwBasicPoint matches ancestors against these with type.is, and each _iInit stamps its own
     * type from them.
     */
    public static Type typeFwDevice;
    public static Type typeFwBasicDevice;
    public static Type typeFwNetwork;
    public static Type typeFwBasicNetwork;
    public static Type typeFwPoint;
    public static Type typeFwBasicPoint;
    public static Slot slotFwDevice_index;
    /**
     * The component classes pass these handles to setInt to change status and index.
     */
    public static Slot slotFwDevice_status;
    public static Slot slotFwDevice_faultCause;
    public static Slot slotFwDevice_enable;
    public static Slot slotFwBasicDevice_ping;
    public static Slot slotFwNetwork_index;
    public static Slot slotFwNetwork_status;
    public static Slot slotFwNetwork_faultCause;
    public static Slot slotFwNetwork_enable;
    public static Slot slotFwBasicNetwork_retryCount;
    public static Slot slotFwBasicNetwork_responseTimeout;
    public static Slot slotFwBasicNetwork_pingFrequency;
    public static Slot slotFwBasicNetwork_pollFrequency;
    public static Slot slotFwPoint_index;
    public static Slot slotFwPoint_status;
    public static Slot slotFwPoint_faultCause;
    public static Slot slotFwPoint_enable;
    public static String[] tests;
    public static StrRef str0;
    public static StrRef str1;
    public static StrRef str5;
    public static StrRef str8;
    public static StrRef str2;
    public static StrRef str9;
    public static StrRef str6;
    public static StrRef str4;
    public static StrRef str3;
    public static StrRef str7;
    public static StrRef str11;
    public static StrRef str10;

    static {
        // The empty text serves as the cleared fault cause for setOk, for setStatus(0) and in
        // every _iInit.
        str0 = VmUtil.strConst("");
        // str1 to str5 are the fault-cause texts FwDevice.setStatus picks for status 1 to 5.
        str1 = VmUtil.strConst("easyioFwModbus::ModbusDevice no response");
        str5 = VmUtil.strConst("easyioFwModbus::ModbusDevice failed to subscribe");
        str8 = VmUtil.strConst("point write   : ");
        str2 = VmUtil.strConst("easyioFwModbus::ModbusDevice fault");
        str9 = VmUtil.strConst(", ");
        str6 = VmUtil.strConst("enable");
        str4 = VmUtil.strConst("easyioFwModbus::ModbusDevice illegal parent");
        str3 = VmUtil.strConst("easyioFwModbus::ModbusDevice disabled");
        str7 = VmUtil.strConst("ping    : ");
        str11 = VmUtil.strConst("timeout : ");
        str10 = VmUtil.strConst("point read    : ");
        // Runs only after every string constant has been built.
        initReflect();
        initTests();
    }

    static void initReflect() {
    }


    static void initTests() {
        tests = new String[0];
    }

}
