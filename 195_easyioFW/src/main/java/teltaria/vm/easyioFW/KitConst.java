/*
 * Holds static handles shared across this package: one Kit reference, eight Type handles, the Slot
 * handles for those types' properties and actions, StrRef string constants and a list of test
 * names. When the class is first used, Java runs the static field initializers in textual order,
 * so every StrRef is built through VmUtil.strConst before the static block calls initReflect and
 * then initTests. PressureSensor, for example, takes its type from typePressureSensor and writes
 * its output through slotPressureSensor_out.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;

// types
  public static Type typeBenchmark;
  /**
   * Reading one of these from a component, as PressureSensor._iInit does with typePressureSensor,
   * is what first loads this class and triggers its static initialization.
   */
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typePressureSensor;
  public static Type typePriorityInt;
  public static Type typeUI;
  public static Type typeUO;

// slots
  public static Slot slotBenchmark_cyclePerSecond;
  /**
   * Slot handles are named slot, then type name, then member name, and are grouped by type; a
   * component passes its handle to setters such as setFloat, as PressureSensor does with
   * slotPressureSensor_out.
   */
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
  /**
   * The 26 PriorityInt slots match the 26 Acc_PriorityInt accessor classes one to one by member
   * name.
   */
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
  /**
   * These five PriorityInt slots are actions: their accessors call methods rather than get or set
   * a field, with Emergency, Override and Set taking an int and the two Auto variants taking none.
   */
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

// string literals
  public static StrRef str23 = VmUtil.strConst("");
  /**
   * Each StrRef is created once by VmUtil.strConst during class initialization, in declaration
   * order rather than by the number in its name.
   */
  public static StrRef str7 = VmUtil.strConst("@1");
  public static StrRef str5 = VmUtil.strConst("Error -30003");
  public static StrRef str8 = VmUtil.strConst("@2");
  public static StrRef str9 = VmUtil.strConst("@3");
  public static StrRef str10 = VmUtil.strConst("@4");
  public static StrRef str11 = VmUtil.strConst("@5");
  public static StrRef str1 = VmUtil.strConst("UTC Offset : ");
  public static StrRef str12 = VmUtil.strConst("@6");
  public static StrRef str13 = VmUtil.strConst("@7");
  public static StrRef str14 = VmUtil.strConst("@8");
  public static StrRef str15 = VmUtil.strConst("@9");
  /**
   * The text of str0, str24, str25 and str26 equals names of slots declared above.
   */
  public static StrRef str0 = VmUtil.strConst("recoveryMode");
  public static StrRef str16 = VmUtil.strConst("@10");
  public static StrRef str26 = VmUtil.strConst("offset");
  public static StrRef str22 = VmUtil.strConst("@16");
  public static StrRef str21 = VmUtil.strConst("@15");
  public static StrRef str18 = VmUtil.strConst("@12");
  public static StrRef str17 = VmUtil.strConst("@11");
  public static StrRef str20 = VmUtil.strConst("@14");
  public static StrRef str2 = VmUtil.strConst("Opensource Platform");
  public static StrRef str19 = VmUtil.strConst("@13");
  public static StrRef str24 = VmUtil.strConst("in");
  public static StrRef str3 = VmUtil.strConst("Opensource Platform Version : ");
  public static StrRef str6 = VmUtil.strConst("br-lan");
  public static StrRef str25 = VmUtil.strConst("resetPulse");
  public static StrRef str4 = VmUtil.strConst("Closedsource Platform");

// test names
  public static String[] tests;

  /**
   * Runs once, after all static field initializers above, because Java runs them in textual order;
   * initReflect is called before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  /**
   * An empty array rather than null lets readers loop over tests without a null check.
   */
  static void initTests()
  {
    tests = new String[0];
  }
}
