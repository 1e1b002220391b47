/*
 * Holds the shared handles and text constants for the easyioFSAdvance kit as public static fields:
 * one Kit, ten Type handles, Slot handles named slot<Type>_<name>, an empty tests array and many
 * StrRef strings built by VmUtil.strConst. Java runs the field initializers top to bottom and then
 * the static block at the end. So every StrRef exists before VmUtil.initReflect receives the
 * class, and tests is set last. Outside code reads these fields directly. The first such read
 * triggers class initialization, so callers never have to call any setup method themselves.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * constants for easyioFSAdvance
 */
public class KitConst
{
  /**
   * Passes the Class object for KitConst to VmUtil.initReflect, not an instance, because every
   * field here is static. The static block calls it after all StrRef initializers have run, so any
   * reflective reading of those fields sees them set. At that point tests is still null, because
   * initTests runs afterwards. If this is called again from elsewhere in the package, the same
   * class object is passed again.
   */
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Replaces tests with a new zero-length array on every call, so after class initialization tests
   * is never null. A loop over tests runs zero times and tests.length is 0. The static block calls
   * this once. A later call from the package swaps in a fresh empty array, and any reference to
   * the old array that a caller kept is not affected.
   */
  static void initTests()
  {
    // A zero-length array rather than null, so callers can use tests.length or a for-each loop
    // without a null check.
    tests = new String[0];
  }

  /**
   * The single Kit handle for this kit. No statement in this class assigns it, so it keeps Java's
   * default null until the VmUtil.initReflect call or other code stores a value. It is public and
   * non-final, so any code can replace it, and every reader sees the same static reference.
   */
  public static Kit kit;
  /**
   * Ten Type handles, one per suffix: CmprDiff, DemuxIOD4, EnumRobust, LastValue, MSC,
   * MSCPreProcessor, PID, PIDPreProcessor, PVDC and Sequencer. Each suffix reappears as the <Type>
   * part of the slot field names below, e.g. typePID and the slotPID_ group. Like kit, no line in
   * this class assigns them, so they start as null.
   */
  public static Type typeCmprDiff;
  public static Type typeDemuxIOD4;
  public static Type typeEnumRobust;
  public static Type typeLastValue;
  public static Type typeMSC;
  public static Type typeMSCPreProcessor;
  public static Type typePID;
  public static Type typePIDPreProcessor;
  public static Type typePVDC;
  public static Type typeSequencer;
  /**
   * Slot fields are named slot<Type>_<name>, where <Type> matches a type field suffix above. The
   * five CmprDiff names out, func, x, y and diff also occur as the literals of str4, str2, str0,
   * str1 and str3 below. Renaming a slot field means every reference to it must change too,
   * because the field name is the only link shown here.
   */
  public static Slot slotCmprDiff_out;
  public static Slot slotCmprDiff_func;
  public static Slot slotCmprDiff_x;
  public static Slot slotCmprDiff_y;
  public static Slot slotCmprDiff_diff;
  /**
   * DemuxIOD4 has four D inputs, D1 to D4, one out slot, and sixteen tableRow slots from 00 to 15.
   */
  public static Slot slotDemuxIOD4_D1;
  public static Slot slotDemuxIOD4_D2;
  public static Slot slotDemuxIOD4_D3;
  public static Slot slotDemuxIOD4_D4;
  public static Slot slotDemuxIOD4_out;
  /**
   * The tableRow suffixes are zero-padded to two digits. A name built from an index must pad the
   * same way: index 5 gives tableRow05, not tableRow5, or it matches no field.
   */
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
   * EnumRobust has three slots. Their names StateText, in and out match the literals of str5, str6
   * and str4.
   */
  public static Slot slotEnumRobust_StateText;
  public static Slot slotEnumRobust_in;
  public static Slot slotEnumRobust_out;
  /**
   * LastValue pairs each output with an input of the same kind, Float, Bool and Int, and declares
   * the three outputs before the three inputs.
   */
  public static Slot slotLastValue_FloatOut;
  public static Slot slotLastValue_BoolOut;
  public static Slot slotLastValue_IntOut;
  public static Slot slotLastValue_FloatIn;
  public static Slot slotLastValue_BoolIn;
  public static Slot slotLastValue_IntIn;
  /**
   * MSC slots start with general inputs such as SystemEnable, Input, InstantShutdown and
   * RotateNow, then timing and request settings, then the per-device groups.
   */
  public static Slot slotMSC_SystemEnable;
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
   * Twelve devices numbered 01 to 12 with two digits, each with five slots in the fixed order
   * Enable, Pulseable, Firstof, Runtime and Capacity. That makes sixty fields. Matching literals
   * such as str8 "Device01Enable" use the same two-digit form.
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
  /**
   * Device08Capacity closes the eighth group. The pattern then continues unchanged up to
   * Device12Capacity, which ends the per-device inputs.
   */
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
   * NumberOfDevices appears in both the MSC and Sequencer groups. The single literal str7
   * "NumberOfDevices" carries that name once. StagingHystersis is spelled as it stands, and
   * references must use that exact spelling.
   */
  public static Slot slotMSC_NumberOfDevices;
  public static Slot slotMSC_StagingHystersis;
  public static Slot slotMSC_InvertStage;
  /**
   * Twelve per-device output slots, Device01Out to Device12Out, using the same two-digit numbering
   * as the device inputs above.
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
   * MSC result and state slots follow the device outputs, from PercentRequest through MinPeriod.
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
   * MSCPreProcessor slots. Several input names, such as MinOnTime, MinOffTime and
   * MaxCapacityFraction, also have Eff-prefixed or same-named counterparts later in the group or
   * in the MSC group.
   */
  public static Slot slotMSCPreProcessor_ProcessVar;
  public static Slot slotMSCPreProcessor_TimeConst;
  public static Slot slotMSCPreProcessor_ProcessRange;
  public static Slot slotMSCPreProcessor_MinTuneBand;
  public static Slot slotMSCPreProcessor_MinOnTime;
  public static Slot slotMSCPreProcessor_MinOffTime;
  public static Slot slotMSCPreProcessor_MaxCapacityFraction;
  public static Slot slotMSCPreProcessor_Unit;
  /**
   * StdMinTuneBand here and stdMinTuneBand further down differ only in the case of the first
   * letter. Java identifiers are case-sensitive, so they are two distinct fields. Renaming either
   * one to the other's spelling would not compile. The literal str139 uses the capitalized form.
   */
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
   * The lower-case twin of slotMSCPreProcessor_StdMinTuneBand. A change meant for one of the two
   * must not be applied to the other by mistake.
   */
  public static Slot slotMSCPreProcessor_stdMinTuneBand;
  /**
   * PID slots. Names such as ProcessVariable, Setpoint, LowLimit, HighLimit, Offset, TimeConstant,
   * DeadTime, PropBand, IntegralTime, DerivativeTime, Deadband and SatTime also occur as literals
   * among the str fields.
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
   * PIDPreProcessor slots. Six inputs have an Eff-prefixed counterpart with the same suffix, e.g.
   * TimeConstant and EffTimeConstant. Interval has no Eff counterpart, and EffPeriod has no input
   * with the same suffix.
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
   * PVDC slots. SaturationSatus is spelled as it stands, and any reference must use that exact
   * spelling.
   */
  public static Slot slotPVDC_SystemEnable;
  public static Slot slotPVDC_StartupValue;
  public static Slot slotPVDC_MinPulseWidth;
  public static Slot slotPVDC_Flow;
  public static Slot slotPVDC_MaximumFlow;
  public static Slot slotPVDC_EffectiveStrokeTime;
  public static Slot slotPVDC_SmoothFactor;
  public static Slot slotPVDC_FlowSetpoint;
  public static Slot slotPVDC_PresentValue;
  public static Slot slotPVDC_SaturationSatus;
  public static Slot slotPVDC_AbsoluteEffortEWMA;
  public static Slot slotPVDC_AbsoluteErrorEWMA;
  public static Slot slotPVDC_ErrorEWMA;
  public static Slot slotPVDC_PresentValueEWMA;
  public static Slot slotPVDC_Reliability;
  public static Slot slotPVDC_DynamicDeadBand;
  public static Slot slotPVDC_ActualPeriod;
  /**
   * Sequencer slots. Its eight devices are numbered 1 to 8 with a single digit, unlike the
   * two-digit MSC numbering. A name built from an index is therefore Device3Rank here but
   * Device03Enable in MSC.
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
   * Each Sequencer device has four slots in the fixed order Enable, Rank, mkLimit and brkLimit.
   * The literals str160 to str223 repeat the same names, with human-readable counterparts that use
   * the words Make Limit and Break Limit.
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
  public static Slot slotSequencer_Proactive;
  public static Slot slotSequencer_InterStageDlyOnRotate;
  public static Slot slotSequencer_NumberOfDevices;
  /**
   * Eight per-device output slots, Device1Out to Device8Out, followed by the Sequencer state slots
   * CurrentStage, OperatingState, InterstageTiming and Status.
   */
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
  /**
   * Declared without an initializer and placed before the static block, so the assignment in
   * initTests is the last write to it during class initialization. Before that call, including
   * while VmUtil.initReflect runs, it reads as null.
   */
  public static String[] tests;
  /**
   * The initializers run in declaration order, so VmUtil.strConst is called for str76 first, then
   * str227, and so on. The numeric suffixes do not follow position in the file. None of these
   * fields is final, so none is a compile-time constant. Reading any of them therefore triggers
   * initialization of the whole class, and any code can replace the reference.
   */
  public static StrRef str76 = VmUtil.strConst("Device11Firstof");
  /**
   * One of eight "Device N Enable after Shutdown : " literals, for N from 1 to 8, each ending with
   * a colon and a space. If a value is appended, the text reads as "label : value".
   */
  public static StrRef str227 = VmUtil.strConst("Device 3 Enable after Shutdown : ");
  public static StrRef str13 = VmUtil.strConst("Device 03 Enable :  ");
  public static StrRef str180 = VmUtil.strConst("Device3Rank");
  public static StrRef str3 = VmUtil.strConst("diff");
  /**
   * The text ends with a newline escape. The StrRef therefore holds a real line break at its end,
   * not the two characters backslash and n.
   */
  public static StrRef str244 = VmUtil.strConst("Run PID inputs change \n");
  public static StrRef str91 = VmUtil.strConst("Device 06 Run Time");
  public static StrRef str240 = VmUtil.strConst("Ready for Change");
  public static StrRef str221 = VmUtil.strConst("Device 7 Break Limit : ");
  public static StrRef str11 = VmUtil.strConst("Device 02 Enable :  ");
  public static StrRef str282 = VmUtil.strConst("Re enable first ececution");
  public static StrRef str52 = VmUtil.strConst("Device11Pulseable");
  public static StrRef str165 = VmUtil.strConst("Device 3 Enable : ");
  public static StrRef str182 = VmUtil.strConst("Device4Rank");
  public static StrRef str257 = VmUtil.strConst("PID first execution or first execution after enable setting Saved value");
  public static StrRef str63 = VmUtil.strConst("Device 04 Firstof :  ");
  public static StrRef str146 = VmUtil.strConst("TimeConstant");
  public static StrRef str224 = VmUtil.strConst("SystemEnable");
  public static StrRef str184 = VmUtil.strConst("Device5Rank");
  public static StrRef str208 = VmUtil.strConst("Device1brkLimit");
  public static StrRef str100 = VmUtil.strConst("Device11Runtime");
  public static StrRef str147 = VmUtil.strConst("DeadTime");
  public static StrRef str131 = VmUtil.strConst("ProcessVar");
  public static StrRef str140 = VmUtil.strConst("ProcessVariable");
  public static StrRef str94 = VmUtil.strConst("Device08Runtime");
  /**
   * One of four texts ending in "unreliable", str269 to str272, naming Flow, Max Flow, Stroke Time
   * and Smooth Factor.
   */
  public static StrRef str270 = VmUtil.strConst("Max Flow unreliable");
  public static StrRef str102 = VmUtil.strConst("Device12Runtime");
  public static StrRef str85 = VmUtil.strConst("Device 03 Run Time");
  public static StrRef str259 = VmUtil.strConst("   PresentValue calculated  ");
  public static StrRef str88 = VmUtil.strConst("Device05Runtime");
  public static StrRef str167 = VmUtil.strConst("Device 4 Enable : ");
  public static StrRef str9 = VmUtil.strConst("Device 01 Enable :  ");
  public static StrRef str203 = VmUtil.strConst("Device 6 Make Limit : ");
  public static StrRef str80 = VmUtil.strConst("Device01Runtime");
  public static StrRef str113 = VmUtil.strConst("Device 05 Capacity");
  public static StrRef str111 = VmUtil.strConst("Device 04 Capacity");
  public static StrRef str61 = VmUtil.strConst("Device 03 Firstof :  ");
  public static StrRef str78 = VmUtil.strConst("Device12Firstof");
  public static StrRef str153 = VmUtil.strConst("Interval");
  public static StrRef str105 = VmUtil.strConst("Device 01 Capacity");
  public static StrRef str92 = VmUtil.strConst("Device07Runtime");
  public static StrRef str115 = VmUtil.strConst("Device 06 Capacity");
  /**
   * Holds two spaces, not an empty string. Code that trims or compares it against "" will get a
   * different result from the raw literal.
   */
  public static StrRef str239 = VmUtil.strConst("  ");
  public static StrRef str269 = VmUtil.strConst("Flow unreliable");
  public static StrRef str183 = VmUtil.strConst("Device 4 Rank : ");
  public static StrRef str24 = VmUtil.strConst("Device09Enable");
  public static StrRef str28 = VmUtil.strConst("Device11Enable");
  public static StrRef str228 = VmUtil.strConst("Device 4 Enable after Shutdown : ");
  public static StrRef str181 = VmUtil.strConst("Device 3 Rank : ");
  public static StrRef str96 = VmUtil.strConst("Device09Runtime");
  /**
   * The comparison inside this literal, with its parentheses and 10.0 factor, is plain text.
   * Nothing in this class evaluates it. Changing the wording changes only the stored string.
   */
  public static StrRef str251 = VmUtil.strConst("primitiveRel   :  Input Out Of Range || pidDerivativeTime < (10.0 * pidPeriod) \n");
  public static StrRef str20 = VmUtil.strConst("Device07Enable");
  public static StrRef str30 = VmUtil.strConst("Device12Enable");
  public static StrRef str107 = VmUtil.strConst("Device 02 Capacity");
  public static StrRef str93 = VmUtil.strConst("Device 07 Run Time");
  public static StrRef str12 = VmUtil.strConst("Device03Enable");
  public static StrRef str99 = VmUtil.strConst("Device 10 Run Time");
  /**
   * A literal of the same shape as str251, with the condition written as text, the surrounding
   * spaces kept exactly and a trailing newline.
   */
  public static StrRef str247 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidMinTuneBand < (0.01 * pidProcessRange)   \n");
  public static StrRef str199 = VmUtil.strConst("Device 4 Make Limit : ");
  public static StrRef str31 = VmUtil.strConst("Device 12 Enable :  ");
  public static StrRef str97 = VmUtil.strConst("Device 09 Run Time");
  public static StrRef str252 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidHighLimit < pidLowLimit \n");
  public static StrRef str231 = VmUtil.strConst("Device 7 Enable after Shutdown : ");
  public static StrRef str225 = VmUtil.strConst("Device 1 Enable after Shutdown : ");
  public static StrRef str189 = VmUtil.strConst("Device 7 Rank : ");
  public static StrRef str279 = VmUtil.strConst("i = ");
  public static StrRef str200 = VmUtil.strConst("Device5mkLimit");
  /**
   * str155 to str159 start with "0.", "1.", "2." and "0.0" followed by their text. These prefixes
   * are part of the literal and do not change how strConst is called.
   */
  public static StrRef str155 = VmUtil.strConst("0. old_dev_count  during SystemEnable : ");
  public static StrRef str273 = VmUtil.strConst("Sequence Reset ");
  public static StrRef str128 = VmUtil.strConst("Enable");
  public static StrRef str217 = VmUtil.strConst("Device 5 Break Limit : ");
  public static StrRef str267 = VmUtil.strConst("Step Size : ");
  public static StrRef str169 = VmUtil.strConst("Device 5 Enable : ");
  public static StrRef str110 = VmUtil.strConst("Device04Capacity");
  public static StrRef str250 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidSatTime <= pidPeriod\n");
  public static StrRef str1 = VmUtil.strConst("y");
  public static StrRef str0 = VmUtil.strConst("x");
  public static StrRef str226 = VmUtil.strConst("Device 2 Enable after Shutdown : ");
  public static StrRef str54 = VmUtil.strConst("Device12Pulseable");
  public static StrRef str42 = VmUtil.strConst("Device06Pulseable");
  public static StrRef str132 = VmUtil.strConst("TimeConst");
  public static StrRef str69 = VmUtil.strConst("Device 07 Firstof :  ");
  public static StrRef str209 = VmUtil.strConst("Device 1 Break Limit : ");
  public static StrRef str27 = VmUtil.strConst("Device 10 Enable :  ");
  public static StrRef str268 = VmUtil.strConst(" Period : ");
  public static StrRef str117 = VmUtil.strConst("Device 07 Capacity");
  public static StrRef str41 = VmUtil.strConst("Device 05 Pulseable :  ");
  public static StrRef str214 = VmUtil.strConst("Device4brkLimit");
  public static StrRef str176 = VmUtil.strConst("Device1Rank");
  public static StrRef str84 = VmUtil.strConst("Device03Runtime");
  /**
   * An upper-case identifier-like literal. str281 starts with the same BO_SEQ_ prefix and adds "
   * Break Lim " at the end, spaces included.
   */
  public static StrRef str280 = VmUtil.strConst("BO_SEQ_IDLE");
  public static StrRef str198 = VmUtil.strConst("Device4mkLimit");
  public static StrRef str220 = VmUtil.strConst("Device7brkLimit");
  public static StrRef str118 = VmUtil.strConst("Device08Capacity");
  public static StrRef str254 = VmUtil.strConst("FirstExecution Or FirstExecutionAfterEnable \n");
  public static StrRef str274 = VmUtil.strConst("Sequence Starting...");
  public static StrRef str205 = VmUtil.strConst("Device 7 Make Limit : ");
  public static StrRef str191 = VmUtil.strConst("Device 8 Rank : ");
  public static StrRef str60 = VmUtil.strConst("Device03Firstof");
  public static StrRef str34 = VmUtil.strConst("Device02Pulseable");
  public static StrRef str245 = VmUtil.strConst("Do not  RUN PID\n");
  public static StrRef str109 = VmUtil.strConst("Device 03 Capacity");
  public static StrRef str151 = VmUtil.strConst("Deadband");
  public static StrRef str16 = VmUtil.strConst("Device05Enable");
  public static StrRef str48 = VmUtil.strConst("Device09Pulseable");
  public static StrRef str112 = VmUtil.strConst("Device05Capacity");
  public static StrRef str56 = VmUtil.strConst("Device01Firstof");
  public static StrRef str136 = VmUtil.strConst("MinOffTime");
  public static StrRef str242 = VmUtil.strConst("CMD  ");
  public static StrRef str142 = VmUtil.strConst("StartupValue");
  public static StrRef str246 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidProcessRange <= 0.0   \n");
  public static StrRef str195 = VmUtil.strConst("Device 2 Make Limit : ");
  public static StrRef str40 = VmUtil.strConst("Device05Pulseable");
  public static StrRef str178 = VmUtil.strConst("Device2Rank");
  public static StrRef str5 = VmUtil.strConst("StateText");
  public static StrRef str233 = VmUtil.strConst("MSC restart/Reset");
  public static StrRef str114 = VmUtil.strConst("Device06Capacity");
  public static StrRef str168 = VmUtil.strConst("Device5Enable");
  public static StrRef str186 = VmUtil.strConst("Device6Rank");
  public static StrRef str253 = VmUtil.strConst("Manual Tuning \n");
  public static StrRef str77 = VmUtil.strConst("Device 11 Firstof :  ");
  public static StrRef str175 = VmUtil.strConst("Device 8 Enable : ");
  public static StrRef str67 = VmUtil.strConst("Device 06 Firstof :  ");
  public static StrRef str90 = VmUtil.strConst("Device06Runtime");
  public static StrRef str21 = VmUtil.strConst("Device 07 Enable :  ");
  public static StrRef str255 = VmUtil.strConst("Filtered Process Var   :  ");
  public static StrRef str276 = VmUtil.strConst("Enable / Initial Startup ");
  public static StrRef str101 = VmUtil.strConst("Device 11 Run Time");
  public static StrRef str22 = VmUtil.strConst("Device08Enable");
  public static StrRef str197 = VmUtil.strConst("Device 3 Make Limit : ");
  public static StrRef str81 = VmUtil.strConst("Device 01 Run Time");
  public static StrRef str82 = VmUtil.strConst("Device02Runtime");
  public static StrRef str229 = VmUtil.strConst("Device 5 Enable after Shutdown : ");
  public static StrRef str133 = VmUtil.strConst("ProcessRange");
  public static StrRef str144 = VmUtil.strConst("HighLimit");
  public static StrRef str75 = VmUtil.strConst("Device 10 Firstof :  ");
  public static StrRef str64 = VmUtil.strConst("Device05Firstof");
  public static StrRef str215 = VmUtil.strConst("Device 4 Break Limit : ");
  public static StrRef str33 = VmUtil.strConst("Device 01 Pulseable :  ");
  public static StrRef str218 = VmUtil.strConst("Device6brkLimit");
  public static StrRef str236 = VmUtil.strConst("Timers ignored");
  public static StrRef str29 = VmUtil.strConst("Device 11 Enable :  ");
  public static StrRef str216 = VmUtil.strConst("Device5brkLimit");
  /**
   * The equality and the number inside this literal are text only, and the string ends with a
   * space and a newline.
   */
  public static StrRef str263 = VmUtil.strConst("tune_band  == 0.95 \n");
  public static StrRef str248 = VmUtil.strConst("primitiveRel   :  Input Unreliable  || pidProcessVariable == Null \n");
  public static StrRef str86 = VmUtil.strConst("Device04Runtime");
  public static StrRef str156 = VmUtil.strConst("1. NumberOfDevices changed during SystemEnable : ");
  public static StrRef str158 = VmUtil.strConst("2. NumberOfDevices changed during SystemDisable : ");
  public static StrRef str126 = VmUtil.strConst("Device12Capacity");
  public static StrRef str4 = VmUtil.strConst("out");
  public static StrRef str258 = VmUtil.strConst("PID Exec Count  ");
  public static StrRef str159 = VmUtil.strConst("0.0 old_dev_count  updated SystemDisable : ");
  public static StrRef str190 = VmUtil.strConst("Device8Rank");
  public static StrRef str213 = VmUtil.strConst("Device 3 Break Limit : ");
  public static StrRef str143 = VmUtil.strConst("LowLimit");
  public static StrRef str161 = VmUtil.strConst("Device 1 Enable : ");
  public static StrRef str188 = VmUtil.strConst("Device7Rank");
  public static StrRef str120 = VmUtil.strConst("Device09Capacity");
  public static StrRef str192 = VmUtil.strConst("Device1mkLimit");
  public static StrRef str241 = VmUtil.strConst("PMAC calculating.....\n");
  public static StrRef str47 = VmUtil.strConst("Device 08 Pulseable :  ");
  public static StrRef str154 = VmUtil.strConst("First Execution after Enable");
  public static StrRef str55 = VmUtil.strConst("Device 12 Pulseable :  ");
  public static StrRef str8 = VmUtil.strConst("Device01Enable");
  public static StrRef str39 = VmUtil.strConst("Device 04 Pulseable :  ");
  public static StrRef str272 = VmUtil.strConst("Smooth Factor unreliable");
  public static StrRef str238 = VmUtil.strConst("Updating On Off Pulse width");
  public static StrRef str10 = VmUtil.strConst("Device02Enable");
  public static StrRef str134 = VmUtil.strConst("MinTuneBand");
  public static StrRef str43 = VmUtil.strConst("Device 06 Pulseable :  ");
  public static StrRef str119 = VmUtil.strConst("Device 08 Capacity");
  public static StrRef str135 = VmUtil.strConst("MinOnTime");
  public static StrRef str14 = VmUtil.strConst("Device04Enable");
  public static StrRef str44 = VmUtil.strConst("Device07Pulseable");
  public static StrRef str106 = VmUtil.strConst("Device02Capacity");
  public static StrRef str89 = VmUtil.strConst("Device 05 Run Time");
  public static StrRef str235 = VmUtil.strConst("Faulty Data");
  public static StrRef str187 = VmUtil.strConst("Device 6 Rank : ");
  public static StrRef str62 = VmUtil.strConst("Device04Firstof");
  public static StrRef str125 = VmUtil.strConst("Device 11 Capacity");
  public static StrRef str206 = VmUtil.strConst("Device8mkLimit");
  /**
   * str277 and str278 end with "device " and a trailing space. Anything appended, such as a device
   * number, follows directly after that space.
   */
  public static StrRef str277 = VmUtil.strConst("Input greater than make limit of device ");
  public static StrRef str232 = VmUtil.strConst("Device 8 Enable after Shutdown : ");
  public static StrRef str103 = VmUtil.strConst("Device 12 Run Time");
  public static StrRef str95 = VmUtil.strConst("Device 08 Run Time");
  public static StrRef str141 = VmUtil.strConst("Setpoint");
  public static StrRef str19 = VmUtil.strConst("Device 06 Enable :  ");
  public static StrRef str36 = VmUtil.strConst("Device03Pulseable");
  public static StrRef str38 = VmUtil.strConst("Device04Pulseable");
  public static StrRef str138 = VmUtil.strConst("Unit");
  public static StrRef str162 = VmUtil.strConst("Device2Enable");
  public static StrRef str201 = VmUtil.strConst("Device 5 Make Limit : ");
  public static StrRef str32 = VmUtil.strConst("Device01Pulseable");
  public static StrRef str179 = VmUtil.strConst("Device 2 Rank : ");
  public static StrRef str223 = VmUtil.strConst("Device 8 Break Limit : ");
  public static StrRef str163 = VmUtil.strConst("Device 2 Enable : ");
  public static StrRef str116 = VmUtil.strConst("Device07Capacity");
  public static StrRef str166 = VmUtil.strConst("Device4Enable");
  public static StrRef str7 = VmUtil.strConst("NumberOfDevices");
  public static StrRef str49 = VmUtil.strConst("Device 09 Pulseable :  ");
  /**
   * Ends with two spaces, a newline and the characters "||". The text is stored as written, with
   * nothing after the operator.
   */
  public static StrRef str249 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  \n");
  public static StrRef str211 = VmUtil.strConst("Device 2 Break Limit : ");
  public static StrRef str261 = VmUtil.strConst("PID PRAC status : ");
  public static StrRef str264 = VmUtil.strConst("End Block 6 \n");
  public static StrRef str79 = VmUtil.strConst("Device 12 Firstof :  ");
  public static StrRef str193 = VmUtil.strConst("Device 1 Make Limit : ");
  public static StrRef str185 = VmUtil.strConst("Device 5 Rank : ");
  public static StrRef str15 = VmUtil.strConst("Device 04 Enable :  ");
  public static StrRef str73 = VmUtil.strConst("Device 09 Firstof :  ");
  public static StrRef str108 = VmUtil.strConst("Device03Capacity");
  public static StrRef str275 = VmUtil.strConst("   bo_Proactive ");
  public static StrRef str145 = VmUtil.strConst("Offset");
  public static StrRef str174 = VmUtil.strConst("Device8Enable");
  public static StrRef str121 = VmUtil.strConst("Device 09 Capacity");
  public static StrRef str122 = VmUtil.strConst("Device10Capacity");
  public static StrRef str37 = VmUtil.strConst("Device 03 Pulseable :  ");
  public static StrRef str139 = VmUtil.strConst("StdMinTuneBand");
  public static StrRef str127 = VmUtil.strConst("Device 12 Capacity");
  public static StrRef str66 = VmUtil.strConst("Device06Firstof");
  public static StrRef str18 = VmUtil.strConst("Device06Enable");
  public static StrRef str129 = VmUtil.strConst("InstantShutdown");
  public static StrRef str83 = VmUtil.strConst("Device 02 Run Time");
  public static StrRef str45 = VmUtil.strConst("Device 07 Pulseable :  ");
  public static StrRef str271 = VmUtil.strConst("Stroke Time unreliable");
  public static StrRef str2 = VmUtil.strConst("func");
  public static StrRef str104 = VmUtil.strConst("Device01Capacity");
  public static StrRef str50 = VmUtil.strConst("Device10Pulseable");
  public static StrRef str164 = VmUtil.strConst("Device3Enable");
  public static StrRef str281 = VmUtil.strConst("BO_SEQ_STAGING_DOWN_INTERSTAGE_OFF_DELAY Break Lim ");
  public static StrRef str74 = VmUtil.strConst("Device10Firstof");
  public static StrRef str17 = VmUtil.strConst("Device 05 Enable :  ");
  public static StrRef str51 = VmUtil.strConst("Device 10 Pulseable :  ");
  public static StrRef str177 = VmUtil.strConst("Device 1 Rank : ");
  public static StrRef str170 = VmUtil.strConst("Device6Enable");
  public static StrRef str150 = VmUtil.strConst("DerivativeTime");
  public static StrRef str123 = VmUtil.strConst("Device 10 Capacity");
  public static StrRef str25 = VmUtil.strConst("Device 09 Enable :  ");
  public static StrRef str266 = VmUtil.strConst("PRAC+ app save timer did not expire ");
  public static StrRef str210 = VmUtil.strConst("Device2brkLimit");
  public static StrRef str72 = VmUtil.strConst("Device09Firstof");
  public static StrRef str130 = VmUtil.strConst("Error! in inputs");
  public static StrRef str58 = VmUtil.strConst("Device02Firstof");
  public static StrRef str23 = VmUtil.strConst("Device 08 Enable :  ");
  public static StrRef str148 = VmUtil.strConst("PropBand");
  public static StrRef str171 = VmUtil.strConst("Device 6 Enable : ");
  public static StrRef str260 = VmUtil.strConst("PID PresentValue out  ");
  public static StrRef str219 = VmUtil.strConst("Device 6 Break Limit : ");
  public static StrRef str35 = VmUtil.strConst("Device 02 Pulseable :  ");
  public static StrRef str173 = VmUtil.strConst("Device 7 Enable : ");
  public static StrRef str222 = VmUtil.strConst("Device8brkLimit");
  public static StrRef str204 = VmUtil.strConst("Device7mkLimit");
  public static StrRef str87 = VmUtil.strConst("Device 04 Run Time");
  public static StrRef str172 = VmUtil.strConst("Device7Enable");
  public static StrRef str53 = VmUtil.strConst("Device 11 Pulseable :  ");
  public static StrRef str26 = VmUtil.strConst("Device10Enable");
  public static StrRef str243 = VmUtil.strConst("PMAC Data initialization complete\n");
  public static StrRef str57 = VmUtil.strConst("Device 01 Firstof :  ");
  public static StrRef str207 = VmUtil.strConst("Device 8 Make Limit : ");
  public static StrRef str70 = VmUtil.strConst("Device08Firstof");
  /**
   * A single space followed by a newline, not an empty string.
   */
  public static StrRef str256 = VmUtil.strConst(" \n");
  public static StrRef str157 = VmUtil.strConst("0. old_dev_count  during SystemDisable : ");
  public static StrRef str237 = VmUtil.strConst("Running PMAC calculating\n");
  public static StrRef str124 = VmUtil.strConst("Device11Capacity");
  public static StrRef str194 = VmUtil.strConst("Device2mkLimit");
  public static StrRef str65 = VmUtil.strConst("Device 05 Firstof :  ");
  public static StrRef str234 = VmUtil.strConst("MSC StartUp........");
  public static StrRef str68 = VmUtil.strConst("Device07Firstof");
  public static StrRef str202 = VmUtil.strConst("Device6mkLimit");
  public static StrRef str262 = VmUtil.strConst("PID reset");
  public static StrRef str196 = VmUtil.strConst("Device3mkLimit");
  public static StrRef str46 = VmUtil.strConst("Device08Pulseable");
  public static StrRef str265 = VmUtil.strConst("PRAC+ Save the app data Count");
  public static StrRef str212 = VmUtil.strConst("Device3brkLimit");
  public static StrRef str149 = VmUtil.strConst("IntegralTime");
  public static StrRef str98 = VmUtil.strConst("Device10Runtime");
  public static StrRef str6 = VmUtil.strConst("in");
  public static StrRef str278 = VmUtil.strConst("Input less than break limit of device ");
  public static StrRef str59 = VmUtil.strConst("Device 02 Firstof :  ");
  public static StrRef str71 = VmUtil.strConst("Device 08 Firstof :  ");
  public static StrRef str137 = VmUtil.strConst("MaxCapacityFraction");
  public static StrRef str160 = VmUtil.strConst("Device1Enable");
  public static StrRef str230 = VmUtil.strConst("Device 6 Enable after Shutdown : ");
  /**
   * str152 is the last field initializer. Its strConst call completes before the static block
   * below starts. If strConst throws for any literal, class initialization fails with
   * ExceptionInInitializerError, and later accesses to KitConst fail with NoClassDefFoundError.
   */
  public static StrRef str152 = VmUtil.strConst("SatTime");

  /**
   * Placed after every field declaration so it runs once all StrRef initializers have finished. A
   * field with an initializer declared below this block would run afterwards and could overwrite
   * anything the block set. The JVM runs this block once per class loader, under its
   * class-initialization lock.
   */
  static
  {
    // Runs before initTests. Any reflective walk of the fields at this point sees every StrRef set
    // and tests still null. Same-thread reads of KitConst during this call see that partial state
    // rather than waiting.
    initReflect();
    // Runs last, so tests becomes a non-null empty array before initialization completes. Other
    // threads that touch KitConst wait until this returns.
    initTests();
  }
}
