/*
 * Holds static type and slot handles, two slot-name string constants and the shared logs for
 * PriorityBinary and PriorityFloat. The static initializer creates the strings, then the logs,
 * then runs reflection setup, then builds the test list.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;

public class KitConst
{
    public static Kit kit ;
    public static teltaria.vm.sys.Type typePriorityBinary ;
    public static teltaria.vm.sys.Type typePriorityFloat ;
    public static teltaria.vm.sys.Slot slotPriorityBinary_out ;
    public static teltaria.vm.sys.Slot slotPriorityBinary_in ;
    public static teltaria.vm.sys.Slot slotPriorityBinary_enable ;
    public static teltaria.vm.sys.Slot slotPriorityFloat_out ;
    public static teltaria.vm.sys.Slot slotPriorityFloat_in ;
    public static teltaria.vm.sys.Slot slotPriorityFloat_enable ;
    public static String[] tests ;
    public static StrRef str1 ;
    public static StrRef str0 ;
    public static Log log_PriorityBinary_log ;
    public static Log log_PriorityFloat_log ;
    static
    {
        str1 = VmUtil.strConst( ( "enable" ) ) ;
        // Both components' changed methods compare slot names to str0 and str1 with ==, so only
        // the identical reference matches, not merely equal text.
        str0 = VmUtil.strConst( ( "in" ) ) ;
        // The same new Log is stored both here and in the component's static log field.
        log_PriorityBinary_log = teltaria.vm.easyioFCPriority.PriorityBinary.log = new Log() ;
        log_PriorityFloat_log = teltaria.vm.easyioFCPriority.PriorityFloat.log = new Log() ;
        initReflect() ;
        initTests() ;
    }

    /**
     * Delegates to VmUtil.initReflect with this class, after the strings and logs are already set.
     */
    static void initReflect()
    {
    /* 0 */
        VmUtil.initReflect( KitConst.class ) ;
    }
    //////////////////////////////////////////////////////////
    // Testing
    //////////////////////////////////////////////////////////
    static void initTests()
    {
    /* 0 */
        tests = new String[ 0 ] ;
    //-- end initTests ---
    }
}
