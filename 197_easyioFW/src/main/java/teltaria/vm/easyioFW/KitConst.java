/*
 * Holds shared state for the kit: static references to the kit, its component types and their
 * slots, plus string constants built once in the static initializer. Components read these statics
 * rather than building their own strings. MotorControl compares slot names against inPrefix and
 * directionName and matches version prefixes, and PriorityInt copies the level strings into its
 * level buffer. The static block creates every string constant first and only then runs
 * initReflect and initTests, so code in either can already use the constants.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Components pass these kit, type and slot references to slot setters and changed(), and assign
   * the type references to their type field in _iInit.
   */
  public static Kit kit;

  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typeMotorControl;
  public static Type typePressureSensor;
  public static Type typePriorityInt;
  public static Type typeUI;
  public static Type typeUO;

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
  public static Slot slotEasyIOPlatform_model;
  public static Slot slotEasyIOPlatform_restart;
  public static Slot slotEasyIOPlatform_reboot;
  public static Slot slotEasyIOPlatform_clearStpAlarm;
  public static Slot slotEasyIOPlatform_clearStpAlarmCount;

  public static Slot slotIPConfig_IpAddress;
  public static Slot slotIPConfig_SubnetMask;

  public static Slot slotMotorControl_status;
  public static Slot slotMotorControl_faultCause;
  public static Slot slotMotorControl_in;
  public static Slot slotMotorControl_out;
  public static Slot slotMotorControl_direction;

  public static Slot slotPressureSensor_unitType;
  public static Slot slotPressureSensor_out;

  public static Slot slotPriorityInt_out;
  public static Slot slotPriorityInt_ovr;
  public static Slot slotPriorityInt_level;
  public static Slot slotPriorityInt_in1;
  public static Slot slotPriorityInt_in2;
  public static Slot slotPriorityInt_in3;
  public static Slot slotPriorityInt_in4;
  public static Slot slotPriorityInt_in5;
  public static Slot slotPriorityInt_in6;
  public static Slot slotPriorityInt_in7;
  public static Slot slotPriorityInt_in8;
  public static Slot slotPriorityInt_in9;
  public static Slot slotPriorityInt_in10;
  public static Slot slotPriorityInt_in11;
  public static Slot slotPriorityInt_in12;
  public static Slot slotPriorityInt_in13;
  public static Slot slotPriorityInt_in14;
  public static Slot slotPriorityInt_in15;
  public static Slot slotPriorityInt_in16;
  public static Slot slotPriorityInt_fallback;
  public static Slot slotPriorityInt_delay;
  public static Slot slotPriorityInt_Emergency;
  public static Slot slotPriorityInt_EmergencyAuto;
  public static Slot slotPriorityInt_Override;
  public static Slot slotPriorityInt_OverrideAuto;
  public static Slot slotPriorityInt_Set;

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
  public static Slot slotUO_interval;

  /**
   * tests starts null and becomes an empty array in initTests, so readers after class
   * initialisation see length 0 and not null.
   */
  public static String[] tests = null;
  /**
   * emptyStr clears MotorControl.faultCause and PriorityInt.level when there is no fault or no
   * active input.
   */
  public static StrRef emptyStr;
  public static StrRef recoveryModeName;
  /**
   * Interface name that IPConfig passes to its native calls before reading the address and the
   * mask.
   */
  public static StrRef lanInterfaceName;
  public static StrRef resetPulseName;
  /**
   * versionV3Prefix and versionV2Prefix are matched against the platform Version buffer in
   * MotorControl.checkPlatform. V3 is tested first, and any other prefix counts as version 1.
   */
  public static StrRef versionV2Prefix;
  public static StrRef opensourceVersionLabel;
  public static StrRef directionName;
  /**
   * level1 to level16 are the labels PriorityInt copies into its level buffer for the winning
   * input. level16, at three characters, is the longest.
   */
  public static StrRef level10;
  public static StrRef level11;
  public static StrRef level12;
  public static StrRef level13;
  public static StrRef level14;
  public static StrRef level15;
  public static StrRef offsetName;
  /**
   * PriorityInt treats any slot whose name starts with this text as a prioritised input, and
   * MotorControl compares slot names against it by reference.
   */
  public static StrRef inPrefix;
  public static StrRef level16;
  /**
   * invalidPlatformMsg and invalidOutMsg are the faultCause texts that MotorControl sets for error
   * codes -1 and -2.
   */
  public static StrRef invalidPlatformMsg;
  public static StrRef opensourcePlatformName;
  public static StrRef closedsourcePlatformName;
  public static StrRef utcOffsetLabel;
  public static StrRef versionV3Prefix;
  public static StrRef level1;
  public static StrRef level2;
  public static StrRef level3;
  public static StrRef level4;
  public static StrRef level5;
  public static StrRef level6;
  public static StrRef level7;
  public static StrRef level8;
  public static StrRef level9;
  public static StrRef invalidOutMsg;

  static void initReflect()
  {
  }

  /**
   * Runs from the static block, so tests is already set when class initialisation ends.
   */
  static void initTests()
  {
    tests = new String[0];
  }

  static
  {
    // Each text is wrapped once by VmUtil.strConst, and the resulting StrRef is kept for
    // components to reuse.
    emptyStr = VmUtil.strConst("");
    recoveryModeName = VmUtil.strConst("recoveryMode");
    lanInterfaceName = VmUtil.strConst("br-lan");

    resetPulseName = VmUtil.strConst("resetPulse");
    versionV2Prefix = VmUtil.strConst("V2.");

    opensourceVersionLabel = VmUtil.strConst("Opensource Platform Version : ");
    directionName = VmUtil.strConst("direction");
    level10 = VmUtil.strConst("@10");
    level11 = VmUtil.strConst("@11");
    level12 = VmUtil.strConst("@12");
    level13 = VmUtil.strConst("@13");
    level14 = VmUtil.strConst("@14");
    level15 = VmUtil.strConst("@15");
    offsetName = VmUtil.strConst("offset");
    inPrefix = VmUtil.strConst("in");

    level16 = VmUtil.strConst("@16");
    invalidPlatformMsg = VmUtil.strConst("Invalid platform - for FW-VAV only");

    opensourcePlatformName = VmUtil.strConst("Opensource Platform");
    closedsourcePlatformName = VmUtil.strConst("Closedsource Platform");
    utcOffsetLabel = VmUtil.strConst("UTC Offset : ");
    versionV3Prefix = VmUtil.strConst("V3.");

    level1 = VmUtil.strConst("@1");
    level2 = VmUtil.strConst("@2");
    level3 = VmUtil.strConst("@3");
    level4 = VmUtil.strConst("@4");
    level5 = VmUtil.strConst("@5");
    level6 = VmUtil.strConst("@6");
    level7 = VmUtil.strConst("@7");
    level8 = VmUtil.strConst("@8");
    level9 = VmUtil.strConst("@9");
    invalidOutMsg = VmUtil.strConst("Invalid out reading");

    // These run after every string exists, so anything they do can use the constants.
    initReflect();
    initTests();
  }
}
