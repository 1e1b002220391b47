/*
 * Collects the static references shared by the easyioFCControl blocks: a Kit field, the tests
 * array, a Type for each of the 45 block classes, Slot fields named after each block's slots,
 * StrRef constants for slot names and a Log for each class. Blocks read these statics directly
 * instead of resolving anything themselves. Limiter, for instance, takes typeLimiter as its type
 * in _iInit, writes its result through slotLimiter_out in execute, and matches slot names against
 * nameIn, nameLowLmt and nameHighLmt in changed. Java runs static initializers in source order, so
 * the static block that fills tests runs before the name constants are built, and the Log
 * assignments at the end run last. Every member is static, so each value is held once and seen by
 * every block that reads it.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Declares only static members, all public, so any class can read or overwrite them and a write is
 * seen by every later reader.
 */
public class KitConst
{

///////////////////////////////////////////////////////////////////////////
// Kit "easyioFCControl"
///////////////////////////////////////////////////////////////////////////

  public static Kit kit;

///////////////////////////////////////////////////////////////////////////
// Kit Static Genx
///////////////////////////////////////////////////////////////////////////

  static void initReflect() {}

///////////////////////////////////////////////////////////////////////////
// Kit Static Test
///////////////////////////////////////////////////////////////////////////

  public static String[] tests;

  static { initReflect(); initTests(); }
  /**
   * Runs from the static block right after initReflect, during class initialization, so tests is
   * already set by the time the Names and Log fields further down are assigned.
   */
  static void initTests()
  {
    // A zero-length array rather than null: a caller looping over tests runs no iterations and
    // needs no null check, and adding a test name means enlarging this array.
    tests = new String[0];
  }

///////////////////////////////////////////////////////////////////////////
// Type/Slot Refs
///////////////////////////////////////////////////////////////////////////

  public static Type typeADemux2;
  /**
   * Type fields are named type plus the exact class name and sorted by plain character order,
   * where upper-case letters come before lower-case ones, which is why ASW sits between ADemux2
   * and Add2; keeping that order makes a missing or duplicate entry easy to spot.
   */
  public static Type typeASW;
  public static Type typeAdd2;
  public static Type typeAnd4;
  public static Type typeAvg10;
  public static Type typeAvgN;
  public static Type typeB2F;
  public static Type typeB2P;
  public static Type typeBSW;
  public static Type typeCmpr;
  public static Type typeConstBool;
  public static Type typeConstFloat;
  public static Type typeConstInt;
  public static Type typeCount;
  public static Type typeDemuxI2B4;
  public static Type typeDiv2;
  public static Type typeDlyOff;
  public static Type typeDlyOn;
  public static Type typeF2B;
  public static Type typeF2I;
  public static Type typeFloatOffset;
  public static Type typeFreq;
  public static Type typeHysteresis;
  public static Type typeI2F;
  public static Type typeIRamp;
  public static Type typeISW;
  /**
   * Limiter._iInit copies this into its type field, and Limiter then passes type.name as the first
   * argument of every fcAccess_n call, so this field must refer to the Limiter Type before any
   * Limiter is initialized, or those calls would dereference null.
   */
  public static Type typeLimiter;
  public static Type typeLinearize;
  public static Type typeMax;
  public static Type typeMin;
  public static Type typeMinMax;
  public static Type typeMul2;
  public static Type typeNeg;
  public static Type typeNot;
  public static Type typeOneShot;
  public static Type typeOr4;
  public static Type typeRamp;
  public static Type typeRound;
  public static Type typeSRLatch;
  public static Type typeSub2;
  public static Type typeTickTock;
  public static Type typeTimeAvg;
  /**
   * Timer here and in the Log section resolves to the Timer class of this package, since
   * java.util.Timer is not imported.
   */
  public static Type typeTimer;
  public static Type typeUpDn;
  public static Type typeXor;

  /**
   * The 210 Slot fields follow the pattern slot<ClassName>_<slotName>, grouped by class in the
   * same order as the Type fields; inside a group they are not sorted by name, as ADemux2 shows
   * with out1 and out2 ahead of in and sel.
   */
  public static Slot slotADemux2_out1;
  public static Slot slotADemux2_out2;
  public static Slot slotADemux2_in;
  public static Slot slotADemux2_sel;
  public static Slot slotASW_out;
  public static Slot slotASW_in1;
  public static Slot slotASW_in2;
  public static Slot slotASW_s1;
  public static Slot slotAdd2_out;
  public static Slot slotAdd2_in1;
  public static Slot slotAdd2_in2;
  public static Slot slotAnd4_out;
  public static Slot slotAnd4_in1;
  public static Slot slotAnd4_in2;
  public static Slot slotAnd4_in3;
  public static Slot slotAnd4_in4;
  public static Slot slotAvg10_out;
  public static Slot slotAvg10_in;
  public static Slot slotAvg10_maxTime;
  public static Slot slotAvgN_out;
  public static Slot slotAvgN_in;
  public static Slot slotAvgN_dampingFactor;
  public static Slot slotB2F_out;
  /**
   * B2F pairs a count slot with sixteen inputs, in1 through in16; the matching constants nameIn1
   * to nameIn16 are declared in the Names section.
   */
  public static Slot slotB2F_count;
  public static Slot slotB2F_in1;
  public static Slot slotB2F_in2;
  public static Slot slotB2F_in3;
  public static Slot slotB2F_in4;
  public static Slot slotB2F_in5;
  public static Slot slotB2F_in6;
  public static Slot slotB2F_in7;
  public static Slot slotB2F_in8;
  public static Slot slotB2F_in9;
  public static Slot slotB2F_in10;
  public static Slot slotB2F_in11;
  public static Slot slotB2F_in12;
  public static Slot slotB2F_in13;
  public static Slot slotB2F_in14;
  public static Slot slotB2F_in15;
  public static Slot slotB2F_in16;
  public static Slot slotB2P_out;
  public static Slot slotB2P_in;
  public static Slot slotBSW_out;
  public static Slot slotBSW_in1;
  public static Slot slotBSW_in2;
  public static Slot slotBSW_s1;
  public static Slot slotCmpr_xgy;
  public static Slot slotCmpr_xey;
  public static Slot slotCmpr_xly;
  public static Slot slotCmpr_x;
  public static Slot slotCmpr_y;
  public static Slot slotConstBool_out;
  public static Slot slotConstBool_setTrue;
  public static Slot slotConstBool_setFalse;
  public static Slot slotConstFloat_out;
  public static Slot slotConstFloat_set;
  public static Slot slotConstInt_out;
  public static Slot slotConstInt_set;
  public static Slot slotCount_out;
  public static Slot slotCount_in;
  public static Slot slotCount_preset;
  public static Slot slotCount_dir;
  public static Slot slotCount_enable;
  public static Slot slotCount_reset;
  public static Slot slotDemuxI2B4_in;
  public static Slot slotDemuxI2B4_out1;
  public static Slot slotDemuxI2B4_out2;
  public static Slot slotDemuxI2B4_out3;
  public static Slot slotDemuxI2B4_out4;
  public static Slot slotDemuxI2B4_startsAt;
  public static Slot slotDiv2_out;
  public static Slot slotDiv2_dividend;
  public static Slot slotDiv2_divisor;
  public static Slot slotDiv2_div0;
  public static Slot slotDlyOff_out;
  public static Slot slotDlyOff_in;
  public static Slot slotDlyOff_delayTime;
  public static Slot slotDlyOff_hold;
  public static Slot slotDlyOn_out;
  public static Slot slotDlyOn_in;
  public static Slot slotDlyOn_delayTime;
  public static Slot slotDlyOn_hold;
  public static Slot slotF2B_in;
  /**
   * F2B has the reverse shape, with one in slot, sixteen outputs out1 through out16 and an ovrf
   * slot.
   */
  public static Slot slotF2B_out1;
  public static Slot slotF2B_out2;
  public static Slot slotF2B_out3;
  public static Slot slotF2B_out4;
  public static Slot slotF2B_out5;
  public static Slot slotF2B_out6;
  public static Slot slotF2B_out7;
  public static Slot slotF2B_out8;
  public static Slot slotF2B_out9;
  public static Slot slotF2B_out10;
  public static Slot slotF2B_out11;
  public static Slot slotF2B_out12;
  public static Slot slotF2B_out13;
  public static Slot slotF2B_out14;
  public static Slot slotF2B_out15;
  public static Slot slotF2B_out16;
  public static Slot slotF2B_ovrf;
  public static Slot slotF2I_in;
  public static Slot slotF2I_out;
  public static Slot slotFloatOffset_out;
  public static Slot slotFloatOffset_in;
  public static Slot slotFloatOffset_offset;
  public static Slot slotFreq_pps;
  public static Slot slotFreq_ppm;
  public static Slot slotFreq_in;
  public static Slot slotHysteresis_in;
  public static Slot slotHysteresis_out;
  public static Slot slotHysteresis_risingEdge;
  public static Slot slotHysteresis_fallingEdge;
  public static Slot slotI2F_in;
  public static Slot slotI2F_out;
  public static Slot slotIRamp_out;
  public static Slot slotIRamp_min;
  public static Slot slotIRamp_max;
  public static Slot slotIRamp_delta;
  public static Slot slotIRamp_secs;
  public static Slot slotISW_out;
  public static Slot slotISW_in1;
  public static Slot slotISW_in2;
  public static Slot slotISW_s1;
  /**
   * Limiter.execute writes through this slot with setFloat, and only after fcAccess_n.getData has
   * returned 1, so out changes only on a successful read from the native side.
   */
  public static Slot slotLimiter_out;
  /**
   * These three inputs are the slots whose names Limiter.changed checks; a change to any of them
   * makes Limiter rewrite in, lowLmt and highLmt together, not just the changed field.
   */
  public static Slot slotLimiter_in;
  public static Slot slotLimiter_lowLmt;
  public static Slot slotLimiter_highLmt;
  public static Slot slotLinearize_out;
  public static Slot slotLinearize_in;
  /**
   * Linearize holds ten point pairs, x0/y0 through x9/y9, each coordinate its own slot, and each
   * of the twenty names has a matching nameX or nameY constant below.
   */
  public static Slot slotLinearize_x0;
  public static Slot slotLinearize_y0;
  public static Slot slotLinearize_x1;
  public static Slot slotLinearize_y1;
  public static Slot slotLinearize_x2;
  public static Slot slotLinearize_y2;
  public static Slot slotLinearize_x3;
  public static Slot slotLinearize_y3;
  public static Slot slotLinearize_x4;
  public static Slot slotLinearize_y4;
  public static Slot slotLinearize_x5;
  public static Slot slotLinearize_y5;
  public static Slot slotLinearize_x6;
  public static Slot slotLinearize_y6;
  public static Slot slotLinearize_x7;
  public static Slot slotLinearize_y7;
  public static Slot slotLinearize_x8;
  public static Slot slotLinearize_y8;
  public static Slot slotLinearize_x9;
  public static Slot slotLinearize_y9;
  public static Slot slotMax_out;
  public static Slot slotMax_in1;
  public static Slot slotMax_in2;
  public static Slot slotMin_out;
  public static Slot slotMin_in1;
  public static Slot slotMin_in2;
  public static Slot slotMinMax_minOut;
  public static Slot slotMinMax_maxOut;
  public static Slot slotMinMax_in;
  public static Slot slotMinMax_reset;
  public static Slot slotMul2_out;
  public static Slot slotMul2_in1;
  public static Slot slotMul2_in2;
  public static Slot slotNeg_out;
  public static Slot slotNeg_in;
  public static Slot slotNot_out;
  public static Slot slotNot_in;
  public static Slot slotOneShot_out;
  public static Slot slotOneShot_in;
  public static Slot slotOneShot_pulseWidth;
  public static Slot slotOneShot_canRetrig;
  public static Slot slotOr4_out;
  public static Slot slotOr4_in1;
  public static Slot slotOr4_in2;
  public static Slot slotOr4_in3;
  public static Slot slotOr4_in4;
  public static Slot slotRamp_out;
  public static Slot slotRamp_min;
  public static Slot slotRamp_max;
  public static Slot slotRamp_period;
  public static Slot slotRamp_scanPeriod;
  public static Slot slotRamp_rampType;
  public static Slot slotRound_out;
  public static Slot slotRound_in;
  public static Slot slotRound_decimalPlaces;
  public static Slot slotSRLatch_out;
  public static Slot slotSRLatch_set;
  public static Slot slotSRLatch_reset;
  public static Slot slotSub2_out;
  public static Slot slotSub2_minuend;
  public static Slot slotSub2_subtrahend;
  public static Slot slotTickTock_out;
  public static Slot slotTickTock_ticksPerSec;
  public static Slot slotTimeAvg_out;
  public static Slot slotTimeAvg_in;
  public static Slot slotTimeAvg_time;
  public static Slot slotTimeAvg_scanPeriod;
  public static Slot slotTimer_out;
  public static Slot slotTimer_run;
  public static Slot slotTimer_time;
  public static Slot slotTimer_left;
  public static Slot slotUpDn_out;
  public static Slot slotUpDn_ovr;
  public static Slot slotUpDn_in;
  public static Slot slotUpDn_rst;
  public static Slot slotUpDn_cDwn;
  public static Slot slotUpDn_limit;
  public static Slot slotUpDn_holdAtLimit;
  public static Slot slotXor_out;
  public static Slot slotXor_in1;
  public static Slot slotXor_in2;

///////////////////////////////////////////////////////////////////////////
// Names
///////////////////////////////////////////////////////////////////////////

  public static StrRef nameDelayTime = VmUtil.strConst("delayTime");
  /**
   * Each name text appears once here, even when several blocks have a slot of that name, so one
   * nameIn serves the in slot of any block.
   */
  public static StrRef nameHighLmt = VmUtil.strConst("highLmt");
  public static StrRef nameEnable = VmUtil.strConst("enable");
  /**
   * Matches both the time slot of TimeAvg and the time slot of Timer.
   */
  public static StrRef nameTime = VmUtil.strConst("time");
  public static StrRef nameY9 = VmUtil.strConst("y9");
  public static StrRef nameRampType = VmUtil.strConst("rampType");
  public static StrRef nameFallingEdge = VmUtil.strConst("fallingEdge");
  public static StrRef nameRst = VmUtil.strConst("rst");
  /**
   * Matches the reset slots of Count, MinMax and SRLatch; UpDn's slot is rst and has its own
   * nameRst.
   */
  public static StrRef nameReset = VmUtil.strConst("reset");
  public static StrRef nameLimit = VmUtil.strConst("limit");
  public static StrRef nameStartsAt = VmUtil.strConst("startsAt");
  /**
   * Limiter.changed tests slot.name against this, nameIn and nameHighLmt, and only those three
   * trigger writeData, so adding an input to Limiter needs a name here and a new check there.
   */
  public static StrRef nameLowLmt = VmUtil.strConst("lowLmt");
  public static StrRef nameDividend = VmUtil.strConst("dividend");
  public static StrRef nameDelta = VmUtil.strConst("delta");
  public static StrRef nameY0 = VmUtil.strConst("y0");
  public static StrRef nameY1 = VmUtil.strConst("y1");
  public static StrRef nameY2 = VmUtil.strConst("y2");
  public static StrRef nameY3 = VmUtil.strConst("y3");
  public static StrRef nameY4 = VmUtil.strConst("y4");
  public static StrRef namePeriod = VmUtil.strConst("period");
  public static StrRef nameY5 = VmUtil.strConst("y5");
  public static StrRef nameY6 = VmUtil.strConst("y6");
  public static StrRef nameDampingFactor = VmUtil.strConst("dampingFactor");
  public static StrRef nameY7 = VmUtil.strConst("y7");
  public static StrRef nameDecimalPlaces = VmUtil.strConst("decimalPlaces");
  public static StrRef nameY8 = VmUtil.strConst("y8");
  public static StrRef nameX9 = VmUtil.strConst("x9");
  public static StrRef nameX8 = VmUtil.strConst("x8");
  public static StrRef nameRisingEdge = VmUtil.strConst("risingEdge");
  public static StrRef nameCanRetrig = VmUtil.strConst("canRetrig");
  public static StrRef nameTicksPerSec = VmUtil.strConst("ticksPerSec");
  public static StrRef nameSet = VmUtil.strConst("set");
  public static StrRef nameX6 = VmUtil.strConst("x6");
  public static StrRef nameX7 = VmUtil.strConst("x7");
  public static StrRef namePulseWidth = VmUtil.strConst("pulseWidth");
  public static StrRef nameX4 = VmUtil.strConst("x4");
  public static StrRef nameMaxTime = VmUtil.strConst("maxTime");
  public static StrRef nameX5 = VmUtil.strConst("x5");
  public static StrRef nameRun = VmUtil.strConst("run");
  public static StrRef nameX2 = VmUtil.strConst("x2");
  public static StrRef nameX3 = VmUtil.strConst("x3");
  public static StrRef nameX0 = VmUtil.strConst("x0");
  public static StrRef nameX1 = VmUtil.strConst("x1");
  /**
   * One constant matches both Ramp and TimeAvg, which each declare a scanPeriod slot.
   */
  public static StrRef nameScanPeriod = VmUtil.strConst("scanPeriod");
  public static StrRef nameDir = VmUtil.strConst("dir");
  public static StrRef nameSecs = VmUtil.strConst("secs");
  public static StrRef nameHoldAtLimit = VmUtil.strConst("holdAtLimit");
  public static StrRef namePreset = VmUtil.strConst("preset");
  public static StrRef nameMinuend = VmUtil.strConst("minuend");
  public static StrRef nameOffset = VmUtil.strConst("offset");
  public static StrRef nameIn2 = VmUtil.strConst("in2");
  /**
   * Matches the min and max slots of Ramp and IRamp; the Min and Max block classes have their own
   * Type fields and have nothing to do with these names.
   */
  public static StrRef nameMin = VmUtil.strConst("min");
  public static StrRef nameCDwn = VmUtil.strConst("cDwn");
  public static StrRef nameIn1 = VmUtil.strConst("in1");
  public static StrRef nameIn4 = VmUtil.strConst("in4");
  /**
   * Matches the s1 slot found in ASW, BSW and ISW.
   */
  public static StrRef nameS1 = VmUtil.strConst("s1");
  public static StrRef nameIn3 = VmUtil.strConst("in3");
  public static StrRef nameMax = VmUtil.strConst("max");
  public static StrRef nameSubtrahend = VmUtil.strConst("subtrahend");
  public static StrRef nameDivisor = VmUtil.strConst("divisor");
  /**
   * Compared with == in Limiter.changed, so the match is by object identity: a slot whose name is
   * a different StrRef object holding the same text would not be recognised.
   */
  public static StrRef nameIn = VmUtil.strConst("in");
  public static StrRef nameIn15 = VmUtil.strConst("in15");
  public static StrRef nameIn14 = VmUtil.strConst("in14");
  public static StrRef nameIn16 = VmUtil.strConst("in16");
  public static StrRef nameIn11 = VmUtil.strConst("in11");
  public static StrRef nameIn9 = VmUtil.strConst("in9");
  public static StrRef nameIn10 = VmUtil.strConst("in10");
  public static StrRef nameIn13 = VmUtil.strConst("in13");
  public static StrRef nameIn12 = VmUtil.strConst("in12");
  public static StrRef nameIn5 = VmUtil.strConst("in5");
  public static StrRef nameSel = VmUtil.strConst("sel");
  public static StrRef nameIn6 = VmUtil.strConst("in6");
  public static StrRef nameY = VmUtil.strConst("y");
  public static StrRef nameIn7 = VmUtil.strConst("in7");
  /**
   * Not tested in Limiter.changed, so a change to Limiter's out slot never writes data back to the
   * native side.
   */
  public static StrRef nameOut = VmUtil.strConst("out");
  public static StrRef nameX = VmUtil.strConst("x");
  public static StrRef nameIn8 = VmUtil.strConst("in8");

///////////////////////////////////////////////////////////////////////////
// Log
///////////////////////////////////////////////////////////////////////////

  public static Log log_ADemux2_log = ADemux2.log = new Log();
  /**
   * Each line is a chained assignment: a new Log is stored in the block class's static log field
   * and the same object in the KitConst field, so both names refer to one instance.
   */
  public static Log log_ASW_log = ASW.log = new Log();
  public static Log log_Add2_log = Add2.log = new Log();
  public static Log log_And4_log = And4.log = new Log();
  public static Log log_Avg10_log = Avg10.log = new Log();
  public static Log log_AvgN_log = AvgN.log = new Log();
  public static Log log_B2F_log = B2F.log = new Log();
  public static Log log_B2P_log = B2P.log = new Log();
  public static Log log_BSW_log = BSW.log = new Log();
  public static Log log_Cmpr_log = Cmpr.log = new Log();
  public static Log log_ConstBool_log = ConstBool.log = new Log();
  public static Log log_ConstFloat_log = ConstFloat.log = new Log();
  public static Log log_ConstInt_log = ConstInt.log = new Log();
  public static Log log_Count_log = Count.log = new Log();
  public static Log log_DemuxI2B4_log = DemuxI2B4.log = new Log();
  public static Log log_Div2_log = Div2.log = new Log();
  public static Log log_DlyOff_log = DlyOff.log = new Log();
  public static Log log_DlyOn_log = DlyOn.log = new Log();
  public static Log log_F2B_log = F2B.log = new Log();
  public static Log log_F2I_log = F2I.log = new Log();
  public static Log log_FloatOffset_log = FloatOffset.log = new Log();
  public static Log log_Freq_log = Freq.log = new Log();
  public static Log log_Hysteresis_log = Hysteresis.log = new Log();
  public static Log log_I2F_log = I2F.log = new Log();
  public static Log log_IRamp_log = IRamp.log = new Log();
  public static Log log_ISW_log = ISW.log = new Log();
  /**
   * Limiter declares its log without an initializer, and this line is where it receives its Log,
   * during KitConst's static initialization.
   */
  public static Log log_Limiter_log = Limiter.log = new Log();
  public static Log log_Linearize_log = Linearize.log = new Log();
  public static Log log_Max_log = Max.log = new Log();
  public static Log log_Min_log = Min.log = new Log();
  public static Log log_MinMax_log = MinMax.log = new Log();
  public static Log log_Mul2_log = Mul2.log = new Log();
  public static Log log_Neg_log = Neg.log = new Log();
  public static Log log_Not_log = Not.log = new Log();
  public static Log log_OneShot_log = OneShot.log = new Log();
  public static Log log_Or4_log = Or4.log = new Log();
  public static Log log_Ramp_log = Ramp.log = new Log();
  public static Log log_Round_log = Round.log = new Log();
  public static Log log_SRLatch_log = SRLatch.log = new Log();
  public static Log log_Sub2_log = Sub2.log = new Log();
  public static Log log_TickTock_log = TickTock.log = new Log();
  public static Log log_TimeAvg_log = TimeAvg.log = new Log();
  public static Log log_Timer_log = Timer.log = new Log();
  public static Log log_UpDn_log = UpDn.log = new Log();
  /**
   * These Log assignments are the last static initializers in the class, so they run after the
   * tests array and all name constants are in place.
   */
  public static Log log_Xor_log = Xor.log = new Log();
}
