/*
 * Holds the kit's static constants: a Kit reference, Type handles for five component types, Slot
 * handles named by type and slot, string constants and a test list. Everything is static, so
 * values are set once during class initialization, in the textual order of the initializers and
 * static blocks below.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static void initReflect()
  {
  }
  public static Kit kit;
  /**
   * Runs first during class initialization, so initReflect executes before any StrRef constant
   * below is created.
   */
  static
  {
    initReflect();
  }
  public static Type typeBalCmnd;
  public static Type typeFlowBal;
  public static Type typeLP;
  public static Type typeNumLatch;
  public static Type typeTimeAvg;
  public static Slot slotBalCmnd_CfmSpOut;
  public static Slot slotBalCmnd_PosOut;
  public static Slot slotBalCmnd_CfmSpIn;
  public static Slot slotBalCmnd_PosIn;
  public static Slot slotBalCmnd_BalOvrd;
  public static Slot slotBalCmnd_MaxFSp;
  public static Slot slotBalCmnd_MinFSp;
  public static Slot slotBalCmnd_SaveReq;
  public static Slot slotFlowBal_CfmOut;
  public static Slot slotFlowBal_DpIn;
  public static Slot slotFlowBal_ZroDp;
  public static Slot slotFlowBal_DpMinF;
  public static Slot slotFlowBal_ZroCfm;
  public static Slot slotFlowBal_MinFlw;
  public static Slot slotFlowBal_DpMaxUnit;
  public static Slot slotFlowBal_DpMax;
  public static Slot slotFlowBal_DpMaxF;
  public static Slot slotFlowBal_MaxFlw;
  public static Slot slotFlowBal_Kfact;
  public static Slot slotLP_enable;
  public static Slot slotLP_startVal;
  public static Slot slotLP_sp;
  public static Slot slotLP_cv;
  public static Slot slotLP_out;
  public static Slot slotLP_kp;
  public static Slot slotLP_ki;
  public static Slot slotLP_kd;
  public static Slot slotLP_max;
  public static Slot slotLP_min;
  public static Slot slotLP_bias;
  public static Slot slotLP_maxDelta;
  public static Slot slotLP_deadBand;
  public static Slot slotLP_direct;
  public static Slot slotLP_exTime;
  public static Slot slotNumLatch_out;
  public static Slot slotNumLatch_in;
  public static Slot slotNumLatch_s;
  public static Slot slotTimeAvg_out;
  public static Slot slotTimeAvg_in;
  public static Slot slotTimeAvg_time;
  public static Slot slotTimeAvg_reset;
  /**
   * Each string is built once through VmUtil.strConst when the class loads. The numeric suffixes
   * do not follow declaration order, so refer to these by field name. Several match FlowBal slot
   * names, such as MinFlw and Kfact.
   */
  public static StrRef str1 = VmUtil.strConst("MinFlw");
  public static StrRef str10 = VmUtil.strConst("outInRatioL = ");
  public static StrRef str7 = VmUtil.strConst("DpMaxUnit");
  public static StrRef str3 = VmUtil.strConst("Kfact");
  public static StrRef str12 = VmUtil.strConst("outInRatio = ");
  public static StrRef str2 = VmUtil.strConst("ZroDp");
  public static StrRef str8 = VmUtil.strConst("DpMax");
  public static StrRef str5 = VmUtil.strConst("DpMaxF");
  public static StrRef str4 = VmUtil.strConst("DpMinF");
  public static StrRef str9 = VmUtil.strConst("outInRatioH = ");
  public static StrRef str11 = VmUtil.strConst("outInMaxRatio = ");
  public static StrRef str6 = VmUtil.strConst("ZroCfm");
  public static StrRef str0 = VmUtil.strConst("MaxFlw");
  static void initTests()
  {
    tests = new String[0];
  }
  /**
   * Runs after every StrRef initializer above and assigns tests before its declaration appears.
   * This works because the field has no initializer of its own, which would otherwise run later
   * and overwrite the empty array.
   */
  static
  {
    initTests();
  }
  /**
   * Once the class is initialized this holds an empty array, so callers see zero entries rather
   * than null.
   */
  public static String[] tests;
}
