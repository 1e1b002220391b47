/*
 * Holds static handles for a kit, its component types and slots, plus the string constants the
 * components use. FlowBal writes CfmOut, DpMinF, DpMaxF and DpMax through its slot handles, and in
 * changed it compares an edited slot's name with the name constants, so those names must match the
 * slot names. The msg constants are the labels that updateRatio prints before each slope. Both
 * static blocks run when the class initializes: initReflect does nothing, and initTests stores an
 * empty test list.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static { initReflect(); }
  static void initReflect()
  {
  }
    static { initTests(); }
  static void initTests()
  {
    // The list has no entries, so tests ends up as a zero-length array rather than null.
    String[] tests = new String[]
    {
    };
    KitConst.tests = tests;
  }


    public static Kit kit;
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

    public static Slot slotNumLatch_out;
    public static Slot slotNumLatch_in;
    public static Slot slotNumLatch_s;

    public static Slot slotTimeAvg_out;
    public static Slot slotTimeAvg_in;
    public static Slot slotTimeAvg_time;
    public static Slot slotTimeAvg_reset;

    /**
     * FlowBal passes these to setFloat and compares ZroCfm, DpMinF and DpMaxF by identity in
     * changed, so they must be the same Slot objects the component carries.
     */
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

    public static Slot slotLP_exTime;
    public static Slot slotLP_direct;
    public static Slot slotLP_deadBand;
    public static Slot slotLP_maxDelta;
    public static Slot slotLP_bias;
    public static Slot slotLP_min;
    public static Slot slotLP_max;
    public static Slot slotLP_kd;
    public static Slot slotLP_ki;
    public static Slot slotLP_kp;
    public static Slot slotLP_out;
    public static Slot slotLP_cv;
    public static Slot slotLP_sp;
    public static Slot slotLP_startVal;
    public static Slot slotLP_enable;

    public static String tests[]; // used for unit testing
    public static StrRef msgOutInRatio = VmUtil.strConst("outInRatio = ");

    /**
     * changed compares slot.name with these using ==, so a match needs the same StrRef instance,
     * not just equal text.
     */
    public static StrRef nameMinFlw    = VmUtil.strConst("MinFlw");
    public static StrRef nameMaxFlw    = VmUtil.strConst("MaxFlw");
    public static StrRef msgOutInRatioL=VmUtil.strConst("outInRatioL = ");
    public static StrRef nameDpMax    = VmUtil.strConst("DpMax");
    public static StrRef nameDpMaxUnit    = VmUtil.strConst("DpMaxUnit");
    public static StrRef nameKfact    = VmUtil.strConst("Kfact");
    public static StrRef msgOutInRatioH=VmUtil.strConst("outInRatioH = ");
    public static StrRef nameZroDp   = VmUtil.strConst("ZroDp");
}
