/*
 * Keeps one point of the BACSvr server in step with this component. Edits to slots are sent to the
 * server, and updatePoint copies the server's values back into the slots. The sixteen in slots
 * each hold 0, 1 or 2, and setPriorityIn sends one of them at the priority equal to its index.
 * regPoint claims the BV entry at instanceNumber and records it in lastInstanceNumber, and
 * unregPoint frees that recorded entry, so the two must stay paired when the instance number
 * moves. In changed, the writes for inputs, relinquishDefault and outOfService are held back while
 * super.onPointUpdate is nonzero.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public
class BACServerBV extends BACSvrPoint

{
  //io
  public byte out;
  //config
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
   * Any nonzero value counts as true: changed and writeDefault both turn it into 1 before calling
   * the server.
   */
  public byte relinquishDefault;
  public byte outOfService;
  //status
  public int value;
  
  ////////////////////////////////////////////////////////////////
  // manualLifeSafety()
  ////////////////////////////////////////////////////////////////
  public  void manualLifeSafety(byte val)
  {
    // Writes in1, which setPriorityIn reads for priority 1. Any value other than 0 or 2 is later
    // sent as 1.
    setBool(KitConst.slotBACServerBV_in1, val);
  } 

  ////////////////////////////////////////////////////////////////
  // manualLifeSafetyAuto()
  ////////////////////////////////////////////////////////////////
  public  void manualLifeSafetyAuto()
  {
    // setPriorityIn passes 2 through unchanged, unlike other nonzero values, which become 1.
    // _iInit starts every input at 2.
    setBool(KitConst.slotBACServerBV_in1, (byte)2);
  } 

  ////////////////////////////////////////////////////////////////
  // manualOperator()
  ////////////////////////////////////////////////////////////////
  public  void manualOperator(byte val)
  {
    // Same as manualLifeSafety but on in8, which setPriorityIn reads for priority 8.
    setBool(KitConst.slotBACServerBV_in8, val);
  } 

  ////////////////////////////////////////////////////////////////
  // manualOperatorAuto()
  ////////////////////////////////////////////////////////////////
  public  void manualOperatorAuto()
  {
    setBool(KitConst.slotBACServerBV_in8, (byte)2);
  } 

  ////////////////////////////////////////////////////////////////
  // set()
  ////////////////////////////////////////////////////////////////
  public  void set(byte val)
  {
    // in16 is the input setPriorityIn reads for priority 16, the last one it matches.
    setBool(KitConst.slotBACServerBV_in16, val);
  } 

  ////////////////////////////////////////////////////////////////
  // changed
  ////////////////////////////////////////////////////////////////
  public void changed(Slot slot)
  {
    super.changed(slot);

    // While isConfigOk reports 0, slot edits change only the fields: nothing is registered or sent
    // to the server.
    if(isConfigOk() == 0) return;

    if(slot.name == KitConst.str24 || slot.name == KitConst.str25)
    {
      // Either of these two slots re-registers the point, which frees the old BV entry before
      // claiming the new one.
      regPoint();
    }
    
    else if(Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0)  //change Input Value
    {
      // Skipped while super.onPointUpdate is nonzero, so the slot keeps its new value and the
      // server is not called.
      if(super.onPointUpdate == 0)
      {
        // setPriorityIn returns without acting for any name outside its sixteen matches, so a
        // prefix match on some other slot sends nothing.
        setPriorityIn(slot.name);
      }
    }
    
    else if(slot.name == KitConst.str27)  //change relinquishDefault
    {
      if(super.onPointUpdate == 0)
      {
        // Collapses any nonzero byte to 1, so 2 becomes 1 and the server call receives only 0 or
        // 1.
        int val = relinquishDefault != 0 ? 1 : 0;

        BACSvr.setBVDefault(super.instanceNumber, val);

        // The status goes back to 0 after each write of the default to the server.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      }
    }
    
    else if(slot.name == KitConst.str28)  //change Out of Services
    {
      if(super.onPointUpdate == 0)
      {
        // Same 0-or-1 conversion as relinquishDefault above, with the status reset to 0 after the
        // call.
        int val = outOfService != 0 ? 1 : 0;

        BACSvr.setBVOutofService(super.instanceNumber, val);

        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      }
    }
  }

  ////////////////////////////////////////////////////////////////
  // updatePoint
  ////////////////////////////////////////////////////////////////
  public void updatePoint()
  {
      // The status is cleared before the lookup, so it reads 0 even when getPointBV returns -1 and
      // no slot is refreshed.
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);

    if(BACSvr.getPointBV(super.instanceNumber) == -1) return;
    
    // The server's name overwrites objName only while initObjName is 0, and only when the text
    // differs. changed is then called on the objName slot.
    if(super.initObjName == 0)
    {
      StrRef newName = BACSvr.params_BV.name;

      if(Str_n.equals(Buf_n.toStr(super.objName, Sys.context), newName, Sys.context) == 0)
      {
        super.objName.copyFromStr(newName);

        changed(KitConst.slotBACSvrPoint_objName);
      }
    }

    // Every field is read from BACSvr.params_BV only after getPointBV has returned something other
    // than -1. intToBool turns each one into the byte form the slots hold.
    byte newout       = BACSvr.intToBool(BACSvr.params_BV.out);

    byte newin1       = BACSvr.intToBool(BACSvr.params_BV.in1);
    byte newin2       = BACSvr.intToBool(BACSvr.params_BV.in2);
    byte newin3       = BACSvr.intToBool(BACSvr.params_BV.in3);
    byte newin4       = BACSvr.intToBool(BACSvr.params_BV.in4);
    byte newin5       = BACSvr.intToBool(BACSvr.params_BV.in5);
    byte newin6       = BACSvr.intToBool(BACSvr.params_BV.in6);
    byte newin7       = BACSvr.intToBool(BACSvr.params_BV.in7);
    byte newin8       = BACSvr.intToBool(BACSvr.params_BV.in8);
    byte newin9       = BACSvr.intToBool(BACSvr.params_BV.in9);
    byte newin10      = BACSvr.intToBool(BACSvr.params_BV.in10);
    byte newin11      = BACSvr.intToBool(BACSvr.params_BV.in11);
    byte newin12      = BACSvr.intToBool(BACSvr.params_BV.in12);
    byte newin13      = BACSvr.intToBool(BACSvr.params_BV.in13);
    byte newin14      = BACSvr.intToBool(BACSvr.params_BV.in14);
    byte newin15      = BACSvr.intToBool(BACSvr.params_BV.in15);
    byte newin16      = BACSvr.intToBool(BACSvr.params_BV.in16);
  
    byte newrelinquishDefault = BACSvr.intToBool(BACSvr.params_BV.relDefault);
    byte newoutOfService      = BACSvr.intToBool(BACSvr.params_BV.outOfService);

    // A slot is written only when its value differs, so an unchanged server value leads to no
    // setBool call.
    if(newout != out)                 setBool(KitConst.slotBACServerBV_out, newout);
  
    if(newin1 != in1)                 setBool(KitConst.slotBACServerBV_in1, newin1);
    if(newin2 != in2)                 setBool(KitConst.slotBACServerBV_in2, newin2);
    if(newin3 != in3)                 setBool(KitConst.slotBACServerBV_in3, newin3);
    if(newin4 != in4)                 setBool(KitConst.slotBACServerBV_in4, newin4);
    if(newin5 != in5)                 setBool(KitConst.slotBACServerBV_in5, newin5);
    if(newin6 != in6)                 setBool(KitConst.slotBACServerBV_in6, newin6);
    if(newin7 != in7)                 setBool(KitConst.slotBACServerBV_in7, newin7);
    if(newin8 != in8)                 setBool(KitConst.slotBACServerBV_in8, newin8);
    if(newin9 != in9)                 setBool(KitConst.slotBACServerBV_in9, newin9);
    if(newin10 != in10)               setBool(KitConst.slotBACServerBV_in10, newin10);
    if(newin11 != in11)               setBool(KitConst.slotBACServerBV_in11, newin11);
    if(newin12 != in12)               setBool(KitConst.slotBACServerBV_in12, newin12);
    if(newin13 != in13)               setBool(KitConst.slotBACServerBV_in13, newin13);
    if(newin14 != in14)               setBool(KitConst.slotBACServerBV_in14, newin14);
    if(newin15 != in15)               setBool(KitConst.slotBACServerBV_in15, newin15);
    if(newin16 != in16)               setBool(KitConst.slotBACServerBV_in16, newin16);
  
    if(newrelinquishDefault != relinquishDefault) setBool(KitConst.slotBACServerBV_relinquishDefault, newrelinquishDefault);
    if(newoutOfService != outOfService)           setBool(KitConst.slotBACServerBV_outOfService, newoutOfService);
  }

  ////////////////////////////////////////////////////////////////
  // regPoint
  ////////////////////////////////////////////////////////////////
  public byte regPoint()
  {
    // An instance number of -1 cannot register. The method clears lastInstanceNumber, flags the
    // failure and returns 0 without touching BV or the status.
    if(instanceNumber == -1)
    {
      lastInstanceNumber = -1;
      
      regPointFailed = 1;
  
      return 0;
    }

    // Freeing the previous entry first matters when the number is unchanged. Re-registering at 5
    // clears BV[5], so the check below does not find this same point and fail.
    unregPoint();

    // Another point holds this index: the status becomes 2 with fault cause str7 and 0 is
    // returned. lastInstanceNumber is left at -1, so a later unregPoint cannot free the other
    // point's entry.
    if(BV[instanceNumber] != null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str7);

      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    
      lastInstanceNumber = -1;

      regPointFailed = 1;

      return 0;
    }

    // Recording the index in lastInstanceNumber lets unregPoint find it after instanceNumber
    // changes. For example, moving from 5 to 7 frees BV[5] and then claims BV[7].
    BV[instanceNumber] = this;

    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);

    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

    lastInstanceNumber = instanceNumber;

    regPointFailed     = 0;

    return 1;
  }

  ////////////////////////////////////////////////////////////////
  // unregPoint()
  ////////////////////////////////////////////////////////////////
  public void unregPoint()
  {
    // -1 means no entry is held, so calling this twice, or before any registration, does nothing.
    if(lastInstanceNumber != -1)
    {
      BV[lastInstanceNumber] = null;

      lastInstanceNumber = -1;
    }
  }

  ////////////////////////////////////////////////////////////////
  // getBacPointType()
  ////////////////////////////////////////////////////////////////
  public int getBacPointType()
  {
    return 1;
  }

  ////////////////////////////////////////////////////////////////
  // isValidInstNumber()
  ////////////////////////////////////////////////////////////////
  public byte isValidInstNumber()
  {
    // Returns 1 only when instanceNumber is non-negative and BV at that index is this very point.
    // A point that lost a collision in regPoint gets 0.
    if(instanceNumber >= 0)
    {
      return BV[instanceNumber] != this ? (byte)0 : (byte)1;
    }

    return 0;
  }

  ////////////////////////////////////////////////////////////////
  // setPriorityIn()
  ////////////////////////////////////////////////////////////////
  public void setPriorityIn(StrRef name)
  {
    // Both values stay 0 only until a name matches. Names outside the sixteen return early without
    // calling the server.
    int priority = 0;
    int local_in = 0;

    if(name == KitConst.str8)
    {
      priority = 1;
      
      // Each branch maps the byte the same way: 2 stays 2, any other nonzero value becomes 1, and
      // 0 stays 0. For example, in1 = 5 sends 1 at priority 1.
      local_in = in1 == 2 ? 2 : in1 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str9) 
    {
      priority = 2;
      
      local_in = in2 == 2 ? 2 : in2 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str10) 
    {
      priority = 3;
      
      local_in = in3 == 2 ? 2 : in3 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str11) 
    {
      priority = 4;
      
      local_in = in4 == 2 ? 2 : in4 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str12) 
    {
      priority = 5;
      
      local_in = in5 == 2 ? 2 : in5 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str13) 
    {
      priority = 6;
      
      local_in = in6 == 2 ? 2 : in6 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str14) 
    {
      priority = 7;
      
      local_in = in7 == 2 ? 2 : in7 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str15) 
    {
      priority = 8;
      
      local_in = in8 == 2 ? 2 : in8 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str16) 
    {
      priority = 9;
      
      local_in = in9 == 2 ? 2 : in9 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str17) 
    {
      priority = 10;
      
      local_in = in10 == 2 ? 2 : in10 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str18) 
    {
      priority = 11;
      
      local_in = in11 == 2 ? 2 : in11 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str19) 
    {
      priority = 12;
      
      local_in = in12 == 2 ? 2 : in12 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str20) 
    {
      priority = 13;
      
      local_in = in13 == 2 ? 2 : in13 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str21) 
    {
      priority = 14;
      
      local_in = in14 == 2 ? 2 : in14 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str22) 
    {
      priority = 15;
      
      local_in = in15 == 2 ? 2 : in15 != 0 ? 1 : 0;
    }
    
    else if(name == KitConst.str23) 
    {
      priority = 16;
      
      local_in = in16 == 2 ? 2 : in16 != 0 ? 1 : 0;
    }
    
    else return;

    // One priority and value pair is sent per call for this instance number, and the status is
    // reset to 0 afterwards.
    BACSvr.setBVPriority(super.instanceNumber, priority, local_in);

    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
  }
  
  ////////////////////////////////////////////////////////////////
  // writeDefault()
  ////////////////////////////////////////////////////////////////
  public void writeDefault()
  {
    // Sends the current relinquishDefault as 0 or 1, the same conversion changed uses, but leaves
    // the status untouched.
    BACSvr.setBVDefault(super.instanceNumber, relinquishDefault != 0 ? 1 : 0);
  }

  ////////////////////////////////////////////////////////////////
  // getDefaultName()
  ////////////////////////////////////////////////////////////////
  public Buf getDefaultName() 
  { 
    // tempName is one shared buffer that is cleared and refilled on each call, so an earlier
    // result held by a caller is overwritten. For example, instanceNumber 3 yields str30 followed
    // by "3".
    tempName.clear();

    tempName.concat(KitConst.str30);

    tempName.concat(Sys_n.intStr(instanceNumber, Sys.context));

    return tempName;
  }   

  ////////////////////////////////////////////////////////////////
  // iInit()
  ////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();

    // type is assigned after super._iInit, so this subclass's value is the one that remains.
    type = KitConst.typeBACServerBV;

    out            = 0;

    // Each input starts at 2, the value setPriorityIn passes through unchanged.
    in1            = 2;
    in2            = 2;
    in3            = 2;
    in4            = 2;
    in5            = 2;
    in6            = 2;
    in7            = 2;
    in8            = 2;
    in9            = 2;
    in10           = 2;
    in11           = 2;
    in12           = 2;
    in13           = 2;
    in14           = 2;
    in15           = 2;
    in16           = 2;

    relinquishDefault = 0;
    outOfService      = 0;
  }
}
