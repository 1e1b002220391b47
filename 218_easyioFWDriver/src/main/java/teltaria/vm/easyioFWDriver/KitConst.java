/*
 * Holds the driver kit's shared public static handles for other driver code to read: one Kit, six
 * component Types, their Slots, a test name list and a set of StrRef string constants. The static
 * block calls initReflect and then initTests. Java runs static initializers in textual order, so
 * both calls finish before any StrRef field below is assigned. No kit, type or slot field has an
 * initializer in this file.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Constant field Id's for Driver kit.
 *
 */
public class KitConst
{

////////////////////////////////////////////////////////////////
// Kit Object Instances
////////////////////////////////////////////////////////////////

    public static Kit kit;


////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

//////////////////////////////////////////////////////
// component types
//////////////////////////////////////////////////////

    public static Type typeFwDevice;
    /**
     * Each Basic type sits beside its base type, and the slots below are grouped by the owning
     * type's name prefix.
     */
    public static Type typeFwBasicDevice;
    public static Type typeFwNetwork;
    public static Type typeFwBasicNetwork;
    
    public static Type typeFwPoint;
    public static Type typeFwBasicPoint;


////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////


    public static Slot slotFwDevice_index;
    /**
     * The device, network and point groups each repeat the same index, status, faultCause and
     * enable slots.
     */
    public static Slot slotFwDevice_status;
    public static Slot slotFwDevice_faultCause;
    public static Slot slotFwDevice_enable;

    public static Slot slotFwBasicDevice_ping;

    public static Slot slotFwNetwork_index;
    public static Slot slotFwNetwork_status;
    public static Slot slotFwNetwork_faultCause;
    public static Slot slotFwNetwork_enable;

    /**
     * Of the network types, only the basic one lists retry, timeout and frequency slots.
     */
    public static Slot slotFwBasicNetwork_retryCount;
    public static Slot slotFwBasicNetwork_responseTimeout;
    public static Slot slotFwBasicNetwork_pingFrequency;
    public static Slot slotFwBasicNetwork_pollFrequency;


    public static Slot slotFwPoint_index;
    public static Slot slotFwPoint_status;
    public static Slot slotFwPoint_faultCause;
    public static Slot slotFwPoint_enable;


///////////////////////////////////////////////////////////////
// TeltariaTests
////////////////////////////////////////////////////////////////

    public static String[] tests;

    static{ initReflect(); initTests(); }
    static void initReflect()
    {
  // Hands over the class object rather than an instance, since every field here is static.
  VmUtil.initReflect(KitConst.class);
}
    static void initTests()
    {
        // A zero-length array, so a loop over tests runs no iterations.
        tests = new String[0];
    }

////////////////////////////////////////////////////////////////
// String constants
////////////////////////////////////////////////////////////////

	
    public static StrRef str5                = VmUtil.strConst("easyioFwModbus::ModbusDevice failed to subscribe");
    /**
     * These StrRef fields are assigned after the static block, so they are still null while
     * initReflect and initTests run.
     */
    public static StrRef str4                  = VmUtil.strConst("easyioFwModbus::ModbusDevice illegal parent");
    public static StrRef str0                           = VmUtil.strConst("");

    /**
     * "point read" and "point write" are padded to 14 characters before the colon, so values
     * printed after them line up.
     */
    public static StrRef str10                = VmUtil.strConst("point read    : ");
    /**
     * "ping" and "timeout" are padded to 8 characters before the colon, so they line up with each
     * other.
     */
    public static StrRef str7                      = VmUtil.strConst("ping    : ");
    public static StrRef str8               = VmUtil.strConst("point write   : "); 
    public static StrRef str3                        = VmUtil.strConst("easyioFwModbus::ModbusDevice disabled");
    public static StrRef str6                          = VmUtil.strConst("enable");
    public static StrRef str9                       = VmUtil.strConst(", ");
    public static StrRef str2                           = VmUtil.strConst("easyioFwModbus::ModbusDevice fault");
    public static StrRef str1                     = VmUtil.strConst("easyioFwModbus::ModbusDevice no response");
     public static StrRef str11                   = VmUtil.strConst("timeout : ");

}
