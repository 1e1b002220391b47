/*
 * Holds the kit's shared reflection handles and string constants, which components such as
 * MotorControl read. The StrRef fields are built by VmUtil.strConst in their initializers, which
 * Java runs in textual order before the static block, so all of them exist by the time initReflect
 * hands the class to VmUtil.initReflect. The Kit, Type and Slot fields get no value anywhere in
 * this class itself. MotorControl, for example, reads typeEasyIOPlatform to look up the platform
 * service and slotMotorControl_status to set its status. After initReflect, the static block calls
 * initTests, which sets tests to an empty array.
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
   * Passes this class to VmUtil.initReflect; it is called from the static block, after every
   * StrRef field above has been initialized.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Leaves the kit with no tests: tests becomes a zero-length array rather than null, so code that
   * loops over it runs zero times.
   */
  static void initTests()
  {

    tests =new String[0];
  }




  /**
   * Kit handle; no assignment to it appears in this class.
   */
  public static Kit kit;
  /**
   * Type handles; MotorControl's _iInit stamps typeMotorControl onto each instance, and
   * checkPlatform passes typeEasyIOPlatform to Sys.app.lookupService.
   */
  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typeMotorControl;
  public static Type typePressureSensor;
  public static Type typeDiffPressure;
  public static Type typePriorityInt;
  public static Type typeUI;
  public static Type typeUO;
  /**
   * Slot handles named after type and slot; MotorControl passes slotMotorControl_status and
   * slotMotorControl_out to setInt and setFloat, and slotMotorControl_faultCause to changed.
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
  public static Slot slotMotorControl_status;
  public static Slot slotMotorControl_faultCause;
  public static Slot slotMotorControl_in;
  public static Slot slotMotorControl_out;
  public static Slot slotMotorControl_direction;
  public static Slot slotPressureSensor_unitType;
  public static Slot slotPressureSensor_out;
  public static Slot slotDiffPressure_out;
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
  /**
   * String constants. MotorControl compares slot names against str7 and str8 by reference, tests
   * the platform version prefix against str9 and str10, and copies str11, str12 or str13 into
   * faultCause.
   */
  public static StrRef str11 = VmUtil.strConst("");
  public static StrRef str5 = VmUtil.strConst("Error -30003");
  public static StrRef str14 = VmUtil.strConst("@1");
  public static StrRef str15 = VmUtil.strConst("@2");
  public static StrRef str16 = VmUtil.strConst("@3");
  public static StrRef str10 = VmUtil.strConst("V2.");
  public static StrRef str17 = VmUtil.strConst("@4");
  public static StrRef str1 = VmUtil.strConst("UTC Offset : ");
  public static StrRef str18 = VmUtil.strConst("@5");
  public static StrRef str8 = VmUtil.strConst("direction");
  public static StrRef str19 = VmUtil.strConst("@6");
  public static StrRef str20 = VmUtil.strConst("@7");
  public static StrRef str21 = VmUtil.strConst("@8");
  public static StrRef str22 = VmUtil.strConst("@9");
  public static StrRef str0 = VmUtil.strConst("recoveryMode");
  public static StrRef str23 = VmUtil.strConst("@10");
  public static StrRef str31 = VmUtil.strConst("offset");
  public static StrRef str29 = VmUtil.strConst("@16");
  public static StrRef str28 = VmUtil.strConst("@15");
  public static StrRef str25 = VmUtil.strConst("@12");
  public static StrRef str24 = VmUtil.strConst("@11");
  public static StrRef str9 = VmUtil.strConst("V3.");
  public static StrRef str27 = VmUtil.strConst("@14");
  public static StrRef str26 = VmUtil.strConst("@13");
  public static StrRef str2 = VmUtil.strConst("Opensource Platform");
  public static StrRef str7 = VmUtil.strConst("in");
  public static StrRef str3 = VmUtil.strConst("Opensource Platform Version : ");
  public static StrRef str6 = VmUtil.strConst("br-lan");
  public static StrRef str12 = VmUtil.strConst("Invalid platform - for FW-VAV only");
  public static StrRef str30 = VmUtil.strConst("resetPulse");
  public static StrRef str13 = VmUtil.strConst("Invalid out reading");
  public static StrRef str4 = VmUtil.strConst("Closedsource Platform");

  /**
   * Test names for the kit, set by initTests.
   */
  public static String[] tests;
  /**
   * Runs initReflect before initTests, once, when the class is first initialized.
   */
  static
  {
    initReflect();
    initTests();
  }
}
