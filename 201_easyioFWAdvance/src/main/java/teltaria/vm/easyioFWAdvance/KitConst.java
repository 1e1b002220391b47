/*
 * Collects the static handles of one kit in a single class: a Kit field, nine Type fields, Slot
 * fields named slot<Type>_<member>, a tests array, and StrRef wrappers around text literals.
 * Loading the class drives all setup. The first static block calls initReflect, which hands
 * KitConst.class to VmUtil.initReflect, and then calls initTests. The second static block then
 * fills every StrRef through VmUtil.strConst. Java runs static initializers in source order, so
 * the StrRef fields are still null while VmUtil.initReflect runs. Every field is public, static
 * and non-final, so all readers share one mutable copy.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * There is no constructor here, so Java supplies a public no-argument one, but an instance carries
 * no state because every member is static. Initialization happens once, on the first active use of
 * the class. Because no field is final, even a read of kit or of a string field runs both static
 * blocks.
 */
public class KitConst 
{

////////////////////////////////////////////////////////////////
// Kit Constants
////////////////////////////////////////////////////////////////

  public static       Kit   kit;    
  /**
   * None of the nine Type fields has an initializer, and no statement in this class assigns one.
   * The first static block passes KitConst.class to VmUtil.initReflect, and a Class object gives
   * reflective access to these public static fields. The name after the type prefix matches the
   * prefix of a Slot group below, for example typeMSC and the slotMSC_ fields.
   */
  public static      Type   typeCmprDiff;
  public static      Type   typeDemuxIOD4;
  public static      Type   typeEnumRobust;
  public static      Type   typeLastValue;
  public static      Type   typeMSC;
  public static      Type   typeMSCPreProcessor;
  public static      Type   typePID;
  public static      Type   typePIDPreProcessor;
  public static      Type   typeSequencer;
  /**
   * The text before the underscore names the owning type and the text after it is the member name,
   * so slotCmprDiff_x belongs with typeCmprDiff and member x. This group has five members. The
   * literals str0 to str4 spell the same five names, in the order x, y, func, diff, out. Renaming
   * a Slot field does not change those literals, because they are separate Java strings.
   */
  public static      Slot   slotCmprDiff_out;
  public static      Slot   slotCmprDiff_func;
  public static      Slot   slotCmprDiff_x;
  public static      Slot   slotCmprDiff_y;
  public static      Slot   slotCmprDiff_diff;
  /**
   * DemuxIOD4 lists four inputs, D1 to D4, and one out before its table rows.
   */
  public static      Slot   slotDemuxIOD4_D1;
  public static      Slot   slotDemuxIOD4_D2;
  public static      Slot   slotDemuxIOD4_D3;
  public static      Slot   slotDemuxIOD4_D4;
  public static      Slot   slotDemuxIOD4_out;
  /**
   * There are sixteen table rows, numbered 00 to 15 with two zero-padded digits, so sorting the
   * names as text keeps numeric order. A seventeenth row would need a new field numbered 16 to
   * keep that order.
   */
  public static      Slot   slotDemuxIOD4_tableRow00;
  public static      Slot   slotDemuxIOD4_tableRow01;
  public static      Slot   slotDemuxIOD4_tableRow02;
  public static      Slot   slotDemuxIOD4_tableRow03;
  public static      Slot   slotDemuxIOD4_tableRow04;
  public static      Slot   slotDemuxIOD4_tableRow05;
  public static      Slot   slotDemuxIOD4_tableRow06;
  public static      Slot   slotDemuxIOD4_tableRow07;
  public static      Slot   slotDemuxIOD4_tableRow08;
  public static      Slot   slotDemuxIOD4_tableRow09;
  public static      Slot   slotDemuxIOD4_tableRow10;
  public static      Slot   slotDemuxIOD4_tableRow11;
  public static      Slot   slotDemuxIOD4_tableRow12;
  public static      Slot   slotDemuxIOD4_tableRow13;
  public static      Slot   slotDemuxIOD4_tableRow14;
  public static      Slot   slotDemuxIOD4_tableRow15;
  /**
   * This group has three members. str5 holds StateText and str6 holds in, while the out name
   * shares the literal str4 with CmprDiff, since "out" appears only as str4.
   */
  public static      Slot   slotEnumRobust_StateText;
  public static      Slot   slotEnumRobust_in;
  public static      Slot   slotEnumRobust_out;
  /**
   * The six members form two mirrored triples: the outputs FloatOut, BoolOut and IntOut first,
   * then the inputs FloatIn, BoolIn and IntIn in the same Float, Bool, Int order.
   */
  public static      Slot   slotLastValue_FloatOut;
  public static      Slot   slotLastValue_BoolOut;
  public static      Slot   slotLastValue_IntOut;
  public static      Slot   slotLastValue_FloatIn;
  public static      Slot   slotLastValue_BoolIn;
  public static      Slot   slotLastValue_IntIn;
  /**
   * The MSC group opens with SystemEnable, Input, InstantShutdown and RotateNow, the same four
   * names that open the Sequencer group. The literals str219 "SystemEnable" and str129
   * "InstantShutdown" each match a member name in both groups.
   */
  public static      Slot   slotMSC_SystemEnable;
  public static      Slot   slotMSC_Input;
  public static      Slot   slotMSC_InstantShutdown;
  public static      Slot   slotMSC_RotateNow;
  public static      Slot   slotMSC_ProcessVariable;
  public static      Slot   slotMSC_ControlBand;
  public static      Slot   slotMSC_ProcessTimeConstant;
  public static      Slot   slotMSC_MinOnTime;
  public static      Slot   slotMSC_MinOffTime;
  public static      Slot   slotMSC_PMACPeriod;
  public static      Slot   slotMSC_PercentRequestMode;
  public static      Slot   slotMSC_MinPercentRequest;
  /**
   * Twelve device blocks follow, 01 to 12, each listing Enable, Pulseable, Firstof, Runtime and
   * Capacity in that order. Device numbers have two digits here but one digit in the Sequencer
   * group, so Device01Enable and Device1Enable are different names. A new device would need five
   * fields in this pattern plus a matching DeviceNNOut among the outputs further down.
   */
  public static      Slot   slotMSC_Device01Enable;
  public static      Slot   slotMSC_Device01Pulseable;
  public static      Slot   slotMSC_Device01Firstof;
  public static      Slot   slotMSC_Device01Runtime;
  public static      Slot   slotMSC_Device01Capacity;
  public static      Slot   slotMSC_Device02Enable;
  public static      Slot   slotMSC_Device02Pulseable;
  public static      Slot   slotMSC_Device02Firstof;
  public static      Slot   slotMSC_Device02Runtime;
  public static      Slot   slotMSC_Device02Capacity;
  public static      Slot   slotMSC_Device03Enable;
  public static      Slot   slotMSC_Device03Pulseable;
  public static      Slot   slotMSC_Device03Firstof;
  public static      Slot   slotMSC_Device03Runtime;
  public static      Slot   slotMSC_Device03Capacity;
  public static      Slot   slotMSC_Device04Enable;
  public static      Slot   slotMSC_Device04Pulseable;
  public static      Slot   slotMSC_Device04Firstof;
  public static      Slot   slotMSC_Device04Runtime;
  public static      Slot   slotMSC_Device04Capacity;
  public static      Slot   slotMSC_Device05Enable;
  public static      Slot   slotMSC_Device05Pulseable;
  public static      Slot   slotMSC_Device05Firstof;
  public static      Slot   slotMSC_Device05Runtime;
  public static      Slot   slotMSC_Device05Capacity;
  public static      Slot   slotMSC_Device06Enable;
  public static      Slot   slotMSC_Device06Pulseable;
  public static      Slot   slotMSC_Device06Firstof;
  public static      Slot   slotMSC_Device06Runtime;
  public static      Slot   slotMSC_Device06Capacity;
  public static      Slot   slotMSC_Device07Enable;
  public static      Slot   slotMSC_Device07Pulseable;
  public static      Slot   slotMSC_Device07Firstof;
  public static      Slot   slotMSC_Device07Runtime;
  public static      Slot   slotMSC_Device07Capacity;
  public static      Slot   slotMSC_Device08Enable;
  public static      Slot   slotMSC_Device08Pulseable;
  public static      Slot   slotMSC_Device08Firstof;
  public static      Slot   slotMSC_Device08Runtime;
  public static      Slot   slotMSC_Device08Capacity;
  public static      Slot   slotMSC_Device09Enable;
  public static      Slot   slotMSC_Device09Pulseable;
  public static      Slot   slotMSC_Device09Firstof;
  public static      Slot   slotMSC_Device09Runtime;
  public static      Slot   slotMSC_Device09Capacity;
  public static      Slot   slotMSC_Device10Enable;
  public static      Slot   slotMSC_Device10Pulseable;
  public static      Slot   slotMSC_Device10Firstof;
  public static      Slot   slotMSC_Device10Runtime;
  public static      Slot   slotMSC_Device10Capacity;
  public static      Slot   slotMSC_Device11Enable;
  public static      Slot   slotMSC_Device11Pulseable;
  public static      Slot   slotMSC_Device11Firstof;
  public static      Slot   slotMSC_Device11Runtime;
  public static      Slot   slotMSC_Device11Capacity;
  public static      Slot   slotMSC_Device12Enable;
  public static      Slot   slotMSC_Device12Pulseable;
  public static      Slot   slotMSC_Device12Firstof;
  public static      Slot   slotMSC_Device12Runtime;
  public static      Slot   slotMSC_Device12Capacity;
  /**
   * Group-wide settings come after the device blocks. The literal str7 "NumberOfDevices" also
   * matches slotSequencer_NumberOfDevices.
   */
  public static      Slot   slotMSC_NumberOfDevices;
  public static      Slot   slotMSC_StagingHystersis;
  public static      Slot   slotMSC_InvertStage;
  /**
   * There is one Out field for each device block above, 01 to 12, kept apart from the per-device
   * settings so the twelve outputs sit together.
   */
  public static      Slot   slotMSC_Device01Out;
  public static      Slot   slotMSC_Device02Out;
  public static      Slot   slotMSC_Device03Out;
  public static      Slot   slotMSC_Device04Out;
  public static      Slot   slotMSC_Device05Out;
  public static      Slot   slotMSC_Device06Out;
  public static      Slot   slotMSC_Device07Out;
  public static      Slot   slotMSC_Device08Out;
  public static      Slot   slotMSC_Device09Out;
  public static      Slot   slotMSC_Device10Out;
  public static      Slot   slotMSC_Device11Out;
  public static      Slot   slotMSC_Device12Out;
  /**
   * The rest of the MSC group runs from PercentRequest to MinPeriod. MaxCapacityFraction also
   * appears in the MSCPreProcessor group, and MinPeriod appears there as minPeriod with a
   * lowercase m. Java names are case-sensitive, so those are different identifiers.
   */
  public static      Slot   slotMSC_PercentRequest;
  public static      Slot   slotMSC_MaxCapacityFraction;
  public static      Slot   slotMSC_OnCapacity;
  public static      Slot   slotMSC_PulsedDevice;
  public static      Slot   slotMSC_VernierOut;
  public static      Slot   slotMSC_PercentCapacityEnabled;
  public static      Slot   slotMSC_ActiveStageCount;
  public static      Slot   slotMSC_DeadZone;
  public static      Slot   slotMSC_ActualPeriod;
  public static      Slot   slotMSC_Status;
  public static      Slot   slotMSC_MinPeriod;
  /**
   * Several MSCPreProcessor names come as a raw and Eff-prefixed pair: MinOnTime and EffMinOnTime,
   * MinOffTime and EffMinOffTime, TimeConst and EffTimeConst, MinTuneBand and EffMinTuneBand. The
   * literals str131 to str139 spell the first nine member names here in declaration order. These
   * are ProcessVar, TimeConst, ProcessRange, MinTuneBand, MinOnTime, MinOffTime,
   * MaxCapacityFraction, Unit and StdMinTuneBand.
   */
  public static      Slot   slotMSCPreProcessor_ProcessVar;
  public static      Slot   slotMSCPreProcessor_TimeConst;
  public static      Slot   slotMSCPreProcessor_ProcessRange;
  public static      Slot   slotMSCPreProcessor_MinTuneBand;
  public static      Slot   slotMSCPreProcessor_MinOnTime;
  public static      Slot   slotMSCPreProcessor_MinOffTime;
  public static      Slot   slotMSCPreProcessor_MaxCapacityFraction;
  public static      Slot   slotMSCPreProcessor_Unit;
  public static      Slot   slotMSCPreProcessor_StdMinTuneBand;
  public static      Slot   slotMSCPreProcessor_PresentVal;
  public static      Slot   slotMSCPreProcessor_Interval;
  public static      Slot   slotMSCPreProcessor_EffMinOnTime;
  public static      Slot   slotMSCPreProcessor_EffMinOffTime;
  public static      Slot   slotMSCPreProcessor_EffTimeConst;
  public static      Slot   slotMSCPreProcessor_EffMinTuneBand;
  public static      Slot   slotMSCPreProcessor_pmacExecutions;
  public static      Slot   slotMSCPreProcessor_minPeriod;
  public static      Slot   slotMSCPreProcessor_SettlingTime;
  /**
   * stdMinTuneBand differs from StdMinTuneBand only in the case of its first letter, and both
   * fields exist side by side. The literal str139 spells the capitalized form.
   */
  public static      Slot   slotMSCPreProcessor_stdMinTuneBand;
  /**
   * The PID group lists its status, EWMA and ExecutionCount members first, then the members from
   * ProcessVariable onward. EffPropBand and EffIntegralTime pair with PropBand and IntegralTime
   * further down.
   */
  public static      Slot   slotPID_PidStatus;
  public static      Slot   slotPID_PresentValue;
  public static      Slot   slotPID_Error;
  public static      Slot   slotPID_SatStatus;
  public static      Slot   slotPID_Effort_ABS_EWMA;
  public static      Slot   slotPID_Error_ABS_EWMA;
  public static      Slot   slotPID_ErrorEWMA;
  public static      Slot   slotPID_PresentValueEWMA;
  public static      Slot   slotPID_ExecutionCount;
  public static      Slot   slotPID_PracStatus;
  public static      Slot   slotPID_EffPropBand;
  public static      Slot   slotPID_EffIntegralTime;
  /**
   * From ProcessVariable to Interval, the literals str140 to str153 spell these member names in
   * declaration order. They skip MinTuneBand and ProcessRange, which already have str134 and
   * str133, and no literal spells DirectActing or AdaptiveTuning. For example, str146 is
   * TimeConstant and str147 is DeadTime, matching the two adjacent fields.
   */
  public static      Slot   slotPID_ProcessVariable;
  public static      Slot   slotPID_Setpoint;
  public static      Slot   slotPID_MinTuneBand;
  public static      Slot   slotPID_StartupValue;
  public static      Slot   slotPID_LowLimit;
  public static      Slot   slotPID_HighLimit;
  public static      Slot   slotPID_Offset;
  public static      Slot   slotPID_DirectActing;
  public static      Slot   slotPID_AdaptiveTuning;
  public static      Slot   slotPID_ProcessRange;
  public static      Slot   slotPID_TimeConstant;
  public static      Slot   slotPID_DeadTime;
  public static      Slot   slotPID_PropBand;
  public static      Slot   slotPID_IntegralTime;
  public static      Slot   slotPID_DerivativeTime;
  public static      Slot   slotPID_Deadband;
  public static      Slot   slotPID_SatTime;
  public static      Slot   slotPID_Interval;
  public static      Slot   slotPID_Enable;
  public static      Slot   slotPID_ResetTuning;
  public static      Slot   slotPID_ManualTuning;
  public static      Slot   slotPID_ActualPeriod;
  /**
   * Six raw members each have an Eff-prefixed counterpart below: ProcessRange, TimeConstant,
   * ProcessDeadTime, ProportionalBand, IntegralTime and SaturationTime. EffPeriod has no raw
   * member named Period.
   */
  public static      Slot   slotPIDPreProcessor_ProcessID;
  public static      Slot   slotPIDPreProcessor_Unit;
  public static      Slot   slotPIDPreProcessor_StandardTuning;
  public static      Slot   slotPIDPreProcessor_ProcessRange;
  public static      Slot   slotPIDPreProcessor_TimeConstant;
  public static      Slot   slotPIDPreProcessor_ProcessDeadTime;
  public static      Slot   slotPIDPreProcessor_ProportionalBand;
  public static      Slot   slotPIDPreProcessor_IntegralTime;
  public static      Slot   slotPIDPreProcessor_Interval;
  public static      Slot   slotPIDPreProcessor_SaturationTime;
  public static      Slot   slotPIDPreProcessor_EffProcessRange;
  public static      Slot   slotPIDPreProcessor_EffTimeConstant;
  public static      Slot   slotPIDPreProcessor_EffProcessDeadTime;
  public static      Slot   slotPIDPreProcessor_EffProportionalBand;
  public static      Slot   slotPIDPreProcessor_EffIntegralTime;
  public static      Slot   slotPIDPreProcessor_EffSaturationTime;
  public static      Slot   slotPIDPreProcessor_EffPeriod;
  public static      Slot   slotPIDPreProcessor_MinimumTuneBand;
  /**
   * The Sequencer group has eight device blocks numbered 1 to 8 without zero padding, each with
   * Enable, Rank, mkLimit and brkLimit in that order. Group settings and the eight DeviceNOut
   * fields follow them.
   */
  public static      Slot   slotSequencer_SystemEnable;
  public static      Slot   slotSequencer_Input;
  public static      Slot   slotSequencer_InstantShutdown;
  public static      Slot   slotSequencer_RotateNow;
  public static      Slot   slotSequencer_MinOnTime;
  public static      Slot   slotSequencer_MinOffTime;
  public static      Slot   slotSequencer_InterStageOnDly;
  public static      Slot   slotSequencer_InterStageOffDly;
  /**
   * For device n from 1 to 8, the literal for DeviceNEnable is str(153+2n), DeviceNRank is
   * str(169+2n), DeviceNmkLimit is str(185+2n) and DeviceNbrkLimit is str(201+2n). The next number
   * holds the spaced label. For n = 3 this gives str159 "Device3Enable" and str160 "Device 3
   * Enable : ".
   */
  public static      Slot   slotSequencer_Device1Enable;
  public static      Slot   slotSequencer_Device1Rank;
  public static      Slot   slotSequencer_Device1mkLimit;
  public static      Slot   slotSequencer_Device1brkLimit;
  public static      Slot   slotSequencer_Device2Enable;
  public static      Slot   slotSequencer_Device2Rank;
  public static      Slot   slotSequencer_Device2mkLimit;
  public static      Slot   slotSequencer_Device2brkLimit;
  public static      Slot   slotSequencer_Device3Enable;
  public static      Slot   slotSequencer_Device3Rank;
  public static      Slot   slotSequencer_Device3mkLimit;
  public static      Slot   slotSequencer_Device3brkLimit;
  public static      Slot   slotSequencer_Device4Enable;
  public static      Slot   slotSequencer_Device4Rank;
  public static      Slot   slotSequencer_Device4mkLimit;
  public static      Slot   slotSequencer_Device4brkLimit;
  public static      Slot   slotSequencer_Device5Enable;
  public static      Slot   slotSequencer_Device5Rank;
  public static      Slot   slotSequencer_Device5mkLimit;
  public static      Slot   slotSequencer_Device5brkLimit;
  public static      Slot   slotSequencer_Device6Enable;
  public static      Slot   slotSequencer_Device6Rank;
  public static      Slot   slotSequencer_Device6mkLimit;
  public static      Slot   slotSequencer_Device6brkLimit;
  public static      Slot   slotSequencer_Device7Enable;
  public static      Slot   slotSequencer_Device7Rank;
  public static      Slot   slotSequencer_Device7mkLimit;
  public static      Slot   slotSequencer_Device7brkLimit;
  public static      Slot   slotSequencer_Device8Enable;
  public static      Slot   slotSequencer_Device8Rank;
  public static      Slot   slotSequencer_Device8mkLimit;
  public static      Slot   slotSequencer_Device8brkLimit;
  public static      Slot   slotSequencer_Proactive;
  public static      Slot   slotSequencer_InterStageDlyOnRotate;
  public static      Slot   slotSequencer_NumberOfDevices;
  public static      Slot   slotSequencer_Device1Out;
  public static      Slot   slotSequencer_Device2Out;
  public static      Slot   slotSequencer_Device3Out;
  public static      Slot   slotSequencer_Device4Out;
  public static      Slot   slotSequencer_Device5Out;
  public static      Slot   slotSequencer_Device6Out;
  public static      Slot   slotSequencer_Device7Out;
  public static      Slot   slotSequencer_Device8Out;
  public static      Slot   slotSequencer_CurrentStage;
  public static      Slot   slotSequencer_OperatingState;
  public static      Slot   slotSequencer_InterstageTiming;
  public static      Slot   slotSequencer_Status;
  /**
   * It is assigned only in initTests, so it reads as null until the first static block reaches
   * that call.
   */
  public static  String[]   tests;


  /**
   * This is the first of two static blocks. Java runs them in source order during class
   * initialization, so initReflect and initTests both finish before any StrRef is assigned.
   * Anything VmUtil.initReflect reads from the StrRef fields is therefore null at that point.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  /**
   * This method is package-private, so classes in teltaria.vm.easyioFWAdvance can call it again
   * after loading. The static block calls it once, first, passing the Class object of KitConst
   * rather than an instance, since the class holds only static members.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Package-private like initReflect, and called by the static block right after it.
   */
  static void initTests()
  {
    // The array is empty but not null, so tests.length is 0 and a for-each over it runs no
    // iterations without needing a null check.
    tests = new String[] { }; 
  }
    
////////////////////////////////////////////////////////////////
// String Literals
////////////////////////////////////////////////////////////////

  public static StrRef str76;
  /**
   * Each StrRef field is numbered strN, but the declarations run in a non-numeric order, so the
   * number says nothing about position. Every field here holds null until the second static block
   * assigns it.
   */
  public static StrRef str222;
  public static StrRef str13;
  public static StrRef str175;
  public static StrRef str3;
  public static StrRef str239;
  public static StrRef str91;
  public static StrRef str235;
  public static StrRef str216;
  public static StrRef str11;
  public static StrRef str271;
  public static StrRef str52;
  public static StrRef str160;
  public static StrRef str177;
  public static StrRef str252;
  public static StrRef str63;
  public static StrRef str146;
  public static StrRef str219;
  public static StrRef str179;
  public static StrRef str203;
  public static StrRef str100;
  public static StrRef str147;
  public static StrRef str131;
  public static StrRef str140;
  public static StrRef str94;
  public static StrRef str102;
  public static StrRef str85;
  public static StrRef str254;
  public static StrRef str88;
  public static StrRef str162;
  public static StrRef str9;
  public static StrRef str198;
  public static StrRef str80;
  public static StrRef str113;
  public static StrRef str111;
  public static StrRef str61;
  public static StrRef str78;
  public static StrRef str153;
  public static StrRef str105;
  public static StrRef str92;
  public static StrRef str115;
  public static StrRef str234;
  public static StrRef str178;
  public static StrRef str24;
  public static StrRef str28;
  public static StrRef str223;
  public static StrRef str176;
  public static StrRef str96;
  public static StrRef str246;
  public static StrRef str20;
  public static StrRef str30;
  public static StrRef str107;
  public static StrRef str93;
  public static StrRef str12;
  public static StrRef str99;
  public static StrRef str242;
  public static StrRef str194;
  public static StrRef str31;
  public static StrRef str97;
  public static StrRef str247;
  public static StrRef str226;
  public static StrRef str220;
  public static StrRef str184;
  public static StrRef str268;
  public static StrRef str195;
  public static StrRef str262;
  public static StrRef str128;
  public static StrRef str212;
  public static StrRef str164;
  public static StrRef str110;
  public static StrRef str245;
  public static StrRef str1;
  public static StrRef str0;
  public static StrRef str221;
  public static StrRef str54;
  public static StrRef str42;
  public static StrRef str132;
  public static StrRef str69;
  public static StrRef str204;
  public static StrRef str27;
  public static StrRef str117;
  public static StrRef str41;
  public static StrRef str209;
  public static StrRef str171;
  public static StrRef str84;
  public static StrRef str269;
  public static StrRef str193;
  public static StrRef str215;
  public static StrRef str118;
  public static StrRef str249;
  public static StrRef str263;
  public static StrRef str200;
  public static StrRef str186;
  public static StrRef str60;
  public static StrRef str34;
  public static StrRef str240;
  public static StrRef str109;
  public static StrRef str151;
  public static StrRef str16;
  public static StrRef str48;
  public static StrRef str112;
  public static StrRef str56;
  public static StrRef str136;
  public static StrRef str237;
  public static StrRef str142;
  public static StrRef str241;
  public static StrRef str190;
  public static StrRef str40;
  public static StrRef str173;
  public static StrRef str5;
  public static StrRef str228;
  public static StrRef str114;
  public static StrRef str163;
  public static StrRef str181;
  public static StrRef str248;
  public static StrRef str77;
  public static StrRef str170;
  public static StrRef str67;
  public static StrRef str90;
  public static StrRef str21;
  public static StrRef str250;
  public static StrRef str265;
  public static StrRef str101;
  public static StrRef str22;
  public static StrRef str81;
  public static StrRef str192;
  public static StrRef str82;
  public static StrRef str224;
  public static StrRef str133;
  public static StrRef str144;
  public static StrRef str75;
  public static StrRef str64;
  public static StrRef str210;
  public static StrRef str33;
  public static StrRef str213;
  public static StrRef str231;
  public static StrRef str29;
  public static StrRef str211;
  public static StrRef str258;
  public static StrRef str243;
  public static StrRef str86;
  public static StrRef str126;
  public static StrRef str4;
  public static StrRef str253;
  public static StrRef str185;
  public static StrRef str208;
  public static StrRef str143;
  public static StrRef str156;
  public static StrRef str183;
  public static StrRef str120;
  public static StrRef str187;
  public static StrRef str236;
  public static StrRef str47;
  public static StrRef str154;
  public static StrRef str55;
  public static StrRef str8;
  public static StrRef str39;
  public static StrRef str233;
  public static StrRef str10;
  public static StrRef str134;
  public static StrRef str43;
  public static StrRef str119;
  public static StrRef str135;
  public static StrRef str14;
  public static StrRef str44;
  public static StrRef str106;
  public static StrRef str89;
  public static StrRef str230;
  public static StrRef str182;
  public static StrRef str62;
  public static StrRef str125;
  public static StrRef str201;
  public static StrRef str266;
  public static StrRef str227;
  public static StrRef str103;
  public static StrRef str95;
  public static StrRef str141;
  public static StrRef str19;
  public static StrRef str36;
  public static StrRef str38;
  public static StrRef str138;
  public static StrRef str157;
  public static StrRef str196;
  public static StrRef str32;
  public static StrRef str174;
  public static StrRef str218;
  public static StrRef str158;
  public static StrRef str116;
  public static StrRef str161;
  public static StrRef str7;
  public static StrRef str49;
  public static StrRef str244;
  public static StrRef str206;
  public static StrRef str256;
  public static StrRef str259;
  public static StrRef str79;
  public static StrRef str188;
  public static StrRef str180;
  public static StrRef str15;
  public static StrRef str73;
  public static StrRef str108;
  public static StrRef str264;
  public static StrRef str145;
  public static StrRef str169;
  public static StrRef str121;
  public static StrRef str122;
  public static StrRef str37;
  public static StrRef str139;
  public static StrRef str127;
  public static StrRef str66;
  public static StrRef str18;
  public static StrRef str129;
  public static StrRef str83;
  public static StrRef str45;
  public static StrRef str2;
  public static StrRef str104;
  public static StrRef str50;
  public static StrRef str159;
  public static StrRef str270;
  public static StrRef str74;
  public static StrRef str17;
  public static StrRef str51;
  public static StrRef str172;
  public static StrRef str165;
  public static StrRef str150;
  public static StrRef str123;
  public static StrRef str25;
  public static StrRef str261;
  public static StrRef str205;
  public static StrRef str72;
  public static StrRef str130;
  public static StrRef str58;
  public static StrRef str23;
  public static StrRef str148;
  public static StrRef str166;
  public static StrRef str255;
  public static StrRef str214;
  public static StrRef str35;
  public static StrRef str168;
  public static StrRef str217;
  public static StrRef str199;
  public static StrRef str87;
  public static StrRef str167;
  public static StrRef str53;
  public static StrRef str26;
  public static StrRef str238;
  public static StrRef str57;
  public static StrRef str202;
  public static StrRef str70;
  public static StrRef str251;
  public static StrRef str232;
  public static StrRef str124;
  public static StrRef str189;
  public static StrRef str65;
  public static StrRef str229;
  public static StrRef str68;
  public static StrRef str197;
  public static StrRef str257;
  public static StrRef str191;
  public static StrRef str46;
  public static StrRef str260;
  public static StrRef str207;
  public static StrRef str149;
  public static StrRef str98;
  public static StrRef str6;
  public static StrRef str267;
  public static StrRef str59;
  public static StrRef str71;
  public static StrRef str137;
  public static StrRef str155;
  public static StrRef str225;
  public static StrRef str152;

  /**
   * This block runs after the first static block, so the StrRef fields are set only after
   * VmUtil.initReflect has returned. Each statement wraps one Java string literal with
   * VmUtil.strConst, and the statements follow the same order as the declarations above. Many
   * literals come in pairs: a compact member name at N and a spaced label at N+1, as the worked
   * examples below show.
   */
  static
  {
    // For the MSC devices, n from 1 to 12, the Firstof name is str(54+2n) and its label is
    // str(55+2n). n = 11 gives str76 here and str77 "Device 11 Firstof :  ".
    str76 = VmUtil.strConst("Device11Firstof");
    // The eight "Device N Enable after Shutdown : " labels are str(219+n), so n = 3 gives str222.
    // They follow str219 "SystemEnable" directly and have no compact partner.
    str222 = VmUtil.strConst("Device 3 Enable after Shutdown : ");
    // MSC Enable literals use str(6+2n) for the name and str(7+2n) for the label, so n = 3 gives
    // str12 "Device03Enable" and this str13. The Enable, Pulseable and Firstof labels end in a
    // colon followed by two spaces.
    str13 = VmUtil.strConst("Device 03 Enable :  ");
    // Rank names are str(169+2n), so n = 3 gives str175, with its label "Device 3 Rank : " at
    // str176.
    str175 = VmUtil.strConst("Device3Rank");
    str3 = VmUtil.strConst("diff");
    // Literals ending in \n carry their own newline. The labels end in a colon and spaces instead,
    // so text appended to a label stays on the same line.
    str239 = VmUtil.strConst("Run PID inputs change \n");
    str91 = VmUtil.strConst("Device 06 Run Time");
    str235 = VmUtil.strConst("Ready for Change");
    str216 = VmUtil.strConst("Device 7 Break Limit : ");
    str11 = VmUtil.strConst("Device 02 Enable :  ");
    str271 = VmUtil.strConst("Re enable first ececution");
    str52 = VmUtil.strConst("Device11Pulseable");
    str160 = VmUtil.strConst("Device 3 Enable : ");
    str177 = VmUtil.strConst("Device4Rank");
    str252 = VmUtil.strConst("PID first execution or first execution after enable setting Saved value");
    str63 = VmUtil.strConst("Device 04 Firstof :  ");
    str146 = VmUtil.strConst("TimeConstant");
    str219 = VmUtil.strConst("SystemEnable");
    str179 = VmUtil.strConst("Device5Rank");
    str203 = VmUtil.strConst("Device1brkLimit");
    // Runtime names are str(78+2n), so n = 11 gives str100. The label str101 "Device 11 Run Time"
    // has no colon or trailing space, unlike the Enable, Pulseable and Firstof labels, so appended
    // text would follow its last letter directly.
    str100 = VmUtil.strConst("Device11Runtime");
    str147 = VmUtil.strConst("DeadTime");
    str131 = VmUtil.strConst("ProcessVar");
    str140 = VmUtil.strConst("ProcessVariable");
    str94 = VmUtil.strConst("Device08Runtime");
    str102 = VmUtil.strConst("Device12Runtime");
    str85 = VmUtil.strConst("Device 03 Run Time");
    str254 = VmUtil.strConst("   PresentValue calculated  ");
    str88 = VmUtil.strConst("Device05Runtime");
    str162 = VmUtil.strConst("Device 4 Enable : ");
    str9 = VmUtil.strConst("Device 01 Enable :  ");
    str198 = VmUtil.strConst("Device 6 Make Limit : ");
    str80 = VmUtil.strConst("Device01Runtime");
    // Capacity labels are str(103+2n), so n = 5 gives str113. Like the Run Time labels, they have
    // no trailing colon or space.
    str113 = VmUtil.strConst("Device 05 Capacity");
    str111 = VmUtil.strConst("Device 04 Capacity");
    str61 = VmUtil.strConst("Device 03 Firstof :  ");
    str78 = VmUtil.strConst("Device12Firstof");
    str153 = VmUtil.strConst("Interval");
    str105 = VmUtil.strConst("Device 01 Capacity");
    str92 = VmUtil.strConst("Device07Runtime");
    str115 = VmUtil.strConst("Device 06 Capacity");
    // This literal holds only two space characters, kept as its own StrRef.
    str234 = VmUtil.strConst("  ");
    str178 = VmUtil.strConst("Device 4 Rank : ");
    str24 = VmUtil.strConst("Device09Enable");
    str28 = VmUtil.strConst("Device11Enable");
    str223 = VmUtil.strConst("Device 4 Enable after Shutdown : ");
    str176 = VmUtil.strConst("Device 3 Rank : ");
    str96 = VmUtil.strConst("Device09Runtime");
    // The messages str241 to str247 all begin with the same "primitiveRel   :  Input" text and
    // spacing, and all end in \n. Each spells a condition only as text, so editing a message
    // changes this StrRef and no comparison in this class.
    str246 = VmUtil.strConst("primitiveRel   :  Input Out Of Range || pidDerivativeTime < (10.0 * pidPeriod) \n");
    str20 = VmUtil.strConst("Device07Enable");
    str30 = VmUtil.strConst("Device12Enable");
    str107 = VmUtil.strConst("Device 02 Capacity");
    str93 = VmUtil.strConst("Device 07 Run Time");
    str12 = VmUtil.strConst("Device03Enable");
    str99 = VmUtil.strConst("Device 10 Run Time");
    str242 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidMinTuneBand < (0.01 * pidProcessRange)   \n");
    str194 = VmUtil.strConst("Device 4 Make Limit : ");
    str31 = VmUtil.strConst("Device 12 Enable :  ");
    str97 = VmUtil.strConst("Device 09 Run Time");
    str247 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidHighLimit < pidLowLimit \n");
    str226 = VmUtil.strConst("Device 7 Enable after Shutdown : ");
    str220 = VmUtil.strConst("Device 1 Enable after Shutdown : ");
    str184 = VmUtil.strConst("Device 7 Rank : ");
    // The label ends in a space after the equals sign, so an appended value reads like "i = 5".
    str268 = VmUtil.strConst("i = ");
    str195 = VmUtil.strConst("Device5mkLimit");
    str262 = VmUtil.strConst("Sequence Reset ");
    str128 = VmUtil.strConst("Enable");
    str212 = VmUtil.strConst("Device 5 Break Limit : ");
    str164 = VmUtil.strConst("Device 5 Enable : ");
    str110 = VmUtil.strConst("Device04Capacity");
    str245 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidSatTime <= pidPeriod\n");
    str1 = VmUtil.strConst("y");
    str0 = VmUtil.strConst("x");
    str221 = VmUtil.strConst("Device 2 Enable after Shutdown : ");
    str54 = VmUtil.strConst("Device12Pulseable");
    str42 = VmUtil.strConst("Device06Pulseable");
    str132 = VmUtil.strConst("TimeConst");
    str69 = VmUtil.strConst("Device 07 Firstof :  ");
    str204 = VmUtil.strConst("Device 1 Break Limit : ");
    str27 = VmUtil.strConst("Device 10 Enable :  ");
    str117 = VmUtil.strConst("Device 07 Capacity");
    str41 = VmUtil.strConst("Device 05 Pulseable :  ");
    str209 = VmUtil.strConst("Device4brkLimit");
    str171 = VmUtil.strConst("Device1Rank");
    str84 = VmUtil.strConst("Device03Runtime");
    // str269 and str270 both begin with the prefix BO_SEQ_, and str270 ends with a space after
    // "Break Lim".
    str269 = VmUtil.strConst("BO_SEQ_IDLE");
    str193 = VmUtil.strConst("Device4mkLimit");
    str215 = VmUtil.strConst("Device7brkLimit");
    str118 = VmUtil.strConst("Device08Capacity");
    str249 = VmUtil.strConst("FirstExecution Or FirstExecutionAfterEnable \n");
    str263 = VmUtil.strConst("Sequence Starting...");
    str200 = VmUtil.strConst("Device 7 Make Limit : ");
    str186 = VmUtil.strConst("Device 8 Rank : ");
    str60 = VmUtil.strConst("Device03Firstof");
    str34 = VmUtil.strConst("Device02Pulseable");
    str240 = VmUtil.strConst("Do not  RUN PID\n");
    str109 = VmUtil.strConst("Device 03 Capacity");
    str151 = VmUtil.strConst("Deadband");
    str16 = VmUtil.strConst("Device05Enable");
    str48 = VmUtil.strConst("Device09Pulseable");
    str112 = VmUtil.strConst("Device05Capacity");
    str56 = VmUtil.strConst("Device01Firstof");
    str136 = VmUtil.strConst("MinOffTime");
    str237 = VmUtil.strConst("CMD  ");
    str142 = VmUtil.strConst("StartupValue");
    str241 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidProcessRange <= 0.0   \n");
    str190 = VmUtil.strConst("Device 2 Make Limit : ");
    str40 = VmUtil.strConst("Device05Pulseable");
    str173 = VmUtil.strConst("Device2Rank");
    str5 = VmUtil.strConst("StateText");
    str228 = VmUtil.strConst("MSC restart/Reset");
    str114 = VmUtil.strConst("Device06Capacity");
    str163 = VmUtil.strConst("Device5Enable");
    str181 = VmUtil.strConst("Device6Rank");
    str248 = VmUtil.strConst("Manual Tuning \n");
    str77 = VmUtil.strConst("Device 11 Firstof :  ");
    str170 = VmUtil.strConst("Device 8 Enable : ");
    str67 = VmUtil.strConst("Device 06 Firstof :  ");
    str90 = VmUtil.strConst("Device06Runtime");
    str21 = VmUtil.strConst("Device 07 Enable :  ");
    str250 = VmUtil.strConst("Filtered Process Var   :  ");
    str265 = VmUtil.strConst("Enable / Initial Startup ");
    str101 = VmUtil.strConst("Device 11 Run Time");
    str22 = VmUtil.strConst("Device08Enable");
    str81 = VmUtil.strConst("Device 01 Run Time");
    str192 = VmUtil.strConst("Device 3 Make Limit : ");
    str82 = VmUtil.strConst("Device02Runtime");
    str224 = VmUtil.strConst("Device 5 Enable after Shutdown : ");
    str133 = VmUtil.strConst("ProcessRange");
    str144 = VmUtil.strConst("HighLimit");
    str75 = VmUtil.strConst("Device 10 Firstof :  ");
    str64 = VmUtil.strConst("Device05Firstof");
    str210 = VmUtil.strConst("Device 4 Break Limit : ");
    str33 = VmUtil.strConst("Device 01 Pulseable :  ");
    str213 = VmUtil.strConst("Device6brkLimit");
    str231 = VmUtil.strConst("Timers ignored");
    str29 = VmUtil.strConst("Device 11 Enable :  ");
    str211 = VmUtil.strConst("Device5brkLimit");
    str258 = VmUtil.strConst("tune_band  == 0.95 \n");
    str243 = VmUtil.strConst("primitiveRel   :  Input Unreliable  || pidProcessVariable == Null \n");
    str86 = VmUtil.strConst("Device04Runtime");
    str126 = VmUtil.strConst("Device12Capacity");
    str4 = VmUtil.strConst("out");
    str253 = VmUtil.strConst("PID Exec Count  ");
    str185 = VmUtil.strConst("Device8Rank");
    str208 = VmUtil.strConst("Device 3 Break Limit : ");
    str143 = VmUtil.strConst("LowLimit");
    str156 = VmUtil.strConst("Device 1 Enable : ");
    str183 = VmUtil.strConst("Device7Rank");
    str120 = VmUtil.strConst("Device09Capacity");
    str187 = VmUtil.strConst("Device1mkLimit");
    str236 = VmUtil.strConst("PMAC calculating.....\n");
    str47 = VmUtil.strConst("Device 08 Pulseable :  ");
    str154 = VmUtil.strConst("First Execution after Enable");
    str55 = VmUtil.strConst("Device 12 Pulseable :  ");
    str8 = VmUtil.strConst("Device01Enable");
    str39 = VmUtil.strConst("Device 04 Pulseable :  ");
    str233 = VmUtil.strConst("Updating On Off Pulse width");
    str10 = VmUtil.strConst("Device02Enable");
    str134 = VmUtil.strConst("MinTuneBand");
    str43 = VmUtil.strConst("Device 06 Pulseable :  ");
    str119 = VmUtil.strConst("Device 08 Capacity");
    str135 = VmUtil.strConst("MinOnTime");
    str14 = VmUtil.strConst("Device04Enable");
    str44 = VmUtil.strConst("Device07Pulseable");
    str106 = VmUtil.strConst("Device02Capacity");
    str89 = VmUtil.strConst("Device 05 Run Time");
    str230 = VmUtil.strConst("Faulty Data");
    str182 = VmUtil.strConst("Device 6 Rank : ");
    str62 = VmUtil.strConst("Device04Firstof");
    str125 = VmUtil.strConst("Device 11 Capacity");
    str201 = VmUtil.strConst("Device8mkLimit");
    // str266 and str267 end in "of device " with a trailing space, so an appended device number
    // reads like "device 3".
    str266 = VmUtil.strConst("Input greater than make limit of device ");
    str227 = VmUtil.strConst("Device 8 Enable after Shutdown : ");
    str103 = VmUtil.strConst("Device 12 Run Time");
    str95 = VmUtil.strConst("Device 08 Run Time");
    str141 = VmUtil.strConst("Setpoint");
    str19 = VmUtil.strConst("Device 06 Enable :  ");
    str36 = VmUtil.strConst("Device03Pulseable");
    str38 = VmUtil.strConst("Device04Pulseable");
    str138 = VmUtil.strConst("Unit");
    str157 = VmUtil.strConst("Device2Enable");
    str196 = VmUtil.strConst("Device 5 Make Limit : ");
    str32 = VmUtil.strConst("Device01Pulseable");
    str174 = VmUtil.strConst("Device 2 Rank : ");
    str218 = VmUtil.strConst("Device 8 Break Limit : ");
    str158 = VmUtil.strConst("Device 2 Enable : ");
    str116 = VmUtil.strConst("Device07Capacity");
    str161 = VmUtil.strConst("Device4Enable");
    str7 = VmUtil.strConst("NumberOfDevices");
    str49 = VmUtil.strConst("Device 09 Pulseable :  ");
    str244 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  \n");
    str206 = VmUtil.strConst("Device 2 Break Limit : ");
    str256 = VmUtil.strConst("PID PRAC status : ");
    str259 = VmUtil.strConst("End Block 6 \n");
    str79 = VmUtil.strConst("Device 12 Firstof :  ");
    // The mkLimit and brkLimit labels spell out Make Limit and Break Limit. The compact and spaced
    // forms therefore differ in more than spacing, and a text search for one will not find the
    // other.
    str188 = VmUtil.strConst("Device 1 Make Limit : ");
    str180 = VmUtil.strConst("Device 5 Rank : ");
    str15 = VmUtil.strConst("Device 04 Enable :  ");
    str73 = VmUtil.strConst("Device 09 Firstof :  ");
    str108 = VmUtil.strConst("Device03Capacity");
    str264 = VmUtil.strConst("   bo_Proactive ");
    str145 = VmUtil.strConst("Offset");
    str169 = VmUtil.strConst("Device8Enable");
    str121 = VmUtil.strConst("Device 09 Capacity");
    str122 = VmUtil.strConst("Device10Capacity");
    str37 = VmUtil.strConst("Device 03 Pulseable :  ");
    str139 = VmUtil.strConst("StdMinTuneBand");
    str127 = VmUtil.strConst("Device 12 Capacity");
    str66 = VmUtil.strConst("Device06Firstof");
    str18 = VmUtil.strConst("Device06Enable");
    str129 = VmUtil.strConst("InstantShutdown");
    str83 = VmUtil.strConst("Device 02 Run Time");
    str45 = VmUtil.strConst("Device 07 Pulseable :  ");
    str2 = VmUtil.strConst("func");
    str104 = VmUtil.strConst("Device01Capacity");
    str50 = VmUtil.strConst("Device10Pulseable");
    str159 = VmUtil.strConst("Device3Enable");
    str270 = VmUtil.strConst("BO_SEQ_STAGING_DOWN_INTERSTAGE_OFF_DELAY Break Lim ");
    str74 = VmUtil.strConst("Device10Firstof");
    str17 = VmUtil.strConst("Device 05 Enable :  ");
    str51 = VmUtil.strConst("Device 10 Pulseable :  ");
    str172 = VmUtil.strConst("Device 1 Rank : ");
    str165 = VmUtil.strConst("Device6Enable");
    str150 = VmUtil.strConst("DerivativeTime");
    str123 = VmUtil.strConst("Device 10 Capacity");
    str25 = VmUtil.strConst("Device 09 Enable :  ");
    str261 = VmUtil.strConst("PRAC+ app save timer did not expire ");
    str205 = VmUtil.strConst("Device2brkLimit");
    str72 = VmUtil.strConst("Device09Firstof");
    str130 = VmUtil.strConst("Error! in inputs");
    str58 = VmUtil.strConst("Device02Firstof");
    str23 = VmUtil.strConst("Device 08 Enable :  ");
    str148 = VmUtil.strConst("PropBand");
    str166 = VmUtil.strConst("Device 6 Enable : ");
    str255 = VmUtil.strConst("PID PresentValue out  ");
    str214 = VmUtil.strConst("Device 6 Break Limit : ");
    str35 = VmUtil.strConst("Device 02 Pulseable :  ");
    str168 = VmUtil.strConst("Device 7 Enable : ");
    str217 = VmUtil.strConst("Device8brkLimit");
    str199 = VmUtil.strConst("Device7mkLimit");
    str87 = VmUtil.strConst("Device 04 Run Time");
    str167 = VmUtil.strConst("Device7Enable");
    str53 = VmUtil.strConst("Device 11 Pulseable :  ");
    str26 = VmUtil.strConst("Device10Enable");
    str238 = VmUtil.strConst("PMAC Data initialization complete\n");
    str57 = VmUtil.strConst("Device 01 Firstof :  ");
    str202 = VmUtil.strConst("Device 8 Make Limit : ");
    str70 = VmUtil.strConst("Device08Firstof");
    // This literal is a single space followed by a newline.
    str251 = VmUtil.strConst(" \n");
    str232 = VmUtil.strConst("Running PMAC calculating\n");
    str124 = VmUtil.strConst("Device11Capacity");
    str189 = VmUtil.strConst("Device2mkLimit");
    str65 = VmUtil.strConst("Device 05 Firstof :  ");
    str229 = VmUtil.strConst("MSC StartUp........");
    str68 = VmUtil.strConst("Device07Firstof");
    str197 = VmUtil.strConst("Device6mkLimit");
    str257 = VmUtil.strConst("PID reset");
    str191 = VmUtil.strConst("Device3mkLimit");
    str46 = VmUtil.strConst("Device08Pulseable");
    str260 = VmUtil.strConst("PRAC+ Save the app data Count");
    str207 = VmUtil.strConst("Device3brkLimit");
    str149 = VmUtil.strConst("IntegralTime");
    str98 = VmUtil.strConst("Device10Runtime");
    str6 = VmUtil.strConst("in");
    str267 = VmUtil.strConst("Input less than break limit of device ");
    str59 = VmUtil.strConst("Device 02 Firstof :  ");
    str71 = VmUtil.strConst("Device 08 Firstof :  ");
    str137 = VmUtil.strConst("MaxCapacityFraction");
    // This is the Sequencer Enable name for n = 1, and its label at str156 ends in " : " with one
    // space. The MSC Enable labels end with two spaces, so the two label families do not line up
    // character for character.
    str155 = VmUtil.strConst("Device1Enable");
    str225 = VmUtil.strConst("Device 6 Enable after Shutdown : ");
    str152 = VmUtil.strConst("SatTime");
  }

}
