/*
 * Declares one static handle per block type of the control kit and one per slot of those blocks,
 * for code that reads or writes block slots through a handle instead of a name. None of these
 * fields has an initializer, so each holds null unless something assigns it. The static block at
 * the end passes the class to VmUtil.initReflect when the class is initialized. Type handles come
 * first, then each block's slot handles as one group.
 */
package teltaria.vm.control;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Type and Slot handles of the kit's blocks. No folder holds this kit's KitConst; the slots are those
 * of the accessors, in the order that easyioFCControl (058) and easyioFCHVAC (059, LSeq) give the
 * same blocks. Mul4 and Or4 take out, in1 and in2 from their bases Mul2 and Or2.
 */
public class KitConst
{
  /**
   * The kit-wide handle; like every field here it is only declared, so it depends on the
   * initReflect call for any value.
   */
  public static Kit kit;

  /**
   * Eleven type handles, in case-sensitive name order, which is why LSeq sorts ahead of Limiter;
   * the slot groups below keep that order.
   */
  public static Type typeLSeq;
  public static Type typeLimiter;
  public static Type typeLinearize;
  public static Type typeMul2;
  public static Type typeMul4;
  public static Type typeNeg;
  public static Type typeNot;
  public static Type typeOneShot;
  public static Type typeOr2;
  public static Type typeOr4;
  public static Type typeRamp;

  /**
   * LSeq has 23 slot handles: six ahead of the numbered outputs, sixteen outputs out1 to out16
   * with no gap, then ovfl last.
   */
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

  /**
   * Linearize has out and in, then ten interleaved x/y pairs, x0/y0 through x9/y9, 22 handles in
   * all.
   */
  public static Slot slotLinearize_out;
  public static Slot slotLinearize_in;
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

  public static Slot slotMul2_out;
  public static Slot slotMul2_in1;
  public static Slot slotMul2_in2;

  public static Slot slotMul4_in3;
  public static Slot slotMul4_in4;

  public static Slot slotNeg_out;
  public static Slot slotNeg_in;

  public static Slot slotNot_out;
  public static Slot slotNot_in;

  public static Slot slotOneShot_out;
  public static Slot slotOneShot_in;
  public static Slot slotOneShot_pulseWidth;
  public static Slot slotOneShot_canRetrig;
  public static Slot slotOneShot_clear;

  public static Slot slotOr2_out;
  public static Slot slotOr2_in1;
  public static Slot slotOr2_in2;

  public static Slot slotOr4_in3;
  public static Slot slotOr4_in4;

  public static Slot slotRamp_out;
  public static Slot slotRamp_min;
  public static Slot slotRamp_max;
  public static Slot slotRamp_delta;

  /**
   * Passes the Class object rather than an instance, since every handle here is a static field.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static { initReflect(); }
}
