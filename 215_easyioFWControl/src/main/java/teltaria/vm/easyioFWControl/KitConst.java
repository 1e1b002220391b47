/*
 * Holds the reflection handles and string constants for the easyioFWControl kit as public static
 * fields. There is one Type per component, one Slot per component property and StrRef constants
 * for property names. Class loading runs everything in order: the first static block sets the
 * strings, then the second calls initReflect and then initTests. No Type or Slot field is assigned
 * in this class, so those handles depend on what VmUtil.initReflect does with the class object it
 * receives.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Reflection and string constants for the easyioFWControl kit.
 */
public class KitConst
  {

  /**
   * Runs once, from the static block at class load. By then the StrRef constants below are already
   * set, because Java runs static initializers in textual order.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  ////////////////////////////////////////////////////////////////
  // Tests
  ////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // A zero-length array rather than null, so a loop over tests for this kit runs zero times.
    tests = new String[0];
  }

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  public static Kit kit;


/*type*/
public static Type typePushButton;
/**
 * Type handles are named type plus the component name. Slot handles below are named slot,
 * component name, underscore, then property name, so slotPWM_period is the period property of PWM.
 */
public static Type typeBooleanSelect;
public static Type typeBooleanCommandFailure;
public static Type typeFloatCommandFailure;
public static Type typeDiscTotalizer;
public static Type typeFloatTotalizer;
public static Type typeNCmpr;
public static Type typeOffset;
public static Type typePWM;
public static Type typeSaveApp;
public static Type typetickTockF;
public static Type typeminOnOff;
public static Type typerestrtApp;
public static Type typerebootApp;
/*slot*/
public static Slot slotBooleanCommandFailure_enabled;
public static Slot slotBooleanCommandFailure_out;
public static Slot slotBooleanCommandFailure_feedback;
public static Slot slotBooleanCommandFailure_command;
public static Slot slotBooleanCommandFailure_delayCmprTime;
public static Slot slotBooleanCommandFailure_delayCountDown;
public static Slot slotBooleanSelect_InA;
public static Slot slotBooleanSelect_InB;
public static Slot slotBooleanSelect_Insel;
public static Slot slotBooleanSelect_Out;
public static Slot slotDiscTotalizer_durRuntime;
public static Slot slotDiscTotalizer_durCumulatedRuntime;
public static Slot slotDiscTotalizer_runtime;
public static Slot slotDiscTotalizer_cumulatedRuntime;
public static Slot slotDiscTotalizer_in;
public static Slot slotDiscTotalizer_reset;
public static Slot slotDiscTotalizer_resetAll;
public static Slot slotFloatCommandFailure_enabled;
public static Slot slotFloatCommandFailure_out;
public static Slot slotFloatCommandFailure_feedback;
public static Slot slotFloatCommandFailure_command;
public static Slot slotFloatCommandFailure_delayCmprTime;
public static Slot slotFloatCommandFailure_delayCountDown;
public static Slot slotFloatCommandFailure_commandHighLimit;
public static Slot slotFloatCommandFailure_commandHighLimitVal;
public static Slot slotFloatCommandFailure_commandLowLimit;
public static Slot slotFloatCommandFailure_commandLowLimitVal;
public static Slot slotFloatTotalizer_totalOut;
public static Slot slotFloatTotalizer_in;
public static Slot slotFloatTotalizer_timebase;
public static Slot slotFloatTotalizer_reset;
public static Slot slotNCmpr_in;
public static Slot slotNCmpr_setpoint;
public static Slot slotNCmpr_CutInOffset;
public static Slot slotNCmpr_CutOutOffset;
public static Slot slotNCmpr_out;
public static Slot slotOffset_out;
public static Slot slotOffset_in;
public static Slot slotOffset_scale;
public static Slot slotOffset_offset;
public static Slot slotPWM_enable;
public static Slot slotPWM_out;
public static Slot slotPWM_dutyCycle;
public static Slot slotPWM_period;
public static Slot slotPushButton_out;
public static Slot slotPushButton_in;
public static Slot slotPushButton_triggerPeriod;
public static Slot slotPushButton_trigger;
public static Slot slotSaveApp_saveFrequency;
public static Slot slotminOnOff_out;
public static Slot slotminOnOff_in;
public static Slot slotminOnOff_timer;
public static Slot slotminOnOff_minOnTime;
public static Slot slotminOnOff_minOffTime;
public static Slot slotrebootApp_in;
public static Slot slotrebootApp_holdtime;
public static Slot slotrebootApp_lastIn;
public static Slot slotrestrtApp_in;
public static Slot slotrestrtApp_holdtime;
public static Slot slotrestrtApp_lastIn;
public static Slot slottickTockF_out;
public static Slot slottickTockF_period;
public static Slot slottickTockF_in;
  /**
   * The numeric suffixes follow neither declaration nor assignment order. Identify each constant
   * by the literal it gets in the static block below; for example, str12 holds "period".
   */
  public static StrRef str12;

  public static StrRef str8;

  public static StrRef str5;

  public static StrRef str6;

  public static StrRef str7;

  public static StrRef str11;

  public static StrRef str1;

  public static StrRef str2;

  public static StrRef str13;

  public static StrRef str0;

  public static StrRef str3;

  public static StrRef str4;

  public static StrRef str10;
  public static StrRef str9;

    static {
        // Each literal matches a property suffix in the slot names above. Some, like "in", end
        // several of them, for example slotOffset_in and slotPushButton_in.
        str12 = VmUtil.strConst("period");
        str8 = VmUtil.strConst("in");
        str5 = VmUtil.strConst("commandHighLimitVal");
        str6 = VmUtil.strConst("commandLowLimitVal");
        str7 = VmUtil.strConst("timebase");
        str11 = VmUtil.strConst("dutyCycle");
        str1 = VmUtil.strConst("command");
        str2 = VmUtil.strConst("enabled");
        str13 = VmUtil.strConst("out");
        str0 = VmUtil.strConst("feedback");
        str3 = VmUtil.strConst("commandHighLimit");
        str4 = VmUtil.strConst("commandLowLimit");
        str10 = VmUtil.strConst("enable");
        str9 = VmUtil.strConst("reset");
    }

////////////////////////////////////////////////////////////////
// Static initialization
////////////////////////////////////////////////////////////////

static
{
  // Both calls run after the string block above, and initTests must finish before any caller reads
  // tests.
  initReflect();
  initTests();
}
  /**
   * Declared after the static blocks but with no initializer, so the array assigned by initTests
   * during class load is kept. An explicit initializer here would run after initTests and replace
   * that array.
   */
  public static String[] tests;
  }
