/*
 * Declares static Type and Slot handles for fourteen conversion blocks, plus eight text constants
 * built with VmUtil.strConst. The handles have no initializer and stay null unless something
 * assigns them. The text fields are set by their own initializers. The static block at the end
 * passes the class to VmUtil.initReflect when the class is initialized. Each block's slot handles
 * form one group named slot<Block>_<slot>.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Type and Slot handles of the kit's components and the texts they read. No folder holds this
 * kit's KitConst; the names are those its classes use, the texts those that the same S2Time and
 * Time2S read in easyioLimKit (263). The blocks joined to easyioLimKit's have the slots, in their
 * order, that easyioLimKit's KitConst gives them (E2I is its enumToInt, NumericDelay its numDelay).
 */
public class KitConst
{
  public static Kit kit;

  /**
   * Type handles are in case-sensitive alphabetical order, and the slot groups below follow the
   * same order, from B2W through W2B.
   */
  public static Type typeB2W;
  public static Type typeBSD;
  public static Type typeDLatch;
  public static Type typeE2I;
  public static Type typeFLatch;
  public static Type typeIntDecoder;
  public static Type typeL2B;
  public static Type typeMinMaxAvg;
  public static Type typeNumericDelay;
  public static Type typePFSelect;
  public static Type typeS2B;
  public static Type typeS2Time;
  public static Type typeTime2S;
  public static Type typeW2B;

  /**
   * B2W lists out and count ahead of its sixteen inputs in1 to in16, for 18 handles.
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
   * BSD has 18 handles: delay, eight inputs in1 to in8, eight outputs out1 to out8, and restart
   * last.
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

  public static Slot slotDLatch_out;
  public static Slot slotDLatch_d;
  public static Slot slotDLatch_c;

  /**
   * E2I's two slots are named fromEnum and toInt, not in and out like most blocks here.
   */
  public static Slot slotE2I_fromEnum;
  public static Slot slotE2I_toInt;

  public static Slot slotFLatch_out;
  public static Slot slotFLatch_in;
  public static Slot slotFLatch_latch;

  /**
   * IntDecoder has one input followed by sixteen outputs, out1 to out16, with no overflow slot,
   * unlike S2B and W2B.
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
   * L2B has 32 numbered outputs, twice the sixteen of IntDecoder, S2B and W2B.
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
   * MinMaxAvg puts min, max, avg and sum ahead of its eight inputs, with count last, for 13
   * handles.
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
   * NumericDelay's input comes last, after out and its two settings.
   */
  public static Slot slotNumericDelay_out;
  public static Slot slotNumericDelay_updateInterval;
  public static Slot slotNumericDelay_maxCov;
  public static Slot slotNumericDelay_in;

  /**
   * PFSelect has 10 handles: out, in1 to in4, en1 to en4, then in1Default.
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
   * S2B and W2B share one layout: a single in, out1 to out16, then ovrf, 18 handles each.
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
   * S2Time has out, inStart and inStop; Time2S has the mirrored names in, outStart and outStop.
   */
  public static Slot slotS2Time_out;
  public static Slot slotS2Time_inStart;
  public static Slot slotS2Time_inStop;

  public static Slot slotTime2S_in;
  public static Slot slotTime2S_outStart;
  public static Slot slotTime2S_outStop;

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
   * str0, str1, str5 and str6 hold the same text as the slot names inStart, inStop, out and in
   * declared above.
   */
  public static StrRef str0 = VmUtil.strConst("inStart");
  public static StrRef str1 = VmUtil.strConst("inStop");
  public static StrRef str2 = VmUtil.strConst("");
  public static StrRef str3 = VmUtil.strConst("-");
  public static StrRef str4 = VmUtil.strConst("0");
  public static StrRef str5 = VmUtil.strConst("out");
  public static StrRef str6 = VmUtil.strConst("in");
  public static StrRef str7 = VmUtil.strConst("0000-0000");

  /**
   * Static field initializers and static blocks run top to bottom, so str0 to str7 already hold
   * their strConst results when the static block calls this.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static { initReflect(); }
}
