/*
 * Declares static Type handles for the twelve blocks of the easyioFTControl kit and Slot handles
 * for their slots. No field has an initializer, so each is null unless assigned. When the class is
 * initialized, the static block passes the class to VmUtil.initReflect. Type handles come first,
 * then slot handles grouped by block, with names of the form slot<Block>_<slot>.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Reflection constants of the easyioFTControl kit. No folder holds this kit's KitConst; its types
 * and slots are those that easyioFWControl's KitConst gives the same blocks (BooleanSelect is
 * BSlect here), in its order.
 */
public class KitConst
{
  public static Kit kit;

  public static Type typePushButton;
  /**
   * The block is named BSlect throughout, so its handles are typeBSlect and slotBSlect_*. Code
   * that looks for a different spelling finds no field.
   */
  public static Type typeBSlect;
  public static Type typeBooleanCommandFailure;
  public static Type typeFloatCommandFailure;
  public static Type typeDiscTotalizer;
  public static Type typeFloatTotalizer;
  public static Type typePWM;
  public static Type typeSaveApp;
  /**
   * Four block names start in lower case (tickTockF, minOnOff, restrtApp, rebootApp), and the
   * field names keep that case, as in typetickTockF and slotminOnOff_out.
   */
  public static Type typetickTockF;
  public static Type typeminOnOff;
  public static Type typerestrtApp;
  public static Type typerebootApp;

  /**
   * The slot groups are not in the order of the type list. BooleanCommandFailure comes before
   * BSlect, and PushButton, first among the types, comes after PWM.
   */
  public static Slot slotBooleanCommandFailure_enabled;
  public static Slot slotBooleanCommandFailure_out;
  public static Slot slotBooleanCommandFailure_feedback;
  public static Slot slotBooleanCommandFailure_command;
  public static Slot slotBooleanCommandFailure_delayCmprTime;
  public static Slot slotBooleanCommandFailure_delayCountDown;
  public static Slot slotBSlect_InA;
  public static Slot slotBSlect_InB;
  public static Slot slotBSlect_Insel;
  public static Slot slotBSlect_Out;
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
  /**
   * FloatCommandFailure repeats BooleanCommandFailure's six slots in the same order and adds four
   * more: a high and a low limit, each with its Val slot.
   */
  public static Slot slotFloatCommandFailure_commandHighLimit;
  public static Slot slotFloatCommandFailure_commandHighLimitVal;
  public static Slot slotFloatCommandFailure_commandLowLimit;
  public static Slot slotFloatCommandFailure_commandLowLimitVal;
  public static Slot slotFloatTotalizer_totalOut;
  public static Slot slotFloatTotalizer_in;
  public static Slot slotFloatTotalizer_timebase;
  public static Slot slotFloatTotalizer_reset;
  public static Slot slotPWM_enable;
  public static Slot slotPWM_out;
  public static Slot slotPWM_dutyCycle;
  public static Slot slotPWM_period;
  public static Slot slotPushButton_out;
  public static Slot slotPushButton_in;
  public static Slot slotPushButton_triggerPeriod;
  public static Slot slotPushButton_trigger;
  /**
   * SaveApp has just one slot handle, saveFrequency. typerebootApp and typerestrtApp have no slot
   * groups of their own beyond the three listed for each below.
   */
  public static Slot slotSaveApp_saveFrequency;
  public static Slot slotminOnOff_out;
  public static Slot slotminOnOff_in;
  public static Slot slotminOnOff_timer;
  public static Slot slotminOnOff_minOnTime;
  public static Slot slotminOnOff_minOffTime;
  /**
   * rebootApp and restrtApp have identically named slots (in, holdtime, lastIn), each with its own
   * handles, so a handle from one block cannot be used on the other.
   */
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
   * The static block calls this when the class is initialized.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static { initReflect(); }
}
