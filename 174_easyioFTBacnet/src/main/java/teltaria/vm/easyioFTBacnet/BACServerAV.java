/*
 * Mirrors one analog-value object of the BACnet server (BACSvr) as a point with sixteen priority
 * inputs, a relinquish default and an out-of-service flag. Local slot edits go out through
 * changed(): once the configuration is valid and onPointUpdate is zero, it forwards the edited
 * input, default or flag to BACSvr, while edits to the slots named str9 or str10 re-register the
 * point instead. Server values come back through updatePoint(), which loads the object into
 * BACSvr.params_AV and copies each field into its slot only when the two differ. Registration
 * claims the entry AV[instanceNumber], and unregPoint releases the last entry that was claimed.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerAV extends BACSvrPoint
{

  /**
   * Present value reported by the server; in this class only updatePoint writes it.
   */
  public float out;
  /**
   * in1 to in16 hold priority levels 1 to 16; they start as NaN, and the Auto methods write NaN
   * back to them.
   */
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
  /**
   * Byte flag; any nonzero value is sent to the server as 1.
   */
  public byte outOfService;
  public byte ovr;
  public float level;


  /**
   * Sets priority level 1 through the in1 slot.
   */
  public void manualLifeSafety(float val)
  {
    setFloat(KitConst.slotBACServerAV_in1, val);
  }


  /**
   * Writes NaN to in1, the same value in1 holds after init.
   */
  public void manualLifeSafetyAuto()
  {
    setFloat(KitConst.slotBACServerAV_in1, Float.NaN);
  }


  /**
   * Sets priority level 8 through the in8 slot.
   */
  public void manualOperator(float val)
  {
    setFloat(KitConst.slotBACServerAV_in8, val);
  }


  public void manualOperatorAuto()
  {
    setFloat(KitConst.slotBACServerAV_in8, Float.NaN);
  }


  /**
   * Sets the lowest priority level, 16, through the in16 slot.
   */
  public void set(float val)
  {
    setFloat(KitConst.slotBACServerAV_in16, val);
  }


  public void changed(Slot slot)
  {
    super.changed(slot);

    // Nothing is forwarded until isConfigOk() reports a valid configuration.
    if(isConfigOk() != 0)
    {
      if( (slot.name == KitConst.str9) || (slot.name == KitConst.str10) )
      {
        // A successful registration returns at once; either way, no other branch runs for these
        // two slots.
        if( regPoint() != 0 ) return;
      }
      else if( ((slot.id & 0xff) >= (KitConst.slotBACServerAV_in1.id & 0xff)) && ((slot.id & 0xff) <= (KitConst.slotBACServerAV_in16.id & 0xff)) )
      {
        // Slots are matched on the low byte of their id, so any slot whose low byte lies between
        // in1's and in16's counts as an input. While onPointUpdate is nonzero, nothing is sent to
        // the server.
        if ( onPointUpdate == 0 ) setPriorityIn(slot);
      }
      else if ( slot.name == KitConst.str11 )          // relinquishDefault
      {
        if ( onPointUpdate == 0 )
        {
          // Sends the new default, then clears status to 0.
          BACSvr.setAVDefault(instanceNumber, relinquishDefault);
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        }
      }
      else if ( slot.name == KitConst.str12 )          // outOfService
      {
        if ( onPointUpdate == 0 )
        {
          // Reduces the byte to 0 or 1 before sending, so a stored 5 is sent as 1.
          BACSvr.setAVOutofService(instanceNumber, (outOfService!=0) ? 1 : 0);
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        }
      }
    }
  }


  public void updatePoint()
  {
    // Status is cleared before the fetch, so it stays 0 even when the fetch below fails.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);

    // A result of -1 leaves every slot unchanged; otherwise params_AV now holds the object's
    // values.
    if( BACSvr.getPointAV(instanceNumber)==-1 ) return;

    // While initObjName is 0, the server's object name overwrites objName whenever they differ,
    // and changed() is called directly for the name slot.
    if( initObjName == 0 )
    {
      StrRef name = BACSvr.params_AV.name;
      if ( Str_n.equals( Buf_n.toStr(objName, Sys.context), name, Sys.context) == 0 )
      {
        objName.copyFromStr(name);
        changed(KitConst.slotBACSvrPoint_objName);
      }
    }

    // Each slot is rewritten only when VmUtil.floatEQ reports a difference, so unchanged values
    // cause no slot write.
    if ( !VmUtil.floatEQ(BACSvr.params_AV.out, out) )
      setFloat(KitConst.slotBACServerAV_out, BACSvr.params_AV.out);

    if ( !VmUtil.floatEQ(BACSvr.params_AV.in1, in1) )
      setFloat(KitConst.slotBACServerAV_in1, BACSvr.params_AV.in1);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in2, in2) )
      setFloat(KitConst.slotBACServerAV_in2, BACSvr.params_AV.in2);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in3, in3) )
      setFloat(KitConst.slotBACServerAV_in3, BACSvr.params_AV.in3);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in4, in4) )
      setFloat(KitConst.slotBACServerAV_in4, BACSvr.params_AV.in4);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in5, in5) )
      setFloat(KitConst.slotBACServerAV_in5, BACSvr.params_AV.in5);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in6, in6) )
      setFloat(KitConst.slotBACServerAV_in6, BACSvr.params_AV.in6);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in7, in7) )
      setFloat(KitConst.slotBACServerAV_in7, BACSvr.params_AV.in7);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in8, in8) )
      setFloat(KitConst.slotBACServerAV_in8, BACSvr.params_AV.in8);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in9, in9) )
      setFloat(KitConst.slotBACServerAV_in9, BACSvr.params_AV.in9);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in10, in10) )
      setFloat(KitConst.slotBACServerAV_in10, BACSvr.params_AV.in10);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in11, in11) )
      setFloat(KitConst.slotBACServerAV_in11, BACSvr.params_AV.in11);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in12, in12) )
      setFloat(KitConst.slotBACServerAV_in12, BACSvr.params_AV.in12);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in13, in13) )
      setFloat(KitConst.slotBACServerAV_in13, BACSvr.params_AV.in13);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in14, in14) )
      setFloat(KitConst.slotBACServerAV_in14, BACSvr.params_AV.in14);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in15, in15) )
      setFloat(KitConst.slotBACServerAV_in15, BACSvr.params_AV.in15);
    if ( !VmUtil.floatEQ(BACSvr.params_AV.in16, in16) )
      setFloat(KitConst.slotBACServerAV_in16, BACSvr.params_AV.in16);

    if ( !VmUtil.floatEQ(BACSvr.params_AV.relDefault, relinquishDefault) )
      setFloat(KitConst.slotBACServerAV_relinquishDefault, BACSvr.params_AV.relDefault);

    // The server keeps outOfService as an int, so intToBool converts it to the byte form before
    // the comparison.
    byte boolVal = BACSvr.intToBool(BACSvr.params_AV.outOfService);
    if( boolVal!=outOfService )
      setBool(KitConst.slotBACServerAV_outOfService, boolVal);

    return;
  }


  /**
   * Claims AV[instanceNumber] for this point and returns 1 on success. An instance of -1 means the
   * point is unassigned: it frees the entry it held, fails with 0 and leaves status alone.
   */
  public byte regPoint()
  {
    if ( instanceNumber == -1 )
    {
      unregPoint();
      regPointFailed = 1;
      return 0;
    }

    // Releasing the old claim first lets a point re-register at its own number: a point holding
    // AV[5] frees it here, finds it null below and takes it again.
    unregPoint();

    if ( AV[instanceNumber] == null )
    {
      AV[instanceNumber] = this;
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      // Records the owned entry so unregPoint frees exactly that one, even after instanceNumber
      // changes.
      lastInstanceNumber = instanceNumber;
      regPointFailed = 0;
      return 1;
    }

    // Another point owns the entry: status becomes 2 with fault cause str7, and lastInstanceNumber
    // is set to -1 so a later unregPoint cannot clear the other point's entry.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    setFaultCause(KitConst.str7);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    lastInstanceNumber = -1;
    regPointFailed = 1;
    return 0;
  }


  public void unregPoint()
  {
    if ( lastInstanceNumber == -1 ) return;
    AV[lastInstanceNumber] = null;
    lastInstanceNumber = -1;
  }


  public int getBacPointType()
  {
    return 2;
  }


  /**
   * Returns 1 only when this point currently owns AV[instanceNumber]; a negative number returns 0
   * without reading the table.
   */
  public byte isValidInstNumber()
  {
    if( instanceNumber < 0 ) return 0;
    return ( AV[instanceNumber] == this ) ? (byte) 1 : (byte) 0;
  }


  /**
   * Matches the slot by identity to its priority number (in1 gives 1, in16 gives 16) and sends
   * that input's value. Any other slot sends nothing, but status is still reset to 0.
   */
  public void setPriorityIn(Slot slot)
  {
    if( slot == KitConst.slotBACServerAV_in1 )
      BACSvr.setAVPriority(instanceNumber, 1, in1);
    else if( slot == KitConst.slotBACServerAV_in2 )
      BACSvr.setAVPriority(instanceNumber, 2, in2);
    else if( slot == KitConst.slotBACServerAV_in3 )
      BACSvr.setAVPriority(instanceNumber, 3, in3);
    else if( slot == KitConst.slotBACServerAV_in4 )
      BACSvr.setAVPriority(instanceNumber, 4, in4);
    else if( slot == KitConst.slotBACServerAV_in5 )
      BACSvr.setAVPriority(instanceNumber, 5, in5);
    else if( slot == KitConst.slotBACServerAV_in6 )
      BACSvr.setAVPriority(instanceNumber, 6, in6);
    else if( slot == KitConst.slotBACServerAV_in7 )
      BACSvr.setAVPriority(instanceNumber, 7, in7);
    else if( slot == KitConst.slotBACServerAV_in8 )
      BACSvr.setAVPriority(instanceNumber, 8, in8);
    else if( slot == KitConst.slotBACServerAV_in9 )
      BACSvr.setAVPriority(instanceNumber, 9, in9);
    else if( slot == KitConst.slotBACServerAV_in10 )
      BACSvr.setAVPriority(instanceNumber, 10, in10);
    else if( slot == KitConst.slotBACServerAV_in11 )
      BACSvr.setAVPriority(instanceNumber, 11, in11);
    else if( slot == KitConst.slotBACServerAV_in12 )
      BACSvr.setAVPriority(instanceNumber, 12, in12);
    else if( slot == KitConst.slotBACServerAV_in13 )
      BACSvr.setAVPriority(instanceNumber, 13, in13);
    else if( slot == KitConst.slotBACServerAV_in14 )
      BACSvr.setAVPriority(instanceNumber, 14, in14);
    else if( slot == KitConst.slotBACServerAV_in15 )
      BACSvr.setAVPriority(instanceNumber, 15, in15);
    else if( slot == KitConst.slotBACServerAV_in16 )
      BACSvr.setAVPriority(instanceNumber, 16, in16);


    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
  }


  public void writeDefault()
  {
    BACSvr.setAVDefault(instanceNumber, relinquishDefault);
  }


  /**
   * Builds str13 followed by the decimal instance number in the reused tempName buffer, so
   * instance 12 yields str13 then "12". Each call overwrites the result of the previous one.
   */
  public Buf getDefaultName()
  {
    tempName.clear();
    tempName.concat(KitConst.str13);
    tempName.concat(Sys_n.intStr(instanceNumber, Sys.context));
    return tempName;
  }


  /**
   * Pushes all sixteen levels and then the default without passing through changed(), so neither
   * isConfigOk nor onPointUpdate is checked here.
   */
  public void writeAllIn()
  {
    setPriorityIn(KitConst.slotBACServerAV_in1);
    setPriorityIn(KitConst.slotBACServerAV_in2);
    setPriorityIn(KitConst.slotBACServerAV_in3);
    setPriorityIn(KitConst.slotBACServerAV_in4);
    setPriorityIn(KitConst.slotBACServerAV_in5);
    setPriorityIn(KitConst.slotBACServerAV_in6);
    setPriorityIn(KitConst.slotBACServerAV_in7);
    setPriorityIn(KitConst.slotBACServerAV_in8);
    setPriorityIn(KitConst.slotBACServerAV_in9);
    setPriorityIn(KitConst.slotBACServerAV_in10);
    setPriorityIn(KitConst.slotBACServerAV_in11);
    setPriorityIn(KitConst.slotBACServerAV_in12);
    setPriorityIn(KitConst.slotBACServerAV_in13);
    setPriorityIn(KitConst.slotBACServerAV_in14);
    setPriorityIn(KitConst.slotBACServerAV_in15);
    setPriorityIn(KitConst.slotBACServerAV_in16);
    writeDefault();
  }


  public void _iInit()
  { 
    super._iInit();
    // Type is assigned after super._iInit(), so this class's value is the one kept.
    type = KitConst.typeBACServerAV;

    out = 0;
    in1 = Float.NaN;
    in2 = Float.NaN;
    in3 = Float.NaN;
    in4 = Float.NaN;
    in5 = Float.NaN;
    in6 = Float.NaN;
    in7 = Float.NaN;
    in8 = Float.NaN;
    in9 = Float.NaN;
    in10 = Float.NaN;
    in11 = Float.NaN;
    in12 = Float.NaN;
    in13 = Float.NaN;
    in14 = Float.NaN;
    in15 = Float.NaN;
    in16 = Float.NaN;
    relinquishDefault = 0;
    outOfService = 0;
  }




}
