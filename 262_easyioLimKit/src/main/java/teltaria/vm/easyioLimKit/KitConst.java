/*
 * Holds the package's shared static handles: a Kit, one Type per component class, one Slot per
 * component property, a tests array and StrRef string constants built with VmUtil.strConst. The
 * component classes use them by reference: _iInit copies a Type into the inherited type field,
 * setFloat, setBool and changed take the Slot fields, and S2Time matches slot names and builds its
 * text with the StrRef constants. Loading the class runs the static block, which calls initReflect
 * and then initTests. initReflect has an empty body and no statement in this class assigns kit, a
 * Type or a Slot, so this class's own code leaves them at Java's default null.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Runs once, when KitConst is first initialized; the string constants further down have their
   * own initializers, which Java runs in textual order after this block.
   */
  static
  {
    initReflect();
    // tests is declared further down, but assigning it here is legal, and because that declaration
    // has no initializer this array is not overwritten afterwards.
    initTests();
  }

/////////////////////////////////////////////////////////////////////////
// Tests
/////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // Zero entries rather than null, so a loop over tests does nothing.
    tests = new String[]
    {
    };
  }

/////////////////////////////////////////////////////////////////////////
// Reflection
/////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

  /**
   * kit is never assigned within this class.
   */
  public static Kit kit;
  /**
   * Limit, MinMaxAvg, NCmpr, Offset, PFSelect, RateLimit and S2Time each copy their Type into the
   * inherited type field in _iInit, so a null here leaves that field null too.
   */
  public static Type typeB2L;
  public static Type typeB2S;
  public static Type typeB2W;
  public static Type typeBSD;
  public static Type typeFLatch;
  public static Type typeIntDecoder;
  public static Type typeL2B;
  public static Type typeLimit;
  public static Type typeMinMaxAvg;
  public static Type typeNCmpr;
  public static Type typeOffset;
  public static Type typePFSelect;
  public static Type typeRateLimit;
  public static Type typeS2B;
  public static Type typeS2Time;
  public static Type typeTime2S;
  public static Type typeW2B;
  /**
   * Slots are named slot<Type>_<property>; for the component classes in this package each Slot
   * matches a public field of the same name, though fields such as Limit.outInRatio and
   * RateLimit's last, lastTime and cov have no Slot. B2L has out, count and in1 through in32.
   */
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
   * B2S has out, count and in1 through in16, half the inputs of B2L.
   */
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
   * B2W repeats the B2S layout: out, count and in1 through in16.
   */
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
   * BSD has delay, eight inputs, eight matching outputs and restart.
   */
  public static Slot slotBSD_delay;
  public static Slot slotBSD_in1;
  public static Slot slotBSD_in2;
  public static Slot slotBSD_in3;
  public static Slot slotBSD_in4;
  public static Slot slotBSD_in5;
  public static Slot slotBSD_in6;
  public static Slot slotBSD_in7;
  public static Slot slotBSD_in8;
  public static Slot slotBSD_out1;
  public static Slot slotBSD_out2;
  public static Slot slotBSD_out3;
  public static Slot slotBSD_out4;
  public static Slot slotBSD_out5;
  public static Slot slotBSD_out6;
  public static Slot slotBSD_out7;
  public static Slot slotBSD_out8;
  public static Slot slotBSD_restart;
  /**
   * FLatch has out, in and latch.
   */
  public static Slot slotFLatch_out;
  public static Slot slotFLatch_in;
  public static Slot slotFLatch_latch;
  /**
   * IntDecoder has one in and sixteen outputs, out1 through out16.
   */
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
   * L2B has one in and thirty-two outputs, the reverse of B2L's layout.
   */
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
   * Limit.changed compares the incoming slot with inMin, inMax, outMin and outMax by reference to
   * decide when to rerun updateRatio, so these must be the same Slot objects passed to changed;
   * execute writes only slotLimit_out.
   */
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
   * MinMaxAvg writes min, max, avg and sum through these; its inputs and count are read as plain
   * fields.
   */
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
   * NCmpr.execute writes only slotNCmpr_out, through setBool.
   */
  public static Slot slotNCmpr_in;
  public static Slot slotNCmpr_setpoint;
  public static Slot slotNCmpr_CutInOffset;
  public static Slot slotNCmpr_CutOutOffset;
  public static Slot slotNCmpr_out;
  /**
   * Offset.execute writes slotOffset_out; scale and offset are read as fields.
   */
  public static Slot slotOffset_out;
  public static Slot slotOffset_in;
  public static Slot slotOffset_scale;
  public static Slot slotOffset_offset;
  /**
   * PFSelect.execute writes only slotPFSelect_out; the en flags choose which input goes there.
   */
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
   * RateLimit.execute writes slotRateLimit_out, up to three times in one pass.
   */
  public static Slot slotRateLimit_out;
  public static Slot slotRateLimit_in;
  public static Slot slotRateLimit_disable;
  public static Slot slotRateLimit_rateUp;
  public static Slot slotRateLimit_rateDown;
  /**
   * S2B has in, out1 through out16 and ovrf; W2B has the same layout.
   */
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
   * S2Time passes slotS2Time_out to changed after rebuilding its out buffer, but matches inStart
   * and inStop by slot name rather than by these Slot fields.
   */
  public static Slot slotS2Time_out;
  public static Slot slotS2Time_inStart;
  public static Slot slotS2Time_inStop;
  /**
   * Time2S has outStart, outStop and in, the reverse of S2Time's inStart, inStop and out.
   */
  public static Slot slotTime2S_outStart;
  public static Slot slotTime2S_outStop;
  public static Slot slotTime2S_in;
  /**
   * W2B has in, sixteen outputs and ovrf.
   */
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
  
/////////////////////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////////////////////

  public static String[] tests;
  
  // String constants.
  public static StrRef str3   = VmUtil.strConst("0"),
                       str5 = VmUtil.strConst("0000-0000"),
                       str0   = VmUtil.strConst("inStart"),
                       str1   = VmUtil.strConst("inStop"),
                       str6    = VmUtil.strConst("in"),
                       str4    = VmUtil.strConst("out"),
                       str2   = VmUtil.strConst("-");
                       
}
