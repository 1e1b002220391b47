/*
 * Keeps an analog value component in step with a point held by BACSvr, in both directions. When
 * configuration is OK, local slot changes go to BACSvr: priority inputs, relinquish default,
 * out-of-service and the COV increment. updatePoint reads BACSvr.params_AV back into the slots.
 * regPoint and unregPoint claim and release this object's entry in the shared BACSvrPoint.AV
 * table, indexed by instanceNumber. lastInstanceNumber records which entry this object holds, so a
 * later unregPoint clears only that entry.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Sixteen float inputs, in1 to in16, map one-to-one onto priority levels 1 to 16 in setPriorityIn;
 * out and the remaining fields mirror values read back in updatePoint.
 */
public class BACServerAV extends BACSvrPoint
{

  public BACServerAV() {}
//////////////////////////////////////////////////////////////////////////
// Util Methods
//////////////////////////////////////////////////////////////////////////

  public void manualLifeSafety(float val)
  {
    // Writes through setFloat instead of assigning the field, so the slot-change path runs; in1 is
    // the value setPriorityIn sends as priority 1.
    setFloat(KitConst.slotBACServerAV_in1, val);
  }
  
  public void manualLifeSafetyAuto()
  {
    // NaN is also the value _iInit gives every input.
    setFloat(KitConst.slotBACServerAV_in1, Float.NaN);
  }

  public void manualOperator(float val)
  {
    // in8 is sent as priority 8 by setPriorityIn.
    setFloat(KitConst.slotBACServerAV_in8, val);
  }

  public void manualOperatorAuto()
  {
    setFloat(KitConst.slotBACServerAV_in8, Float.NaN);
  }

  public void set(float val)
  {    
    // in16 is sent as priority 16, the last of the sixteen inputs.
    setFloat(KitConst.slotBACServerAV_in16, val);
  }
  
//////////////////////////////////////////////////////////////////////////
// Component
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot) 
  {
    // Base handling runs first, before anything is pushed to BACSvr.
    super.changed(slot);
    // Slot names are compared by reference against KitConst constants, so a name must be that
    // exact object to match.
    if (isConfigOk() != 0 && slot.name == KitConst.str30)
    {
      BACSvr.setAVcovIncrement(instanceNumber, covIncrement);
    }
//////////////////////////////////////////////////////////////////////////////    
//  Priority In
//////////////////////////////////////////////////////////////////////////////  
    
    if (isConfigOk() != 0)
    {
      // A change to either of these slots re-registers the point; regPoint first releases any
      // entry held from before.
      if (slot.name == KitConst.str26 ||slot.name == KitConst.str27)
      {
        regPoint();
      }    
      else if (Str_n.startsWith(slot.name, KitConst.str25, Sys.context) != 0)
      {
        // While onPointUpdate is nonzero, changes are not sent back to BACSvr.
        if (onPointUpdate == 0)
        {
          setPriorityIn(slot.name);  
        }  
      }
      
//////////////////////////////////////////////////////////////////////////////    
//  Null Priority
////////////////////////////////////////////////////////////////////////////// 

      else if (slot.name == KitConst.str28)
      {
        if (onPointUpdate == 0)
        {

          BACSvr.setAVDefault(instanceNumber, relinquishDefault);
          // Status is reset to 0 after the write.
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);         
        }      
      }  
      
//////////////////////////////////////////////////////////////////////////////    
//  outOfService
//////////////////////////////////////////////////////////////////////////////        
           
      else if (slot.name == KitConst.str29)
      {
        if (onPointUpdate == 0)
        {
          // Any nonzero outOfService byte is sent as 1, otherwise 0.
          BACSvr.setAVOutofService(instanceNumber, outOfService != 0 ? 1 : 0);
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        }
      }
    }
  }

//////////////////////////////////////////////////////////////////////////
// BACPoint
//////////////////////////////////////////////////////////////////////////


  public void updatePoint() 
  { 
    
    // Status is reset before the lookup, so it is 0 even when getPointAV returns -1 and nothing
    // else is read.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    if(BACSvr.getPointAV(instanceNumber) != -1)
    {
      // When initObjName is 0, the name comes from BACSvr; copying only on a difference avoids
      // firing changed on every update.
      if (initObjName == 0)
      {  
        StrRef valStr = BACSvr.params_AV.name;
        if (Str_n.equals(Buf_n.toStr(objName, Sys.context), valStr, Sys.context) == 0)
        {
          objName.copyFromStr(valStr);
          // objName is a buffer filled in place, not set through a slot setter, so changed is
          // called by hand to signal the new value.
          changed(KitConst.slotBACSvrPoint_objName);
        }  
      } 
      
      // Each slot is written only when floatNE reports a difference, so unchanged values cause no
      // slot writes.
      if (VmUtil.floatNE(BACSvr.params_AV.out, out))
        setFloat(KitConst.slotBACServerAV_out, BACSvr.params_AV.out);   


      if (VmUtil.floatNE(BACSvr.params_AV.in1, in1))
        setFloat(KitConst.slotBACServerAV_in1, BACSvr.params_AV.in1);   
              
      if (VmUtil.floatNE(BACSvr.params_AV.in2, in2))
        setFloat(KitConst.slotBACServerAV_in2, BACSvr.params_AV.in2);   

      if (VmUtil.floatNE(BACSvr.params_AV.in3, in3))
        setFloat(KitConst.slotBACServerAV_in3, BACSvr.params_AV.in3);   

      if (VmUtil.floatNE(BACSvr.params_AV.in4, in4))
        setFloat(KitConst.slotBACServerAV_in4, BACSvr.params_AV.in4);   

      if (VmUtil.floatNE(BACSvr.params_AV.in5, in5))
        setFloat(KitConst.slotBACServerAV_in5, BACSvr.params_AV.in5);   

      if (VmUtil.floatNE(BACSvr.params_AV.in6, in6))
        setFloat(KitConst.slotBACServerAV_in6, BACSvr.params_AV.in6);   

      if (VmUtil.floatNE(BACSvr.params_AV.in7, in7))
        setFloat(KitConst.slotBACServerAV_in7, BACSvr.params_AV.in7);   

      if (VmUtil.floatNE(BACSvr.params_AV.in8, in8))
        setFloat(KitConst.slotBACServerAV_in8, BACSvr.params_AV.in8);   

      if (VmUtil.floatNE(BACSvr.params_AV.in9, in9))
        setFloat(KitConst.slotBACServerAV_in9, BACSvr.params_AV.in9);   

      if (VmUtil.floatNE(BACSvr.params_AV.in10, in10))
        setFloat(KitConst.slotBACServerAV_in10, BACSvr.params_AV.in10);   

      if (VmUtil.floatNE(BACSvr.params_AV.in11, in11))
        setFloat(KitConst.slotBACServerAV_in11, BACSvr.params_AV.in11);   

      if (VmUtil.floatNE(BACSvr.params_AV.in12, in12))
        setFloat(KitConst.slotBACServerAV_in12, BACSvr.params_AV.in12);   

      if (VmUtil.floatNE(BACSvr.params_AV.in13, in13))
        setFloat(KitConst.slotBACServerAV_in13, BACSvr.params_AV.in13);   

      if (VmUtil.floatNE(BACSvr.params_AV.in14, in14))
        setFloat(KitConst.slotBACServerAV_in14, BACSvr.params_AV.in14);   

      if (VmUtil.floatNE(BACSvr.params_AV.in15, in15))
        setFloat(KitConst.slotBACServerAV_in15, BACSvr.params_AV.in15);   

      if (VmUtil.floatNE(BACSvr.params_AV.in16, in16))
        setFloat(KitConst.slotBACServerAV_in16, BACSvr.params_AV.in16);   
       
      if (VmUtil.floatNE(BACSvr.params_AV.relDefault, relinquishDefault))
        setFloat(KitConst.slotBACServerAV_relinquishDefault, BACSvr.params_AV.relDefault);  
        
      // The server value is converted with intToBool before it is compared with the byte field.
      byte bo = BACSvr.intToBool(BACSvr.params_AV.outOfService);
      if (bo != outOfService)
        setBool(KitConst.slotBACServerAV_outOfService, bo);        
    }
  }

  /**
   * Returns 1 when the AV entry is claimed and 0 otherwise, with regPointFailed set to match.
   */
  public byte regPoint()
  { 

//  First Unreg Object
      
    if (instanceNumber != -1)
    {    
      // Releasing first lets a point re-register at its own number. Example: registered at 5,
      // regPoint clears AV[5], finds it null and claims it again.
      unregPoint();
      if (BACSvrPoint.AV[instanceNumber] == null)
      {
        BACSvrPoint.AV[instanceNumber] = this;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);        
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        // Remembers the claimed index so unregPoint later clears this entry even if instanceNumber
        // has changed since.
        lastInstanceNumber = instanceNumber;             
        regPointFailed = 0;
        return 1;
      }  
      else
      {
        // The entry is held by another point: status 2 with fault str8, and this point stays
        // unregistered.
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str8);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);          
      }
    }
    // Reached when instanceNumber is -1 or the entry is taken; setting -1 keeps unregPoint from
    // clearing an entry this object does not hold.
    lastInstanceNumber = -1; 
    regPointFailed = 1;             
    return 0;
  }
  
  public void unregPoint()
  {
    // Does nothing when no entry is recorded, so repeated calls are harmless.
    if (lastInstanceNumber != -1)
    { 
      // Clears the table entry at the recorded index without checking which object is stored
      // there.
      BACSvrPoint.AV[lastInstanceNumber] = null;
      lastInstanceNumber = -1;     
    }  
  }
  
/////////////////////////////////////////////////////////////////////////////
//// Calcs
/////////////////////////////////////////////////////////////////////////////

  public int getBacPointType()
  {
    // Constant type code returned for this point class.
    return 2;
  }

/////////////////////////////////////////////////////////////////////////////
//// Utils
/////////////////////////////////////////////////////////////////////////////

  public byte isValidInstNumber()
  {   
    // Returns 1 only when the entry at instanceNumber is this object; a negative number gives 0.
    if (instanceNumber >= 0)
      return BACSvrPoint.AV[instanceNumber] != this ? (byte)0 : (byte)1;
    return (byte)0;
  } 
  
  public void setPriorityIn(StrRef slotName)
  {
    // Maps the slot names str9 to str24 onto priorities 1 to 16, each sending the matching in
    // field; a name matching none of them sends nothing.
    if (slotName == KitConst.str9)
      BACSvr.setAVPriority(instanceNumber, 1, in1);                     
    else if (slotName == KitConst.str10)
       BACSvr.setAVPriority(instanceNumber, 2, in2);     
     
    else if (slotName == KitConst.str11)
       BACSvr.setAVPriority(instanceNumber, 3, in3);     
     
    else if (slotName == KitConst.str12)
       BACSvr.setAVPriority(instanceNumber, 4, in4);     

    else if (slotName == KitConst.str13)
       BACSvr.setAVPriority(instanceNumber, 5, in5);     
     
    else if (slotName == KitConst.str14)
       BACSvr.setAVPriority(instanceNumber, 6, in6);     

    else if (slotName == KitConst.str15)
       BACSvr.setAVPriority(instanceNumber, 7, in7);     
     
    else if (slotName == KitConst.str16)
       BACSvr.setAVPriority(instanceNumber, 8, in8);     
     
    else if (slotName == KitConst.str17)
       BACSvr.setAVPriority(instanceNumber, 9, in9);     
     
    else if (slotName == KitConst.str18)
       BACSvr.setAVPriority(instanceNumber, 10, in10);      
        
    else if (slotName == KitConst.str19)
       BACSvr.setAVPriority(instanceNumber, 11, in11);     
     
    else if (slotName == KitConst.str20)
       BACSvr.setAVPriority(instanceNumber, 12, in12);     
     
    else if (slotName == KitConst.str21)
       BACSvr.setAVPriority(instanceNumber, 13, in13);     
       
    else if (slotName == KitConst.str22)
       BACSvr.setAVPriority(instanceNumber, 14, in14);     
     
    else if (slotName == KitConst.str23)
       BACSvr.setAVPriority(instanceNumber, 15, in15);      
        
    else if (slotName == KitConst.str24)
       BACSvr.setAVPriority(instanceNumber, 16, in16);      
    
    // Status is reset to 0 whether or not a name matched.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);              

  }  

//////////////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////////////// 

  public void writeDefault()
  {
    // Sends the current relinquishDefault, the same call changed makes when that slot changes.
    BACSvr.setAVDefault(instanceNumber, relinquishDefault);
  }
  
//////////////////////////////////////////////////////////////////////////
// Misc
//////////////////////////////////////////////////////////////////////////   
 
  public Buf getDefaultName()
  {
    // tempName is a shared buffer that is cleared and refilled on each call, so the returned Buf
    // is overwritten by the next call.
    tempName.clear();
    tempName.concat(KitConst.str32);
    // The name is str32 followed by the text of instanceNumber.
    tempName.concat(Sys_n.intStr(instanceNumber, Sys.context));
    return tempName;
  }
  
//////////////////////////////////////////////////////////////////////////
// Defaults Methods
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {  
    // Base defaults are set first, then this class sets its type and starting values.
    super._iInit();
    type = KitConst.typeBACServerAV;
    out = 0f;
    // All sixteen inputs start as NaN, while out and relinquishDefault start at 0.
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
  
    relinquishDefault = 0f;
    outOfService = 0;  


  }
  
  /**
   * Set only from BACSvr in updatePoint.
   */
  public float out;   
  /**
   * Sent to BACSvr when the str30 slot changes and config is OK; updatePoint never reads it back.
   */
  public float covIncrement;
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
  
  /**
   * Read back from params_AV.relDefault and sent by writeDefault or a str28 change.
   */
  public float relinquishDefault;
  /**
   * Byte flag: any nonzero value counts as out of service when sent to BACSvr.
   */
  public byte outOfService;
  
  
}
