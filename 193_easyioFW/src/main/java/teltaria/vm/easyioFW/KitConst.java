/*
 * Holds the kit's shared constants: interned strings made by VmUtil.strConst, an empty test list,
 * and static Type and Slot handles. EasyIOPlatform uses these handles for its type, for service
 * lookup and for slot writes. Static initializers run in textual order, so initReflect runs before
 * any string constant below is assigned.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Kit Reflection
//////////////////////////////////////////////////////////////////////////


  static void initReflect()
  {
  }

  static  { initReflect(); }

//////////////////////////////////////////////////////////////////////////
// Strings
//////////////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("recoveryMode");
  /**
   * Printed by getUTCOffset, followed by the new offset value.
   */
  public static StrRef str1 = VmUtil.strConst("UTC Offset : ");
  /**
   * Printed by checkPlatform when Version has 8 or more characters; str3 is printed otherwise.
   */
  public static StrRef str2 = VmUtil.strConst("Opensource Platform");
  public static StrRef str3 = VmUtil.strConst("Closedsource Platform");
  public static StrRef str4 = VmUtil.strConst("Error -30003");
  public static StrRef str5 = VmUtil.strConst("br-lan");
  public static StrRef str6 = VmUtil.strConst("resetPulse");

//////////////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // Assigned by the static block after the field declaration, leaving an empty, non-null array.
    tests = new String[] {
    };
  }
  public static String[] tests;
  static  { initTests(); }

//////////////////////////////////////////////////////////////////////////
// Types
//////////////////////////////////////////////////////////////////////////

  public static Kit kit;
  public static Type typeBenchmark;
  public static Type typeDO;
  /**
   * Used by _iInit as the instance type and by checkPlatform to find the registered platform
   * service.
   */
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typePressureSensor;
  public static Type typeUI;
  public static Type typeUO;

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotDO_channel;
  public static Slot slotDO_out;
  public static Slot slotDO_in;
  public static Slot slotEasyIOPlatform_macAddress;
  public static Slot slotEasyIOPlatform_serialNo;
  public static Slot slotEasyIOPlatform_hostId;
  public static Slot slotEasyIOPlatform_Version;
  public static Slot slotEasyIOPlatform_autoSaveInterval;
  /**
   * changed() matches recoveryMode edits by comparing slot names against str0, not against this
   * handle.
   */
  public static Slot slotEasyIOPlatform_recoveryMode;
  /**
   * In open-source mode execute writes this slot every 10 seconds and then sends a change
   * notification.
   */
  public static Slot slotEasyIOPlatform_SignalStrength;
  /**
   * Written by execute every 5 seconds together with the minutes slot: whole hours since boot
   * here, minutes within the current hour there.
   */
  public static Slot slotEasyIOPlatform_runTimeHour;
  public static Slot slotEasyIOPlatform_runTimeMins;
  public static Slot slotEasyIOPlatform_restart;
  public static Slot slotEasyIOPlatform_reboot;
  public static Slot slotIPConfig_IpAddress;
  public static Slot slotIPConfig_SubnetMask;
  public static Slot slotPressureSensor_unitType;
  public static Slot slotPressureSensor_out;
  public static Slot slotUI_channel;
  public static Slot slotUI_inputType;
  public static Slot slotUI_out;
  public static Slot slotUI_digitalOut;
  public static Slot slotUI_pulseOut;
  public static Slot slotUI_scaling;
  public static Slot slotUI_offset;
  public static Slot slotUI_resetPulse;
  public static Slot slotUI_reset;
  public static Slot slotUI_setOffset;
  public static Slot slotUO_channel;
  public static Slot slotUO_outputType;
  public static Slot slotUO_out;
  public static Slot slotUO_in;
  public static Slot slotUO_scaling;
  public static Slot slotUO_offset;
}
