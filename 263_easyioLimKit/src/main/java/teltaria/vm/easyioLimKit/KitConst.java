/*
 * Holds the handles that this package's components share: a Kit reference, one Type per component,
 * a Slot for each of its properties, and string constants built by VmUtil.strConst. Components
 * assign their Type in _iInit and pass these Slots to setBool, setFloat or setLong when they write
 * outputs, so renaming or removing a slot field means updating every component that uses it. The
 * static block runs initReflect and then initTests once, when the class is first loaded. Because
 * Java runs static initializers in textual order, the string constants declared above that block
 * are already built by then.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst 
{ 
  public static Kit kit;

  /**
   * B2L handles: one Type, an out slot, a count slot and thirty-two inputs numbered in1 to in32.
   */
  public static Type typeB2L;
  public static Slot slotB2L_out;
  public static Slot slotB2L_count;
  public static Slot slotB2L_in1;
  public static Slot slotB2L_in2;
  public static Slot slotB2L_in3;
  public static Slot slotB2L_in4;
  public static Slot slotB2L_in5;
  public static Slot slotB2L_in6;
  public static Slot slotB2L_in7;
  public static Slot slotB2L_in8;
  public static Slot slotB2L_in9;
  public static Slot slotB2L_in10;
  public static Slot slotB2L_in11;
  public static Slot slotB2L_in12;
  public static Slot slotB2L_in13;
  public static Slot slotB2L_in14;
  public static Slot slotB2L_in15;
  public static Slot slotB2L_in16;
  public static Slot slotB2L_in17;
  public static Slot slotB2L_in18;
  public static Slot slotB2L_in19;
  public static Slot slotB2L_in20;
  public static Slot slotB2L_in21;
  public static Slot slotB2L_in22;
  public static Slot slotB2L_in23;
  public static Slot slotB2L_in24;
  public static Slot slotB2L_in25;
  public static Slot slotB2L_in26;
  public static Slot slotB2L_in27;
  public static Slot slotB2L_in28;
  public static Slot slotB2L_in29;
  public static Slot slotB2L_in30;
  public static Slot slotB2L_in31;
  public static Slot slotB2L_in32;

  /**
   * B2S handles: one Type, out, count and sixteen inputs in1 to in16.
   */
  public static Type typeB2S;
  public static Slot slotB2S_out;
  public static Slot slotB2S_count;
  public static Slot slotB2S_in1;
  public static Slot slotB2S_in2;
  public static Slot slotB2S_in3;
  public static Slot slotB2S_in4;
  public static Slot slotB2S_in5;
  public static Slot slotB2S_in6;
  public static Slot slotB2S_in7;
  public static Slot slotB2S_in8;
  public static Slot slotB2S_in9;
  public static Slot slotB2S_in10;
  public static Slot slotB2S_in11;
  public static Slot slotB2S_in12;
  public static Slot slotB2S_in13;
  public static Slot slotB2S_in14;
  public static Slot slotB2S_in15;
  public static Slot slotB2S_in16;

  /**
   * B2W handles: one Type, out, count and sixteen inputs in1 to in16, the same layout as B2S.
   */
  public static Type typeB2W;
  public static Slot slotB2W_out;
  public static Slot slotB2W_count;
  public static Slot slotB2W_in1;
  public static Slot slotB2W_in2;
  public static Slot slotB2W_in3;
  public static Slot slotB2W_in4;
  public static Slot slotB2W_in5;
  public static Slot slotB2W_in6;
  public static Slot slotB2W_in7;
  public static Slot slotB2W_in8;
  public static Slot slotB2W_in9;
  public static Slot slotB2W_in10;
  public static Slot slotB2W_in11;
  public static Slot slotB2W_in12;
  public static Slot slotB2W_in13;
  public static Slot slotB2W_in14;
  public static Slot slotB2W_in15;
  public static Slot slotB2W_in16;

  /**
   * BSD handles: a delay slot, eight inputs in1 to in8, a restart slot and eight outputs out1 to
   * out8.
   */
  public static Type typeBSD;
  public static Slot slotBSD_delay;
  public static Slot slotBSD_in1;
  public static Slot slotBSD_in2;
  public static Slot slotBSD_in3;
  public static Slot slotBSD_in4;
  public static Slot slotBSD_in5;
  public static Slot slotBSD_in6;
  public static Slot slotBSD_in7;
  public static Slot slotBSD_in8;
  public static Slot slotBSD_restart;
  public static Slot slotBSD_out1;
  public static Slot slotBSD_out2;
  public static Slot slotBSD_out3;
  public static Slot slotBSD_out4;
  public static Slot slotBSD_out5;
  public static Slot slotBSD_out6;
  public static Slot slotBSD_out7;
  public static Slot slotBSD_out8;

  /**
   * DLatch handles. DLatch._iInit assigns typeDLatch, and DLatch.execute writes slotDLatch_out
   * through setBool when it sees a rising clock.
   */
  public static Type typeDLatch;
  public static Slot slotDLatch_out;
  public static Slot slotDLatch_d;
  public static Slot slotDLatch_c;

  /**
   * FLatch handles. FLatch._iInit assigns typeFLatch, and FLatch.execute writes slotFLatch_out
   * through setFloat when latch turns nonzero.
   */
  public static Type typeFLatch;
  public static Slot slotFLatch_out;
  public static Slot slotFLatch_in;
  public static Slot slotFLatch_latch;

  /**
   * IntDecoder handles: a single in slot and sixteen outputs out1 to out16.
   */
  public static Type typeIntDecoder;
  public static Slot slotIntDecoder_in;
  public static Slot slotIntDecoder_out1;
  public static Slot slotIntDecoder_out2;
  public static Slot slotIntDecoder_out3;
  public static Slot slotIntDecoder_out4;
  public static Slot slotIntDecoder_out5;
  public static Slot slotIntDecoder_out6;
  public static Slot slotIntDecoder_out7;
  public static Slot slotIntDecoder_out8;
  public static Slot slotIntDecoder_out9;
  public static Slot slotIntDecoder_out10;
  public static Slot slotIntDecoder_out11;
  public static Slot slotIntDecoder_out12;
  public static Slot slotIntDecoder_out13;
  public static Slot slotIntDecoder_out14;
  public static Slot slotIntDecoder_out15;
  public static Slot slotIntDecoder_out16;

  /**
   * L2B handles: one in slot and thirty-two outputs out1 to out32, the same count as B2L's inputs.
   */
  public static Type typeL2B;
  public static Slot slotL2B_in;
  public static Slot slotL2B_out1;
  public static Slot slotL2B_out2;
  public static Slot slotL2B_out3;
  public static Slot slotL2B_out4;
  public static Slot slotL2B_out5;
  public static Slot slotL2B_out6;
  public static Slot slotL2B_out7;
  public static Slot slotL2B_out8;
  public static Slot slotL2B_out9;
  public static Slot slotL2B_out10;
  public static Slot slotL2B_out11;
  public static Slot slotL2B_out12;
  public static Slot slotL2B_out13;
  public static Slot slotL2B_out14;
  public static Slot slotL2B_out15;
  public static Slot slotL2B_out16;
  public static Slot slotL2B_out17;
  public static Slot slotL2B_out18;
  public static Slot slotL2B_out19;
  public static Slot slotL2B_out20;
  public static Slot slotL2B_out21;
  public static Slot slotL2B_out22;
  public static Slot slotL2B_out23;
  public static Slot slotL2B_out24;
  public static Slot slotL2B_out25;
  public static Slot slotL2B_out26;
  public static Slot slotL2B_out27;
  public static Slot slotL2B_out28;
  public static Slot slotL2B_out29;
  public static Slot slotL2B_out30;
  public static Slot slotL2B_out31;
  public static Slot slotL2B_out32;

  /**
   * Limit handles, eleven slots in all: out, in, the inMin/inMax and outMin/outMax pairs, reverse,
   * and low and high clamp enables, each with its limit.
   */
  public static Type typeLimit;
  public static Slot slotLimit_out;
  public static Slot slotLimit_in;
  public static Slot slotLimit_inMin;
  public static Slot slotLimit_inMax;
  public static Slot slotLimit_outMin;
  public static Slot slotLimit_outMax;
  public static Slot slotLimit_reverse;
  public static Slot slotLimit_LowClampEnable;
  public static Slot slotLimit_LowLimit;
  public static Slot slotLimit_HighClampEnable;
  public static Slot slotLimit_HighLimit;

  /**
   * Mb4Regs handles. Mb4Regs._iInit assigns typeMb4Regs, and Mb4Regs.changed writes
   * slotMb4Regs_out64 through setLong whenever a slot whose name starts with str0 changes.
   */
  public static Type typeMb4Regs;
  public static Slot slotMb4Regs_out64;
  public static Slot slotMb4Regs_inBigEndian;
  public static Slot slotMb4Regs_inHigh;
  public static Slot slotMb4Regs_inLow;

  /**
   * MinMaxAvg handles: min, max, avg and sum outputs, eight inputs in1 to in8, and a count slot.
   */
  public static Type typeMinMaxAvg;
  public static Slot slotMinMaxAvg_min;
  public static Slot slotMinMaxAvg_max;
  public static Slot slotMinMaxAvg_avg;
  public static Slot slotMinMaxAvg_sum;
  public static Slot slotMinMaxAvg_in1;
  public static Slot slotMinMaxAvg_in2;
  public static Slot slotMinMaxAvg_in3;
  public static Slot slotMinMaxAvg_in4;
  public static Slot slotMinMaxAvg_in5;
  public static Slot slotMinMaxAvg_in6;
  public static Slot slotMinMaxAvg_in7;
  public static Slot slotMinMaxAvg_in8;
  public static Slot slotMinMaxAvg_count;

  /**
   * NCmpr handles: in, setpoint, a cut-in offset, a cut-out offset and out.
   */
  public static Type typeNCmpr;
  public static Slot slotNCmpr_in;
  public static Slot slotNCmpr_setpoint;
  public static Slot slotNCmpr_CutInOffset;
  public static Slot slotNCmpr_CutOutOffset;
  public static Slot slotNCmpr_out;

  /**
   * Offset handles: out, in, scale and offset.
   */
  public static Type typeOffset;
  public static Slot slotOffset_out;
  public static Slot slotOffset_in;
  public static Slot slotOffset_scale;
  public static Slot slotOffset_offset;

  /**
   * PFSelect handles: out, four inputs paired with four enables en1 to en4, and in1Default.
   */
  public static Type typePFSelect;
  public static Slot slotPFSelect_out;
  public static Slot slotPFSelect_in1;
  public static Slot slotPFSelect_in2;
  public static Slot slotPFSelect_in3;
  public static Slot slotPFSelect_in4;
  public static Slot slotPFSelect_en1;
  public static Slot slotPFSelect_en2;
  public static Slot slotPFSelect_en3;
  public static Slot slotPFSelect_en4;
  public static Slot slotPFSelect_in1Default; 

  /**
   * R134A handles: out and in, both read and written as floats by Acc_R134A_out and Acc_R134A_in.
   */
  public static Type typeR134A;
  public static Slot slotR134A_out;
  public static Slot slotR134A_in;

  /**
   * R410A handles. The accessors show that in and out are floats and outUnit is an int, while
   * inUnit is exposed only through getBuf.
   */
  public static Type typeR410A;
  public static Slot slotR410A_outUnit;
  public static Slot slotR410A_out;
  public static Slot slotR410A_inUnit;
  public static Slot slotR410A_in;

  /**
   * RateLimit handles: out, in, a disable flag, and separate rateUp and rateDown slots.
   */
  public static Type typeRateLimit;
  public static Slot slotRateLimit_out;
  public static Slot slotRateLimit_in;
  public static Slot slotRateLimit_disable;
  public static Slot slotRateLimit_rateUp;
  public static Slot slotRateLimit_rateDown;

  /**
   * S2B handles: one in slot, sixteen outputs out1 to out16, and an ovrf slot.
   */
  public static Type typeS2B;
  public static Slot slotS2B_in;
  public static Slot slotS2B_out1;
  public static Slot slotS2B_out2;
  public static Slot slotS2B_out3;
  public static Slot slotS2B_out4;
  public static Slot slotS2B_out5;
  public static Slot slotS2B_out6;
  public static Slot slotS2B_out7;
  public static Slot slotS2B_out8;
  public static Slot slotS2B_out9;
  public static Slot slotS2B_out10;
  public static Slot slotS2B_out11;
  public static Slot slotS2B_out12;
  public static Slot slotS2B_out13;
  public static Slot slotS2B_out14;
  public static Slot slotS2B_out15;
  public static Slot slotS2B_out16;
  public static Slot slotS2B_ovrf;

  /**
   * S2Time handles: out and two inputs, inStart and inStop.
   */
  public static Type typeS2Time;
  public static Slot slotS2Time_out;
  public static Slot slotS2Time_inStart;
  public static Slot slotS2Time_inStop;

  /**
   * Time2S handles: outStart and outStop outputs and a single in slot.
   */
  public static Type typeTime2S;
  public static Slot slotTime2S_outStart;
  public static Slot slotTime2S_outStop;
  public static Slot slotTime2S_in;

  /**
   * W2B handles: one in slot, sixteen outputs out1 to out16 and ovrf, the same layout as S2B.
   */
  public static Type typeW2B;
  public static Slot slotW2B_in;
  public static Slot slotW2B_out1;
  public static Slot slotW2B_out2;
  public static Slot slotW2B_out3;
  public static Slot slotW2B_out4;
  public static Slot slotW2B_out5;
  public static Slot slotW2B_out6;
  public static Slot slotW2B_out7;
  public static Slot slotW2B_out8;
  public static Slot slotW2B_out9;
  public static Slot slotW2B_out10;
  public static Slot slotW2B_out11;
  public static Slot slotW2B_out12;
  public static Slot slotW2B_out13;
  public static Slot slotW2B_out14;
  public static Slot slotW2B_out15;
  public static Slot slotW2B_out16;
  public static Slot slotW2B_ovrf;

  /**
   * enumToInt handles: fromEnum and toInt.
   */
  public static Type typeenumToInt;
  public static Slot slotenumToInt_fromEnum;
  public static Slot slotenumToInt_toInt;

  /**
   * numDelay handles. The accessors show that in, out and maxCov are floats and updateInterval is
   * an int.
   */
  public static Type typenumDelay;
  public static Slot slotnumDelay_out;
  public static Slot slotnumDelay_updateInterval;
  public static Slot slotnumDelay_maxCov;
  public static Slot slotnumDelay_in;

  public static Type typetoDouble;
  public static Slot slottoDouble_out;
  public static Slot slottoDouble_inHigh;
  public static Slot slottoDouble_inLow;

  static void initReflect()
  {
  }
  

  /**
   * Test names for this kit. initTests sets it to an empty array, so a caller sees length zero
   * rather than null.
   */
  public static String[] tests;

  public static StrRef str5 = VmUtil.strConst("");
  public static StrRef str2 = VmUtil.strConst("psig");
  public static StrRef str1 = VmUtil.strConst("outUnit");
  public static StrRef str7 = VmUtil.strConst("0");
  public static StrRef str9 = VmUtil.strConst("0000-0000");
  public static StrRef str3 = VmUtil.strConst("inStart");
  public static StrRef str4 = VmUtil.strConst("inStop");
  /**
   * Prefix that Mb4Regs.changed passes to Str_n.startsWith. inBigEndian, inHigh and inLow all
   * start with it and out64 does not, so editing this value changes which slot changes recompute
   * out64.
   */
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str8 = VmUtil.strConst("out");
  public static StrRef str6 = VmUtil.strConst("-");

  static { initReflect(); initTests(); }
  /**
   * Runs from the static block after initReflect and leaves tests holding a zero-length array.
   */
  static void initTests()
  {
    tests = new String[0];
  }

}
