/*
 * Gathers the kit's runtime handles in public static fields, all set while this class is first
 * initialized. StrRef constants come from VmUtil.strConst. Each component class gets a new Log,
 * stored both here and in that class's own static log field. Type and Slot fields are set by
 * reflection once the static block at the end calls initReflect. After that, initTests sets tests.
 * The StrRef and Log initializers therefore run before initReflect, and the Log assignments also
 * make Java initialize each component class named there, in the middle of this class's own
 * initialization.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Holds the static handles of this kit: the Kit itself, one Type per component class, one Slot per
 * component slot, shared name strings and one Log per component class. Java sets these up on first
 * use of the class, running the field initializers from top to bottom and then the static block at
 * the end. A field with no initializer, such as kit and every Type and Slot field, starts as null
 * under Java rules until initReflect fills it from the runtime's reflection.
 */
public class KitConst
{

/////////////////////////////////////////////////////////////////////////
// Kit
/////////////////////////////////////////////////////////////////////////
  public static Kit kit;

////////////////////////////////////////////////////////////////
// Type  
////////////////////////////////////////////////////////////////
  public static Type typeADemux2;
  /**
   * The Type fields are named type followed by the component class name, in alphabetical order.
   * The Log lines further down use the same names and order. These fields are assigned only from
   * the static block at the end, after every Log line has run. So a component class that is first
   * initialized by its Log line still sees null here during its own static initializer. For
   * example, ADemux2's initializer runs when the ADemux2 Log line runs, so it sees typeADemux2 as
   * null.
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
  public static Type typeDrive;
  public static Type typeF2B;
  public static Type typeF2I;
  public static Type typeFloatOffset;
  public static Type typeFreq;
  public static Type typeHysteresis;
  public static Type typeI2F;
  public static Type typeIRamp;
  public static Type typeISW;
  public static Type typeLSeq;
  public static Type typeLimiter;
  public static Type typeLinearize;
  public static Type typeLoop;
  public static Type typeMax;
  public static Type typeMin;
  public static Type typeMinMax;
  public static Type typeMul2;
  public static Type typeNeg;
  public static Type typeNot;
  public static Type typeOneShot;
  public static Type typeOr4;
  public static Type typePsychrometric;
  public static Type typeRamp;
  public static Type typeReSet;
  public static Type typeReheatSeq;
  public static Type typeRound;
  public static Type typeRunTime;
  public static Type typeSRLatch;
  public static Type typeSub2;
  public static Type typeThermostat;
  public static Type typeTickTock;
  public static Type typeTimeAvg;
  public static Type typeTimer;
  public static Type typeUpDn;
  public static Type typeXor;

////////////////////////////////////////////////////////////////
// Slot  
////////////////////////////////////////////////////////////////
  public static Type typeOverride;
  /**
   * The four Override slots go with typeOverride, which is declared just above under the Slot
   * heading rather than in the Type list. Like every Slot field, they stay null until initReflect
   * runs from the static block.
   */
  public static Slot slotOverride_trigger;
  public static Slot slotOverride_overrideTime;
  public static Slot slotOverride_out;
  public static Slot slotOverride_remainTime;
  /**
   * Slot fields are grouped by component in the same alphabetical order as the Type list, after
   * the Override group. Each name is slot, the component class name, an underscore, then the slot
   * name. Inside a group the order is not alphabetical: ADemux2 lists out1 and out2 before in and
   * sel. Code that picks a slot should therefore use its full field name, never its position in
   * this list.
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
  public static Slot slotB2F_count;
  /**
   * B2F has sixteen numbered input slots, in1 through in16, listed in numeric order after out and
   * count. A seventeenth input would need its own field here.
   */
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
  public static Slot slotDrive_open;
  public static Slot slotDrive_close;
  public static Slot slotDrive_pos;
  public static Slot slotDrive_in;
  public static Slot slotDrive_feedback;
  /**
   * Drive has two separate Slot fields, feedback and fb. The name constants further down hold both
   * texts separately, as str34 and str32. Keep the two apart when wiring or renaming.
   */
  public static Slot slotDrive_fb;
  public static Slot slotDrive_highScale;
  public static Slot slotDrive_lowScale;
  public static Slot slotDrive_hystr;
  public static Slot slotDrive_travelTime;
  public static Slot slotF2B_in;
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
  /**
   * F2B ends its sixteen numbered outputs with a slot spelled ovrf, while LSeq ends its own
   * sixteen with one spelled ovfl. The spellings differ, so copy each exactly when writing or
   * searching for these names.
   */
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
  public static Slot slotLSeq_in;
  public static Slot slotLSeq_inMin;
  public static Slot slotLSeq_inMax;
  public static Slot slotLSeq_numOuts;
  public static Slot slotLSeq_delta;
  public static Slot slotLSeq_dOn;
  public static Slot slotLSeq_out1;
  public static Slot slotLSeq_out2;
  public static Slot slotLSeq_out3;
  public static Slot slotLSeq_out4;
  public static Slot slotLSeq_out5;
  public static Slot slotLSeq_out6;
  public static Slot slotLSeq_out7;
  public static Slot slotLSeq_out8;
  public static Slot slotLSeq_out9;
  public static Slot slotLSeq_out10;
  public static Slot slotLSeq_out11;
  public static Slot slotLSeq_out12;
  public static Slot slotLSeq_out13;
  public static Slot slotLSeq_out14;
  public static Slot slotLSeq_out15;
  public static Slot slotLSeq_out16;
  public static Slot slotLSeq_ovfl;
  public static Slot slotLimiter_out;
  public static Slot slotLimiter_in;
  public static Slot slotLimiter_lowLmt;
  public static Slot slotLimiter_highLmt;
  public static Slot slotLinearize_out;
  public static Slot slotLinearize_in;
  /**
   * Linearize has ten x/y slot pairs, x0/y0 through x9/y9, declared pair by pair with each x
   * before its y. The name constants below hold these texts in str50 through str69: even numbers
   * hold the x texts and odd numbers the y texts.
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
  public static Slot slotLoop_out;
  /**
   * Loop has fifteen Slot fields, more than any other group except the sixteen-output ones. Each
   * field maps to its own slot name, so adding or removing a Loop slot means editing this group as
   * well.
   */
  public static Slot slotLoop_enable;
  public static Slot slotLoop_controlledVariable;
  public static Slot slotLoop_setPoint;
  public static Slot slotLoop_loopAction;
  public static Slot slotLoop_disableAction;
  public static Slot slotLoop_proportionalConstant;
  public static Slot slotLoop_integralConstant;
  public static Slot slotLoop_derivativeConstant;
  public static Slot slotLoop_bias;
  public static Slot slotLoop_maxOutput;
  public static Slot slotLoop_minOutput;
  public static Slot slotLoop_cycleTime;
  public static Slot slotLoop_rampTime;
  public static Slot slotLoop_resetIntegral;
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
  public static Slot slotPsychrometric_ambientTemp;
  public static Slot slotPsychrometric_relHumidity;
  public static Slot slotPsychrometric_tempScale;
  public static Slot slotPsychrometric_dewPoint;
  public static Slot slotPsychrometric_vaporPressure;
  public static Slot slotPsychrometric_satPressure;
  public static Slot slotPsychrometric_enthalpy;
  public static Slot slotPsychrometric_wetBulb;
  public static Slot slotRamp_out;
  public static Slot slotRamp_min;
  public static Slot slotRamp_max;
  public static Slot slotRamp_period;
  public static Slot slotRamp_scanPeriod;
  public static Slot slotRamp_rampType;
  public static Slot slotReSet_out;
  public static Slot slotReSet_in;
  public static Slot slotReSet_inMin;
  public static Slot slotReSet_inMax;
  public static Slot slotReSet_outMin;
  public static Slot slotReSet_outMax;
  public static Slot slotReheatSeq_out1;
  public static Slot slotReheatSeq_out2;
  public static Slot slotReheatSeq_out3;
  public static Slot slotReheatSeq_out4;
  public static Slot slotReheatSeq_in;
  public static Slot slotReheatSeq_enable;
  public static Slot slotReheatSeq_dOn;
  public static Slot slotReheatSeq_hysteresis;
  public static Slot slotReheatSeq_threshold1;
  public static Slot slotReheatSeq_threshold2;
  public static Slot slotReheatSeq_threshold3;
  public static Slot slotReheatSeq_threshold4;
  public static Slot slotRound_out;
  public static Slot slotRound_in;
  public static Slot slotRound_decimalPlaces;
  public static Slot slotRunTime_time;
  public static Slot slotRunTime_state;
  public static Slot slotSRLatch_out;
  public static Slot slotSRLatch_set;
  public static Slot slotSRLatch_reset;
  public static Slot slotSub2_out;
  public static Slot slotSub2_minuend;
  public static Slot slotSub2_subtrahend;
  public static Slot slotThermostat_out;
  public static Slot slotThermostat_enable;
  public static Slot slotThermostat_mode;
  public static Slot slotThermostat_cv;
  public static Slot slotThermostat_sp;
  public static Slot slotThermostat_cutIn;
  public static Slot slotThermostat_cutOut;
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

/////////////////////////////////////////////////////////////////////////
// Tests
/////////////////////////////////////////////////////////////////////////
  public static String[] tests;


/////////////////////////////////////////////////////////////////////////
// Names
/////////////////////////////////////////////////////////////////////////

  public static StrRef nameIn = VmUtil.strConst("in");
  /**
   * nameLowLmt holds the same text as str48, nameHighLmt as str49, and nameIn as str0. Each is its
   * own VmUtil.strConst call, so the same text is passed to strConst twice.
   */
  public static StrRef nameLowLmt = VmUtil.strConst("lowLmt");
  public static StrRef nameHighLmt = VmUtil.strConst("highLmt");
  /**
   * The number in a strN field name does not follow its place in the file. str31 "delayTime" is
   * among the first, while str0 "in" sits near the end. Find a constant by its text or by its
   * exact field name rather than by counting lines.
   */
  public static StrRef str31 = VmUtil.strConst("delayTime");
  public static StrRef str34 = VmUtil.strConst("feedback");
  public static StrRef str109 = VmUtil.strConst("time");
  public static StrRef str69 = VmUtil.strConst("y9");
  public static StrRef str78 = VmUtil.strConst("integralConstant");
  public static StrRef str40 = VmUtil.strConst("fallingEdge");
  public static StrRef str88 = VmUtil.strConst("rampType");
  public static StrRef str86 = VmUtil.strConst("ambientTemp");
  public static StrRef str24 = VmUtil.strConst("reset");
  public static StrRef str80 = VmUtil.strConst("bias");
  public static StrRef str87 = VmUtil.strConst("relHumidity");
  public static StrRef str113 = VmUtil.strConst("limit");
  public static StrRef str48 = VmUtil.strConst("lowLmt");
  public static StrRef str92 = VmUtil.strConst("outMax");
  public static StrRef str43 = VmUtil.strConst("delta");
  public static StrRef str51 = VmUtil.strConst("y0");
  public static StrRef str53 = VmUtil.strConst("y1");
  public static StrRef str55 = VmUtil.strConst("y2");
  public static StrRef str57 = VmUtil.strConst("y3");
  public static StrRef str59 = VmUtil.strConst("y4");
  public static StrRef str61 = VmUtil.strConst("y5");
  public static StrRef str63 = VmUtil.strConst("y6");
  public static StrRef str65 = VmUtil.strConst("y7");
  public static StrRef str98 = VmUtil.strConst("decimalPlaces");
  public static StrRef str67 = VmUtil.strConst("y8");
  public static StrRef str68 = VmUtil.strConst("x9");
  public static StrRef str66 = VmUtil.strConst("x8");
  public static StrRef str39 = VmUtil.strConst("risingEdge");
  public static StrRef str75 = VmUtil.strConst("setPoint");
  public static StrRef str70 = VmUtil.strConst("loopAction");
  public static StrRef str62 = VmUtil.strConst("x6");
  public static StrRef str91 = VmUtil.strConst("outMin");
  public static StrRef str64 = VmUtil.strConst("x7");
  public static StrRef str58 = VmUtil.strConst("x4");
  public static StrRef str83 = VmUtil.strConst("pulseWidth");
  public static StrRef str60 = VmUtil.strConst("x5");
  public static StrRef str110 = VmUtil.strConst("run");
  public static StrRef str36 = VmUtil.strConst("lowScale");
  public static StrRef str54 = VmUtil.strConst("x2");
  public static StrRef str56 = VmUtil.strConst("x3");
  public static StrRef str50 = VmUtil.strConst("x0");
  public static StrRef str103 = VmUtil.strConst("mode");
  public static StrRef str52 = VmUtil.strConst("x1");
  public static StrRef str97 = VmUtil.strConst("threshold4");
  public static StrRef str96 = VmUtil.strConst("threshold3");
  public static StrRef str44 = VmUtil.strConst("secs");
  public static StrRef str79 = VmUtil.strConst("derivativeConstant");
  public static StrRef str95 = VmUtil.strConst("threshold2");
  public static StrRef str94 = VmUtil.strConst("threshold1");
  public static StrRef str107 = VmUtil.strConst("cutOut");
  public static StrRef str41 = VmUtil.strConst("min");
  public static StrRef str42 = VmUtil.strConst("max");
  public static StrRef str102 = VmUtil.strConst("subtrahend");
  public static StrRef str35 = VmUtil.strConst("highScale");
  public static StrRef str32 = VmUtil.strConst("fb");
  public static StrRef str71 = VmUtil.strConst("disableAction");
  /**
   * The texts in10 through in16 take str14 through str20, in the order str19, str18, str20, str15,
   * str14, str17, str16. The texts in1 through in9 are not contiguous: in1 and in2 are str2 and
   * str3, in3 and in4 are str5 and str6, and in5 through in9 are str9 through str13. The numbers
   * in between hold s1 (str4), maxTime (str7) and dampingFactor (str8).
   */
  public static StrRef str19 = VmUtil.strConst("in15");
  public static StrRef str18 = VmUtil.strConst("in14");
  public static StrRef str20 = VmUtil.strConst("in16");
  public static StrRef str15 = VmUtil.strConst("in11");
  public static StrRef str14 = VmUtil.strConst("in10");
  public static StrRef str17 = VmUtil.strConst("in13");
  public static StrRef str16 = VmUtil.strConst("in12");
  public static StrRef str22 = VmUtil.strConst("y");
  public static StrRef str21 = VmUtil.strConst("x");
  public static StrRef str33 = VmUtil.strConst("travelTime");
  public static StrRef str49 = VmUtil.strConst("highLmt");
  public static StrRef str25 = VmUtil.strConst("enable");
  public static StrRef str77 = VmUtil.strConst("proportionalConstant");
  public static StrRef str85 = VmUtil.strConst("tempScale");
  public static StrRef str111 = VmUtil.strConst("rst");
  public static StrRef str37 = VmUtil.strConst("hystr");
  public static StrRef str28 = VmUtil.strConst("startsAt");
  public static StrRef str47 = VmUtil.strConst("numOuts");
  public static StrRef str105 = VmUtil.strConst("sp");
  public static StrRef str30 = VmUtil.strConst("dividend");
  public static StrRef str104 = VmUtil.strConst("cv");
  public static StrRef str90 = VmUtil.strConst("period");
  public static StrRef str8 = VmUtil.strConst("dampingFactor");
  public static StrRef str81 = VmUtil.strConst("maxOutput");
  public static StrRef str84 = VmUtil.strConst("canRetrig");
  public static StrRef str93 = VmUtil.strConst("hysteresis");
  public static StrRef str108 = VmUtil.strConst("ticksPerSec");
  public static StrRef str100 = VmUtil.strConst("set");
  public static StrRef str99 = VmUtil.strConst("state");
  public static StrRef str7 = VmUtil.strConst("maxTime");
  public static StrRef str89 = VmUtil.strConst("scanPeriod");
  public static StrRef str106 = VmUtil.strConst("cutIn");
  public static StrRef str72 = VmUtil.strConst("resetIntegral");
  public static StrRef str45 = VmUtil.strConst("inMin");
  public static StrRef str26 = VmUtil.strConst("dir");
  public static StrRef str74 = VmUtil.strConst("cycleTime");
  public static StrRef str114 = VmUtil.strConst("holdAtLimit");
  public static StrRef str27 = VmUtil.strConst("preset");
  public static StrRef str101 = VmUtil.strConst("minuend");
  public static StrRef str38 = VmUtil.strConst("offset");
  public static StrRef str3 = VmUtil.strConst("in2");
  public static StrRef str112 = VmUtil.strConst("cDwn");
  public static StrRef str2 = VmUtil.strConst("in1");
  public static StrRef str6 = VmUtil.strConst("in4");
  public static StrRef str5 = VmUtil.strConst("in3");
  public static StrRef str4 = VmUtil.strConst("s1");
  public static StrRef str73 = VmUtil.strConst("rampTime");
  public static StrRef str29 = VmUtil.strConst("divisor");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str46 = VmUtil.strConst("inMax");
  public static StrRef str82 = VmUtil.strConst("minOutput");
  public static StrRef str13 = VmUtil.strConst("in9");
  public static StrRef str9 = VmUtil.strConst("in5");
  public static StrRef str10 = VmUtil.strConst("in6");
  public static StrRef str1 = VmUtil.strConst("sel");
  public static StrRef str11 = VmUtil.strConst("in7");
  public static StrRef str76 = VmUtil.strConst("controlledVariable");
  public static StrRef str12 = VmUtil.strConst("in8");
  /**
   * str23 "out" is the last StrRef initializer. Java runs all of these strConst calls in textual
   * order, before any Log line below and before the static block calls initReflect.
   */
  public static StrRef str23 = VmUtil.strConst("out");

////////////////////////////////////////////////////////////////
// Log  
////////////////////////////////////////////////////////////////

  public static Log log_ADemux2_log = ADemux2.log = new Log();
  /**
   * Each Log line makes one new Log and stores it twice. The value of the inner assignment to the
   * component's static log field becomes the value of the field here, so both refer to the same
   * instance. Assigning a static field of a component class makes Java initialize that class first
   * if it is not already initialized. That class's static initializer then runs at this point,
   * while the Type and Slot fields here are still null.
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
  public static Log log_Drive_log = Drive.log = new Log();
  public static Log log_F2B_log = F2B.log = new Log();
  public static Log log_F2I_log = F2I.log = new Log();
  public static Log log_FloatOffset_log = FloatOffset.log = new Log();
  public static Log log_Freq_log = Freq.log = new Log();
  public static Log log_Hysteresis_log = Hysteresis.log = new Log();
  public static Log log_I2F_log = I2F.log = new Log();
  public static Log log_IRamp_log = IRamp.log = new Log();
  public static Log log_ISW_log = ISW.log = new Log();
  /**
   * LSeq is named with the full package teltaria.vm.easyioFCHVAC, not this kit's package. This
   * line therefore overwrites the static log field of that other package's class, and after it
   * runs that field refers to the Log created here. Loop and Psychrometric below are set the same
   * way.
   */
  public static Log log_LSeq_log = teltaria.vm.easyioFCHVAC.LSeq.log = new Log();
  public static Log log_Limiter_log = Limiter.log = new Log();
  public static Log log_Linearize_log = Linearize.log = new Log();
  /**
   * Like LSeq above, this writes the log field of the Loop class in teltaria.vm.easyioFCHVAC. If
   * that class is not yet initialized, this write also starts its initialization.
   */
  public static Log log_Loop_log = teltaria.vm.easyioFCHVAC.Loop.log = new Log();
  public static Log log_Max_log = Max.log = new Log();
  public static Log log_Min_log = Min.log = new Log();
  public static Log log_MinMax_log = MinMax.log = new Log();
  public static Log log_Mul2_log = Mul2.log = new Log();
  public static Log log_Neg_log = Neg.log = new Log();
  public static Log log_Not_log = Not.log = new Log();
  public static Log log_OneShot_log = OneShot.log = new Log();
  public static Log log_Or4_log = Or4.log = new Log();
  /**
   * Psychrometric is the third class reached through teltaria.vm.easyioFCHVAC. Its log field is
   * overwritten here in the same way as for LSeq and Loop.
   */
  public static Log log_Psychrometric_log = teltaria.vm.easyioFCHVAC.Psychrometric.log = new Log();
  public static Log log_Ramp_log = Ramp.log = new Log();
  public static Log log_ReSet_log = ReSet.log = new Log();
  public static Log log_ReheatSeq_log = ReheatSeq.log = new Log();
  public static Log log_Round_log = Round.log = new Log();
  public static Log log_RunTime_log = RunTime.log = new Log();
  public static Log log_SRLatch_log = SRLatch.log = new Log();
  public static Log log_Sub2_log = Sub2.log = new Log();
  public static Log log_Thermostat_log = Thermostat.log = new Log();
  public static Log log_TickTock_log = TickTock.log = new Log();
  public static Log log_TimeAvg_log = TimeAvg.log = new Log();
  public static Log log_Timer_log = Timer.log = new Log();
  public static Log log_UpDn_log = UpDn.log = new Log();
  /**
   * Xor's Log is the last field initializer in the class. Java runs the static block below only
   * after this line, so every StrRef and Log field above is set before initReflect is called.
   */
  public static Log log_Xor_log = Xor.log = new Log();

/////////////////////////////////////////////////////////////////////////
// Reflective Initialization
/////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
    // The Class object for KitConst is passed to VmUtil.initReflect, so that call works on the
    // fields declared in this class. The method has no access modifier, so only code in this
    // package can call it. In this class it is called once, from the static block.
    VmUtil.initReflect(KitConst.class);
  }          

/////////////////////////////////////////////////////////////////////////
// Tests Initialization
/////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // A zero-length array, not null, is stored. Code that loops over tests after initialization
    // runs no iterations and needs no null check. Before this line runs, tests is null, like any
    // static field with no initializer.
    tests = new String[0];
  }          

  /**
   * This block is the last static member in the file, so Java runs it after every field
   * initializer above. If it were moved above the Names section, initReflect would run while those
   * StrRef fields are still null.
   */
  static
  {
    // Runs first. After it returns, the Type and Slot fields hold what VmUtil.initReflect set.
    // Until then they are null, as the note on the Type fields above explains.
    initReflect();
    // Runs second, after reflection. tests stays null until this call returns.
    initTests();
  }
}
