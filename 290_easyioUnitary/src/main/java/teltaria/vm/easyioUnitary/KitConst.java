/*
 * Holds kit-wide static handles for this kit's component types and their slots, plus string
 * constants, as public fields that the component classes read. Components pass the slot handles to
 * setFloat when they publish outputs, and each component's _iInit copies its type handle into its
 * own type field. Loading the class runs initReflect and then initTests. initReflect has an empty
 * body, so it assigns none of the type or slot fields, and initTests leaves tests as an empty
 * array.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Kit
//////////////////////////////////////////////////////////////////////////

public static Kit kit;
/**
 * One Type handle per component class; for example, NumLatch._iInit stores typeNumLatch and
 * TimeAvg._iInit stores typeTimeAvg.
 */
public static Type typeBalCmnd;
public static Type typeFlowBal;
public static Type typeLP;
public static Type typeNumLatch;
public static Type typeTimeAvg;
/**
 * Slot handles are named by type and then slot; NumLatch writes slotNumLatch_out and TimeAvg
 * writes slotTimeAvg_out through setFloat.
 */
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
 * Assigned only by initTests during class loading; it holds zero entries.
 */
public static String[] tests;

//////////////////////////////////////////////////////////////////////////
// Const
//////////////////////////////////////////////////////////////////////////

public static StrRef str6 = VmUtil.strConst("outInRatio = ");  
public static StrRef str1 = VmUtil.strConst("MinFlw");  
public static StrRef str0 = VmUtil.strConst("MaxFlw");  
public static StrRef str5 = VmUtil.strConst("outInRatioL = ");  
public static StrRef str3 = VmUtil.strConst("Kfact");  
public static StrRef str4 = VmUtil.strConst("outInRatioH = ");  
public static StrRef str2 = VmUtil.strConst("ZroDp");  
//////////////////////////////////////////////////////////////////////////
// Init Methods
//////////////////////////////////////////////////////////////////////////

static
{
  // Both init methods run exactly once, in this order, from this single static block.
  initReflect();
  initTests();
}

static void initReflect()
{
}

static void initTests() {
// Replaces tests with a new empty array each time this runs.
tests = new String[]
{
};
}
}
