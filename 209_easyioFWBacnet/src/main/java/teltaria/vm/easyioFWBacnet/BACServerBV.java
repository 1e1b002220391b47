/*
 * Keeps a BACnet binary value point in a native server stack (BACSvr) in step with this
 * component's slots, using a sixteen-level priority array held as bytes where 2 means null.
 * Outbound, a change to in1 to in16, relinquishDefault or outOfService reaches changed(), which
 * sends it to the stack unless the inherited onPointUpdate flag is set. Inbound, updatePoint reads
 * the stack's copy through getPointBV and params_BV, sets only the slots that differ, and
 * recomputes level and ovr. Registration claims the entry for instanceNumber in the shared
 * BACSvrPoint.BV table and records it in lastInstanceNumber, which unregPoint later releases.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Outside _iInit the fields below are never assigned directly; they change through setBool or
 * setFloat with the matching KitConst slot id.
 */
public class BACServerBV extends BACSvrPoint
{

////////////////////////////////////////////////////////////////
// Config
////////////////////////////////////////////////////////////////

  public byte out;
  /**
   * in1 is the highest priority and in16 the lowest; a byte of 2 marks a level as null, and both
   * updatePoint and setPriorityIn test for that value.
   */
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte in9;
  public byte in10;
  public byte in11;
  public byte in12;
  public byte in13;
  public byte in14;
  public byte in15;
  public byte in16;
  /**
   * Sent to the stack by writeDefault when the slot changes, and refreshed from the stack's
   * relDefault by updatePoint.
   */
  public byte relinquishDefault;
  /**
   * Sent through setBVOutofService when the slot changes, and refreshed from the stack by
   * updatePoint.
   */
  public byte outOfService;
  /**
   * Derived: every successful updatePoint recomputes it, so a value set any other way lasts only
   * until the next read.
   */
  public byte ovr;
  /**
   * Holds the winning priority, 1 to 16, or 17 when all inputs are null; in this class only
   * updatePoint writes it.
   */
  public float level;
  public int value;

//////////////////////////////////////////////////////////////////////
// Actions
//////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////
// lifeSafety
////////////////////////////////////////////////////////////////

  public void manualLifeSafety(byte state)
  {
    // in1 is the highest priority, so a non-null value here outranks every other input in
    // updatePoint's level search and also sets ovr.
    setBool(KitConst.slotBACServerBV_in1, state);
  }

  public void manualLifeSafetyAuto()
  {
    // 2 is the null value, so this releases priority 1 rather than writing a state.
    setBool(KitConst.slotBACServerBV_in1, (byte) 2);
  }


////////////////////////////////////////////////////////////////
// Operator
////////////////////////////////////////////////////////////////

  public void manualOperator(byte state)
  {
    // A non-null in8 wins only when in1 to in7 are all null, and like in1 it sets ovr in
    // updatePoint.
    setBool(KitConst.slotBACServerBV_in8, state);
  }

  public void manualOperatorAuto()
  {
    // 2 releases priority 8, the same input manualOperator writes.
    setBool(KitConst.slotBACServerBV_in8, (byte) 2);
  }


////////////////////////////////////////////////////////////////
// Write
////////////////////////////////////////////////////////////////

  public void set(byte value)
  {
    // The plain write goes to in16, the lowest priority. Any non-null input from in1 to in15
    // outranks it.
    setBool(KitConst.slotBACServerBV_in16, value);
  }



////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  public void changed(Slot slot) {
    // The base class sees every change first, so it also runs while isConfigOk fails and this
    // class ignores the change.
    super.changed(slot);

    // Nothing reacts to slot changes until isConfigOk passes.
    if (isConfigOk() != 0) {

      // Slot names are matched by reference against the kit's string constants, not by content. A
      // change to either of these two slots re-runs registration instead of writing a value.
      if ((slot.name != KitConst.str25? (byte)0 : (byte)1) == 0 && (slot.name != KitConst.str26? (byte)0 : (byte)1) == 0) {
        // Any name with the str8 prefix goes to setPriorityIn, which sends a write only when the
        // name is exactly one of str9 to str24.
        if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0) {
          // The write is skipped while onPointUpdate is set. Otherwise values copied in by
          // updatePoint would be sent back out as new priority writes.
          if ((super.onPointUpdate ^ 1) != 0)
            setPriorityIn(slot.name); 

        } else if ((slot.name != KitConst.str27? (byte)0 : (byte)1) != 0) {
          if ((super.onPointUpdate ^ 1) != 0) {
            // A relinquish-default change is pushed to the stack only outside a point update.
            writeDefault();
            // Status returns to 0 once the default has been handed to the stack; the result of
            // setBVDefault is not checked.
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (byte) 0);
          }

        } else if ((slot.name != KitConst.str28? (byte)0 : (byte)1) != 0 && (super.onPointUpdate ^ 1) != 0) {
          // outOfService is reduced to 0 or 1 before it is sent.
          BACSvr.setBVOutofService(super.instanceNumber, (outOfService != 0? (byte)1 : (byte)0));
          // As with the default, status returns to 0 after the hand-off, and the result of
          // setBVOutofService is not checked.
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (byte) 0);
        }
        
      } else if (regPoint() != 0);
    }
  }

  /**
   * Copies the stack's view of this point into the slots, then derives level and ovr from the
   * inputs as they stand after the copy.
   */
  public void updatePoint()
  {
    // Out-of-range instances are left untouched, including their status.
    if ((isValidMaxInstance(super.instanceNumber) ^ 1) != 0)
      return;

    // Status is reset before the read, so it is 0 even when the stack returns -1 and nothing else
    // changes.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (byte) 0);

    // A return of -1 means the stack had no data for this instance. In that case nothing is copied
    // and level keeps its old value.
    if ((BACSvr.getPointBV(super.instanceNumber) == (byte) -1? (byte)0 : (byte)1) != 0) {
      // While initObjName is set, the local object name is kept even when the stack reports a
      // different one.
      if ((super.initObjName ^ 1) != 0) {
        // The name comes from params_BV, which getPointBV has just filled, so this read has to
        // follow that call.
        StrRef name = BACSvr.params_BV.name;

        // The stack's object name is adopted only while initObjName is clear.
        if ((Str_n.equals(Buf_n.toStr(super.objName, Sys.context), name, Sys.context) ^ 1) != 0) {
          super.objName.copyFromStr(name);
          // The name buffer is filled in place rather than through a slot setter, so the change is
          // announced here.
          changed(KitConst.slotBACSvrPoint_objName);
        }
      }

      // All nineteen values are converted from the params_BV snapshot before any slot is set, so
      // every copy below comes from the same getPointBV call.
      byte c_out = BACSvr.intToBool(BACSvr.params_BV.out);
      byte c_in1 = BACSvr.intToBool(BACSvr.params_BV.in1);
      byte c_in2 = BACSvr.intToBool(BACSvr.params_BV.in2);
      byte c_in3 = BACSvr.intToBool(BACSvr.params_BV.in3);
      byte c_in4 = BACSvr.intToBool(BACSvr.params_BV.in4);
      byte c_in5 = BACSvr.intToBool(BACSvr.params_BV.in5);
      byte c_in6 = BACSvr.intToBool(BACSvr.params_BV.in6);
      byte c_in7 = BACSvr.intToBool(BACSvr.params_BV.in7);
      byte c_in8 = BACSvr.intToBool(BACSvr.params_BV.in8);
      byte c_in9 = BACSvr.intToBool(BACSvr.params_BV.in9);
      byte c_in10 = BACSvr.intToBool(BACSvr.params_BV.in10);
      byte c_in11 = BACSvr.intToBool(BACSvr.params_BV.in11);
      byte c_in12 = BACSvr.intToBool(BACSvr.params_BV.in12);
      byte c_in13 = BACSvr.intToBool(BACSvr.params_BV.in13);
      byte c_in14 = BACSvr.intToBool(BACSvr.params_BV.in14);
      byte c_in15 = BACSvr.intToBool(BACSvr.params_BV.in15);
      byte c_in16 = BACSvr.intToBool(BACSvr.params_BV.in16);
      byte c_relDefault = BACSvr.intToBool(BACSvr.params_BV.relDefault);
      byte c_outOfService = BACSvr.intToBool(BACSvr.params_BV.outOfService);

      // Each slot is set only when the stack value differs, so unchanged values raise no change
      // events.
      if ((c_out == out ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_out, c_out);
      if ((c_in1 == in1 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in1, c_in1);
      if ((c_in2 == in2 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in2, c_in2);
      if ((c_in3 == in3 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in3, c_in3);
      if ((c_in4 == in4 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in4, c_in4);
      if ((c_in5 == in5 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in5, c_in5);
      if ((c_in6 == in6 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in6, c_in6);
      if ((c_in7 == in7 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in7, c_in7);
      if ((c_in8 == in8 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in8, c_in8);
      if ((c_in9 == in9 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in9, c_in9);
      if ((c_in10 == in10 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in10, c_in10);
      if ((c_in11 == in11 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in11, c_in11);
      if ((c_in12 == in12 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in12, c_in12);
      if ((c_in13 == in13 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in13, c_in13);
      if ((c_in14 == in14 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in14, c_in14);
      if ((c_in15 == in15 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in15, c_in15);
      if ((c_in16 == in16 ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_in16, c_in16);
      if ((c_relDefault == relinquishDefault ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_relinquishDefault, c_relDefault);
      if ((c_outOfService == outOfService ? (byte)0 : (byte)1) != 0)
        setBool(KitConst.slotBACServerBV_outOfService, c_outOfService);

      // ovr is cleared first and set again only when the winning input is in1 or in8. Those are
      // the inputs the life-safety and operator actions write.
      setBool(KitConst.slotBACServerBV_ovr, (byte) 0);

      // level is the first priority input that is not null (2); 17 means none is active
      if ((in1 == 2 ? (byte)0 : (byte)1) != 0) {
        // These tests read in1 to in16 after the copies above, so level follows the stack's
        // snapshot; a non-null in1 wins outright and the later inputs are not examined.
        setFloat(KitConst.slotBACServerBV_level, (float)1);
        setBool(KitConst.slotBACServerBV_ovr, (byte) 1);

      } else if ((in2 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)2);

      } else if ((in3 == 2 ? (byte)0 : (byte)1) != 0) {
        // For example in1 = 2, in2 = 2 and in3 = 0 gives level 3 with ovr 0, because 0 is an
        // active off value and only 2 is null.
        setFloat(KitConst.slotBACServerBV_level, (float)3);

      } else if ((in4 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)4);

      } else if ((in5 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)5);

      } else if ((in6 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)6);

      } else if ((in7 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)7);

      } else if ((in8 == 2 ? (byte)0 : (byte)1) != 0) {
        // Reached only when in1 to in7 are all 2; for example in8 = 1 with every other input null
        // gives level 8 and ovr 1.
        setFloat(KitConst.slotBACServerBV_level, (float)8);
        setBool(KitConst.slotBACServerBV_ovr, (byte) 1);

      } else if ((in9 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)9);

      } else if ((in10 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)10);

      } else if ((in11 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)11);

      } else if ((in12 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)12);

      } else if ((in13 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)13);

      } else if ((in14 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)14);

      } else if ((in15 == 2 ? (byte)0 : (byte)1) != 0) {
        setFloat(KitConst.slotBACServerBV_level, (float)15);

      } else if ((in16 == 2 ? (byte)0 : (byte)1) != 0) {
        // in16 is where set() writes, so a point written only through set reports level 16.
        setFloat(KitConst.slotBACServerBV_level, (float)16);

      } else {
        // This branch runs only when all sixteen inputs are 2.
        setFloat(KitConst.slotBACServerBV_level, (float)17);

      } 
    } 
  }

////////////////////////////////////////////////////////////////
// Registration
////////////////////////////////////////////////////////////////

  public byte regPoint()
  {
      // An instance number of -1 means no number is assigned. Registration then fails without a
      // fault cause.
      if ((super.instanceNumber == (byte) -1? (byte)0 : (byte)1) != 0) {
        // On platforms other than V3, instance numbers from 128 up are rejected with a fault.
        if ((BACnetService.isPlatformV3() ^ 1) != 0 && (super.instanceNumber < 128 ? (byte)0 : (byte)1) != 0) {
          // This path leaves lastInstanceNumber and regPointFailed as they were, and it raises no
          // changed event for faultCause.
          setFaultCause(KitConst.str168);
          return 0;

        } else {
          // The entry held under the previous number is released first. Re-registering under the
          // same number then finds its own entry free, and a renumbered point does not keep two
          // entries.
          unregPoint();

          // The entry is taken only if it is empty. If another BV point already holds the number,
          // the code falls through to status 2 and a fault.
          if ((BACSvrPoint.BV[super.instanceNumber] != null? (byte)0 : (byte)1) != 0) {
            // BV is one table shared by all binary value server points and indexed by instance
            // number, so an entry can belong to only one point at a time.
            BACSvrPoint.BV[super.instanceNumber] = this;
            // On success the status returns to 0 and faultCause is set to str5, which is announced
            // explicitly.
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (byte) 0);
            setFaultCause(KitConst.str5);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            // lastInstanceNumber records the entry this point now owns, so unregPoint can clear it
            // even after instanceNumber changes.
            super.lastInstanceNumber = super.instanceNumber;
            super.regPointFailed = 0;
            return 1;
          }

          // Status 2 with cause str7 marks a number that another point already holds.
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (byte) 2);
          setFaultCause(KitConst.str7);
          changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
          // After a failure no table entry belongs to this point, so unregPoint has nothing to
          // clear.
          super.lastInstanceNumber = (byte) -1;
          super.regPointFailed = 1;
          return 0;
        }
      }
    // Reached only when instanceNumber is -1; status and faultCause are left as they were.
    super.lastInstanceNumber = (byte) -1;
    super.regPointFailed = 1;
    return 0;
  }

  public void unregPoint()
  {
    // Only the recorded entry is cleared, never the slot at the current instanceNumber, so another
    // point's entry is not removed.
    if ((super.lastInstanceNumber == (byte) -1 ? (byte)0 : (byte)1) != 0) {
      BACSvrPoint.BV[super.lastInstanceNumber] = null;
      super.lastInstanceNumber = (byte) -1;
    }
  }

  public int getBacPointType()  { return 1; }

  /**
   * Returns 1 only when the table entry for this point's instance number holds this object itself.
   */
  public byte isValidInstNumber()
  {
    // A negative number returns 0 before the table is indexed; the upper bound is not checked
    // here.
    if ((super.instanceNumber < 0 ? (byte)0 : (byte)1) != 0)
      return BACSvrPoint.BV[super.instanceNumber] != this ? (byte)0 : (byte)1;
    else
      return 0;
  }


////////////////////////////////////////////////////////////////
// Writing
////////////////////////////////////////////////////////////////

  public void setPriorityIn(StrRef propName)
  {
    // Out-of-range instances send nothing and leave the status unchanged.
    if ((isValidMaxInstance(super.instanceNumber) ^ 1) != 0)
      return;

    // These initial zeros are never sent: every branch below either sets both values or returns.
    int priorityNum = 0;
    int priorityVal = 0;

    // Names are compared by reference, so a string with the same text but another identity falls
    // through to the final return.
    if ((propName != KitConst.str9? (byte)0 : (byte)1) != 0) {
      // Input byte to priority value: 2 (null) stays 2, any other nonzero byte becomes 1, and 0
      // stays 0.
      priorityVal = ((in1 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in1 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 1;

    } else if ((propName != KitConst.str10? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in2 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in2 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 2;

    } else if ((propName != KitConst.str11? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in3 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in3 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 3;

    } else if ((propName != KitConst.str12? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in4 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in4 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 4;

    } else if ((propName != KitConst.str13? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in5 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in5 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 5;

    } else if ((propName != KitConst.str14? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in6 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in6 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 6;

    } else if ((propName != KitConst.str15? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in7 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in7 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 7;

    } else if ((propName != KitConst.str16? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in8 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in8 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 8;

    } else if ((propName != KitConst.str17? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in9 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in9 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 9;

    } else if ((propName != KitConst.str18? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in10 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in10 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 10;

    } else if ((propName != KitConst.str19? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in11 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in11 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 11;

    } else if ((propName != KitConst.str20? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in12 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in12 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 12;

    } else if ((propName != KitConst.str21? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in13 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in13 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 13;

    } else if ((propName != KitConst.str22? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in14 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in14 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 14;

    } else if ((propName != KitConst.str23? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in15 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in15 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 15;

    } else if ((propName != KitConst.str24? (byte)0 : (byte)1) != 0) {
      priorityVal = ((in16 != 2? (byte)0 : (byte)1) != 0 ? 2 :
                    ((in16 != 0? (byte)1 : (byte)0) != 0 ? 1 : 0));
      priorityNum = 16;

    } else {
      // A name that is not one of the sixteen inputs sends no write and leaves the status
      // untouched.
      return;
    }

    // The priority number is the input's index, so in1 writes priority 1 and in16 writes priority
    // 16.
    BACSvr.setBVPriority(super.instanceNumber, priorityNum, priorityVal);
    // Status returns to 0 after the hand-off; the result of setBVPriority is not checked.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (byte) 0);
  }

  public void writeDefault()
  {
    // An out-of-range instance sends no default.
    if ((isValidMaxInstance(super.instanceNumber) ^ 1) != 0)
      return;

      // relinquishDefault is reduced to 0 or 1 before it is sent.
      BACSvr.setBVDefault(super.instanceNumber, (relinquishDefault != 0? (byte)1 : (byte)0));
  }

////////////////////////////////////////////////////////////////
// Misc
////////////////////////////////////////////////////////////////

  public Buf getDefaultName()
  {
    // tempName is a shared buffer, so the next call overwrites the result. The name is str33
    // followed by the instance number in decimal, e.g. instance 7 gives str33 then "7".
    super.tempName.clear();
    // The prefix is KitConst.str31; for instance 12 the buffer holds str31 followed by "12".
    super.tempName.concat(KitConst.str31);
    super.tempName.concat(Sys_n.intStr(super.instanceNumber, Sys.context));
    return super.tempName;
  }

  /**
   * Only the upper bound is checked. Any number below svrCount_bv gives 1.
   */
  public byte isValidMaxInstance(int instNum)
  {
    // For example, with svrCount_bv = 10, instance 9 gives 1 and instance 10 gives 0.
    if (instNum >= BACServerNetwork.svrCount_bv)
      return 0;
    else
      return 1;
  }

  public void _iInit()
  { 
    // The base class is initialised first; type is then set to this class's own type id.
    super._iInit();
    this.type = KitConst.typeBACServerBV;

    // out starts at 0, and in this class only updatePoint changes it, by copying the stack's
    // value.
    this.out = (byte) 0;
    // Every priority input starts at 2 (null), so a new point reports level 17 until something is
    // written.
    this.in1 = (byte) 2;
    this.in2 = (byte) 2;
    this.in3 = (byte) 2;
    this.in4 = (byte) 2;
    this.in5 = (byte) 2;
    this.in6 = (byte) 2;
    this.in7 = (byte) 2;
    this.in8 = (byte) 2;
    this.in9 = (byte) 2;
    this.in10 = (byte) 2;
    this.in11 = (byte) 2;
    this.in12 = (byte) 2;
    this.in13 = (byte) 2;
    this.in14 = (byte) 2;
    this.in15 = (byte) 2;
    this.in16 = (byte) 2;
    // Neither value is sent here; both reach the stack only through a later slot change or are
    // replaced by the stack's values in updatePoint.
    this.relinquishDefault = (byte) 0;
    this.outOfService = (byte) 0;
    this.ovr = (byte) 0;
  }
}
