/*
 * Declares six status names as static ints, with no value set in this class.
 */
package teltaria.vm.easyioFWDriver;

public class FwStatus
{

////////////////////////////////////////////////////////////////
// Enums
////////////////////////////////////////////////////////////////

    public static int OK;
    public static int DOWN;
    public static int FAULT;
    public static int DISABLED;
    public static int ILLEGALPARENT;
    public static int FAILEDSUBSCRIBE;
    public void _iInit() {}

}
