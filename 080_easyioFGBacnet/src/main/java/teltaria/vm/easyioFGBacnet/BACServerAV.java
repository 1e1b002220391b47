/*
 * Keeps a server point's value, its sixteen prioritized inputs, relinquish default and
 * out-of-service flag in step with the BACSvr layer and a shared table AV indexed by instance
 * number. changed pushes local slot edits out to BACSvr and re-registers the point when either of
 * two key slots changes. updatePoint reads the point back through the shared BACSvr.params_AV
 * buffer and writes only the slots that differ. regPoint and unregPoint claim and free AV entries,
 * with lastInstanceNumber recording the index actually held. Writes to BACSvr from changed are
 * skipped whenever onPointUpdate is 1.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class BACServerAV
    extends BACSvrPoint
{
    
//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  public float out;

  public float in1;

  public float in2;

  public float in3;

  public float in4;

  public float in5;

  public float in6;

  public float in7;

  public float in8;

  public float in9;

  public float in10;

  public float in11;

  public float in12;

  public float in13;

  public float in14;

  public float in15;

  public float in16;

  public float relinquishDefault;

  public byte outOfService;

  /**
   * Stores val in in1, which setPriorityIn sends to BACSvr as priority level 1.
   */
  public void manualLifeSafety(float val)
//## block BACServerAV.manualLifeSafety(float)
  {
    setFloat(KitConst.slotBACServerAV_in1, val);
  }

  /**
   * Stores val in in8, which setPriorityIn sends as priority level 8.
   */
  public void manualOperator(float val)
//## block BACServerAV.manualOperator(float)
  {
    setFloat(KitConst.slotBACServerAV_in8, val);
  }

  /**
   * Stores value in in16, which setPriorityIn sends as priority level 16.
   */
  public void set(float value)
//## block BACServerAV.set(float)
  {
    setFloat(KitConst.slotBACServerAV_in16, value);
  }

  public void changed(Slot s)
//## block BACServerAV.changed(Slot)
  {
    // Base handling runs first, so isConfigOk below sees its outcome for this change.
    super.changed(s);
    // With a bad configuration nothing is sent to BACSvr; the point is only unregistered when its
    // number is negative.
    if (isConfigOk() == 0)
    {
      // An instance number set to -1 frees the entry this point held.
      if (instanceNumber < 0)
      {
        unregPoint();
      }
      return;
    }
    // changes to these two slots re-register the point
    boolean regSlotChanged1 = (s.name == KitConst.str24 ? true
        : false);
    boolean regSlotChanged2 = (s.name == KitConst.str25 ? true
        : false);
    if (regSlotChanged1 || regSlotChanged2)
    {
      // The result is ignored here; regPoint itself records failure in status, fault cause and
      // regPointFailed.
      if (regPoint() != 0)
      {
      }
      return;
    }
    // Any slot whose name starts with the str26 prefix counts as a priority input; setPriorityIn
    // then matches the exact name, and a prefixed name it does not list sends nothing.
    boolean inChanged = Str_n.startsWith(s.name, KitConst.str26, Sys.context) != 0;
    if (inChanged)
    {
      // The onPointUpdate guard stops values from being written back to BACSvr while onPointUpdate
      // is 1.
      if (onPointUpdate != 1)
      {
        setPriorityIn(s.name);
      }
      return;
    }
    boolean writeDefault = (s.name == KitConst.str27 ? true
        : false);
    boolean setOOS = (s.name == KitConst.str28 ? true : false);
    if (writeDefault)
    {
      if (onPointUpdate != 1)
      {
        // Unlike writeDefault, this path also resets status to 0 after the write.
        BACSvr.setAVDefault(instanceNumber, relinquishDefault);
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      }
    }
    else
    {
      if (setOOS)
      {
        if (onPointUpdate != 1)
        {
          // Any nonzero byte is sent as 1, so a stored 5 and a stored 1 both mean out of service.
          BACSvr.setAVOutofService(instanceNumber, (outOfService == 0 ? 0
              : 1));
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        }
      }
    }
  }

  public void updatePoint()
//## block BACServerAV.updatePoint()
  {
    // Status is cleared before the lookup, so it ends up 0 even when the point is not found.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    // A return of -1 means BACSvr has no such point; any other result means params_AV now holds
    // its values, so every read below depends on this call coming first.
    boolean pointAv = (BACSvr.getPointAV(instanceNumber) == -1 ? false
        : true);
    if (pointAv)
    {
      // The name is copied from BACSvr only while initObjName is not 1.
      if (initObjName != 1)
      {
        // The name is written straight into the buffer rather than through a setter, so changed is
        // called by hand to report it.
        objName.copyFromStr(BACSvr.params_AV.name);
        changed(KitConst.slotBACSvrPoint_objName);
      }
      // Each slot is written only when floatNE reports a difference, so unchanged values cause no
      // slot write.
      if (VmUtil.floatNE(BACSvr.params_AV.out, out))
      {
        setFloat(KitConst.slotBACServerAV_out, BACSvr.params_AV.out);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in1, in1))
      {
        setFloat(KitConst.slotBACServerAV_in1, BACSvr.params_AV.in1);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in2, in2))
      {
        setFloat(KitConst.slotBACServerAV_in2, BACSvr.params_AV.in2);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in3, in3))
      {
        setFloat(KitConst.slotBACServerAV_in3, BACSvr.params_AV.in3);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in4, in4))
      {
        setFloat(KitConst.slotBACServerAV_in4, BACSvr.params_AV.in4);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in5, in5))
      {
        setFloat(KitConst.slotBACServerAV_in5, BACSvr.params_AV.in5);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in6, in6))
      {
        setFloat(KitConst.slotBACServerAV_in6, BACSvr.params_AV.in6);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in7, in7))
      {
        setFloat(KitConst.slotBACServerAV_in7, BACSvr.params_AV.in7);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in8, in8))
      {
        setFloat(KitConst.slotBACServerAV_in8, BACSvr.params_AV.in8);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in9, in9))
      {
        setFloat(KitConst.slotBACServerAV_in9, BACSvr.params_AV.in9);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in10, in10))
      {
        setFloat(KitConst.slotBACServerAV_in10, BACSvr.params_AV.in10);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in11, in11))
      {
        setFloat(KitConst.slotBACServerAV_in11, BACSvr.params_AV.in11);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in12, in12))
      {
        setFloat(KitConst.slotBACServerAV_in12, BACSvr.params_AV.in12);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in13, in13))
      {
        setFloat(KitConst.slotBACServerAV_in13, BACSvr.params_AV.in13);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in14, in14))
      {
        setFloat(KitConst.slotBACServerAV_in14, BACSvr.params_AV.in14);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in15, in15))
      {
        setFloat(KitConst.slotBACServerAV_in15, BACSvr.params_AV.in15);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.in16, in16))
      {
        setFloat(KitConst.slotBACServerAV_in16, BACSvr.params_AV.in16);
      }
      if (VmUtil.floatNE(BACSvr.params_AV.relDefault, relinquishDefault))
      {
        setFloat(KitConst.slotBACServerAV_relinquishDefault, BACSvr.params_AV.relDefault);
      }
      // The integer flag from BACSvr is turned into the byte form used by the slot before
      // comparing.
      byte oos = BACSvr.intToBool(BACSvr.params_AV.outOfService);
      if (oos != outOfService)
      {
        setBool(KitConst.slotBACServerAV_outOfService, oos);
      }
    }
  }

  public void updateObjName()
//## block BACServerAV.updateObjName()
  {
    objName.copyFromStr(BACSvr.getObjName(instanceNumber, 2));
    changed(KitConst.slotBACSvrPoint_objName);
  }

  /**
   * Returns 1 when this point now owns AV[instanceNumber] and 0 otherwise; instanceNumber must be
   * -1 or a valid index into AV.
   */
  public byte regPoint()
//## block BACServerAV.regPoint()
  {
    boolean pointAdded = false;
    // A number of -1 means unassigned: the point is marked failed but status and fault cause are
    // left unchanged.
    if (instanceNumber == -1)
    {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }
    // The old entry is freed first, so re-registering under the same number works: with
    // lastInstanceNumber and instanceNumber both 5, AV[5] is cleared and then claimed again
    // instead of being seen as taken.
    unregPoint();
    if (AV[instanceNumber] == null)
    {
      AV[instanceNumber] = this;
      pointAdded = true;
    }
    if (pointAdded)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      lastInstanceNumber = instanceNumber;
      regPointFailed = 0;
      return 1;
    }
    // The entry belongs to another point: status 2, fault cause str7, and no entry is held
    // afterwards.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    setFaultCause(KitConst.str7);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    lastInstanceNumber = -1;
    regPointFailed = 1;
    return 0;
  }

  /**
   * Clears the entry recorded at registration rather than the current instanceNumber, so after a
   * number change from 5 to 7 it is AV[5] that gets freed.
   */
  public void unregPoint()
//## block BACServerAV.unregPoint()
  {
    if (lastInstanceNumber != -1)
    {
      AV[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }

  /**
   * The same code 2 is passed to BACSvr.getObjName in updateObjName.
   */
  public int getBacPointType()
//## block BACServerAV.getBacPointType()
  {
    return 2;
  }

  /**
   * Returns 1 only when AV[instanceNumber] is this object; a negative number, an empty entry or
   * another point's entry gives 0.
   */
  public byte isValidInstNumber()
//## block BACServerAV.isValidInstNumber()
  {
    if (instanceNumber >= 0)
    {
      return (AV[instanceNumber] != this ? (byte)0 : (byte)1);
    }
    return 0;
  }

  /**
   * Maps a priority-slot name to its level and sends that slot's current value; in1 goes to level
   * 1 and so on up to in16 at level 16.
   */
  public void setPriorityIn(StrRef newPriorityRef)
//## block BACServerAV.setPriorityIn(StrRef)
  {
    // Matching is by reference, in the same way as the name checks in changed.
    if (newPriorityRef == KitConst.str8)
    {
      BACSvr.setAVPriority(instanceNumber, 1, in1);
    }
    else
    {
      if (newPriorityRef == KitConst.str9)
      {
        BACSvr.setAVPriority(instanceNumber, 2, in2);
      }
      else
      {
        if (newPriorityRef == KitConst.str10)
        {
          BACSvr.setAVPriority(instanceNumber, 3, in3);
        }
        else
        {
          if (newPriorityRef == KitConst.str11)
          {
            BACSvr.setAVPriority(instanceNumber, 4, in4);
          }
          else
          {
            if (newPriorityRef == KitConst.str12)
            {
              BACSvr.setAVPriority(instanceNumber, 5, in5);
            }
            else
            {
              if (newPriorityRef == KitConst.str13)
              {
                BACSvr.setAVPriority(instanceNumber, 6, in6);
              }
              else
              {
                if (newPriorityRef == KitConst.str14)
                {
                  BACSvr.setAVPriority(instanceNumber, 7, in7);
                }
                else
                {
                  if (newPriorityRef == KitConst.str15)
                  {
                    BACSvr.setAVPriority(instanceNumber, 8, in8);
                  }
                  else
                  {
                    if (newPriorityRef == KitConst.str16)
                    {
                      BACSvr.setAVPriority(instanceNumber, 9, in9);
                    }
                    else
                    {
                      if (newPriorityRef == KitConst.str17)
                      {
                        BACSvr.setAVPriority(instanceNumber, 10, in10);
                      }
                      else
                      {
                        if (newPriorityRef == KitConst.str18)
                        {
                          BACSvr.setAVPriority(instanceNumber, 11, in11);
                        }
                        else
                        {
                          if (newPriorityRef == KitConst.str19)
                          {
                            BACSvr.setAVPriority(instanceNumber, 12, in12);
                          }
                          else
                          {
                            if (newPriorityRef == KitConst.str20)
                            {
                              BACSvr.setAVPriority(instanceNumber, 13, in13);
                            }
                            else
                            {
                              if (newPriorityRef == KitConst.str21)
                              {
                                BACSvr.setAVPriority(instanceNumber, 14, in14);
                              }
                              else
                              {
                                if (newPriorityRef == KitConst.str22)
                                {
                                  BACSvr.setAVPriority(instanceNumber, 15, in15);
                                }
                                else
                                {
                                  if (newPriorityRef == KitConst.str23)
                                  {
                                    BACSvr.setAVPriority(instanceNumber, 16, in16);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Status is reset to 0 even when no name matched and nothing was sent.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
  }

  /**
   * Sends relinquishDefault to BACSvr without touching status or checking onPointUpdate.
   */
  public void writeDefault()
//## block BACServerAV.writeDefault()
  {
    BACSvr.setAVDefault(instanceNumber, relinquishDefault);
  }

//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

    public void _iInit()
    {
        // The base initializer runs before type is set, so the type assigned here is the one that
        // stays.
        super._iInit();
        type = KitConst.typeBACServerAV;

        // slot defaults
        out                = 0f;
        // The sixteen inputs start as NaN, while out and relinquishDefault start at 0.
        in1                = Float.NaN;
        in2                = Float.NaN;
        in3                = Float.NaN;
        in4                = Float.NaN;
        in5                = Float.NaN;
        in6                = Float.NaN;
        in7                = Float.NaN;
        in8                = Float.NaN;
        in9                = Float.NaN;
        in10               = Float.NaN;
        in11               = Float.NaN;
        in12               = Float.NaN;
        in13               = Float.NaN;
        in14               = Float.NaN;
        in15               = Float.NaN;
        in16               = Float.NaN;
        relinquishDefault  = 0f;
        outOfService       = 0;
    }

}
