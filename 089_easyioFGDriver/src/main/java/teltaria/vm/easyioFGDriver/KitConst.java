/*
 * Static registry of the kit, the component types and their slots; loading the class runs
 * initReflect and then initTests.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

    public static Kit kit;
    public static Type typeFgDevice;
    public static Type typeFgNetwork;
    public static Type typeFgPoint;
    public static Slot slotFgDevice_index;
    public static Slot slotFgDevice_status;
    public static Slot slotFgDevice_enable;
    public static Slot slotFgNetwork_index;
    public static Slot slotFgNetwork_status;
    public static Slot slotFgNetwork_enable;
    public static Slot slotFgPoint_index;
    public static Slot slotFgPoint_status;
    public static Slot slotFgPoint_enable;
    public static String tests[];

    public KitConst()
    {
    }

    static 
    {
        // initReflect has an empty body, so the type and slot fields are not assigned here.
        initReflect();
        initTests();
    }

    static void initReflect()
    {
    }

    static void initTests()
    {
        // An empty array keeps tests non-null after class loading, with length 0.
        tests = new String[0];
    }

}
