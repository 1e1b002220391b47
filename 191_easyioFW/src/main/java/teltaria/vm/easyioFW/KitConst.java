/*
 * Holds the kit's shared constants: the Type and Slot handles that the components pass to setInt,
 * setBool and changed, and the string constants they compare and print. The first static block
 * runs initReflect and initTests, and the later blocks build each strN in textual order.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // tests is set to an empty array, so it is never null after the class loads.
    tests = new java.lang.String[]
    {
    };
  }

  public static java.lang.String[] tests;

////////////////////////////////////////////////////////////////
// Factories
////////////////////////////////////////////////////////////////

  public static Kit kit;
  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typePressureSensor;
  public static Type typeUI;
  public static Type typeUO;
  /**
   * Slot handles are passed by reference, e.g. EasyIOPlatform.execute hands
   * slotEasyIOPlatform_SignalStrength to both setInt and changed.
   */
  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotDO_channel;
  public static Slot slotDO_out;
  public static Slot slotDO_in;
  public static Slot slotEasyIOPlatform_macAddress;
  public static Slot slotEasyIOPlatform_serialNo;
  public static Slot slotEasyIOPlatform_hostId;
  public static Slot slotEasyIOPlatform_Version;
  public static Slot slotEasyIOPlatform_autoSaveInterval;
  public static Slot slotEasyIOPlatform_recoveryMode;
  public static Slot slotEasyIOPlatform_SignalStrength;
  public static Slot slotEasyIOPlatform_runTimeHour;
  public static Slot slotEasyIOPlatform_runTimeMins;
  public static Slot slotEasyIOPlatform_stpAlarm;
  public static Slot slotEasyIOPlatform_stpAlarmCount;
  public static Slot slotEasyIOPlatform_restart;
  public static Slot slotEasyIOPlatform_reboot;
  public static Slot slotEasyIOPlatform_clearStpAlarm;
  public static Slot slotEasyIOPlatform_clearStpAlarmCount;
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
static {
    // EasyIOPlatform.changed compares a slot's name with str0 using ==, so the match relies on the
    // slot name being this same reference.
    str0= VmUtil.strConst("recoveryMode");
}

public static StrRef str0;

static {
    // str1 to str4 are printed: str1 before the UTC offset, and str2 to str4 by checkPlatform.
    str1= VmUtil.strConst("UTC Offset : ");
}

public static StrRef str1;

static {
    str2= VmUtil.strConst("Opensource Platform");
}

public static StrRef str2;

static {
    str3= VmUtil.strConst("Opensource Platform Version : ");
}

public static StrRef str3;

static {
    str4= VmUtil.strConst("Closedsource Platform");
}

public static StrRef str4;

static {
    // IPConfig treats an IpAddress equal to this text as a failed read and keeps retrying until it
    // differs.
    str5= VmUtil.strConst("Error -30003");
}

public static StrRef str5;

static {
    // Passed in param1.Out as the input to both network reads in IPConfig.readNowNetwork.
    str6= VmUtil.strConst("br-lan");
}

public static StrRef str6;

static {
    str7= VmUtil.strConst("resetPulse");
}

public static StrRef str7;
}
