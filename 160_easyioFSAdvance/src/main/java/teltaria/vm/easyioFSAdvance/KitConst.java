/*
 * Holds the handles that code in this package reads through static fields: nine Type fields for
 * block types, one Kit field, a Slot field for each block property, a tests array, and StrRef
 * string constants built with VmUtil.strConst. Class loading runs the static block first, which
 * calls initReflect and then initTests. Only after that do the strN initializers run, in the order
 * they appear, so both init methods execute while every strN field is still null. The Type, Kit
 * and Slot fields have no initializer and nothing in this class assigns them, so they read as null
 * until some other code sets them. Readers must not assume they are filled just because the class
 * has loaded.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static and the class relies on the implicit public constructor, so an instance
 * would carry no state and all use goes through the fields. Field names tie each slot to a type
 * only by prefix, as slotPID_Setpoint sits beside typePID. No code here links a Slot to its Type,
 * so renaming one side leaves the other unchanged.
 */
public class KitConst
{

////////////////////////////////////////////////////////////////
// Kit
////////////////////////////////////////////////////////////////

  static { initReflect(); initTests(); }

  /**
   * Has an empty body, so the first call in the static block has no effect. Anything added here
   * runs before the StrRef initializers further down, which still hold null at that point, so code
   * placed here must not read str fields. It also runs before initTests, so tests is still null
   * here as well.
   */
  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

  public static Type typeCmprDiff;
  /**
   * Declared without an initializer like its neighbours, so it holds null after class loading; the
   * static block calls nothing that sets it. The DemuxIOD4 slots further down hold four D inputs
   * and an out beside sixteen numbered table rows.
   */
  public static Type typeDemuxIOD4;
  public static Type typeEnumRobust;
  public static Type typeLastValue;
  /**
   * typeMSC and typeMSCPreProcessor are distinct fields with distinct slot groups. Names shared
   * between those groups, such as MinOnTime, MinOffTime and MaxCapacityFraction, still refer to
   * separate Slot fields, so assigning one never changes the other.
   */
  public static Type typeMSC;
  public static Type typeMSCPreProcessor;
  /**
   * typePID and typePIDPreProcessor follow the same split as the MSC pair: each has its own slot
   * group. The PIDPreProcessor group spells some names out in full, ProportionalBand where the PID
   * group uses PropBand, so a lookup by name must use the spelling of the right group.
   */
  public static Type typePID;
  public static Type typePIDPreProcessor;
  public static Type typeSequencer;

////////////////////////////////////////////////////////////////
// Kit Object
////////////////////////////////////////////////////////////////

  public static Kit kit;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static Slot slotCmprDiff_out;
  /**
   * CmprDiff has five slots: out, func, x, y and diff. Each suffix has a StrRef constant with the
   * same text: str0 for x, str1 for y, str2 for func, str3 for diff and str4 for out.
   */
  public static Slot slotCmprDiff_func;
  public static Slot slotCmprDiff_x;
  public static Slot slotCmprDiff_y;
  public static Slot slotCmprDiff_diff;
  /**
   * DemuxIOD4 has twenty-one slots: D1 to D4, out, and tableRow00 to tableRow15. Row numbers are
   * zero-padded to two digits and start at zero, so the ninth row is tableRow08 and the sixteenth
   * is tableRow15; no table row uses a one-digit suffix.
   */
  public static Slot slotDemuxIOD4_D1;
  public static Slot slotDemuxIOD4_D2;
  public static Slot slotDemuxIOD4_D3;
  public static Slot slotDemuxIOD4_D4;
  public static Slot slotDemuxIOD4_out;
  public static Slot slotDemuxIOD4_tableRow00;
  public static Slot slotDemuxIOD4_tableRow01;
  public static Slot slotDemuxIOD4_tableRow02;
  public static Slot slotDemuxIOD4_tableRow03;
  public static Slot slotDemuxIOD4_tableRow04;
  public static Slot slotDemuxIOD4_tableRow05;
  public static Slot slotDemuxIOD4_tableRow06;
  public static Slot slotDemuxIOD4_tableRow07;
  public static Slot slotDemuxIOD4_tableRow08;
  public static Slot slotDemuxIOD4_tableRow09;
  public static Slot slotDemuxIOD4_tableRow10;
  public static Slot slotDemuxIOD4_tableRow11;
  public static Slot slotDemuxIOD4_tableRow12;
  public static Slot slotDemuxIOD4_tableRow13;
  public static Slot slotDemuxIOD4_tableRow14;
  public static Slot slotDemuxIOD4_tableRow15;
  /**
   * EnumRobust has three slots whose names match str5 (StateText), str6 (in) and str4 (out). The
   * out constant is the same one whose text matches the CmprDiff out suffix.
   */
  public static Slot slotEnumRobust_StateText;
  public static Slot slotEnumRobust_in;
  public static Slot slotEnumRobust_out;
  /**
   * LastValue has six slots in Float, Bool and Int pairs, with the outputs declared first and the
   * inputs after, so slotLastValue_IntIn is the last field of the group.
   */
  public static Slot slotLastValue_FloatOut;
  public static Slot slotLastValue_BoolOut;
  public static Slot slotLastValue_IntOut;
  public static Slot slotLastValue_FloatIn;
  public static Slot slotLastValue_BoolIn;
  public static Slot slotLastValue_IntIn;
  /**
   * MSC slots begin with Enable, Input, InstantShutdown and RotateNow, then process and timing
   * settings, then the per-device inputs. The constants str128 and str129 hold the text Enable and
   * InstantShutdown.
   */
  public static Slot slotMSC_Enable;
  public static Slot slotMSC_Input;
  public static Slot slotMSC_InstantShutdown;
  public static Slot slotMSC_RotateNow;
  public static Slot slotMSC_ProcessVariable;
  public static Slot slotMSC_ControlBand;
  public static Slot slotMSC_ProcessTimeConstant;
  public static Slot slotMSC_MinOnTime;
  public static Slot slotMSC_MinOffTime;
  public static Slot slotMSC_PMACPeriod;
  public static Slot slotMSC_PercentRequestMode;
  public static Slot slotMSC_MinPercentRequest;
  /**
   * Devices 01 to 12 each get five input slots in the same order, Enable, Pulseable, Firstof,
   * Runtime and Capacity, for sixty in all. The number is zero-padded, so device 7 maps to
   * slotMSC_Device07Enable through slotMSC_Device07Capacity.
   */
  public static Slot slotMSC_Device01Enable;
  public static Slot slotMSC_Device01Pulseable;
  public static Slot slotMSC_Device01Firstof;
  public static Slot slotMSC_Device01Runtime;
  public static Slot slotMSC_Device01Capacity;
  public static Slot slotMSC_Device02Enable;
  public static Slot slotMSC_Device02Pulseable;
  public static Slot slotMSC_Device02Firstof;
  public static Slot slotMSC_Device02Runtime;
  public static Slot slotMSC_Device02Capacity;
  public static Slot slotMSC_Device03Enable;
  public static Slot slotMSC_Device03Pulseable;
  public static Slot slotMSC_Device03Firstof;
  public static Slot slotMSC_Device03Runtime;
  public static Slot slotMSC_Device03Capacity;
  public static Slot slotMSC_Device04Enable;
  public static Slot slotMSC_Device04Pulseable;
  public static Slot slotMSC_Device04Firstof;
  public static Slot slotMSC_Device04Runtime;
  public static Slot slotMSC_Device04Capacity;
  public static Slot slotMSC_Device05Enable;
  public static Slot slotMSC_Device05Pulseable;
  public static Slot slotMSC_Device05Firstof;
  public static Slot slotMSC_Device05Runtime;
  public static Slot slotMSC_Device05Capacity;
  public static Slot slotMSC_Device06Enable;
  public static Slot slotMSC_Device06Pulseable;
  public static Slot slotMSC_Device06Firstof;
  public static Slot slotMSC_Device06Runtime;
  public static Slot slotMSC_Device06Capacity;
  public static Slot slotMSC_Device07Enable;
  public static Slot slotMSC_Device07Pulseable;
  public static Slot slotMSC_Device07Firstof;
  public static Slot slotMSC_Device07Runtime;
  public static Slot slotMSC_Device07Capacity;
  public static Slot slotMSC_Device08Enable;
  public static Slot slotMSC_Device08Pulseable;
  public static Slot slotMSC_Device08Firstof;
  public static Slot slotMSC_Device08Runtime;
  public static Slot slotMSC_Device08Capacity;
  public static Slot slotMSC_Device09Enable;
  public static Slot slotMSC_Device09Pulseable;
  public static Slot slotMSC_Device09Firstof;
  public static Slot slotMSC_Device09Runtime;
  public static Slot slotMSC_Device09Capacity;
  public static Slot slotMSC_Device10Enable;
  public static Slot slotMSC_Device10Pulseable;
  public static Slot slotMSC_Device10Firstof;
  public static Slot slotMSC_Device10Runtime;
  public static Slot slotMSC_Device10Capacity;
  public static Slot slotMSC_Device11Enable;
  public static Slot slotMSC_Device11Pulseable;
  public static Slot slotMSC_Device11Firstof;
  public static Slot slotMSC_Device11Runtime;
  public static Slot slotMSC_Device11Capacity;
  public static Slot slotMSC_Device12Enable;
  public static Slot slotMSC_Device12Pulseable;
  public static Slot slotMSC_Device12Firstof;
  public static Slot slotMSC_Device12Runtime;
  public static Slot slotMSC_Device12Capacity;
  /**
   * Three configuration slots, NumberOfDevices, StagingHystersis and InvertStage, sit between the
   * last device input group and the first device output.
   */
  public static Slot slotMSC_NumberOfDevices;
  public static Slot slotMSC_StagingHystersis;
  public static Slot slotMSC_InvertStage;
  /**
   * One output per device, Device01Out to Device12Out, matching the twelve input groups above by
   * the same two-digit number.
   */
  public static Slot slotMSC_Device01Out;
  public static Slot slotMSC_Device02Out;
  public static Slot slotMSC_Device03Out;
  public static Slot slotMSC_Device04Out;
  public static Slot slotMSC_Device05Out;
  public static Slot slotMSC_Device06Out;
  public static Slot slotMSC_Device07Out;
  public static Slot slotMSC_Device08Out;
  public static Slot slotMSC_Device09Out;
  public static Slot slotMSC_Device10Out;
  public static Slot slotMSC_Device11Out;
  public static Slot slotMSC_Device12Out;
  /**
   * Computed and status values follow the device outputs, from PercentRequest to MinPeriod, which
   * is the last MSC slot. The MSCPreProcessor group has its own lower-case minPeriod, which is a
   * different field.
   */
  public static Slot slotMSC_PercentRequest;
  public static Slot slotMSC_MaxCapacityFraction;
  public static Slot slotMSC_OnCapacity;
  public static Slot slotMSC_PulsedDevice;
  public static Slot slotMSC_VernierOut;
  public static Slot slotMSC_PercentCapacityEnabled;
  public static Slot slotMSC_ActiveStageCount;
  public static Slot slotMSC_DeadZone;
  public static Slot slotMSC_ActualPeriod;
  public static Slot slotMSC_Status;
  public static Slot slotMSC_MinPeriod;
  /**
   * MSCPreProcessor has nineteen slots. Four inputs have an Eff counterpart further down:
   * MinOnTime with EffMinOnTime, MinOffTime with EffMinOffTime, TimeConst with EffTimeConst and
   * MinTuneBand with EffMinTuneBand. The constants str131 to str139 carry the text of the first
   * nine slot names, ProcessVar through StdMinTuneBand, in the same order.
   */
  public static Slot slotMSCPreProcessor_ProcessVar;
  public static Slot slotMSCPreProcessor_TimeConst;
  public static Slot slotMSCPreProcessor_ProcessRange;
  public static Slot slotMSCPreProcessor_MinTuneBand;
  public static Slot slotMSCPreProcessor_MinOnTime;
  public static Slot slotMSCPreProcessor_MinOffTime;
  public static Slot slotMSCPreProcessor_MaxCapacityFraction;
  public static Slot slotMSCPreProcessor_Unit;
  public static Slot slotMSCPreProcessor_StdMinTuneBand;
  public static Slot slotMSCPreProcessor_PresentVal;
  public static Slot slotMSCPreProcessor_Interval;
  public static Slot slotMSCPreProcessor_EffMinOnTime;
  public static Slot slotMSCPreProcessor_EffMinOffTime;
  public static Slot slotMSCPreProcessor_EffTimeConst;
  public static Slot slotMSCPreProcessor_EffMinTuneBand;
  public static Slot slotMSCPreProcessor_pmacExecutions;
  public static Slot slotMSCPreProcessor_minPeriod;
  public static Slot slotMSCPreProcessor_SettlingTime;
  /**
   * Differs from slotMSCPreProcessor_StdMinTuneBand only by the case of its first letter, and Java
   * treats the two as unrelated fields. Check which one a caller means before editing either.
   */
  public static Slot slotMSCPreProcessor_stdMinTuneBand;
  /**
   * PID has thirty-four slots: ten status and filtered values first, EffPropBand and
   * EffIntegralTime next, then twenty-two more from ProcessVariable to ActualPeriod.
   */
  public static Slot slotPID_PidStatus;
  public static Slot slotPID_PresentValue;
  public static Slot slotPID_Error;
  public static Slot slotPID_SatStatus;
  public static Slot slotPID_Effort_ABS_EWMA;
  public static Slot slotPID_Error_ABS_EWMA;
  public static Slot slotPID_ErrorEWMA;
  public static Slot slotPID_PresentValueEWMA;
  public static Slot slotPID_ExecutionCount;
  public static Slot slotPID_PracStatus;
  public static Slot slotPID_EffPropBand;
  public static Slot slotPID_EffIntegralTime;
  /**
   * Most slots in this run have a StrRef holding the same text: ProcessVariable str140, Setpoint
   * str141, StartupValue str142, LowLimit str143, HighLimit str144 and Offset str145. TimeConstant
   * to SatTime map to str146 to str152, and Interval to str153. MinTuneBand and ProcessRange reuse
   * str134 and str133 from the MSCPreProcessor run. DirectActing and AdaptiveTuning have no
   * matching constant.
   */
  public static Slot slotPID_ProcessVariable;
  public static Slot slotPID_Setpoint;
  public static Slot slotPID_MinTuneBand;
  public static Slot slotPID_StartupValue;
  public static Slot slotPID_LowLimit;
  public static Slot slotPID_HighLimit;
  public static Slot slotPID_Offset;
  public static Slot slotPID_DirectActing;
  public static Slot slotPID_AdaptiveTuning;
  public static Slot slotPID_ProcessRange;
  public static Slot slotPID_TimeConstant;
  public static Slot slotPID_DeadTime;
  public static Slot slotPID_PropBand;
  public static Slot slotPID_IntegralTime;
  public static Slot slotPID_DerivativeTime;
  public static Slot slotPID_Deadband;
  public static Slot slotPID_SatTime;
  public static Slot slotPID_Interval;
  public static Slot slotPID_Enable;
  public static Slot slotPID_ResetTuning;
  public static Slot slotPID_ManualTuning;
  public static Slot slotPID_ActualPeriod;
  /**
   * PIDPreProcessor has eighteen slots. Six inputs each have an Eff-prefixed counterpart later in
   * the group: ProcessRange, TimeConstant, ProcessDeadTime, ProportionalBand, IntegralTime and
   * SaturationTime. EffPeriod and MinimumTuneBand have no input of the same base name.
   */
  public static Slot slotPIDPreProcessor_ProcessID;
  public static Slot slotPIDPreProcessor_Unit;
  public static Slot slotPIDPreProcessor_StandardTuning;
  public static Slot slotPIDPreProcessor_ProcessRange;
  public static Slot slotPIDPreProcessor_TimeConstant;
  public static Slot slotPIDPreProcessor_ProcessDeadTime;
  public static Slot slotPIDPreProcessor_ProportionalBand;
  public static Slot slotPIDPreProcessor_IntegralTime;
  public static Slot slotPIDPreProcessor_Interval;
  public static Slot slotPIDPreProcessor_SaturationTime;
  public static Slot slotPIDPreProcessor_EffProcessRange;
  public static Slot slotPIDPreProcessor_EffTimeConstant;
  public static Slot slotPIDPreProcessor_EffProcessDeadTime;
  public static Slot slotPIDPreProcessor_EffProportionalBand;
  public static Slot slotPIDPreProcessor_EffIntegralTime;
  public static Slot slotPIDPreProcessor_EffSaturationTime;
  public static Slot slotPIDPreProcessor_EffPeriod;
  public static Slot slotPIDPreProcessor_MinimumTuneBand;
  /**
   * Sequencer devices are numbered 1 to 8 with a single digit, unlike the zero-padded MSC devices,
   * so device 3 is slotSequencer_Device3Rank, not Device03Rank. The constant str218 holds the text
   * SystemEnable.
   */
  public static Slot slotSequencer_SystemEnable;
  public static Slot slotSequencer_Input;
  public static Slot slotSequencer_InstantShutdown;
  public static Slot slotSequencer_RotateNow;
  public static Slot slotSequencer_MinOnTime;
  public static Slot slotSequencer_MinOffTime;
  public static Slot slotSequencer_InterStageOnDly;
  public static Slot slotSequencer_InterStageOffDly;
  /**
   * Each of the eight devices has four input slots in the order Enable, Rank, mkLimit and
   * brkLimit, thirty-two in all. Their constants are grouped by kind, each name followed by its
   * label: Enable str154 to str169, Rank str170 to str185, mkLimit str186 to str201 and brkLimit
   * str202 to str217. For example, str170 is Device1Rank and str171 is its label.
   */
  public static Slot slotSequencer_Device1Enable;
  public static Slot slotSequencer_Device1Rank;
  public static Slot slotSequencer_Device1mkLimit;
  public static Slot slotSequencer_Device1brkLimit;
  public static Slot slotSequencer_Device2Enable;
  public static Slot slotSequencer_Device2Rank;
  public static Slot slotSequencer_Device2mkLimit;
  public static Slot slotSequencer_Device2brkLimit;
  public static Slot slotSequencer_Device3Enable;
  public static Slot slotSequencer_Device3Rank;
  public static Slot slotSequencer_Device3mkLimit;
  public static Slot slotSequencer_Device3brkLimit;
  public static Slot slotSequencer_Device4Enable;
  public static Slot slotSequencer_Device4Rank;
  public static Slot slotSequencer_Device4mkLimit;
  public static Slot slotSequencer_Device4brkLimit;
  public static Slot slotSequencer_Device5Enable;
  public static Slot slotSequencer_Device5Rank;
  public static Slot slotSequencer_Device5mkLimit;
  public static Slot slotSequencer_Device5brkLimit;
  public static Slot slotSequencer_Device6Enable;
  public static Slot slotSequencer_Device6Rank;
  public static Slot slotSequencer_Device6mkLimit;
  public static Slot slotSequencer_Device6brkLimit;
  public static Slot slotSequencer_Device7Enable;
  public static Slot slotSequencer_Device7Rank;
  public static Slot slotSequencer_Device7mkLimit;
  public static Slot slotSequencer_Device7brkLimit;
  public static Slot slotSequencer_Device8Enable;
  public static Slot slotSequencer_Device8Rank;
  public static Slot slotSequencer_Device8mkLimit;
  public static Slot slotSequencer_Device8brkLimit;
  /**
   * Proactive, InterStageDlyOnRotate and NumberOfDevices follow the device inputs. After them come
   * eight outputs, Device1Out to Device8Out, and four state slots ending with Status.
   */
  public static Slot slotSequencer_Proactive;
  public static Slot slotSequencer_InterStageDlyOnRotate;
  public static Slot slotSequencer_NumberOfDevices;
  public static Slot slotSequencer_Device1Out;
  public static Slot slotSequencer_Device2Out;
  public static Slot slotSequencer_Device3Out;
  public static Slot slotSequencer_Device4Out;
  public static Slot slotSequencer_Device5Out;
  public static Slot slotSequencer_Device6Out;
  public static Slot slotSequencer_Device7Out;
  public static Slot slotSequencer_Device8Out;
  public static Slot slotSequencer_CurrentStage;
  public static Slot slotSequencer_OperatingState;
  public static Slot slotSequencer_InterstageTiming;
  public static Slot slotSequencer_Status;

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // An empty array, not null, so a loop over tests runs zero times instead of failing. This
    // assignment survives only because the tests field below has no initializer; giving that field
    // one would run after the static block and replace this value.
    tests = new String[]
    {
    };
  }

  /**
   * Public and non-final, so any class can swap the array. Its length is zero after class loading.
   */
  public static String[] tests;


////////////////////////////////////////////////////////////////
// StrRefs
////////////////////////////////////////////////////////////////

  public static StrRef str76 = VmUtil.strConst("Device11Firstof");
  /**
   * The number in each str name does not follow the order of the declarations. Initialization runs
   * in textual order, str76 first and str152 last, not in numeric order, and each constant is
   * built once when the class initializes.
   */
  public static StrRef str13 = VmUtil.strConst("Device 03 Enable :  ");
  public static StrRef str174 = VmUtil.strConst("Device3Rank");
  public static StrRef str3 = VmUtil.strConst("diff");
  public static StrRef str232 = VmUtil.strConst("Run PID inputs change \n");
  public static StrRef str91 = VmUtil.strConst("Device 06 Run Time");
  /**
   * Holds only a newline. It differs from str244, which is a space then a newline, and from
   * str226, which is two spaces, so the three are not interchangeable.
   */
  public static StrRef str9 = VmUtil.strConst("\n");
  public static StrRef str215 = VmUtil.strConst("Device 7 Break Limit : ");
  /**
   * Two-digit MSC labels end in a colon and two spaces, as this one does. One-digit Sequencer
   * labels such as str159 end in a colon and a single space, so output built from both will not
   * line up.
   */
  public static StrRef str11 = VmUtil.strConst("Device 02 Enable :  ");
  public static StrRef str252 = VmUtil.strConst("Re enable first ececution");
  public static StrRef str52 = VmUtil.strConst("Device11Pulseable");
  public static StrRef str159 = VmUtil.strConst("Device 3 Enable : ");
  public static StrRef str176 = VmUtil.strConst("Device4Rank");
  public static StrRef str63 = VmUtil.strConst("Device 04 Firstof :  ");
  public static StrRef str146 = VmUtil.strConst("TimeConstant");
  public static StrRef str218 = VmUtil.strConst("SystemEnable");
  public static StrRef str178 = VmUtil.strConst("Device5Rank");
  public static StrRef str202 = VmUtil.strConst("Device1brkLimit");
  public static StrRef str100 = VmUtil.strConst("Device11Runtime");
  public static StrRef str147 = VmUtil.strConst("DeadTime");
  public static StrRef str131 = VmUtil.strConst("ProcessVar");
  public static StrRef str140 = VmUtil.strConst("ProcessVariable");
  public static StrRef str94 = VmUtil.strConst("Device08Runtime");
  public static StrRef str102 = VmUtil.strConst("Device12Runtime");
  public static StrRef str85 = VmUtil.strConst("Device 03 Run Time");
  public static StrRef str88 = VmUtil.strConst("Device05Runtime");
  public static StrRef str161 = VmUtil.strConst("Device 4 Enable : ");
  /**
   * MSC device constants run from str7 to str127 in a name-then-label pattern, grouped by kind:
   * Enable str7 to str31, Pulseable str32 to str55, Firstof str56 to str79, Runtime str80 to
   * str103 and Capacity str104 to str127.
   */
  public static StrRef str8 = VmUtil.strConst("Device 01 Enable :  ");
  public static StrRef str197 = VmUtil.strConst("Device 6 Make Limit : ");
  public static StrRef str80 = VmUtil.strConst("Device01Runtime");
  public static StrRef str113 = VmUtil.strConst("Device 05 Capacity");
  public static StrRef str111 = VmUtil.strConst("Device 04 Capacity");
  public static StrRef str61 = VmUtil.strConst("Device 03 Firstof :  ");
  public static StrRef str227 = VmUtil.strConst("Ready for Change \n");
  public static StrRef str78 = VmUtil.strConst("Device12Firstof");
  public static StrRef str153 = VmUtil.strConst("Interval");
  public static StrRef str105 = VmUtil.strConst("Device 01 Capacity");
  public static StrRef str92 = VmUtil.strConst("Device07Runtime");
  public static StrRef str115 = VmUtil.strConst("Device 06 Capacity");
  public static StrRef str226 = VmUtil.strConst("  ");
  public static StrRef str177 = VmUtil.strConst("Device 4 Rank : ");
  public static StrRef str24 = VmUtil.strConst("Device09Enable");
  public static StrRef str28 = VmUtil.strConst("Device11Enable");
  public static StrRef str175 = VmUtil.strConst("Device 3 Rank : ");
  public static StrRef str96 = VmUtil.strConst("Device09Runtime");
  /**
   * Messages with the primitiveRel prefix carry their condition text as literal characters;
   * nothing in the string is evaluated. Most of these messages end in a newline that is part of
   * the value.
   */
  public static StrRef str239 = VmUtil.strConst("primitiveRel   :  Input Out Of Range || pidDerivativeTime < (10.0 * pidPeriod) \n");
  public static StrRef str20 = VmUtil.strConst("Device07Enable");
  public static StrRef str219 = VmUtil.strConst("MSC execute running  \n");
  public static StrRef str30 = VmUtil.strConst("Device12Enable");
  public static StrRef str107 = VmUtil.strConst("Device 02 Capacity");
  public static StrRef str93 = VmUtil.strConst("Device 07 Run Time");
  public static StrRef str12 = VmUtil.strConst("Device03Enable");
  public static StrRef str99 = VmUtil.strConst("Device 10 Run Time");
  public static StrRef str235 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidMinTuneBand < (0.01 * pidProcessRange)   \n");
  public static StrRef str193 = VmUtil.strConst("Device 4 Make Limit : ");
  public static StrRef str31 = VmUtil.strConst("Device 12 Enable :  ");
  public static StrRef str97 = VmUtil.strConst("Device 09 Run Time");
  public static StrRef str240 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidHighLimit < pidLowLimit \n");
  public static StrRef str183 = VmUtil.strConst("Device 7 Rank : ");
  public static StrRef str194 = VmUtil.strConst("Device5mkLimit");
  public static StrRef str248 = VmUtil.strConst("Sequence Reset ");
  public static StrRef str128 = VmUtil.strConst("Enable");
  public static StrRef str211 = VmUtil.strConst("Device 5 Break Limit : ");
  public static StrRef str163 = VmUtil.strConst("Device 5 Enable : ");
  public static StrRef str110 = VmUtil.strConst("Device04Capacity");
  public static StrRef str238 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidSatTime <= pidPeriod\n");
  public static StrRef str1 = VmUtil.strConst("y");
  public static StrRef str0 = VmUtil.strConst("x");
  public static StrRef str54 = VmUtil.strConst("Device12Pulseable");
  public static StrRef str42 = VmUtil.strConst("Device06Pulseable");
  public static StrRef str132 = VmUtil.strConst("TimeConst");
  public static StrRef str69 = VmUtil.strConst("Device 07 Firstof :  ");
  public static StrRef str203 = VmUtil.strConst("Device 1 Break Limit : ");
  public static StrRef str27 = VmUtil.strConst("Device 10 Enable :  ");
  public static StrRef str117 = VmUtil.strConst("Device 07 Capacity");
  public static StrRef str41 = VmUtil.strConst("Device 05 Pulseable :  ");
  public static StrRef str208 = VmUtil.strConst("Device4brkLimit");
  public static StrRef str170 = VmUtil.strConst("Device1Rank");
  public static StrRef str84 = VmUtil.strConst("Device03Runtime");
  public static StrRef str192 = VmUtil.strConst("Device4mkLimit");
  public static StrRef str214 = VmUtil.strConst("Device7brkLimit");
  public static StrRef str118 = VmUtil.strConst("Device08Capacity");
  public static StrRef str242 = VmUtil.strConst("FirstExecution Or FirstExecutionAfterEnable \n");
  public static StrRef str249 = VmUtil.strConst("Sequence Starting...");
  public static StrRef str199 = VmUtil.strConst("Device 7 Make Limit : ");
  public static StrRef str185 = VmUtil.strConst("Device 8 Rank : ");
  public static StrRef str60 = VmUtil.strConst("Device03Firstof");
  public static StrRef str34 = VmUtil.strConst("Device02Pulseable");
  public static StrRef str233 = VmUtil.strConst("Do not  RUN PID\n");
  public static StrRef str109 = VmUtil.strConst("Device 03 Capacity");
  public static StrRef str151 = VmUtil.strConst("Deadband");
  public static StrRef str16 = VmUtil.strConst("Device05Enable");
  public static StrRef str48 = VmUtil.strConst("Device09Pulseable");
  public static StrRef str112 = VmUtil.strConst("Device05Capacity");
  public static StrRef str56 = VmUtil.strConst("Device01Firstof");
  public static StrRef str136 = VmUtil.strConst("MinOffTime");
  public static StrRef str230 = VmUtil.strConst("CMD  ");
  public static StrRef str142 = VmUtil.strConst("StartupValue");
  public static StrRef str234 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidProcessRange <= 0.0   \n");
  public static StrRef str189 = VmUtil.strConst("Device 2 Make Limit : ");
  public static StrRef str40 = VmUtil.strConst("Device05Pulseable");
  public static StrRef str172 = VmUtil.strConst("Device2Rank");
  public static StrRef str5 = VmUtil.strConst("StateText");
  public static StrRef str220 = VmUtil.strConst("MSC restart/Reset");
  public static StrRef str114 = VmUtil.strConst("Device06Capacity");
  public static StrRef str162 = VmUtil.strConst("Device5Enable");
  public static StrRef str180 = VmUtil.strConst("Device6Rank");
  public static StrRef str241 = VmUtil.strConst("Manual Tuning \n");
  public static StrRef str77 = VmUtil.strConst("Device 11 Firstof :  ");
  public static StrRef str169 = VmUtil.strConst("Device 8 Enable : ");
  public static StrRef str67 = VmUtil.strConst("Device 06 Firstof :  ");
  public static StrRef str90 = VmUtil.strConst("Device06Runtime");
  public static StrRef str21 = VmUtil.strConst("Device 07 Enable :  ");
  public static StrRef str243 = VmUtil.strConst("Filtered Process Var   :  ");
  public static StrRef str101 = VmUtil.strConst("Device 11 Run Time");
  public static StrRef str22 = VmUtil.strConst("Device08Enable");
  /**
   * Run Time and Capacity labels, like this one and str105, end without a colon or trailing
   * spaces, unlike the Enable, Pulseable and Firstof labels.
   */
  public static StrRef str81 = VmUtil.strConst("Device 01 Run Time");
  public static StrRef str191 = VmUtil.strConst("Device 3 Make Limit : ");
  public static StrRef str82 = VmUtil.strConst("Device02Runtime");
  public static StrRef str133 = VmUtil.strConst("ProcessRange");
  public static StrRef str144 = VmUtil.strConst("HighLimit");
  public static StrRef str75 = VmUtil.strConst("Device 10 Firstof :  ");
  public static StrRef str64 = VmUtil.strConst("Device05Firstof");
  public static StrRef str209 = VmUtil.strConst("Device 4 Break Limit : ");
  public static StrRef str33 = VmUtil.strConst("Device 01 Pulseable :  ");
  public static StrRef str212 = VmUtil.strConst("Device6brkLimit");
  public static StrRef str223 = VmUtil.strConst("Timers ignored");
  public static StrRef str29 = VmUtil.strConst("Device 11 Enable :  ");
  public static StrRef str210 = VmUtil.strConst("Device5brkLimit");
  public static StrRef str246 = VmUtil.strConst("tune_band  == 0.95 \n");
  public static StrRef str236 = VmUtil.strConst("primitiveRel   :  Input Unreliable  || pidProcessVariable == Null \n");
  public static StrRef str86 = VmUtil.strConst("Device04Runtime");
  public static StrRef str126 = VmUtil.strConst("Device12Capacity");
  public static StrRef str4 = VmUtil.strConst("out");
  public static StrRef str184 = VmUtil.strConst("Device8Rank");
  public static StrRef str207 = VmUtil.strConst("Device 3 Break Limit : ");
  public static StrRef str143 = VmUtil.strConst("LowLimit");
  public static StrRef str155 = VmUtil.strConst("Device 1 Enable : ");
  public static StrRef str182 = VmUtil.strConst("Device7Rank");
  public static StrRef str120 = VmUtil.strConst("Device09Capacity");
  public static StrRef str186 = VmUtil.strConst("Device1mkLimit");
  public static StrRef str229 = VmUtil.strConst("PMAC calculating.....\n");
  public static StrRef str47 = VmUtil.strConst("Device 08 Pulseable :  ");
  public static StrRef str55 = VmUtil.strConst("Device 12 Pulseable :  ");
  public static StrRef str7 = VmUtil.strConst("Device01Enable");
  public static StrRef str39 = VmUtil.strConst("Device 04 Pulseable :  ");
  public static StrRef str225 = VmUtil.strConst("Updating On Off Pulse width");
  public static StrRef str10 = VmUtil.strConst("Device02Enable");
  public static StrRef str134 = VmUtil.strConst("MinTuneBand");
  public static StrRef str43 = VmUtil.strConst("Device 06 Pulseable :  ");
  public static StrRef str119 = VmUtil.strConst("Device 08 Capacity");
  public static StrRef str135 = VmUtil.strConst("MinOnTime");
  public static StrRef str14 = VmUtil.strConst("Device04Enable");
  public static StrRef str44 = VmUtil.strConst("Device07Pulseable");
  public static StrRef str106 = VmUtil.strConst("Device02Capacity");
  public static StrRef str89 = VmUtil.strConst("Device 05 Run Time");
  public static StrRef str222 = VmUtil.strConst("Faulty Data");
  public static StrRef str181 = VmUtil.strConst("Device 6 Rank : ");
  public static StrRef str62 = VmUtil.strConst("Device04Firstof");
  public static StrRef str125 = VmUtil.strConst("Device 11 Capacity");
  public static StrRef str200 = VmUtil.strConst("Device8mkLimit");
  public static StrRef str103 = VmUtil.strConst("Device 12 Run Time");
  public static StrRef str95 = VmUtil.strConst("Device 08 Run Time");
  public static StrRef str141 = VmUtil.strConst("Setpoint");
  public static StrRef str19 = VmUtil.strConst("Device 06 Enable :  ");
  public static StrRef str36 = VmUtil.strConst("Device03Pulseable");
  public static StrRef str38 = VmUtil.strConst("Device04Pulseable");
  public static StrRef str138 = VmUtil.strConst("Unit");
  public static StrRef str156 = VmUtil.strConst("Device2Enable");
  public static StrRef str228 = VmUtil.strConst("Finding best combiniation..... ");
  public static StrRef str195 = VmUtil.strConst("Device 5 Make Limit : ");
  public static StrRef str32 = VmUtil.strConst("Device01Pulseable");
  public static StrRef str173 = VmUtil.strConst("Device 2 Rank : ");
  public static StrRef str217 = VmUtil.strConst("Device 8 Break Limit : ");
  public static StrRef str157 = VmUtil.strConst("Device 2 Enable : ");
  public static StrRef str116 = VmUtil.strConst("Device07Capacity");
  public static StrRef str160 = VmUtil.strConst("Device4Enable");
  public static StrRef str49 = VmUtil.strConst("Device 09 Pulseable :  ");
  public static StrRef str237 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  \n");
  public static StrRef str205 = VmUtil.strConst("Device 2 Break Limit : ");
  public static StrRef str245 = VmUtil.strConst("PID PRAC status : ");
  public static StrRef str247 = VmUtil.strConst("End Block 6 \n");
  public static StrRef str79 = VmUtil.strConst("Device 12 Firstof :  ");
  public static StrRef str187 = VmUtil.strConst("Device 1 Make Limit : ");
  public static StrRef str179 = VmUtil.strConst("Device 5 Rank : ");
  public static StrRef str15 = VmUtil.strConst("Device 04 Enable :  ");
  public static StrRef str73 = VmUtil.strConst("Device 09 Firstof :  ");
  public static StrRef str108 = VmUtil.strConst("Device03Capacity");
  public static StrRef str250 = VmUtil.strConst("   bo_Proactive ");
  public static StrRef str145 = VmUtil.strConst("Offset");
  public static StrRef str168 = VmUtil.strConst("Device8Enable");
  public static StrRef str121 = VmUtil.strConst("Device 09 Capacity");
  public static StrRef str122 = VmUtil.strConst("Device10Capacity");
  public static StrRef str37 = VmUtil.strConst("Device 03 Pulseable :  ");
  /**
   * Matches the capitalised slotMSCPreProcessor_StdMinTuneBand suffix. No constant here spells the
   * lower-case stdMinTuneBand.
   */
  public static StrRef str139 = VmUtil.strConst("StdMinTuneBand");
  public static StrRef str127 = VmUtil.strConst("Device 12 Capacity");
  public static StrRef str66 = VmUtil.strConst("Device06Firstof");
  public static StrRef str18 = VmUtil.strConst("Device06Enable");
  public static StrRef str129 = VmUtil.strConst("InstantShutdown");
  public static StrRef str83 = VmUtil.strConst("Device 02 Run Time");
  public static StrRef str45 = VmUtil.strConst("Device 07 Pulseable :  ");
  public static StrRef str2 = VmUtil.strConst("func");
  public static StrRef str104 = VmUtil.strConst("Device01Capacity");
  public static StrRef str50 = VmUtil.strConst("Device10Pulseable");
  public static StrRef str158 = VmUtil.strConst("Device3Enable");
  public static StrRef str74 = VmUtil.strConst("Device10Firstof");
  public static StrRef str17 = VmUtil.strConst("Device 05 Enable :  ");
  public static StrRef str51 = VmUtil.strConst("Device 10 Pulseable :  ");
  public static StrRef str171 = VmUtil.strConst("Device 1 Rank : ");
  public static StrRef str164 = VmUtil.strConst("Device6Enable");
  public static StrRef str150 = VmUtil.strConst("DerivativeTime");
  public static StrRef str123 = VmUtil.strConst("Device 10 Capacity");
  public static StrRef str25 = VmUtil.strConst("Device 09 Enable :  ");
  public static StrRef str204 = VmUtil.strConst("Device2brkLimit");
  public static StrRef str72 = VmUtil.strConst("Device09Firstof");
  public static StrRef str130 = VmUtil.strConst("Error! in inputs");
  public static StrRef str58 = VmUtil.strConst("Device02Firstof");
  public static StrRef str23 = VmUtil.strConst("Device 08 Enable :  ");
  public static StrRef str148 = VmUtil.strConst("PropBand");
  public static StrRef str165 = VmUtil.strConst("Device 6 Enable : ");
  public static StrRef str213 = VmUtil.strConst("Device 6 Break Limit : ");
  public static StrRef str35 = VmUtil.strConst("Device 02 Pulseable :  ");
  public static StrRef str167 = VmUtil.strConst("Device 7 Enable : ");
  public static StrRef str216 = VmUtil.strConst("Device8brkLimit");
  public static StrRef str198 = VmUtil.strConst("Device7mkLimit");
  public static StrRef str87 = VmUtil.strConst("Device 04 Run Time");
  public static StrRef str166 = VmUtil.strConst("Device7Enable");
  public static StrRef str53 = VmUtil.strConst("Device 11 Pulseable :  ");
  public static StrRef str26 = VmUtil.strConst("Device10Enable");
  public static StrRef str231 = VmUtil.strConst("PMAC Data initialization complete\n");
  public static StrRef str57 = VmUtil.strConst("Device 01 Firstof :  ");
  public static StrRef str201 = VmUtil.strConst("Device 8 Make Limit : ");
  public static StrRef str70 = VmUtil.strConst("Device08Firstof");
  public static StrRef str244 = VmUtil.strConst(" \n");
  public static StrRef str224 = VmUtil.strConst("Running PMAC calculating\n");
  public static StrRef str124 = VmUtil.strConst("Device11Capacity");
  public static StrRef str188 = VmUtil.strConst("Device2mkLimit");
  public static StrRef str65 = VmUtil.strConst("Device 05 Firstof :  ");
  public static StrRef str221 = VmUtil.strConst("MSC StartUp........");
  public static StrRef str68 = VmUtil.strConst("Device07Firstof");
  public static StrRef str196 = VmUtil.strConst("Device6mkLimit");
  /**
   * Starts with the same words as str11 but carries more text, so it is its own constant rather
   * than a reuse of str11.
   */
  public static StrRef str251 = VmUtil.strConst("Device 02 Enable : Initial Startup ");
  public static StrRef str190 = VmUtil.strConst("Device3mkLimit");
  public static StrRef str46 = VmUtil.strConst("Device08Pulseable");
  public static StrRef str206 = VmUtil.strConst("Device3brkLimit");
  public static StrRef str149 = VmUtil.strConst("IntegralTime");
  public static StrRef str98 = VmUtil.strConst("Device10Runtime");
  public static StrRef str6 = VmUtil.strConst("in");
  public static StrRef str59 = VmUtil.strConst("Device 02 Firstof :  ");
  public static StrRef str71 = VmUtil.strConst("Device 08 Firstof :  ");
  public static StrRef str137 = VmUtil.strConst("MaxCapacityFraction");
  public static StrRef str154 = VmUtil.strConst("Device1Enable");
  /**
   * The last initializer in the class, so building it is the final step of class initialization,
   * after the static block and every earlier str field.
   */
  public static StrRef str152 = VmUtil.strConst("SatTime");
}
