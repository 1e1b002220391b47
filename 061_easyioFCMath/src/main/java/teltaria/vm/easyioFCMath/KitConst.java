/*
 * Holds the kit's shared runtime handles: Type and Slot objects for the math components, slot-name
 * strings, and each component class's static Log. Loading the class runs the field initialisers in
 * textual order, which creates the strings and assigns the logs, and then the static block fills
 * the reflection fields and sets an empty test list. The components read these handles in _iInit,
 * changed and execute.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

    public static Kit kit;
    /**
     * Each component's _iInit copies its own Type into the inherited type field, whose name then
     * keys every fcAccess_n call that component makes.
     */
    public static Type typeceiling;
    public static Type typeexp;
    public static Type typefabs;
    public static Type typefloor;
    public static Type typeinverse;
    public static Type typelog;
    public static Type typelog10;
    public static Type typepow;
    public static Type typesquareroot;
    public static Slot slotceiling_out;
    public static Slot slotceiling_in;
    public static Slot slotexp_out;
    public static Slot slotexp_in;
    public static Slot slotfabs_out;
    public static Slot slotfabs_in;
    public static Slot slotfloor_out;
    public static Slot slotfloor_in;
    public static Slot slotinverse_out;
    public static Slot slotinverse_in;
    public static Slot slotlog_out;
    public static Slot slotlog_in;
    public static Slot slotlog10_out;
    public static Slot slotlog10_in;
    public static Slot slotpow_out;
    public static Slot slotpow_x;
    public static Slot slotpow_y;
    public static Slot slotsquareroot_out;
    public static Slot slotsquareroot_in;
    public static String tests[];
    /**
     * The components compare slot.name to str0 with ==, so a change counts only when the slot's
     * name is this very StrRef object; a string with equal text does not match.
     */
    public static StrRef str0 = VmUtil.strConst("in");
    public static StrRef str2 = VmUtil.strConst("y");
    public static StrRef str1 = VmUtil.strConst("x");
    // each component type's static log is created here
    public static Log log_ceiling_log = ceiling.log = new Log();
    public static Log log_exp_log = exp.log = new Log();
    public static Log log_fabs_log = fabs.log = new Log();
    public static Log log_floor_log = floor.log = new Log();
    public static Log log_inverse_log = inverse.log = new Log();
    public static Log log_log_log = log.log = new Log();
    public static Log log_log10_log = log10.log = new Log();
    public static Log log_pow_log = pow.log = new Log();
    public static Log log_squareroot_log = squareroot.log = new Log();

    /**
     * The static fields above are initialised before this block runs, so the strings and logs
     * already exist when initReflect and initTests are called.
     */
    static 
    {
        initReflect();
        initTests();
    }

    /**
     * Fills the Type and Slot fields from the runtime's reflection.
     */
    static void initReflect()
    {
        VmUtil.initReflect(KitConst.class);
    }

    static void initTests()
    {
        // A zero-length array, so the kit registers no tests, and tests is not null once class
        // initialisation has finished.
        tests = new String[0];
    }

    public KitConst()
    {
    }
}
