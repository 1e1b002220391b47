/*
 * Holds shared constants of one kit as public static fields. These are a kit handle, one Type per
 * component (CmprDiff, DemuxIOD4, EnumRobust, LastValue, MSC, MSCPreProcessor, PID,
 * PIDPreProcessor, Sequencer), each component's Slot handles named slot<Component>_<slot>, a
 * test-name array, and text constants built with VmUtil.strConst. The class keeps no instance
 * state, and every member is read straight off the class. Java initializes it once, on first
 * active use, running the static block and then the field initializers in the order they appear in
 * the text. Only tests and the strN fields get values here; kit, every Slot and every Type have no
 * initializer and stay null until something assigns them.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.VmUtil;

public class KitConst
{
  /**
   * Runs first during class initialization, because it comes before every field initializer in the
   * text and Java runs static blocks and static field initializers strictly top to bottom. So
   * while this block runs, every strN field is still null: any use of str0 added to initReflect or
   * initTests would see null instead of the "x" constant. Code that needs the text constants must
   * run after initialization finishes, or be placed after their declarations.
   */
  static
  {
    // initReflect runs before initTests. Both are package-private, so code in this package can
    // call them again after initialization. Calling initTests again replaces tests with a new
    // empty array.
    initReflect();
    initTests();
  }

  /**
   * Empty body, so calling it has no effect and class initialization does not depend on it. Code
   * added here runs inside the static block. At that point no strN field is assigned yet, and kit,
   * the Slot fields and the Type fields are still null, so dereferencing them here would throw
   * NullPointerException.
   */
  static void initReflect()
  {
  }

  /**
   * Sets tests, the only field the static block assigns. tests has no initializer of its own
   * further down, so this assignment survives the rest of class initialization.
   */
  static void initTests()
  {
    // An empty array rather than null keeps tests.length at 0. A loop such as for (String t :
    // tests) simply runs zero times and needs no null check.
    tests = new String[] {};
  }

  /**
   * No initializer, so it starts as null and nothing in this class changes it. Do not assume it is
   * set merely because KitConst has been initialized.
   */
  public static teltaria.vm.sys.Kit kit;

  /**
   * The CmprDiff slots follow the slot<Component>_<name> pattern used by every group below. The
   * part after the underscore matches a text constant where one exists: here str4 "out", str2
   * "func", str0 "x", str1 "y" and str3 "diff". Like every Slot field, these read as null until
   * assigned.
   */
  public static teltaria.vm.sys.Slot slotCmprDiff_out;
  public static teltaria.vm.sys.Slot slotCmprDiff_func;
  public static teltaria.vm.sys.Slot slotCmprDiff_x;
  public static teltaria.vm.sys.Slot slotCmprDiff_y;
  public static teltaria.vm.sys.Slot slotCmprDiff_diff;
  /**
   * DemuxIOD4 has four D inputs, then out, then sixteen table rows numbered 00 through 15 with two
   * digits. Row n is slotDemuxIOD4_tableRow followed by n padded to two places, so n=7 gives
   * tableRow07. The D and tableRow names have no matching text constant.
   */
  public static teltaria.vm.sys.Slot slotDemuxIOD4_D1;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_D2;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_D3;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_D4;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_out;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow00;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow01;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow02;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow03;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow04;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow05;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow06;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow07;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow08;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow09;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow10;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow11;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow12;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow13;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow14;
  public static teltaria.vm.sys.Slot slotDemuxIOD4_tableRow15;
  /**
   * EnumRobust's three slot names match str5 "StateText", str6 "in" and str4 "out". Only one text
   * constant, str4, holds "out", and it matches both the CmprDiff and EnumRobust out slots.
   */
  public static teltaria.vm.sys.Slot slotEnumRobust_StateText;
  public static teltaria.vm.sys.Slot slotEnumRobust_in;
  public static teltaria.vm.sys.Slot slotEnumRobust_out;
  /**
   * LastValue declares its three outputs (Float, Bool, Int) before the three inputs of the same
   * kinds. Pairing is by the type word in the name, not by position: FloatOut goes with FloatIn,
   * three fields later.
   */
  public static teltaria.vm.sys.Slot slotLastValue_FloatOut;
  public static teltaria.vm.sys.Slot slotLastValue_BoolOut;
  public static teltaria.vm.sys.Slot slotLastValue_IntOut;
  public static teltaria.vm.sys.Slot slotLastValue_FloatIn;
  public static teltaria.vm.sys.Slot slotLastValue_BoolIn;
  public static teltaria.vm.sys.Slot slotLastValue_IntIn;
  /**
   * MSC opens with its run-control inputs. str218 "SystemEnable", str129 "InstantShutdown" and
   * str140 "ProcessVariable" hold matching texts. SystemEnable, Input, InstantShutdown and
   * RotateNow also open the Sequencer group, so those texts match slots in both components.
   */
  public static teltaria.vm.sys.Slot slotMSC_SystemEnable;
  public static teltaria.vm.sys.Slot slotMSC_Input;
  public static teltaria.vm.sys.Slot slotMSC_InstantShutdown;
  public static teltaria.vm.sys.Slot slotMSC_RotateNow;
  public static teltaria.vm.sys.Slot slotMSC_ProcessVariable;
  public static teltaria.vm.sys.Slot slotMSC_ControlBand;
  public static teltaria.vm.sys.Slot slotMSC_ProcessTimeConstant;
  public static teltaria.vm.sys.Slot slotMSC_MinOnTime;
  public static teltaria.vm.sys.Slot slotMSC_MinOffTime;
  public static teltaria.vm.sys.Slot slotMSC_PMACPeriod;
  public static teltaria.vm.sys.Slot slotMSC_PercentRequestMode;
  public static teltaria.vm.sys.Slot slotMSC_MinPercentRequest;
  /**
   * Each MSC device has five slots in a fixed order (Enable, Pulseable, Firstof, Runtime,
   * Capacity), repeated for Device01 to Device12 with two-digit numbers. The name text for device
   * n is str(8+2(n-1)) for Enable, str(32+2(n-1)) for Pulseable, str(56+2(n-1)) for Firstof,
   * str(80+2(n-1)) for Runtime and str(104+2(n-1)) for Capacity. Each is followed by a display
   * label one number higher. For n=12, Enable gives str30 "Device12Enable" and str31 "Device 12
   * Enable :  ".
   */
  public static teltaria.vm.sys.Slot slotMSC_Device01Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device01Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device01Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device01Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device01Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device02Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device02Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device02Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device02Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device02Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device03Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device03Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device03Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device03Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device03Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device04Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device04Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device04Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device04Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device04Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device05Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device05Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device05Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device05Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device05Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device06Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device06Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device06Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device06Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device06Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device07Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device07Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device07Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device07Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device07Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device08Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device08Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device08Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device08Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device08Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device09Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device09Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device09Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device09Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device09Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device10Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device10Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device10Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device10Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device10Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device11Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device11Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device11Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device11Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device11Capacity;
  public static teltaria.vm.sys.Slot slotMSC_Device12Enable;
  public static teltaria.vm.sys.Slot slotMSC_Device12Pulseable;
  public static teltaria.vm.sys.Slot slotMSC_Device12Firstof;
  public static teltaria.vm.sys.Slot slotMSC_Device12Runtime;
  public static teltaria.vm.sys.Slot slotMSC_Device12Capacity;
  /**
   * The Sequencer group also has this slot, and str7 holds its text. The declared device slots
   * reach Device12 in MSC but only Device8 in Sequencer.
   */
  public static teltaria.vm.sys.Slot slotMSC_NumberOfDevices;
  public static teltaria.vm.sys.Slot slotMSC_StagingHystersis;
  public static teltaria.vm.sys.Slot slotMSC_InvertStage;
  /**
   * One output slot per MSC device, Device01Out through Device12Out, in device order. Unlike the
   * device inputs above, the Out names have no matching text constant.
   */
  public static teltaria.vm.sys.Slot slotMSC_Device01Out;
  public static teltaria.vm.sys.Slot slotMSC_Device02Out;
  public static teltaria.vm.sys.Slot slotMSC_Device03Out;
  public static teltaria.vm.sys.Slot slotMSC_Device04Out;
  public static teltaria.vm.sys.Slot slotMSC_Device05Out;
  public static teltaria.vm.sys.Slot slotMSC_Device06Out;
  public static teltaria.vm.sys.Slot slotMSC_Device07Out;
  public static teltaria.vm.sys.Slot slotMSC_Device08Out;
  public static teltaria.vm.sys.Slot slotMSC_Device09Out;
  public static teltaria.vm.sys.Slot slotMSC_Device10Out;
  public static teltaria.vm.sys.Slot slotMSC_Device11Out;
  public static teltaria.vm.sys.Slot slotMSC_Device12Out;
  /**
   * The remaining MSC slots come after the device outputs. Of their names, only
   * MaxCapacityFraction has a matching text constant (str137).
   */
  public static teltaria.vm.sys.Slot slotMSC_PercentRequest;
  public static teltaria.vm.sys.Slot slotMSC_MaxCapacityFraction;
  public static teltaria.vm.sys.Slot slotMSC_OnCapacity;
  public static teltaria.vm.sys.Slot slotMSC_PulsedDevice;
  public static teltaria.vm.sys.Slot slotMSC_VernierOut;
  public static teltaria.vm.sys.Slot slotMSC_PercentCapacityEnabled;
  public static teltaria.vm.sys.Slot slotMSC_ActiveStageCount;
  public static teltaria.vm.sys.Slot slotMSC_DeadZone;
  public static teltaria.vm.sys.Slot slotMSC_ActualPeriod;
  public static teltaria.vm.sys.Slot slotMSC_Status;
  public static teltaria.vm.sys.Slot slotMSC_MinPeriod;
  /**
   * MSCPreProcessor lists nine parameters first, ProcessVar through StdMinTuneBand. Their texts
   * occupy str131 to str139 in exactly that order: ProcessVar is str131, MinOnTime is str135 and
   * Unit is str138.
   */
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_ProcessVar;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_TimeConst;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_ProcessRange;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_MinTuneBand;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_MinOnTime;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_MinOffTime;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_MaxCapacityFraction;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_Unit;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_StdMinTuneBand;
  /**
   * From PresentVal on, the names fall outside the str131 to str139 run. Interval matches str153,
   * the same text that matches the PID Interval slot.
   */
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_PresentVal;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_Interval;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_EffMinOnTime;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_EffMinOffTime;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_EffTimeConst;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_EffMinTuneBand;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_pmacExecutions;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_minPeriod;
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_SettlingTime;
  /**
   * This field and slotMSCPreProcessor_StdMinTuneBand differ only in the case of the first letter.
   * Java treats them as two separate fields, so renaming either to the other's spelling would not
   * compile.
   */
  public static teltaria.vm.sys.Slot slotMSCPreProcessor_stdMinTuneBand;
  /**
   * PID declares PidStatus through EffIntegralTime first, and the process and tuning inputs from
   * ProcessVariable on after them.
   */
  public static teltaria.vm.sys.Slot slotPID_PidStatus;
  public static teltaria.vm.sys.Slot slotPID_PresentValue;
  public static teltaria.vm.sys.Slot slotPID_Error;
  public static teltaria.vm.sys.Slot slotPID_SatStatus;
  public static teltaria.vm.sys.Slot slotPID_Effort_ABS_EWMA;
  public static teltaria.vm.sys.Slot slotPID_Error_ABS_EWMA;
  public static teltaria.vm.sys.Slot slotPID_ErrorEWMA;
  public static teltaria.vm.sys.Slot slotPID_PresentValueEWMA;
  public static teltaria.vm.sys.Slot slotPID_ExecutionCount;
  public static teltaria.vm.sys.Slot slotPID_PracStatus;
  public static teltaria.vm.sys.Slot slotPID_EffPropBand;
  public static teltaria.vm.sys.Slot slotPID_EffIntegralTime;
  /**
   * From ProcessVariable to Interval, the names that have text constants use str140 to str153 in
   * slot order: ProcessVariable str140, Setpoint str141, StartupValue str142, and so on up to
   * SatTime str152 and Interval str153. MinTuneBand and ProcessRange fall outside that run; their
   * texts are str134 and str133. DirectActing and AdaptiveTuning have no text constant.
   */
  public static teltaria.vm.sys.Slot slotPID_ProcessVariable;
  public static teltaria.vm.sys.Slot slotPID_Setpoint;
  public static teltaria.vm.sys.Slot slotPID_MinTuneBand;
  public static teltaria.vm.sys.Slot slotPID_StartupValue;
  public static teltaria.vm.sys.Slot slotPID_LowLimit;
  public static teltaria.vm.sys.Slot slotPID_HighLimit;
  public static teltaria.vm.sys.Slot slotPID_Offset;
  public static teltaria.vm.sys.Slot slotPID_DirectActing;
  public static teltaria.vm.sys.Slot slotPID_AdaptiveTuning;
  public static teltaria.vm.sys.Slot slotPID_ProcessRange;
  public static teltaria.vm.sys.Slot slotPID_TimeConstant;
  public static teltaria.vm.sys.Slot slotPID_DeadTime;
  public static teltaria.vm.sys.Slot slotPID_PropBand;
  public static teltaria.vm.sys.Slot slotPID_IntegralTime;
  public static teltaria.vm.sys.Slot slotPID_DerivativeTime;
  public static teltaria.vm.sys.Slot slotPID_Deadband;
  public static teltaria.vm.sys.Slot slotPID_SatTime;
  public static teltaria.vm.sys.Slot slotPID_Interval;
  /**
   * Enable matches str128 "Enable". ResetTuning, ManualTuning and ActualPeriod have no text
   * constant; str247 "Manual Tuning \n" differs in spacing and ends with a newline.
   */
  public static teltaria.vm.sys.Slot slotPID_Enable;
  public static teltaria.vm.sys.Slot slotPID_ResetTuning;
  public static teltaria.vm.sys.Slot slotPID_ManualTuning;
  public static teltaria.vm.sys.Slot slotPID_ActualPeriod;
  /**
   * PIDPreProcessor pairs raw parameters with Eff-prefixed counterparts, for example TimeConstant
   * with EffTimeConstant. Unit, ProcessRange, TimeConstant, IntegralTime and Interval match
   * str138, str133, str146, str149 and str153, which also match slot names above. The Eff names
   * have no text constant.
   */
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_ProcessID;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_Unit;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_StandardTuning;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_ProcessRange;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_TimeConstant;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_ProcessDeadTime;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_ProportionalBand;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_IntegralTime;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_Interval;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_SaturationTime;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffProcessRange;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffTimeConstant;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffProcessDeadTime;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffProportionalBand;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffIntegralTime;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffSaturationTime;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_EffPeriod;
  public static teltaria.vm.sys.Slot slotPIDPreProcessor_MinimumTuneBand;
  /**
   * Sequencer opens with the same four run-control inputs as MSC, then its own timing inputs.
   * MinOnTime and MinOffTime match str135 and str136.
   */
  public static teltaria.vm.sys.Slot slotSequencer_SystemEnable;
  public static teltaria.vm.sys.Slot slotSequencer_Input;
  public static teltaria.vm.sys.Slot slotSequencer_InstantShutdown;
  public static teltaria.vm.sys.Slot slotSequencer_RotateNow;
  public static teltaria.vm.sys.Slot slotSequencer_MinOnTime;
  public static teltaria.vm.sys.Slot slotSequencer_MinOffTime;
  public static teltaria.vm.sys.Slot slotSequencer_InterStageOnDly;
  public static teltaria.vm.sys.Slot slotSequencer_InterStageOffDly;
  /**
   * Each Sequencer device has four slots (Enable, Rank, mkLimit, brkLimit) for Device1 to Device8,
   * with one-digit numbers unlike the two-digit MSC devices. Their texts are str(154+2(n-1)) for
   * Enable, str(170+2(n-1)) for Rank, str(186+2(n-1)) for mkLimit and str(202+2(n-1)) for
   * brkLimit, each followed by a label. For n=8 these are str168, str184, str200 and str216.
   */
  public static teltaria.vm.sys.Slot slotSequencer_Device1Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device1Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device1mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device1brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device2Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device2Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device2mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device2brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device3Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device3Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device3mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device3brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device4Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device4Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device4mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device4brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device5Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device5Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device5mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device5brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device6Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device6Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device6mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device6brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device7Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device7Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device7mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device7brkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device8Enable;
  public static teltaria.vm.sys.Slot slotSequencer_Device8Rank;
  public static teltaria.vm.sys.Slot slotSequencer_Device8mkLimit;
  public static teltaria.vm.sys.Slot slotSequencer_Device8brkLimit;
  /**
   * Proactive, InterStageDlyOnRotate and NumberOfDevices follow the device block, and only
   * NumberOfDevices has a matching text (str7). str256 "   bo_Proactive " has surrounding spaces
   * and a prefix, so it does not match the Proactive name.
   */
  public static teltaria.vm.sys.Slot slotSequencer_Proactive;
  public static teltaria.vm.sys.Slot slotSequencer_InterStageDlyOnRotate;
  public static teltaria.vm.sys.Slot slotSequencer_NumberOfDevices;
  /**
   * Eight outputs, Device1Out to Device8Out, one per Sequencer device group above, followed by
   * four Sequencer slots that close the Slot fields.
   */
  public static teltaria.vm.sys.Slot slotSequencer_Device1Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device2Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device3Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device4Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device5Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device6Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device7Out;
  public static teltaria.vm.sys.Slot slotSequencer_Device8Out;
  public static teltaria.vm.sys.Slot slotSequencer_CurrentStage;
  public static teltaria.vm.sys.Slot slotSequencer_OperatingState;
  public static teltaria.vm.sys.Slot slotSequencer_InterstageTiming;
  public static teltaria.vm.sys.Slot slotSequencer_Status;

  /**
   * One Type handle per slot group above, nine in all, each named type<Component> with the same
   * component word as its slots; typePID goes with the slotPID_ fields. None has an initializer,
   * so all nine read as null until assigned.
   */
  public static teltaria.vm.sys.Type typeCmprDiff;
  public static teltaria.vm.sys.Type typeDemuxIOD4;
  public static teltaria.vm.sys.Type typeEnumRobust;
  public static teltaria.vm.sys.Type typeLastValue;
  public static teltaria.vm.sys.Type typeMSC;
  public static teltaria.vm.sys.Type typeMSCPreProcessor;
  public static teltaria.vm.sys.Type typePID;
  public static teltaria.vm.sys.Type typePIDPreProcessor;
  public static teltaria.vm.sys.Type typeSequencer;

  /**
   * Declared below the static block without an initializer, so the empty array set by initTests is
   * kept. Adding "= null" or any other initializer here would run after the block, in text order,
   * and overwrite what initTests stored.
   */
  public static String[] tests;

  /**
   * Text constants, each built once during class initialization by VmUtil.strConst from a literal.
   * The number in a field's name shows how it groups; its position does not, since declarations
   * appear in no numeric order. Numbers up to str226 hold slot-name texts and their display
   * labels. From str227 on are free-form texts such as "Sequence Starting..." and "Faulty Data".
   */
  public static teltaria.vm.StrRef str76 = VmUtil.strConst("Device11Firstof");
  /**
   * The labels "Device N Enable after Shutdown : " are str219 to str226, numbered 218+N, so Device
   * 3 gives str221. str218, just before them, holds "SystemEnable".
   */
  public static teltaria.vm.StrRef str221 = VmUtil.strConst("Device 3 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str13 = VmUtil.strConst("Device 03 Enable :  ");
  public static teltaria.vm.StrRef str174 = VmUtil.strConst("Device3Rank");
  public static teltaria.vm.StrRef str3 = VmUtil.strConst("diff");
  /**
   * Texts ending in "\n" carry their own line break. Labels such as str13 end in a colon and
   * spaces, so a value joined after them stays on the same line.
   */
  public static teltaria.vm.StrRef str238 = VmUtil.strConst("Run PID inputs change \n");
  public static teltaria.vm.StrRef str91 = VmUtil.strConst("Device 06 Run Time");
  public static teltaria.vm.StrRef str234 = VmUtil.strConst("Ready for Change");
  public static teltaria.vm.StrRef str215 = VmUtil.strConst("Device 7 Break Limit : ");
  public static teltaria.vm.StrRef str11 = VmUtil.strConst("Device 02 Enable :  ");
  public static teltaria.vm.StrRef str263 = VmUtil.strConst("Re enable first ececution");
  public static teltaria.vm.StrRef str52 = VmUtil.strConst("Device11Pulseable");
  public static teltaria.vm.StrRef str159 = VmUtil.strConst("Device 3 Enable : ");
  public static teltaria.vm.StrRef str176 = VmUtil.strConst("Device4Rank");
  public static teltaria.vm.StrRef str63 = VmUtil.strConst("Device 04 Firstof :  ");
  public static teltaria.vm.StrRef str146 = VmUtil.strConst("TimeConstant");
  public static teltaria.vm.StrRef str218 = VmUtil.strConst("SystemEnable");
  public static teltaria.vm.StrRef str178 = VmUtil.strConst("Device5Rank");
  public static teltaria.vm.StrRef str202 = VmUtil.strConst("Device1brkLimit");
  public static teltaria.vm.StrRef str100 = VmUtil.strConst("Device11Runtime");
  public static teltaria.vm.StrRef str147 = VmUtil.strConst("DeadTime");
  public static teltaria.vm.StrRef str131 = VmUtil.strConst("ProcessVar");
  public static teltaria.vm.StrRef str140 = VmUtil.strConst("ProcessVariable");
  public static teltaria.vm.StrRef str94 = VmUtil.strConst("Device08Runtime");
  public static teltaria.vm.StrRef str102 = VmUtil.strConst("Device12Runtime");
  public static teltaria.vm.StrRef str85 = VmUtil.strConst("Device 03 Run Time");
  public static teltaria.vm.StrRef str88 = VmUtil.strConst("Device05Runtime");
  public static teltaria.vm.StrRef str161 = VmUtil.strConst("Device 4 Enable : ");
  public static teltaria.vm.StrRef str9 = VmUtil.strConst("Device 01 Enable :  ");
  public static teltaria.vm.StrRef str197 = VmUtil.strConst("Device 6 Make Limit : ");
  public static teltaria.vm.StrRef str80 = VmUtil.strConst("Device01Runtime");
  public static teltaria.vm.StrRef str113 = VmUtil.strConst("Device 05 Capacity");
  public static teltaria.vm.StrRef str111 = VmUtil.strConst("Device 04 Capacity");
  public static teltaria.vm.StrRef str61 = VmUtil.strConst("Device 03 Firstof :  ");
  public static teltaria.vm.StrRef str78 = VmUtil.strConst("Device12Firstof");
  public static teltaria.vm.StrRef str153 = VmUtil.strConst("Interval");
  public static teltaria.vm.StrRef str105 = VmUtil.strConst("Device 01 Capacity");
  public static teltaria.vm.StrRef str92 = VmUtil.strConst("Device07Runtime");
  public static teltaria.vm.StrRef str115 = VmUtil.strConst("Device 06 Capacity");
  /**
   * str233 holds two spaces and no other character. str250 holds one space followed by a newline.
   */
  public static teltaria.vm.StrRef str233 = VmUtil.strConst("  ");
  public static teltaria.vm.StrRef str177 = VmUtil.strConst("Device 4 Rank : ");
  public static teltaria.vm.StrRef str24 = VmUtil.strConst("Device09Enable");
  public static teltaria.vm.StrRef str28 = VmUtil.strConst("Device11Enable");
  public static teltaria.vm.StrRef str222 = VmUtil.strConst("Device 4 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str175 = VmUtil.strConst("Device 3 Rank : ");
  public static teltaria.vm.StrRef str96 = VmUtil.strConst("Device09Runtime");
  /**
   * The texts str240 to str246 all begin with "primitiveRel   :  " and end with "\n". Most spell
   * out a condition on pid-named values, such as pidHighLimit < pidLowLimit in str246. str242 says
   * "Input Unreliable" where the others say "Input Out Of Range".
   */
  public static teltaria.vm.StrRef str245 = VmUtil.strConst("primitiveRel   :  Input Out Of Range || pidDerivativeTime < (10.0 * pidPeriod) \n");
  public static teltaria.vm.StrRef str20 = VmUtil.strConst("Device07Enable");
  public static teltaria.vm.StrRef str30 = VmUtil.strConst("Device12Enable");
  public static teltaria.vm.StrRef str107 = VmUtil.strConst("Device 02 Capacity");
  public static teltaria.vm.StrRef str93 = VmUtil.strConst("Device 07 Run Time");
  public static teltaria.vm.StrRef str12 = VmUtil.strConst("Device03Enable");
  public static teltaria.vm.StrRef str99 = VmUtil.strConst("Device 10 Run Time");
  public static teltaria.vm.StrRef str241 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidMinTuneBand < (0.01 * pidProcessRange)   \n");
  public static teltaria.vm.StrRef str193 = VmUtil.strConst("Device 4 Make Limit : ");
  public static teltaria.vm.StrRef str31 = VmUtil.strConst("Device 12 Enable :  ");
  public static teltaria.vm.StrRef str97 = VmUtil.strConst("Device 09 Run Time");
  public static teltaria.vm.StrRef str246 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidHighLimit < pidLowLimit \n");
  public static teltaria.vm.StrRef str225 = VmUtil.strConst("Device 7 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str219 = VmUtil.strConst("Device 1 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str183 = VmUtil.strConst("Device 7 Rank : ");
  /**
   * Ends with a space, so a number joined after it reads "i = 3".
   */
  public static teltaria.vm.StrRef str260 = VmUtil.strConst("i = ");
  public static teltaria.vm.StrRef str194 = VmUtil.strConst("Device5mkLimit");
  public static teltaria.vm.StrRef str254 = VmUtil.strConst("Sequence Reset ");
  public static teltaria.vm.StrRef str128 = VmUtil.strConst("Enable");
  public static teltaria.vm.StrRef str211 = VmUtil.strConst("Device 5 Break Limit : ");
  public static teltaria.vm.StrRef str163 = VmUtil.strConst("Device 5 Enable : ");
  public static teltaria.vm.StrRef str110 = VmUtil.strConst("Device04Capacity");
  public static teltaria.vm.StrRef str244 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidSatTime <= pidPeriod\n");
  public static teltaria.vm.StrRef str1 = VmUtil.strConst("y");
  public static teltaria.vm.StrRef str0 = VmUtil.strConst("x");
  public static teltaria.vm.StrRef str220 = VmUtil.strConst("Device 2 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str54 = VmUtil.strConst("Device12Pulseable");
  public static teltaria.vm.StrRef str42 = VmUtil.strConst("Device06Pulseable");
  public static teltaria.vm.StrRef str132 = VmUtil.strConst("TimeConst");
  public static teltaria.vm.StrRef str69 = VmUtil.strConst("Device 07 Firstof :  ");
  public static teltaria.vm.StrRef str203 = VmUtil.strConst("Device 1 Break Limit : ");
  public static teltaria.vm.StrRef str27 = VmUtil.strConst("Device 10 Enable :  ");
  public static teltaria.vm.StrRef str117 = VmUtil.strConst("Device 07 Capacity");
  public static teltaria.vm.StrRef str41 = VmUtil.strConst("Device 05 Pulseable :  ");
  public static teltaria.vm.StrRef str208 = VmUtil.strConst("Device4brkLimit");
  public static teltaria.vm.StrRef str170 = VmUtil.strConst("Device1Rank");
  public static teltaria.vm.StrRef str84 = VmUtil.strConst("Device03Runtime");
  /**
   * str261 and str262 both begin with "BO_SEQ_". str262 continues with "Break Lim " and a trailing
   * space, so a value joined after it follows a space.
   */
  public static teltaria.vm.StrRef str261 = VmUtil.strConst("BO_SEQ_IDLE");
  public static teltaria.vm.StrRef str192 = VmUtil.strConst("Device4mkLimit");
  public static teltaria.vm.StrRef str214 = VmUtil.strConst("Device7brkLimit");
  public static teltaria.vm.StrRef str118 = VmUtil.strConst("Device08Capacity");
  public static teltaria.vm.StrRef str248 = VmUtil.strConst("FirstExecution Or FirstExecutionAfterEnable \n");
  public static teltaria.vm.StrRef str255 = VmUtil.strConst("Sequence Starting...");
  public static teltaria.vm.StrRef str199 = VmUtil.strConst("Device 7 Make Limit : ");
  public static teltaria.vm.StrRef str185 = VmUtil.strConst("Device 8 Rank : ");
  public static teltaria.vm.StrRef str60 = VmUtil.strConst("Device03Firstof");
  public static teltaria.vm.StrRef str34 = VmUtil.strConst("Device02Pulseable");
  public static teltaria.vm.StrRef str239 = VmUtil.strConst("Do not  RUN PID\n");
  public static teltaria.vm.StrRef str109 = VmUtil.strConst("Device 03 Capacity");
  public static teltaria.vm.StrRef str151 = VmUtil.strConst("Deadband");
  public static teltaria.vm.StrRef str16 = VmUtil.strConst("Device05Enable");
  public static teltaria.vm.StrRef str48 = VmUtil.strConst("Device09Pulseable");
  public static teltaria.vm.StrRef str112 = VmUtil.strConst("Device05Capacity");
  public static teltaria.vm.StrRef str56 = VmUtil.strConst("Device01Firstof");
  public static teltaria.vm.StrRef str136 = VmUtil.strConst("MinOffTime");
  public static teltaria.vm.StrRef str236 = VmUtil.strConst("CMD  ");
  public static teltaria.vm.StrRef str142 = VmUtil.strConst("StartupValue");
  public static teltaria.vm.StrRef str240 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidProcessRange <= 0.0   \n");
  public static teltaria.vm.StrRef str189 = VmUtil.strConst("Device 2 Make Limit : ");
  public static teltaria.vm.StrRef str40 = VmUtil.strConst("Device05Pulseable");
  public static teltaria.vm.StrRef str172 = VmUtil.strConst("Device2Rank");
  public static teltaria.vm.StrRef str5 = VmUtil.strConst("StateText");
  public static teltaria.vm.StrRef str227 = VmUtil.strConst("MSC restart/Reset");
  public static teltaria.vm.StrRef str114 = VmUtil.strConst("Device06Capacity");
  public static teltaria.vm.StrRef str162 = VmUtil.strConst("Device5Enable");
  public static teltaria.vm.StrRef str180 = VmUtil.strConst("Device6Rank");
  public static teltaria.vm.StrRef str247 = VmUtil.strConst("Manual Tuning \n");
  public static teltaria.vm.StrRef str77 = VmUtil.strConst("Device 11 Firstof :  ");
  public static teltaria.vm.StrRef str169 = VmUtil.strConst("Device 8 Enable : ");
  public static teltaria.vm.StrRef str67 = VmUtil.strConst("Device 06 Firstof :  ");
  public static teltaria.vm.StrRef str90 = VmUtil.strConst("Device06Runtime");
  public static teltaria.vm.StrRef str21 = VmUtil.strConst("Device 07 Enable :  ");
  public static teltaria.vm.StrRef str249 = VmUtil.strConst("Filtered Process Var   :  ");
  public static teltaria.vm.StrRef str257 = VmUtil.strConst("Enable / Initial Startup ");
  public static teltaria.vm.StrRef str101 = VmUtil.strConst("Device 11 Run Time");
  public static teltaria.vm.StrRef str22 = VmUtil.strConst("Device08Enable");
  public static teltaria.vm.StrRef str81 = VmUtil.strConst("Device 01 Run Time");
  public static teltaria.vm.StrRef str191 = VmUtil.strConst("Device 3 Make Limit : ");
  public static teltaria.vm.StrRef str82 = VmUtil.strConst("Device02Runtime");
  public static teltaria.vm.StrRef str223 = VmUtil.strConst("Device 5 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str133 = VmUtil.strConst("ProcessRange");
  public static teltaria.vm.StrRef str144 = VmUtil.strConst("HighLimit");
  public static teltaria.vm.StrRef str75 = VmUtil.strConst("Device 10 Firstof :  ");
  public static teltaria.vm.StrRef str64 = VmUtil.strConst("Device05Firstof");
  public static teltaria.vm.StrRef str209 = VmUtil.strConst("Device 4 Break Limit : ");
  public static teltaria.vm.StrRef str33 = VmUtil.strConst("Device 01 Pulseable :  ");
  public static teltaria.vm.StrRef str212 = VmUtil.strConst("Device6brkLimit");
  public static teltaria.vm.StrRef str230 = VmUtil.strConst("Timers ignored");
  public static teltaria.vm.StrRef str29 = VmUtil.strConst("Device 11 Enable :  ");
  public static teltaria.vm.StrRef str210 = VmUtil.strConst("Device5brkLimit");
  public static teltaria.vm.StrRef str252 = VmUtil.strConst("tune_band  == 0.95 \n");
  public static teltaria.vm.StrRef str242 = VmUtil.strConst("primitiveRel   :  Input Unreliable  || pidProcessVariable == Null \n");
  public static teltaria.vm.StrRef str86 = VmUtil.strConst("Device04Runtime");
  public static teltaria.vm.StrRef str126 = VmUtil.strConst("Device12Capacity");
  public static teltaria.vm.StrRef str4 = VmUtil.strConst("out");
  public static teltaria.vm.StrRef str184 = VmUtil.strConst("Device8Rank");
  public static teltaria.vm.StrRef str207 = VmUtil.strConst("Device 3 Break Limit : ");
  public static teltaria.vm.StrRef str143 = VmUtil.strConst("LowLimit");
  public static teltaria.vm.StrRef str155 = VmUtil.strConst("Device 1 Enable : ");
  public static teltaria.vm.StrRef str182 = VmUtil.strConst("Device7Rank");
  public static teltaria.vm.StrRef str120 = VmUtil.strConst("Device09Capacity");
  public static teltaria.vm.StrRef str186 = VmUtil.strConst("Device1mkLimit");
  /**
   * str231, str235 and str237 all mention PMAC and all end with "\n". str232 "Updating On Off
   * Pulse width" does not end with a newline.
   */
  public static teltaria.vm.StrRef str235 = VmUtil.strConst("PMAC calculating.....\n");
  public static teltaria.vm.StrRef str47 = VmUtil.strConst("Device 08 Pulseable :  ");
  public static teltaria.vm.StrRef str55 = VmUtil.strConst("Device 12 Pulseable :  ");
  public static teltaria.vm.StrRef str8 = VmUtil.strConst("Device01Enable");
  public static teltaria.vm.StrRef str39 = VmUtil.strConst("Device 04 Pulseable :  ");
  public static teltaria.vm.StrRef str232 = VmUtil.strConst("Updating On Off Pulse width");
  public static teltaria.vm.StrRef str10 = VmUtil.strConst("Device02Enable");
  public static teltaria.vm.StrRef str134 = VmUtil.strConst("MinTuneBand");
  public static teltaria.vm.StrRef str43 = VmUtil.strConst("Device 06 Pulseable :  ");
  public static teltaria.vm.StrRef str119 = VmUtil.strConst("Device 08 Capacity");
  public static teltaria.vm.StrRef str135 = VmUtil.strConst("MinOnTime");
  public static teltaria.vm.StrRef str14 = VmUtil.strConst("Device04Enable");
  public static teltaria.vm.StrRef str44 = VmUtil.strConst("Device07Pulseable");
  public static teltaria.vm.StrRef str106 = VmUtil.strConst("Device02Capacity");
  public static teltaria.vm.StrRef str89 = VmUtil.strConst("Device 05 Run Time");
  public static teltaria.vm.StrRef str229 = VmUtil.strConst("Faulty Data");
  public static teltaria.vm.StrRef str181 = VmUtil.strConst("Device 6 Rank : ");
  public static teltaria.vm.StrRef str62 = VmUtil.strConst("Device04Firstof");
  public static teltaria.vm.StrRef str125 = VmUtil.strConst("Device 11 Capacity");
  public static teltaria.vm.StrRef str200 = VmUtil.strConst("Device8mkLimit");
  /**
   * str258 and str259 end in "device " with a trailing space, so a device number joined after them
   * reads "...make limit of device 4".
   */
  public static teltaria.vm.StrRef str258 = VmUtil.strConst("Input greater than make limit of device ");
  public static teltaria.vm.StrRef str226 = VmUtil.strConst("Device 8 Enable after Shutdown : ");
  public static teltaria.vm.StrRef str103 = VmUtil.strConst("Device 12 Run Time");
  public static teltaria.vm.StrRef str95 = VmUtil.strConst("Device 08 Run Time");
  public static teltaria.vm.StrRef str141 = VmUtil.strConst("Setpoint");
  public static teltaria.vm.StrRef str19 = VmUtil.strConst("Device 06 Enable :  ");
  public static teltaria.vm.StrRef str36 = VmUtil.strConst("Device03Pulseable");
  public static teltaria.vm.StrRef str38 = VmUtil.strConst("Device04Pulseable");
  public static teltaria.vm.StrRef str138 = VmUtil.strConst("Unit");
  public static teltaria.vm.StrRef str156 = VmUtil.strConst("Device2Enable");
  public static teltaria.vm.StrRef str195 = VmUtil.strConst("Device 5 Make Limit : ");
  public static teltaria.vm.StrRef str32 = VmUtil.strConst("Device01Pulseable");
  public static teltaria.vm.StrRef str173 = VmUtil.strConst("Device 2 Rank : ");
  public static teltaria.vm.StrRef str217 = VmUtil.strConst("Device 8 Break Limit : ");
  public static teltaria.vm.StrRef str157 = VmUtil.strConst("Device 2 Enable : ");
  public static teltaria.vm.StrRef str116 = VmUtil.strConst("Device07Capacity");
  public static teltaria.vm.StrRef str160 = VmUtil.strConst("Device4Enable");
  public static teltaria.vm.StrRef str7 = VmUtil.strConst("NumberOfDevices");
  public static teltaria.vm.StrRef str49 = VmUtil.strConst("Device 09 Pulseable :  ");
  public static teltaria.vm.StrRef str243 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  \n");
  public static teltaria.vm.StrRef str205 = VmUtil.strConst("Device 2 Break Limit : ");
  public static teltaria.vm.StrRef str251 = VmUtil.strConst("PID PRAC status : ");
  public static teltaria.vm.StrRef str253 = VmUtil.strConst("End Block 6 \n");
  public static teltaria.vm.StrRef str79 = VmUtil.strConst("Device 12 Firstof :  ");
  public static teltaria.vm.StrRef str187 = VmUtil.strConst("Device 1 Make Limit : ");
  public static teltaria.vm.StrRef str179 = VmUtil.strConst("Device 5 Rank : ");
  public static teltaria.vm.StrRef str15 = VmUtil.strConst("Device 04 Enable :  ");
  public static teltaria.vm.StrRef str73 = VmUtil.strConst("Device 09 Firstof :  ");
  public static teltaria.vm.StrRef str108 = VmUtil.strConst("Device03Capacity");
  public static teltaria.vm.StrRef str256 = VmUtil.strConst("   bo_Proactive ");
  public static teltaria.vm.StrRef str145 = VmUtil.strConst("Offset");
  public static teltaria.vm.StrRef str168 = VmUtil.strConst("Device8Enable");
  public static teltaria.vm.StrRef str121 = VmUtil.strConst("Device 09 Capacity");
  public static teltaria.vm.StrRef str122 = VmUtil.strConst("Device10Capacity");
  public static teltaria.vm.StrRef str37 = VmUtil.strConst("Device 03 Pulseable :  ");
  public static teltaria.vm.StrRef str139 = VmUtil.strConst("StdMinTuneBand");
  public static teltaria.vm.StrRef str127 = VmUtil.strConst("Device 12 Capacity");
  public static teltaria.vm.StrRef str66 = VmUtil.strConst("Device06Firstof");
  public static teltaria.vm.StrRef str18 = VmUtil.strConst("Device06Enable");
  public static teltaria.vm.StrRef str129 = VmUtil.strConst("InstantShutdown");
  public static teltaria.vm.StrRef str83 = VmUtil.strConst("Device 02 Run Time");
  public static teltaria.vm.StrRef str45 = VmUtil.strConst("Device 07 Pulseable :  ");
  public static teltaria.vm.StrRef str2 = VmUtil.strConst("func");
  public static teltaria.vm.StrRef str104 = VmUtil.strConst("Device01Capacity");
  public static teltaria.vm.StrRef str50 = VmUtil.strConst("Device10Pulseable");
  public static teltaria.vm.StrRef str158 = VmUtil.strConst("Device3Enable");
  public static teltaria.vm.StrRef str262 = VmUtil.strConst("BO_SEQ_STAGING_DOWN_INTERSTAGE_OFF_DELAY Break Lim ");
  public static teltaria.vm.StrRef str74 = VmUtil.strConst("Device10Firstof");
  public static teltaria.vm.StrRef str17 = VmUtil.strConst("Device 05 Enable :  ");
  public static teltaria.vm.StrRef str51 = VmUtil.strConst("Device 10 Pulseable :  ");
  public static teltaria.vm.StrRef str171 = VmUtil.strConst("Device 1 Rank : ");
  public static teltaria.vm.StrRef str164 = VmUtil.strConst("Device6Enable");
  public static teltaria.vm.StrRef str150 = VmUtil.strConst("DerivativeTime");
  public static teltaria.vm.StrRef str123 = VmUtil.strConst("Device 10 Capacity");
  public static teltaria.vm.StrRef str25 = VmUtil.strConst("Device 09 Enable :  ");
  public static teltaria.vm.StrRef str204 = VmUtil.strConst("Device2brkLimit");
  public static teltaria.vm.StrRef str72 = VmUtil.strConst("Device09Firstof");
  public static teltaria.vm.StrRef str130 = VmUtil.strConst("Error! in inputs");
  public static teltaria.vm.StrRef str58 = VmUtil.strConst("Device02Firstof");
  public static teltaria.vm.StrRef str23 = VmUtil.strConst("Device 08 Enable :  ");
  public static teltaria.vm.StrRef str148 = VmUtil.strConst("PropBand");
  public static teltaria.vm.StrRef str165 = VmUtil.strConst("Device 6 Enable : ");
  public static teltaria.vm.StrRef str213 = VmUtil.strConst("Device 6 Break Limit : ");
  public static teltaria.vm.StrRef str35 = VmUtil.strConst("Device 02 Pulseable :  ");
  public static teltaria.vm.StrRef str167 = VmUtil.strConst("Device 7 Enable : ");
  public static teltaria.vm.StrRef str216 = VmUtil.strConst("Device8brkLimit");
  public static teltaria.vm.StrRef str198 = VmUtil.strConst("Device7mkLimit");
  public static teltaria.vm.StrRef str87 = VmUtil.strConst("Device 04 Run Time");
  public static teltaria.vm.StrRef str166 = VmUtil.strConst("Device7Enable");
  public static teltaria.vm.StrRef str53 = VmUtil.strConst("Device 11 Pulseable :  ");
  public static teltaria.vm.StrRef str26 = VmUtil.strConst("Device10Enable");
  public static teltaria.vm.StrRef str237 = VmUtil.strConst("PMAC Data initialization complete\n");
  public static teltaria.vm.StrRef str57 = VmUtil.strConst("Device 01 Firstof :  ");
  public static teltaria.vm.StrRef str201 = VmUtil.strConst("Device 8 Make Limit : ");
  public static teltaria.vm.StrRef str70 = VmUtil.strConst("Device08Firstof");
  /**
   * One space then a newline. Joined after a value, it ends the line, as the "\n"-terminated
   * messages do.
   */
  public static teltaria.vm.StrRef str250 = VmUtil.strConst(" \n");
  public static teltaria.vm.StrRef str231 = VmUtil.strConst("Running PMAC calculating\n");
  public static teltaria.vm.StrRef str124 = VmUtil.strConst("Device11Capacity");
  public static teltaria.vm.StrRef str188 = VmUtil.strConst("Device2mkLimit");
  public static teltaria.vm.StrRef str65 = VmUtil.strConst("Device 05 Firstof :  ");
  public static teltaria.vm.StrRef str228 = VmUtil.strConst("MSC StartUp........");
  public static teltaria.vm.StrRef str68 = VmUtil.strConst("Device07Firstof");
  public static teltaria.vm.StrRef str196 = VmUtil.strConst("Device6mkLimit");
  public static teltaria.vm.StrRef str190 = VmUtil.strConst("Device3mkLimit");
  public static teltaria.vm.StrRef str46 = VmUtil.strConst("Device08Pulseable");
  public static teltaria.vm.StrRef str206 = VmUtil.strConst("Device3brkLimit");
  public static teltaria.vm.StrRef str149 = VmUtil.strConst("IntegralTime");
  public static teltaria.vm.StrRef str98 = VmUtil.strConst("Device10Runtime");
  /**
   * str6 "in" matches the EnumRobust in slot. Its neighbour str5 "StateText" matches the other
   * EnumRobust input slot.
   */
  public static teltaria.vm.StrRef str6 = VmUtil.strConst("in");
  public static teltaria.vm.StrRef str259 = VmUtil.strConst("Input less than break limit of device ");
  public static teltaria.vm.StrRef str59 = VmUtil.strConst("Device 02 Firstof :  ");
  public static teltaria.vm.StrRef str71 = VmUtil.strConst("Device 08 Firstof :  ");
  public static teltaria.vm.StrRef str137 = VmUtil.strConst("MaxCapacityFraction");
  public static teltaria.vm.StrRef str154 = VmUtil.strConst("Device1Enable");
  public static teltaria.vm.StrRef str224 = VmUtil.strConst("Device 6 Enable after Shutdown : ");
  /**
   * Each initializer here reads only a literal and never refers to another field, so no constant's
   * text depends on where the others are declared. A new constant can go anywhere in this block,
   * provided its strN name is not already taken.
   */
  public static teltaria.vm.StrRef str152 = VmUtil.strConst("SatTime");

}
