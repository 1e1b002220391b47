/*
 * Holds the kit's reflection handles, string constants and per-type logs, all set up once when the
 * class is initialized. Java runs the static field initializers in textual order and the static
 * block last. So the StrRef constants and the ten Log objects already exist when initReflect fills
 * the kit, type and slot handles, and initTests then installs the test list. Other classes read
 * these as plain statics; for example, LCDThermostatComponent reads typeLCDThermostatComponent in
 * _iInit, and any first access like that triggers this whole setup.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static void initTests()
  {
    // An empty array rather than null, so code that loops over tests runs zero times instead of
    // failing on a null reference.
    tests = new String[0];
  }

////////////////////////////////////////////////////////////////
// reflection
////////////////////////////////////////////////////////////////

  static void initReflect() {
    // Passes this class itself, so the reflection step works against KitConst's own static kit,
    // type and slot fields declared below.
    VmUtil.initReflect(KitConst.class);
  }

  /**
   * initReflect fills kit, the type handles and the slot handles below from the runtime's
   * reflection.
   */
  public static Kit kit;
  /**
   * Eleven type handles, one per component type, each null until initReflect runs.
   * LCDThermostatComponent._iInit copies typeLCDThermostatComponent into its type field, and that
   * read itself forces this class's static setup to finish first.
   */
  public static Type typeDrive;
  public static Type typeLCDThermostatComponent;
  public static Type typeLSeq;
  public static Type typeLoop;
  public static Type typeNTRC;
  public static Type typePsychrometric;
  public static Type typeReSet;
  public static Type typeReheatSeq;
  public static Type typeRunTime;
  public static Type typeSMT131;
  public static Type typeThermostat;

  /**
   * Slot handles follow the pattern slot<Type>_<slot name> and are grouped by type in the same
   * order as the type handles. LCDThermostatComponent is the one type with no slot handles; Drive
   * has ten.
   */
  public static Slot slotDrive_open;
  public static Slot slotDrive_close;
  public static Slot slotDrive_pos;
  public static Slot slotDrive_in;
  public static Slot slotDrive_feedback;
  public static Slot slotDrive_fb;
  public static Slot slotDrive_highScale;
  public static Slot slotDrive_lowScale;
  public static Slot slotDrive_hystr;
  public static Slot slotDrive_travelTime;
  /**
   * LSeq has twenty-three slot handles, with a separate handle for each of out1 through out16
   * rather than an indexed array.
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
  public static Slot slotLoop_out;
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
  /**
   * The twelve NTRC slots pair one to one with the twelve Acc_NTRC_* accessors. Integer slots such
   * as baudRate are read back unsigned by those accessors, so a stored short of -1 reads as 65535.
   */
  public static Slot slotNTRC_enable;
  public static Slot slotNTRC_slaveId;
  public static Slot slotNTRC_onlineSts;
  public static Slot slotNTRC_baudRate;
  public static Slot slotNTRC_parity;
  public static Slot slotNTRC_stopBit;
  public static Slot slotNTRC_status;
  public static Slot slotNTRC_overrideSts;
  public static Slot slotNTRC_fanSpeed;
  public static Slot slotNTRC_humidValue;
  public static Slot slotNTRC_tempValue;
  public static Slot slotNTRC_setpoint;
  public static Slot slotPsychrometric_ambientTemp;
  public static Slot slotPsychrometric_relHumidity;
  public static Slot slotPsychrometric_tempScale;
  public static Slot slotPsychrometric_dewPoint;
  public static Slot slotPsychrometric_vaporPressure;
  public static Slot slotPsychrometric_satPressure;
  public static Slot slotPsychrometric_enthalpy;
  public static Slot slotPsychrometric_wetBulb;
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
  public static Slot slotRunTime_time;
  public static Slot slotRunTime_state;
  /**
   * The sixteen SMT131 slots likewise pair one to one with the Acc_SMT131_* accessors. Byte-backed
   * slots such as unoccupiedHeatSetpoint read as 0 to 255, so setting 300 stores 44 and reads back
   * as 44.
   */
  public static Slot slotSMT131_enable;
  public static Slot slotSMT131_slaveId;
  public static Slot slotSMT131_onlineSts;
  public static Slot slotSMT131_baudRate;
  public static Slot slotSMT131_parity;
  public static Slot slotSMT131_stopBit;
  public static Slot slotSMT131_occupancySts;
  public static Slot slotSMT131_hvacSts;
  public static Slot slotSMT131_fanSts;
  public static Slot slotSMT131_unoccupiedFanMode;
  public static Slot slotSMT131_unoccupiedHeatSetpoint;
  public static Slot slotSMT131_unoccupiedColdSetpoint;
  public static Slot slotSMT131_diSts;
  public static Slot slotSMT131_setpoint;
  public static Slot slotSMT131_tempValue;
  public static Slot slotSMT131_remoteSensorValue;
  /**
   * Thermostat closes the list with seven slot handles, from out through cutOut.
   */
  public static Slot slotThermostat_out;
  public static Slot slotThermostat_enable;
  public static Slot slotThermostat_mode;
  public static Slot slotThermostat_cv;
  public static Slot slotThermostat_sp;
  public static Slot slotThermostat_cutIn;
  public static Slot slotThermostat_cutOut;


////////////////////////////////////////////////////////////////
// constants
////////////////////////////////////////////////////////////////

  public static String[] tests;
  /**
   * Interned StrRef constants str0 to str50, each created once through VmUtil.strConst. The
   * numeric suffixes are not in declaration order, so find a constant by its text; str0 holds fb
   * and sits far down the list. Each text appears once even when several types share a slot name:
   * "enable" exists only as str10 while Loop, NTRC, SMT131 and Thermostat all have an enable slot.
   * "setPoint" (str16) and "setpoint" (str42) are distinct because the match is case-sensitive.
   */
  public static StrRef str29 = VmUtil.strConst("ambientTemp");
  public static StrRef str8 = VmUtil.strConst("inMax");
  public static StrRef str27 = VmUtil.strConst("stopBit");
  public static StrRef str41 = VmUtil.strConst("fanSts");
  public static StrRef str12 = VmUtil.strConst("disableAction");
  public static StrRef str40 = VmUtil.strConst("hvacSts");
  public static StrRef str3 = VmUtil.strConst("feedback");
  public static StrRef str46 = VmUtil.strConst("mode");
  public static StrRef str23 = VmUtil.strConst("minOutput");
  public static StrRef str24 = VmUtil.strConst("slaveId");
  public static StrRef str10 = VmUtil.strConst("enable");
  public static StrRef str7 = VmUtil.strConst("inMin");
  public static StrRef str21 = VmUtil.strConst("bias");
  public static StrRef str38 = VmUtil.strConst("state");
  public static StrRef str1 = VmUtil.strConst("travelTime");
  public static StrRef str19 = VmUtil.strConst("integralConstant");
  public static StrRef str15 = VmUtil.strConst("cycleTime");
  public static StrRef str42 = VmUtil.strConst("setpoint");
  public static StrRef str2 = VmUtil.strConst("in");
  public static StrRef str32 = VmUtil.strConst("outMax");
  public static StrRef str14 = VmUtil.strConst("rampTime");
  public static StrRef str49 = VmUtil.strConst("cutIn");
  public static StrRef str25 = VmUtil.strConst("baudRate");
  public static StrRef str44 = VmUtil.strConst("unoccupiedColdSetpoint");
  public static StrRef str9 = VmUtil.strConst("numOuts");
  public static StrRef str31 = VmUtil.strConst("outMin");
  public static StrRef str20 = VmUtil.strConst("derivativeConstant");
  public static StrRef str50 = VmUtil.strConst("cutOut");
  public static StrRef str0 = VmUtil.strConst("fb");
  public static StrRef str16 = VmUtil.strConst("setPoint");
  public static StrRef str26 = VmUtil.strConst("parity");
  public static StrRef str4 = VmUtil.strConst("highScale");
  public static StrRef str33 = VmUtil.strConst("hysteresis");
  public static StrRef str22 = VmUtil.strConst("maxOutput");
  public static StrRef str30 = VmUtil.strConst("relHumidity");
  public static StrRef str48 = VmUtil.strConst("sp");
  public static StrRef str39 = VmUtil.strConst("occupancySts");
  public static StrRef str11 = VmUtil.strConst("loopAction");
  public static StrRef str13 = VmUtil.strConst("resetIntegral");
  public static StrRef str28 = VmUtil.strConst("tempScale");
  public static StrRef str17 = VmUtil.strConst("controlledVariable");
  public static StrRef str6 = VmUtil.strConst("hystr");
  public static StrRef str36 = VmUtil.strConst("threshold3");
  public static StrRef str37 = VmUtil.strConst("threshold4");
  public static StrRef str47 = VmUtil.strConst("cv");
  public static StrRef str43 = VmUtil.strConst("unoccupiedHeatSetpoint");
  public static StrRef str5 = VmUtil.strConst("lowScale");
  public static StrRef str18 = VmUtil.strConst("proportionalConstant");
  public static StrRef str34 = VmUtil.strConst("threshold1");
  public static StrRef str45 = VmUtil.strConst("unoccupiedFanMode");
  public static StrRef str35 = VmUtil.strConst("threshold2");


////////////////////////////////////////////////////////////////
// per-kit state
////////////////////////////////////////////////////////////////

  public static Log log_Drive_log = Drive.log = new Log();
  /**
   * Each chained assignment creates one Log and stores it both here and in that class's static log
   * field, so the two names refer to the same object. Replacing either field later would split
   * them.
   */
  public static Log log_LSeq_log = LSeq.log = new Log();
  public static Log log_Loop_log = Loop.log = new Log();
  public static Log log_NTRC_log = NTRC.log = new Log();
  public static Log log_Psychrometric_log = Psychrometric.log = new Log();
  public static Log log_ReSet_log = ReSet.log = new Log();
  public static Log log_ReheatSeq_log = ReheatSeq.log = new Log();
  public static Log log_RunTime_log = RunTime.log = new Log();
  public static Log log_SMT131_log = SMT131.log = new Log();
  public static Log log_Thermostat_log = Thermostat.log = new Log();

////////////////////////////////////////////////////////////////
// static init
////////////////////////////////////////////////////////////////

  static
  {
    // initReflect runs before initTests and after every field initializer above, so the strings
    // and logs already exist when the handles are filled. Moving this block above those fields
    // would run it while they are still null.
    initReflect();
    initTests();
  }
}
