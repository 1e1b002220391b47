package teltaria.vm.easyioFWConversion;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Type and Slot handles of the kit's components (S2Time, Time2S, W2B) and the texts they read.
 * No folder holds this kit's KitConst; the names are those its classes use, the texts those that
 * the same S2Time and Time2S read in easyioLimKit (263).
 */
public class KitConst
{
  public static Kit kit;

  public static Type typeS2Time;
  public static Type typeTime2S;
  public static Type typeW2B;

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

  public static StrRef str0 = VmUtil.strConst("inStart");
  public static StrRef str1 = VmUtil.strConst("inStop");
  public static StrRef str2 = VmUtil.strConst("");
  public static StrRef str3 = VmUtil.strConst("-");
  public static StrRef str4 = VmUtil.strConst("0");
  public static StrRef str5 = VmUtil.strConst("out");
  public static StrRef str6 = VmUtil.strConst("in");
  public static StrRef str7 = VmUtil.strConst("0000-0000");

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static { initReflect(); }
}
