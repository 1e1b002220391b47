/*
 * Holds the handles the kit's component classes share: the Kit, a Type with its Slot handles for
 * each of LeadLagCycles, output and sequencer, the test name list, and string constants made
 * through VmUtil.strConst. The static initializer runs initReflect, which does nothing, and then
 * initTests, which sets tests to an empty array. The Type and Slot fields are public and static
 * with no initializer here, so each one stays null until something outside this class assigns it.
 * LeadLagCycles reads its type, its stage slot and several of the strings, and output reads
 * typeoutput.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static { initReflect(); initTests(); }

//////////////////////////////////////////////////////////////////////////
// Test Cases
//////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

  /**
   * tests ends up as an array of length zero rather than null.
   */
  static void initTests()
  {
    tests = new String[] { };
  }

//////////////////////////////////////////////////////////////////////////
// ObjectConstants
//////////////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * LeadLagCycles._iInit copies this into the component's type, and getSlot looks slots up on that
   * type, so while this is null every getSlot call returns null.
   */
  public static Type typeLeadLagCycles;
  public static Slot slotLeadLagCycles_in;
  public static Slot slotLeadLagCycles_statusFeedbackDelay;
  public static Slot slotLeadLagCycles_out1;
  public static Slot slotLeadLagCycles_out2;
  public static Slot slotLeadLagCycles_out3;
  public static Slot slotLeadLagCycles_status1;
  public static Slot slotLeadLagCycles_status2;
  public static Slot slotLeadLagCycles_status3;
  public static Slot slotLeadLagCycles_trip1;
  public static Slot slotLeadLagCycles_trip2;
  public static Slot slotLeadLagCycles_trip3;
  /**
   * LeadLagCycles changes its stage through this handle with setInt in nextStage and resetOutput,
   * rather than by assigning the field directly.
   */
  public static Slot slotLeadLagCycles_stage;
  public static Slot slotLeadLagCycles_resetOutput;
  /**
   * output._iInit sets this as the type of each output instance.
   */
  public static Type typeoutput;
  public static Slot slotoutput_out;
  public static Slot slotoutput_status;
  public static Slot slotoutput_trip;
  public static Type typesequencer;
  public static Slot slotsequencer_input;
  public static Slot slotsequencer_controlType;
  public static Slot slotsequencer_strategy;
  public static Slot slotsequencer_stage1Disable;
  public static Slot slotsequencer_stage2Disable;
  public static Slot slotsequencer_stage3Disable;
  public static Slot slotsequencer_stage4Disable;
  public static Slot slotsequencer_fastStepDown;
  public static Slot slotsequencer_firstStageDelayOn;
  public static Slot slotsequencer_lastStageDelayOff;
  public static Slot slotsequencer_interStageDelayOn;
  public static Slot slotsequencer_interStageDelayOff;
  public static Slot slotsequencer_lowPressure;
  public static Slot slotsequencer_runtimeReset1;
  public static Slot slotsequencer_runtimeReset2;
  public static Slot slotsequencer_runtimeReset3;
  public static Slot slotsequencer_runtimeReset4;
  public static Slot slotsequencer_solenoidValve;
  public static Slot slotsequencer_stage1State;
  public static Slot slotsequencer_stage1Value;
  public static Slot slotsequencer_stage2State;
  public static Slot slotsequencer_stage2Value;
  public static Slot slotsequencer_stage3State;
  public static Slot slotsequencer_stage3Value;
  public static Slot slotsequencer_stage4State;
  public static Slot slotsequencer_stage4Value;
  public static Slot slotsequencer_effectiveOutput;
  public static Slot slotsequencer_remainingOutput;
  public static Slot slotsequencer_runtimeStage1;
  public static Slot slotsequencer_runtimeStage2;
  public static Slot slotsequencer_runtimeStage3;
  public static Slot slotsequencer_runtimeStage4;
  public static Slot slotsequencer_countStage1;
  public static Slot slotsequencer_countStage2;
  public static Slot slotsequencer_countStage3;
  public static Slot slotsequencer_countStage4;
  public static Slot slotsequencer_countStage1PerHour;
  public static Slot slotsequencer_countStage2PerHour;
  public static Slot slotsequencer_countStage3PerHour;
  public static Slot slotsequencer_countStage4PerHour;
  public static Slot slotsequencer_availableCapacity;
  public static Slot slotsequencer_capacity1;
  public static Slot slotsequencer_capacity2;
  public static Slot slotsequencer_capacity3;
  public static Slot slotsequencer_capacity4;
  public static Slot slotsequencer_loadDiff;
  public static Slot slotsequencer_minimumOnTime;
  public static Slot slotsequencer_minimumOffTime;
  public static Slot slotsequencer_cyclesPerHour;
  public static Slot slotsequencer_interStageFastStepDownDelay;
  public static Slot slotsequencer_lastCountDayHour;
  public static String[] tests;

//////////////////////////////////////////////////////////////////////////
// StrConstants
//////////////////////////////////////////////////////////////////////////

  public static StrRef strFastStepDown    = VmUtil.strConst("fastStepDown");
  public static StrRef strStage2Disable   = VmUtil.strConst("stage2Disable");
  public static StrRef strStage4State     = VmUtil.strConst("stage4State");
  public static StrRef strStage4Disable   = VmUtil.strConst("stage4Disable");
  /**
   * strStatus, strTrip and strOut act as prefixes: LeadLagCycles.getSlot appends a number to them,
   * so strOut with 2 finds the slot named out2.
   */
  public static StrRef strStatus          = VmUtil.strConst("status");
  public static StrRef strEffectiveOutput = VmUtil.strConst("effectiveOutput");
  public static StrRef strStrategy        = VmUtil.strConst("strategy");
  public static StrRef strControlType     = VmUtil.strConst("controlType");
  /**
   * LeadLagCycles.getStatus prints this, followed by the output number, on every status lookup.
   */
  public static StrRef strStatusNum       = VmUtil.strConst("status num : ");
  public static StrRef strStage3State     = VmUtil.strConst("stage3State");
  /**
   * LeadLagCycles.changed compares slot.name to this with ==, which matches only when both are the
   * same StrRef object, not merely equal text.
   */
  public static StrRef strIn              = VmUtil.strConst("in");
  public static StrRef strStage3Disable   = VmUtil.strConst("stage3Disable");
  public static StrRef strInput           = VmUtil.strConst("input");
  public static StrRef strStage2State     = VmUtil.strConst("stage2State");
  public static StrRef strStage1Disable   = VmUtil.strConst("stage1Disable");
  public static StrRef strCapacity        = VmUtil.strConst("capacity");
  public static StrRef strTrip            = VmUtil.strConst("trip");
  public static StrRef strStage1State     = VmUtil.strConst("stage1State");
  public static StrRef strOut             = VmUtil.strConst("out");

}
