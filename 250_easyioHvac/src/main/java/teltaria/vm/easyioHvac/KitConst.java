/*
 * Holds static handles for the kit, its two component types and their slots, plus a test list and
 * a symbol table. LeadLagCycles and output read the type handles in _iInit, and LeadLagCycles
 * passes the slot handles to setBool and setInt when it writes its outputs, stage and
 * outputSource. str0 holds the constant string "in", which LeadLagCycles.changed compares by
 * reference against a slot's name to spot changes to its in slot.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Entry Points
//////////////////////////////////////////////////////////////////////////

  public static Kit kit;
  public static Type typeLeadLagCycles;
  public static Type typeoutput;
  public static Slot slotLeadLagCycles_in;
  public static Slot slotLeadLagCycles_maxRuntime;
  public static Slot slotLeadLagCycles_feedbackDelay;
  public static Slot slotLeadLagCycles_outputSource;
  public static Slot slotLeadLagCycles_out1;
  public static Slot slotLeadLagCycles_out2;
  public static Slot slotLeadLagCycles_out3;
  public static Slot slotLeadLagCycles_trip1;
  public static Slot slotLeadLagCycles_trip2;
  public static Slot slotLeadLagCycles_trip3;
  public static Slot slotLeadLagCycles_status1;
  public static Slot slotLeadLagCycles_status2;
  public static Slot slotLeadLagCycles_status3;
  public static Slot slotLeadLagCycles_stage;
  public static Slot slotLeadLagCycles_resetOutput;
  public static Slot slotoutput_out;
  public static Slot slotoutput_status;
  public static Slot slotoutput_trip;

  static { initReflect(); }
  static void initReflect()
  {
  }

//////////////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////////////

  public static String[] tests;

  static { initTests(); }
  static void initTests()
  {
    // No tests are registered, so the list is empty but not null.
    tests = new String[] { };
  }

//////////////////////////////////////////////////////////////////////////
// Symbol Table
//////////////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("in");

}
