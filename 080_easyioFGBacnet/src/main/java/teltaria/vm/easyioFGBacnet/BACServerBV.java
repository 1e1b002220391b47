/*
 * Mirrors one BV object of the server driven through BACSvr as slots: an output, sixteen priority
 * inputs, a relinquish default and an out-of-service flag. Slot edits flow outward through
 * changed, which forwards priority, default and out-of-service writes to BACSvr. updatePoint pulls
 * the server's values back in through the shared BACSvr.params_BV record and writes only the slots
 * that differ. regPoint claims this object's entry in the BV table under instanceNumber and
 * releases its earlier entry, and it claims an entry only while that entry is empty. Nothing is
 * forwarded until isConfigOk reports nonzero.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class BACServerBV
  extends BACSvrPoint
{
  public byte out;
  /**
   * Each inN holds 0, nonzero or 2. setPriorityIn passes 2 on as a third value of its own instead
   * of folding it into true.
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
  public byte relinquishDefault;
  public byte outOfService;
  public int value;
  
  public void manualLifeSafety(byte in)
  {
    // Writes the in1 slot, which setPriorityIn maps to priority 1.
    setBool(KitConst.slotBACServerBV_in1, in);
  }
  
  public void manualOperator(byte in)
  {
    // Writes the in8 slot, which setPriorityIn maps to priority 8.
    setBool(KitConst.slotBACServerBV_in8, in);
  }
  
  public void set(byte in)
  {
    // Writes the in16 slot, which setPriorityIn maps to priority 16.
    setBool(KitConst.slotBACServerBV_in16, in);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // While isConfigOk reports 0, edits stay in the slots and nothing below reaches BACSvr or the
    // BV table.
    if (isConfigOk() == 0) {
      return;
    }
    // A change to either str24 or str25 re-registers the point, which may move it to another BV
    // table entry.
    if ((slot.name == KitConst.str24) || (slot.name == KitConst.str25))
    {
      regPoint();
    }
    else if (Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0)
    {
      // While onPointUpdate is nonzero, the change stays in the slot and is not written to BACSvr.
      if (onPointUpdate != 0) {
        return;
      }
      setPriorityIn(slot.name);
    }
    else if (slot.name == KitConst.str27)
    {
      if (onPointUpdate != 0) {
        return;
      }
      // Sends relinquishDefault as 0 or 1, then clears status to 0.
      BACSvr.setBVDefault(instanceNumber, relinquishDefault != 0 ? 1 : 0);
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    }
    else if (slot.name == KitConst.str28)
    {
      if (onPointUpdate != 0) {
        return;
      }
      BACSvr.setBVOutofService(instanceNumber, outOfService != 0 ? 1 : 0);
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    }
  }
  
  public void updatePoint()
  {
    // Status is cleared before the read, so it ends at 0 even when getPointBV returns -1 and no
    // slot changes.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    // Any result other than -1 is taken as success, after which the values are read from the
    // shared BACSvr.params_BV record.
    if (BACSvr.getPointBV(instanceNumber) != -1)
    {
      // The server's name replaces objName only while initObjName is 0.
      if (initObjName == 0)
      {
        objName.copyFromStr(BACSvr.params_BV.name);
        changed(KitConst.slotBACSvrPoint_objName);
      }
      // Each server value is converted with intToBool before it is compared with its slot.
      byte v_out = BACSvr.intToBool(BACSvr.params_BV.out);
      byte v_in1 = BACSvr.intToBool(BACSvr.params_BV.in1);
      byte v_in2 = BACSvr.intToBool(BACSvr.params_BV.in2);
      byte v_in3 = BACSvr.intToBool(BACSvr.params_BV.in3);
      byte v_in4 = BACSvr.intToBool(BACSvr.params_BV.in4);
      byte v_in5 = BACSvr.intToBool(BACSvr.params_BV.in5);
      byte v_in6 = BACSvr.intToBool(BACSvr.params_BV.in6);
      byte v_in7 = BACSvr.intToBool(BACSvr.params_BV.in7);
      byte v_in8 = BACSvr.intToBool(BACSvr.params_BV.in8);
      byte v_in9 = BACSvr.intToBool(BACSvr.params_BV.in9);
      byte v_in10 = BACSvr.intToBool(BACSvr.params_BV.in10);
      byte v_in11 = BACSvr.intToBool(BACSvr.params_BV.in11);
      byte v_in12 = BACSvr.intToBool(BACSvr.params_BV.in12);
      byte v_in13 = BACSvr.intToBool(BACSvr.params_BV.in13);
      byte v_in14 = BACSvr.intToBool(BACSvr.params_BV.in14);
      byte v_in15 = BACSvr.intToBool(BACSvr.params_BV.in15);
      byte v_in16 = BACSvr.intToBool(BACSvr.params_BV.in16);
      byte v_relDefault = BACSvr.intToBool(BACSvr.params_BV.relDefault);
      byte v_outOfService = BACSvr.intToBool(BACSvr.params_BV.outOfService);
      // Only slots whose value differs are written, so unchanged values cause no setBool call.
      if (v_out != out) {
        setBool(KitConst.slotBACServerBV_out, v_out);
      }
      if (v_in1 != in1) {
        setBool(KitConst.slotBACServerBV_in1, v_in1);
      }
      if (v_in2 != in2) {
        setBool(KitConst.slotBACServerBV_in2, v_in2);
      }
      if (v_in3 != in3) {
        setBool(KitConst.slotBACServerBV_in3, v_in3);
      }
      if (v_in4 != in4) {
        setBool(KitConst.slotBACServerBV_in4, v_in4);
      }
      if (v_in5 != in5) {
        setBool(KitConst.slotBACServerBV_in5, v_in5);
      }
      if (v_in6 != in6) {
        setBool(KitConst.slotBACServerBV_in6, v_in6);
      }
      if (v_in7 != in7) {
        setBool(KitConst.slotBACServerBV_in7, v_in7);
      }
      if (v_in8 != in8) {
        setBool(KitConst.slotBACServerBV_in8, v_in8);
      }
      if (v_in9 != in9) {
        setBool(KitConst.slotBACServerBV_in9, v_in9);
      }
      if (v_in10 != in10) {
        setBool(KitConst.slotBACServerBV_in10, v_in10);
      }
      if (v_in11 != in11) {
        setBool(KitConst.slotBACServerBV_in11, v_in11);
      }
      if (v_in12 != in12) {
        setBool(KitConst.slotBACServerBV_in12, v_in12);
      }
      if (v_in13 != in13) {
        setBool(KitConst.slotBACServerBV_in13, v_in13);
      }
      if (v_in14 != in14) {
        setBool(KitConst.slotBACServerBV_in14, v_in14);
      }
      if (v_in15 != in15) {
        setBool(KitConst.slotBACServerBV_in15, v_in15);
      }
      if (v_in16 != in16) {
        setBool(KitConst.slotBACServerBV_in16, v_in16);
      }
      if (v_relDefault != relinquishDefault) {
        setBool(KitConst.slotBACServerBV_relinquishDefault, v_relDefault);
      }
      if (v_outOfService != outOfService) {
        setBool(KitConst.slotBACServerBV_outOfService, v_outOfService);
      }
    }
  }
  
  public void updateObjName()
  {
    // Takes the name from BACSvr, passing 1 as the second argument, and signals objName as
    // changed.
    objName.copyFromStr(BACSvr.getObjName(instanceNumber, 1));
    changed(KitConst.slotBACSvrPoint_objName);
  }
  
  public byte regPoint()
  {
    if (instanceNumber != -1)
    {
      // Releasing the previous entry first lets a point re-register under the same number. With
      // lastInstanceNumber and instanceNumber both 5, entry 5 is cleared and then claimed again.
      unregPoint();
      if (BV[instanceNumber] == null)
      {
        BV[instanceNumber] = this;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return 1;
      }
      // The entry belongs to another object, so status becomes 2, faultCause becomes str7 and the
      // point stays unregistered.
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }
    // An instanceNumber of -1 fails without touching status or faultCause.
    lastInstanceNumber = -1;
    regPointFailed = 1;
    return 0;
  }
  
  public void unregPoint()
  {
    // lastInstanceNumber is -1 whenever this object holds no entry, so a second call clears
    // nothing.
    if (lastInstanceNumber != -1)
    {
      BV[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }
  
  public int getBacPointType()
  {
    return 1;
  }
  
  public byte isValidInstNumber()
  {
    // Valid only when the number is nonnegative and the table entry at that index is this object;
    // another occupant gives 0.
    if (instanceNumber >= 0)
    {
      if (BV[instanceNumber] != this) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public void setPriorityIn(StrRef slot)
  {
    // map the changed inN slot to its priority level and value
    int priValue = 0;
    int priority = 0;
    // str8 through str23 map in order to in1 through in16 and to priorities 1 through 16. For
    // example, a change to str10 with in3 = 5 sends priority 3 with value 1, and with in3 = 2 it
    // sends value 2.
    if (slot == KitConst.str8)
    {
      if (in1 == 2) {
        priValue = 2;
      } else {
        priValue = in1 != 0 ? 1 : 0;
      }
      priority = 1;
    }
    else if (slot == KitConst.str9)
    {
      if (in2 == 2) {
        priValue = 2;
      } else {
        priValue = in2 != 0 ? 1 : 0;
      }
      priority = 2;
    }
    else if (slot == KitConst.str10)
    {
      if (in3 == 2) {
        priValue = 2;
      } else {
        priValue = in3 != 0 ? 1 : 0;
      }
      priority = 3;
    }
    else if (slot == KitConst.str11)
    {
      if (in4 == 2) {
        priValue = 2;
      } else {
        priValue = in4 != 0 ? 1 : 0;
      }
      priority = 4;
    }
    else if (slot == KitConst.str12)
    {
      if (in5 == 2) {
        priValue = 2;
      } else {
        priValue = in5 != 0 ? 1 : 0;
      }
      priority = 5;
    }
    else if (slot == KitConst.str13)
    {
      if (in6 == 2) {
        priValue = 2;
      } else {
        priValue = in6 != 0 ? 1 : 0;
      }
      priority = 6;
    }
    else if (slot == KitConst.str14)
    {
      if (in7 == 2) {
        priValue = 2;
      } else {
        priValue = in7 != 0 ? 1 : 0;
      }
      priority = 7;
    }
    else if (slot == KitConst.str15)
    {
      if (in8 == 2) {
        priValue = 2;
      } else {
        priValue = in8 != 0 ? 1 : 0;
      }
      priority = 8;
    }
    else if (slot == KitConst.str16)
    {
      if (in9 == 2) {
        priValue = 2;
      } else {
        priValue = in9 != 0 ? 1 : 0;
      }
      priority = 9;
    }
    else if (slot == KitConst.str17)
    {
      if (in10 == 2) {
        priValue = 2;
      } else {
        priValue = in10 != 0 ? 1 : 0;
      }
      priority = 10;
    }
    else if (slot == KitConst.str18)
    {
      if (in11 == 2) {
        priValue = 2;
      } else {
        priValue = in11 != 0 ? 1 : 0;
      }
      priority = 11;
    }
    else if (slot == KitConst.str19)
    {
      if (in12 == 2) {
        priValue = 2;
      } else {
        priValue = in12 != 0 ? 1 : 0;
      }
      priority = 12;
    }
    else if (slot == KitConst.str20)
    {
      if (in13 == 2) {
        priValue = 2;
      } else {
        priValue = in13 != 0 ? 1 : 0;
      }
      priority = 13;
    }
    else if (slot == KitConst.str21)
    {
      if (in14 == 2) {
        priValue = 2;
      } else {
        priValue = in14 != 0 ? 1 : 0;
      }
      priority = 14;
    }
    else if (slot == KitConst.str22)
    {
      if (in15 == 2) {
        priValue = 2;
      } else {
        priValue = in15 != 0 ? 1 : 0;
      }
      priority = 15;
    }
    else if (slot == KitConst.str23)
    {
      if (in16 == 2) {
        priValue = 2;
      } else {
        priValue = in16 != 0 ? 1 : 0;
      }
      priority = 16;
    }
    else
    {
      // Any other name returns without touching BACSvr or status.
      return;
    }
    BACSvr.setBVPriority(instanceNumber, priority, priValue);
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
  }
  
  public void writeDefault()
  {
    // Unlike the str27 path in changed, this writes no status.
    BACSvr.setBVDefault(instanceNumber, relinquishDefault != 0 ? 1 : 0);
  }
  
  public void _iInit()
  {
    super._iInit();
    
    this.type = KitConst.typeBACServerBV;
    
    this.out = 0;
    // Every priority input starts at 2, while out, relinquishDefault and outOfService start at 0.
    this.in1 = 2;
    this.in2 = 2;
    this.in3 = 2;
    this.in4 = 2;
    this.in5 = 2;
    this.in6 = 2;
    this.in7 = 2;
    this.in8 = 2;
    this.in9 = 2;
    this.in10 = 2;
    this.in11 = 2;
    this.in12 = 2;
    this.in13 = 2;
    this.in14 = 2;
    this.in15 = 2;
    this.in16 = 2;
    this.relinquishDefault = 0;
    this.outOfService = 0;
  }
}
