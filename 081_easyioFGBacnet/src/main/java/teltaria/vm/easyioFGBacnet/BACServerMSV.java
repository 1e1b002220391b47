/*
 * Two directions of sync meet here. changed() pushes local slot edits to BACSvr, and updatePoint
 * pulls BACSvr.params_MSV back into the slots and recomputes level and ovr. The config of maxState
 * and stateText is pushed through setMSVConfig once per init state, tracked by isInitState and by
 * lastSetMsvTick against BACServerNetwork's disable and object-id ticks. Registration claims the
 * static BACSvrPoint.MSV entry at instanceNumber, and regPoint, unregPoint and isValidInstNumber
 * keep that table consistent with lastInstanceNumber. updateOutStr derives outStr from stateText
 * and out.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

/**
 * Multi-state value point on the BACnet server side. It mirrors out, the 16 priority inputs, the
 * relinquish default, outOfService, maxState and stateText with the BACSvr entry at
 * instanceNumber. It also derives level, ovr and outStr locally.
 */
public class BACServerMSV extends BACSvrPoint {
  public int out;
  public Buf outStr = new Buf();
  public int in1;
  public int in2;
  public int in3;
  public int in4;
  public int in5;
  public int in6;
  public int in7;
  public int in8;
  public int in9;
  public int in10;
  public int in11;
  public int in12;
  public int in13;
  public int in14;
  public int in15;
  public int in16;
  public int relinquishDefault;
  public byte outOfService;
  public byte ovr;
  public float level;
  public int maxState;
  public Buf stateText = new Buf();
  
  /**
   * 0 means the next updatePoint must push the config. updatePoint sets it to 1 right after
   * setMSVConfig.
   */
  public byte isInitState;
  
  /**
   * The Sys_n tick of the last setMSVConfig, or -1 before the first one.
   */
  public long lastSetMsvTick;
  
  /**
   * Writes in1, the highest priority. manualLifeSafetyAuto writes 0, which the level logic treats
   * as inactive.
   */
  public void manualLifeSafety(int value) {
    this.setInt(KitConst.slotBACServerMSV_in1, value);
  }
  
  public void manualLifeSafetyAuto() {
    this.setInt(KitConst.slotBACServerMSV_in1, 0);
  }
  
  /**
   * Writes in8. Writing 0 releases it in the same way.
   */
  public void manualOperator(int value) {
    this.setInt(KitConst.slotBACServerMSV_in8, value);
  }
  
  public void manualOperatorAuto() {
    this.setInt(KitConst.slotBACServerMSV_in8, 0);
  }
  
  /**
   * Writes in16, the lowest priority.
   */
  public void set(int value) {
    this.setInt(KitConst.slotBACServerMSV_in16, value);
  }

  public void changed(Slot slot) {
    // The inherited handling runs before any of the branches below.
    super.changed(slot);
    
    // No value reaches BACSvr until isConfigOk reports nonzero.
    if (isConfigOk() != 0) {
      // Slot names are compared by identity with the KitConst constants, not by content. The slots
      // named by str26 and str27 re-run registration, which frees the old entry and claims the new
      // one.
      if ((((slot.name == KitConst.str26) ? 1 : 0) != 0) || (((slot.name == KitConst.str27) ? 1 : 0) != 0)) {
        regPoint();
      }
      else if (Str_n.startsWith(slot.name, KitConst.str25, Sys.context) != 0) {
        if (this.onPointUpdate == 0) {
          // Any slot whose name starts with str25 is treated as a priority input, and
          // setPriorityIn picks the priority from the exact name.
          this.setPriorityIn(slot.name);
        }
      }
      else if (slot.name == KitConst.str28) {
        if (this.onPointUpdate == 0) {
          // relinquishDefault is pushed first, then status is cleared.
          this.writeDefault();
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        }
      }
      else if (slot.name == KitConst.str29) {
        if (this.onPointUpdate == 0) {
          // The bool slot is sent to BACSvr as 1 or 0.
          BACSvr.setMSVOutofService(this.instanceNumber, (this.outOfService != 0) ? 1 : 0);
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        }
      }
      else if (slot.name == KitConst.str34) {
        // Only outStr is recomputed; nothing is sent to BACSvr.
        this.updateOutStr();
      }
      else if ((((slot.name == KitConst.str35) ? 1 : 0) != 0) || (((slot.name == KitConst.str36) ? 1 : 0) != 0)) {
        if (this.onPointUpdate == 0) {
          // The config is pushed only outside a point update, but outStr is rebuilt in both cases.
          this.setMSVConfig();
        }
        this.updateOutStr();
      }
    }
    
    // This runs even when isConfigOk() returns 0.
    if ((((slot.name == KitConst.str37) ? 1 : 0) != 0) && ((this.status == 0) ? 0 : 1) != 0) {
      // A nonzero status here forces the next updatePoint to push the config again.
      this.isInitState = 0;
    }
  }
  
  public void updatePoint() {
    // Numbers at or above svrCount_MSV make the whole update a no-op.
    if (isValidMaxInstance(this.instanceNumber) == 0) {
      return;
    }
    
    // If the network was disabled or its object id changed after the last setMSVConfig, the config
    // must be pushed again. While the network is still disabled, the whole update is skipped.
    if (
        (((this.lastSetMsvTick < BACServerNetwork.net.lastDisabledTick) ? 1 : 0) != 0) || 
        (((this.lastSetMsvTick < BACServerNetwork.net.lastObjIdChangedTick) ? 1 : 0) != 0)) {
      // While the network is disabled, nothing is pushed or pulled, and isInitState keeps its
      // value.
      if(BACServerNetwork.net.enable == 0) {
        return;
      }
      // Resetting isInitState makes the block below push the config again and refresh
      // lastSetMsvTick.
      isInitState = 0;
    }
    
    // The config is pushed only once per init state. Line 116 and changed() on str35 with a
    // nonzero status reset it.
    if (isInitState == 0) {
      this.setMSVConfig();
      isInitState = 1;
    }
    
    // status is cleared on every update that gets this far, even when getPointMSV then reports -1.
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    
    // BACSvr.params_MSV is read only after getPointMSV has not returned -1.
    if (BACSvr.getPointMSV(this.instanceNumber) != -1) {
      // The BACnet object name overwrites objName only while initObjName is 0.
      if (this.initObjName == 0) {
        // Names are compared by content through Str_n.equals, so objName is rewritten and
        // changed() fired only on a real difference.
        StrRef bacnetObjName = BACSvr.params_MSV.name;
        if ((Str_n.equals(Buf_n.toStr(this.objName, Sys.context), bacnetObjName, Sys.context) ^ 1) != 0) {
          this.objName.copyFromStr(bacnetObjName);
          this.changed(KitConst.slotBACSvrPoint_objName);
        }
      }
      
      // Each slot is written only on a mismatch, so unchanged values fire no changed() callbacks.
      // Writes from changed() back to BACSvr are skipped while onPointUpdate is nonzero.
      if (((BACSvr.params_MSV.out == this.out) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_out, BACSvr.params_MSV.out);
      }
      if (((BACSvr.params_MSV.in1 == this.in1) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in1, BACSvr.params_MSV.in1);
      }
      if (((BACSvr.params_MSV.in2 == this.in2) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in2, BACSvr.params_MSV.in2);
      }
      if (((BACSvr.params_MSV.in3 == this.in3) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in3, BACSvr.params_MSV.in3);
      }
      if (((BACSvr.params_MSV.in4 == this.in4) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in4, BACSvr.params_MSV.in4);
      }
      if (((BACSvr.params_MSV.in5 == this.in5) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in5, BACSvr.params_MSV.in5);
      }
      if (((BACSvr.params_MSV.in6 == this.in6) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in6, BACSvr.params_MSV.in6);
      }
      if (((BACSvr.params_MSV.in7 == this.in7) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in7, BACSvr.params_MSV.in7);
      }
      if (((BACSvr.params_MSV.in8 == this.in8) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in8, BACSvr.params_MSV.in8);
      }
      if (((BACSvr.params_MSV.in9 == this.in9) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in9, BACSvr.params_MSV.in9);
      }
      if (((BACSvr.params_MSV.in10 == this.in10) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in10, BACSvr.params_MSV.in10);
      }
      if (((BACSvr.params_MSV.in11 == this.in11) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in11, BACSvr.params_MSV.in11);
      }
      if (((BACSvr.params_MSV.in12 == this.in12) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in12, BACSvr.params_MSV.in12);
      }
      if (((BACSvr.params_MSV.in13 == this.in13) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in13, BACSvr.params_MSV.in13);
      }
      if (((BACSvr.params_MSV.in14 == this.in14) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in14, BACSvr.params_MSV.in14);
      }
      if (((BACSvr.params_MSV.in15 == this.in15) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in15, BACSvr.params_MSV.in15);
      }
      if (((BACSvr.params_MSV.in16 == this.in16) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_in16, BACSvr.params_MSV.in16);
      }
      if (((BACSvr.params_MSV.relDefault == this.relinquishDefault) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_relinquishDefault, BACSvr.params_MSV.relDefault);
      }
      // outOfService arrives as an int and is stored as a bool slot.
      byte bValue = BACSvr.intToBool(BACSvr.params_MSV.outOfService);
      if (((bValue == this.outOfService) ? 0 : 1) != 0) {
        this.setBool(KitConst.slotBACServerMSV_outOfService, bValue);
      }
      // maxState and stateText are copied in like the inputs, so edits made through BACSvr replace
      // the local config values.
      if (((this.maxState == BACSvr.params_MSV.maxState) ? 0 : 1) != 0) {
        this.setInt(KitConst.slotBACServerMSV_maxState, BACSvr.params_MSV.maxState);
      }
  
      if (((Str_n.equals(Buf_n.toStr(this.stateText, Sys.context), BACSvr.params_MSV.stateText, Sys.context) ^ 1)) != 0) {
        // The buffer is written directly, so the change on the stateText slot is raised by hand.
        this.stateText.copyFromStr(BACSvr.params_MSV.stateText);
        this.changed(KitConst.slotBACServerMSV_stateText);
      }
      
      // ovr is cleared first and set again only when priority 1 or 8 is the winner.
      this.setBool(KitConst.slotBACServerMSV_ovr, (byte)0);
      // The first nonzero input from in1 to in16 wins, and level is its 1-based priority. If none
      // is active, level is 17. For example, in1=0, in2=0, in3=4, in8=2 gives level 3 with ovr 0.
      if (this.in1 > 0) {
        // Only values above 0 count, so a negative input is skipped just like 0.
        this.setFloat(KitConst.slotBACServerMSV_level, 1.0f);
        this.setBool(KitConst.slotBACServerMSV_ovr, (byte)1);
      }
      else if (this.in2 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 2);
      }
      else if (this.in3 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 3);
      }
      else if (this.in4 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 4);
      }
      else if (this.in5 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 5);
      }
      else if (this.in6 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 6);
      }
      else if (this.in7 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 7);
      }
      else if (this.in8 > 0) {
        // Priority 8 is the one manualOperator writes, so an operator override also sets ovr.
        this.setFloat(KitConst.slotBACServerMSV_level, 8);
        this.setBool(KitConst.slotBACServerMSV_ovr, (byte)1);
      }
      else if (this.in9 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 9);
      }
      else if (this.in10 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 10);
      }
      else if (this.in11 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 11);
      }
      else if (this.in12 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 12);
      }
      else if (this.in13 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 13);
      }
      else if (this.in14 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 14);
      }
      else if (this.in15 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 15);
      }
      else if (this.in16 > 0) {
        this.setFloat(KitConst.slotBACServerMSV_level, 16);
      }
      else {
        this.setFloat(KitConst.slotBACServerMSV_level, 17);
      }
    }
  }
  
  /**
   * The previously claimed entry is freed first, so re-registering the same number succeeds. A
   * number already held by another point gets status 2 and fault str8, and this point stays
   * unregistered.
   */
  public byte regPoint() {
    // With instanceNumber -1 the method only records the failure and returns 0.
    if (this.instanceNumber != -1) {
      this.unregPoint();
      // unregPoint above has already freed this point's own old entry, so a non-null entry here
      // belongs to another point.
      if (BACSvrPoint.MSV[this.instanceNumber] == null) {
        BACSvrPoint.MSV[this.instanceNumber] = this;
        // On success status is cleared, faultCause is reset to str5, and changed() is raised on
        // faultCause.
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        ((FgPoint)this).setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        // lastInstanceNumber records the entry actually held, so unregPoint frees the right one
        // after instanceNumber changes.
        this.lastInstanceNumber = this.instanceNumber;
        this.regPointFailed = (byte) 0;
        return 1;
      }
      else {
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        ((FgPoint)this).setFaultCause(KitConst.str8);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        this.lastInstanceNumber = -1;
        this.regPointFailed = (byte) 1;
        return 0;
      }
    }
    else {
      this.lastInstanceNumber = -1;
      this.regPointFailed = (byte) 1;
      return 0;
    }
  }
  
  /**
   * Frees only the entry this point registered itself. A lastInstanceNumber of -1 means it holds
   * none.
   */
  public void unregPoint() {
    if (this.lastInstanceNumber != -1) {
      // After this the slot is free for regPoint on this or another point.
      BACSvrPoint.MSV[this.lastInstanceNumber] = null;
      this.lastInstanceNumber = -1;
    }
  }
  
  public int getBacPointType() {
    return 7;
  }
  
  /**
   * The point is valid only while the registry entry at instanceNumber is this object. Negative
   * numbers give 0.
   */
  public byte isValidInstNumber() {
    if (this.instanceNumber >= 0) {
      // Another point holding the same number makes this one invalid.
      return (BACSvrPoint.MSV[this.instanceNumber] != this) ? (byte)0 : (byte)1;
    }
    return 0;
  }

  public void setPriorityIn(StrRef name) {
    // Numbers at or above svrCount_MSV return before status is cleared.
    if (isValidMaxInstance(this.instanceNumber) == 0) {
      return;
    }
    
    // Each constant maps to one priority from 1 to 16 and sends that input's current value.
    if (name == KitConst.str9) {
      BACSvr.setMSVPriority(this.instanceNumber, 1, this.in1);
    }
    else if (name == KitConst.str10) {
      BACSvr.setMSVPriority(this.instanceNumber, 2, this.in2);
    }
    else if (name == KitConst.str11) {
      BACSvr.setMSVPriority(this.instanceNumber, 3, this.in3);
    }
    else if (name == KitConst.str12) {
      BACSvr.setMSVPriority(this.instanceNumber, 4, this.in4);
    }
    else if (name == KitConst.str13) {
      BACSvr.setMSVPriority(this.instanceNumber, 5, this.in5);
    }
    else if (name == KitConst.str14) {
      BACSvr.setMSVPriority(this.instanceNumber, 6, this.in6);
    }
    else if (name == KitConst.str15) {
      BACSvr.setMSVPriority(this.instanceNumber, 7, this.in7);
    }
    else if (name == KitConst.str16) {
      BACSvr.setMSVPriority(this.instanceNumber, 8, this.in8);
    }
    else if (name == KitConst.str17) {
      BACSvr.setMSVPriority(this.instanceNumber, 9, this.in9);
    }
    else if (name == KitConst.str18) {
      BACSvr.setMSVPriority(this.instanceNumber, 10, this.in10);
    }
    else if (name == KitConst.str19) {
      BACSvr.setMSVPriority(this.instanceNumber, 11, this.in11);
    }
    else if (name == KitConst.str20) {
      BACSvr.setMSVPriority(this.instanceNumber, 12, this.in12);
    }
    else if (name == KitConst.str21) {
      BACSvr.setMSVPriority(this.instanceNumber, 13, this.in13);
    }
    else if (name == KitConst.str22) {
      BACSvr.setMSVPriority(this.instanceNumber, 14, this.in14);
    }
    else if (name == KitConst.str23) {
      BACSvr.setMSVPriority(this.instanceNumber, 15, this.in15);
    }
    else if (name == KitConst.str24) {
      BACSvr.setMSVPriority(this.instanceNumber, 16, this.in16);
    }
    // The status is cleared even when the name matches none of the 16 inputs.
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
  }
  
  public void writeDefault() {
    if (isValidMaxInstance(this.instanceNumber) == 0) {
      return;
    }
    
    // relinquishDefault is sent as it is, with no range check against maxState.
    BACSvr.setMSVDefault(this.instanceNumber, this.relinquishDefault);
  }
  
  public Buf getDefaultName() {
    // tempName is reused, so the returned Buf is overwritten by the next call. Example: instance 3
    // gives str38 followed by "3".
    this.tempName.clear();
    this.tempName.concat(KitConst.str38);
    this.tempName.concat(Sys_n.intStr(this.instanceNumber, Sys.context));
    return this.tempName;
  }
  
  /**
   * Any number below svrCount_MSV is accepted.
   */
  public byte isValidMaxInstance(int instNum) {
    if (instNum >= BACServerNetwork.svrCount_MSV) {
      return (byte) 0;
    }
    
    return (byte) 1;
  }
  
  public void updateOutStr() {
    if (Str_n.length(Buf_n.toStr(this.stateText, Sys.context), Sys.context) < 0) {
      return;
    }

    // state texts are comma separated; out selects one (1-based)
    StrRef value = Buf_n.toStr(this.stateText, Sys.context);
    strArray list = Str_n.split(value, ',', Sys.context);
    // stateText is split on commas and out indexes it from 1. For example, "Off,On,Auto" with
    // out=2 gives "On". An out of 0 or above 3 gives str5.
    if ((this.out > 0) && (this.out <= list.getSize())) {
      // getStr counts from 0, hence out - 1.
      this.outStr.copyFromStr(list.getStr(this.out - 1));
      this.changed(KitConst.slotBACServerMSV_outStr);
    }
    else {
      this.outStr.copyFromStr(KitConst.str5);
      this.changed(KitConst.slotBACServerMSV_outStr);
    }
  }
  
  public void setMSVConfig() {
    // maxState and stateText always go to BACSvr together, under instanceNumber.
    BACSvr.setMSVConfig(this.instanceNumber, maxState, Buf_n.toStr(this.stateText, Sys.context));
    // updatePoint compares this tick against the network's disable and object-id-change ticks.
    this.lastSetMsvTick = Sys_n.ticks(Sys.context);
  }

  public void _iInit() {
    // The inherited setup runs first; type and every slot default are then set here.
    super._iInit();
    
    this.type = KitConst.typeBACServerMSV;
    
    this.out = 0;
    // outStr holds 65 bytes and stateText holds 256. Longer text does not fit in them.
    this.outStr._iInit(65);
    // Each Buf gets its capacity before the first copy, and str5 stands in until real text
    // arrives.
    this.outStr.copyFromStr(KitConst.str5);
    this.in1 = 0;
    this.in2 = 0;
    this.in3 = 0;
    this.in4 = 0;
    this.in5 = 0;
    this.in6 = 0;
    this.in7 = 0;
    this.in8 = 0;
    this.in9 = 0;
    this.in10 = 0;
    this.in11 = 0;
    this.in12 = 0;
    this.in13 = 0;
    this.in14 = 0;
    this.in15 = 0;
    this.in16 = 0;
    // relinquishDefault starts at 1 and maxState at 10.
    this.relinquishDefault = 1;
    this.outOfService = 0;
    this.ovr = 0;
    this.maxState = 10;
    this.stateText._iInit(256);
    this.stateText.copyFromStr(KitConst.str5);
    // With isInitState 0, the first updatePoint that gets past its checks pushes this config.
    this.isInitState = 0;
    
    // -1 marks that no config has been pushed yet.
    this.lastSetMsvTick = -1;
  }
}
