package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst provides static initializers for the easyioFCHVAC kit.
 */
public class KitConst
{

/**
 * Not assigned anywhere in this class.
 */
public static Kit kit;

///////////////////////////////////////////////////////////////////////////
// Kit Class Cache
///////////////////////////////////////////////////////////////////////////


/** Constant cache for Drive */
public static Type typeDrive;
/** Constant cache for LSeq */
public static Type typeLSeq;
/** Constant cache for Loop */
public static Type typeLoop;
/** Constant cache for Psychrometric */
public static Type typePsychrometric;
/** Constant cache for ReSet */
public static Type typeReSet;
/** Constant cache for ReheatSeq */
public static Type typeReheatSeq;
/** Constant cache for RunTime */
public static Type typeRunTime;
/** Constant cache for Thermostat */
public static Type typeThermostat;


///////////////////////////////////////////////////////////////////////////
// Slot Cache
///////////////////////////////////////////////////////////////////////////

/** Constant cache for Drive:Drive.open */
public static Slot slotDrive_open;
/** Constant cache for Drive:Drive.close */
public static Slot slotDrive_close;
/** Constant cache for Drive:Drive.pos */
public static Slot slotDrive_pos;
/** Constant cache for Drive:Drive.in */
public static Slot slotDrive_in;
/** Constant cache for Drive:Drive.feedback */
public static Slot slotDrive_feedback;
/** Constant cache for Drive:Drive.fb */
public static Slot slotDrive_fb;
/** Constant cache for Drive:Drive.highScale */
public static Slot slotDrive_highScale;
/** Constant cache for Drive:Drive.lowScale */
public static Slot slotDrive_lowScale;
/** Constant cache for Drive:Drive.hystr */
public static Slot slotDrive_hystr;
/** Constant cache for Drive:Drive.travelTime */
public static Slot slotDrive_travelTime;
/** Constant cache for LSeq:LSeq.in */
public static Slot slotLSeq_in;
/** Constant cache for LSeq:LSeq.inMin */
public static Slot slotLSeq_inMin;
/** Constant cache for LSeq:LSeq.inMax */
public static Slot slotLSeq_inMax;
/** Constant cache for LSeq:LSeq.numOuts */
public static Slot slotLSeq_numOuts;
/** Constant cache for LSeq:LSeq.delta */
public static Slot slotLSeq_delta;
/** Constant cache for LSeq:LSeq.dOn */
public static Slot slotLSeq_dOn;
/** Constant cache for LSeq:LSeq.out1 */
public static Slot slotLSeq_out1;
/** Constant cache for LSeq:LSeq.out2 */
public static Slot slotLSeq_out2;
/** Constant cache for LSeq:LSeq.out3 */
public static Slot slotLSeq_out3;
/** Constant cache for LSeq:LSeq.out4 */
public static Slot slotLSeq_out4;
/** Constant cache for LSeq:LSeq.out5 */
public static Slot slotLSeq_out5;
/** Constant cache for LSeq:LSeq.out6 */
public static Slot slotLSeq_out6;
/** Constant cache for LSeq:LSeq.out7 */
public static Slot slotLSeq_out7;
/** Constant cache for LSeq:LSeq.out8 */
public static Slot slotLSeq_out8;
/** Constant cache for LSeq:LSeq.out9 */
public static Slot slotLSeq_out9;
/** Constant cache for LSeq:LSeq.out10 */
public static Slot slotLSeq_out10;
/** Constant cache for LSeq:LSeq.out11 */
public static Slot slotLSeq_out11;
/** Constant cache for LSeq:LSeq.out12 */
public static Slot slotLSeq_out12;
/** Constant cache for LSeq:LSeq.out13 */
public static Slot slotLSeq_out13;
/** Constant cache for LSeq:LSeq.out14 */
public static Slot slotLSeq_out14;
/** Constant cache for LSeq:LSeq.out15 */
public static Slot slotLSeq_out15;
/** Constant cache for LSeq:LSeq.out16 */
public static Slot slotLSeq_out16;
/** Constant cache for LSeq:LSeq.ovfl */
public static Slot slotLSeq_ovfl;
/** Constant cache for Loop:Loop.out */
public static Slot slotLoop_out;
/** Constant cache for Loop:Loop.enable */
public static Slot slotLoop_enable;
/** Constant cache for Loop:Loop.controlledVariable */
public static Slot slotLoop_controlledVariable;
/** Constant cache for Loop:Loop.setPoint */
public static Slot slotLoop_setPoint;
/** Constant cache for Loop:Loop.loopAction */
public static Slot slotLoop_loopAction;
/** Constant cache for Loop:Loop.disableAction */
public static Slot slotLoop_disableAction;
/** Constant cache for Loop:Loop.proportionalConstant */
public static Slot slotLoop_proportionalConstant;
/** Constant cache for Loop:Loop.integralConstant */
public static Slot slotLoop_integralConstant;
/** Constant cache for Loop:Loop.derivativeConstant */
public static Slot slotLoop_derivativeConstant;
/** Constant cache for Loop:Loop.bias */
public static Slot slotLoop_bias;
/** Constant cache for Loop:Loop.maxOutput */
public static Slot slotLoop_maxOutput;
/** Constant cache for Loop:Loop.minOutput */
public static Slot slotLoop_minOutput;
/** Constant cache for Loop:Loop.cycleTime */
public static Slot slotLoop_cycleTime;
/** Constant cache for Loop:Loop.rampTime */
public static Slot slotLoop_rampTime;
/** Constant cache for Loop:Loop.resetIntegral */
public static Slot slotLoop_resetIntegral;
/** Constant cache for Psychrometric:Psychrometric.ambientTemp */
public static Slot slotPsychrometric_ambientTemp;
/** Constant cache for Psychrometric:Psychrometric.relHumidity */
public static Slot slotPsychrometric_relHumidity;
/** Constant cache for Psychrometric:Psychrometric.tempScale */
public static Slot slotPsychrometric_tempScale;
/** Constant cache for Psychrometric:Psychrometric.dewPoint */
public static Slot slotPsychrometric_dewPoint;
/** Constant cache for Psychrometric:Psychrometric.vaporPressure */
public static Slot slotPsychrometric_vaporPressure;
/** Constant cache for Psychrometric:Psychrometric.satPressure */
public static Slot slotPsychrometric_satPressure;
/** Constant cache for Psychrometric:Psychrometric.enthalpy */
public static Slot slotPsychrometric_enthalpy;
/** Constant cache for Psychrometric:Psychrometric.wetBulb */
public static Slot slotPsychrometric_wetBulb;
/** Constant cache for ReSet:ReSet.out */
public static Slot slotReSet_out;
/** Constant cache for ReSet:ReSet.in */
public static Slot slotReSet_in;
/** Constant cache for ReSet:ReSet.inMin */
public static Slot slotReSet_inMin;
/** Constant cache for ReSet:ReSet.inMax */
public static Slot slotReSet_inMax;
/** Constant cache for ReSet:ReSet.outMin */
public static Slot slotReSet_outMin;
/** Constant cache for ReSet:ReSet.outMax */
public static Slot slotReSet_outMax;
/** Constant cache for ReheatSeq:ReheatSeq.out1 */
public static Slot slotReheatSeq_out1;
/** Constant cache for ReheatSeq:ReheatSeq.out2 */
public static Slot slotReheatSeq_out2;
/** Constant cache for ReheatSeq:ReheatSeq.out3 */
public static Slot slotReheatSeq_out3;
/** Constant cache for ReheatSeq:ReheatSeq.out4 */
public static Slot slotReheatSeq_out4;
/** Constant cache for ReheatSeq:ReheatSeq.in */
public static Slot slotReheatSeq_in;
/** Constant cache for ReheatSeq:ReheatSeq.enable */
public static Slot slotReheatSeq_enable;
/** Constant cache for ReheatSeq:ReheatSeq.dOn */
public static Slot slotReheatSeq_dOn;
/** Constant cache for ReheatSeq:ReheatSeq.hysteresis */
public static Slot slotReheatSeq_hysteresis;
/** Constant cache for ReheatSeq:ReheatSeq.threshold1 */
public static Slot slotReheatSeq_threshold1;
/** Constant cache for ReheatSeq:ReheatSeq.threshold2 */
public static Slot slotReheatSeq_threshold2;
/** Constant cache for ReheatSeq:ReheatSeq.threshold3 */
public static Slot slotReheatSeq_threshold3;
/** Constant cache for ReheatSeq:ReheatSeq.threshold4 */
public static Slot slotReheatSeq_threshold4;
/** Constant cache for RunTime:RunTime.time */
public static Slot slotRunTime_time;
/** Constant cache for RunTime:RunTime.state */
public static Slot slotRunTime_state;
/** Constant cache for Thermostat:Thermostat.out */
public static Slot slotThermostat_out;
/** Constant cache for Thermostat:Thermostat.enable */
public static Slot slotThermostat_enable;
/** Constant cache for Thermostat:Thermostat.mode */
public static Slot slotThermostat_mode;
/** Constant cache for Thermostat:Thermostat.cv */
public static Slot slotThermostat_cv;
/** Constant cache for Thermostat:Thermostat.sp */
public static Slot slotThermostat_sp;
/** Constant cache for Thermostat:Thermostat.cutIn */
public static Slot slotThermostat_cutIn;
/** Constant cache for Thermostat:Thermostat.cutOut */
public static Slot slotThermostat_cutOut;


///////////////////////////////////////////////////////////////////////////
// Selected Slot Names
///////////////////////////////////////////////////////////////////////////

/** Slot name shared cache for "travelTime" */
public static StrRef str1 = VmUtil.strConst("travelTime");
/** Slot name shared cache for "hysteresis" */
public static StrRef str29 = VmUtil.strConst("hysteresis");
/** Slot name shared cache for "loopAction" */
public static StrRef str11 = VmUtil.strConst("loopAction");
/** Slot name shared cache for "state" */
public static StrRef str34 = VmUtil.strConst("state");
/** Slot name shared cache for "outMin" */
public static StrRef str27 = VmUtil.strConst("outMin");
/** Slot name shared cache for "enable" */
public static StrRef str10 = VmUtil.strConst("enable");
/** Slot name shared cache for "proportionalConstant" */
public static StrRef str18 = VmUtil.strConst("proportionalConstant");
/** Slot name shared cache for "lowScale" */
public static StrRef str5 = VmUtil.strConst("lowScale");
/** Slot name shared cache for "mode" */
public static StrRef str35 = VmUtil.strConst("mode");
/** Slot name shared cache for "tempScale" */
public static StrRef str24 = VmUtil.strConst("tempScale");
/** Slot name shared cache for "feedback" */
public static StrRef str3 = VmUtil.strConst("feedback");
/** Slot name shared cache for "cutIn" */
public static StrRef str38 = VmUtil.strConst("cutIn");
/** Slot name shared cache for "resetIntegral" */
public static StrRef str13 = VmUtil.strConst("resetIntegral");
/** Slot name shared cache for "threshold4" */
public static StrRef str33 = VmUtil.strConst("threshold4");
/** Slot name shared cache for "inMin" */
public static StrRef str7 = VmUtil.strConst("inMin");
/** Slot name shared cache for "integralConstant" */
public static StrRef str19 = VmUtil.strConst("integralConstant");
/** Slot name shared cache for "threshold3" */
public static StrRef str32 = VmUtil.strConst("threshold3");
/** Slot name shared cache for "ambientTemp" */
public static StrRef str25 = VmUtil.strConst("ambientTemp");
/** Slot name shared cache for "cycleTime" */
public static StrRef str15 = VmUtil.strConst("cycleTime");
/** Slot name shared cache for "derivativeConstant" */
public static StrRef str20 = VmUtil.strConst("derivativeConstant");
/** Slot name shared cache for "threshold2" */
public static StrRef str31 = VmUtil.strConst("threshold2");
/** Slot name shared cache for "threshold1" */
public static StrRef str30 = VmUtil.strConst("threshold1");
/** Slot name shared cache for "relHumidity" */
public static StrRef str26 = VmUtil.strConst("relHumidity");
/** Slot name shared cache for "bias" */
public static StrRef str21 = VmUtil.strConst("bias");
/** Slot name shared cache for "cutOut" */
public static StrRef str39 = VmUtil.strConst("cutOut");
/** Slot name shared cache for "hystr" */
public static StrRef str6 = VmUtil.strConst("hystr");
/** Slot name shared cache for "numOuts" */
public static StrRef str9 = VmUtil.strConst("numOuts");
/** Slot name shared cache for "sp" */
public static StrRef str37 = VmUtil.strConst("sp");
/** Slot name shared cache for "outMax" */
public static StrRef str28 = VmUtil.strConst("outMax");
/** Slot name shared cache for "rampTime" */
public static StrRef str14 = VmUtil.strConst("rampTime");
/** Slot name shared cache for "cv" */
public static StrRef str36 = VmUtil.strConst("cv");
/** Slot name shared cache for "highScale" */
public static StrRef str4 = VmUtil.strConst("highScale");
/** Slot name shared cache for "in" */
public static StrRef str2 = VmUtil.strConst("in");
/** Slot name shared cache for "fb" */
public static StrRef str0 = VmUtil.strConst("fb");
/** Slot name shared cache for "disableAction" */
public static StrRef str12 = VmUtil.strConst("disableAction");
/** Slot name shared cache for "inMax" */
public static StrRef str8 = VmUtil.strConst("inMax");
/** Slot name shared cache for "minOutput" */
public static StrRef str23 = VmUtil.strConst("minOutput");
/** Slot name shared cache for "setPoint" */
public static StrRef str16 = VmUtil.strConst("setPoint");
/** Slot name shared cache for "controlledVariable" */
public static StrRef str17 = VmUtil.strConst("controlledVariable");
/** Slot name shared cache for "maxOutput" */
public static StrRef str22 = VmUtil.strConst("maxOutput");


///////////////////////////////////////////////////////////////////////////
// Logs
///////////////////////////////////////////////////////////////////////////

public static Log log_Drive_log = Drive.log = new Log();
/**
 * Each line creates one Log and also stores it in that component's static log field. Those fields
 * stay null until this class is initialized, and reading Drive.log alone does not trigger that.
 * The Drive log is assigned the same way in the line above.
 */
public static Log log_LSeq_log = LSeq.log = new Log();
public static Log log_Loop_log = Loop.log = new Log();
public static Log log_Psychrometric_log = Psychrometric.log = new Log();
public static Log log_ReSet_log = ReSet.log = new Log();
public static Log log_ReheatSeq_log = ReheatSeq.log = new Log();
public static Log log_RunTime_log = RunTime.log = new Log();
public static Log log_Thermostat_log = Thermostat.log = new Log();

///////////////////////////////////////////////////////////////////////////
// Init
///////////////////////////////////////////////////////////////////////////

static
{
  // Static initializers run in textual order, so the StrRef and Log fields above are already set
  // when this block runs.
  initReflect();
  initTests();
}

/**
 * The body is empty, so this class assigns none of the Type or Slot cache fields.
 */
static void initReflect() {}

/**
 * Leaves tests as an empty array, never null, once class initialization finishes.
 */
static void initTests()
{                                   
  int n = 0;
  String[] x;
  // With n at zero the array has no entries, so callers iterating tests do nothing.
  x = new String[n];
  tests = x;
}

/**
 * This field has no initializer, so the value from initTests survives. An initializer here would
 * run after the static block and overwrite it.
 */
public static String[] tests;

}
