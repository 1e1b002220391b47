/*
 * Holds the shared constants for the MQTT status kit. These are interned strings used by
 * MQTTService and Status for console banners, the status directory, status-file tags and
 * comparisons, plus static Kit, Type and Slot references that those classes pass to type checks,
 * setInt/setBool and changed notifications. When the class loads, a static block calls initReflect
 * and then initTests, which leaves the test list empty.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
    ////////////////////////////////////////////////////////////////////////////
    // String Constants
    ////////////////////////////////////////////////////////////////////////////
    
    public static StrRef str11 = VmUtil.strConst(" msg:");
    public static StrRef str10 = VmUtil.strConst(" errno:");
    public static StrRef str0 = VmUtil.strConst("#########MQTT Monitor start###########");
    /**
     * Base directory copied into MQTTService.MQTTDirectory at static init; each name from bs.names
     * is appended to it to form a file path.
     */
    public static StrRef str8 = VmUtil.strConst("/tmp/mqtt-service/");
    /**
     * Tags recognised on the left of ':' in a status file: name, errno and msg.
     */
    public static StrRef str6 = VmUtil.strConst("errno");
    /**
     * Open mode passed to File.open when reading a status file.
     */
    public static StrRef str4 = VmUtil.strConst("r");
    public static StrRef str5 = VmUtil.strConst("name");
    public static StrRef str9 = VmUtil.strConst("name:");
    public static StrRef str1 = VmUtil.strConst("#########MQTT Monitor Stop###########");
    /**
     * Errno text compared against this value; a record whose errno is exactly "0" counts as
     * connected.
     */
    public static StrRef str2 = VmUtil.strConst("0");
    public static StrRef str7 = VmUtil.strConst("msg");
    /**
     * Empty string used to blank Status text outputs and returned by readStatus.
     */
    public static StrRef str3 = VmUtil.strConst("");
    
    ////////////////////////////////////////////////////////////////////////////
    // Type MQTTService
    ////////////////////////////////////////////////////////////////////////////
    
    public static Kit kit;
    public static Type typeMQTTService;
    public static Slot slotMQTTService_forceUpdate;
    public static Slot slotMQTTService_TotalBrokers;
    public static Slot slotMQTTService_ConnectedBrokers;
    public static Slot slotMQTTService_enabled;
    public static Slot slotMQTTService_UpdateInterval;
    static void initReflect()
    {
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // Type Status
    ////////////////////////////////////////////////////////////////////////////
    
    public static Type typeStatus;
    /**
     * Slots that MQTTService writes and announces through changed when it updates a Status child.
     */
    public static Slot slotStatus_isConnected;
    public static Slot slotStatus_errorNo;
    public static Slot slotStatus_message;
    public static Slot slotStatus_connectionName;
    
    ////////////////////////////////////////////////////////////////////////////
    // Test Data
    ////////////////////////////////////////////////////////////////////////////
    
    public static String[] tests;
    static void initTests()
    {
        // No test entries are defined, so the list has length zero.
        tests = new String[0];
    }
    
    static
    {
        initReflect();
        initTests();
    }
}
