/*
 * Base equipment component that throttles its own work by tick count. Each execute call reads the
 * system ticks and goes on only once the ticks since the last accepted run reach executeTime. Past
 * that gate it clears its outputs when not enabled; otherwise it copies presentValue to the out
 * slot, and clears both again when outOfService is set. Outputs are written through KitConst slot
 * handles rather than the fields.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Equip extends Component
{
////////////////////////////////////////////////////////////////
//  Construction
////////////////////////////////////////////////////////////////

  public Equip() {}

  /**
   * Sets the starting values; lastExecTime of 0 means the first execute measures elapsed ticks
   * from zero.
   */
  public void _iInit()
  { 
    super._iInit();
    this.type = KitConst.typeEquip;
    
    this.enable = 0;
	this.outOfService = 0;
	this.equipNo = -1;
	this.out = 0;
	this.exTime = 10;
	this.lastExecTime = 0;
    this.deltaTime = 0;
	this.presentValue = 0;
  }
  
  public byte enable;
  public byte outOfService;
  public int equipNo;
  public byte out;
  public int exTime;
  public long executeTime;
  public static float float1sec;
  public long lastExecTime;
  public long deltaTime;
  
  public byte presentValue;

  
  
////////////////////////////////////////////////////////////////
// Kit Callbacks
////////////////////////////////////////////////////////////////  

 public void  start()
 { 
   // clear the output at start
   this.setBool(KitConst.slotEquip_out, (byte) 0);
   
 }
  
  public void execute()
  {
	  long ti = Sys_n.ticks(Sys.context);
	  deltaTime = ti - lastExecTime; // ticks since the last run
	  // Example: lastExecTime 100, executeTime 50, ticks 140 gives deltaTime 40 and an early
	  // return; at ticks 150 the run proceeds and lastExecTime becomes 150.
	  if ( deltaTime >= executeTime)
	  {  
		lastExecTime = ti;
	  }
      else return;
	  
	  
	// XOR with 1 is zero only when enable equals 1, so 0 or any other byte value disables.
	if ((enable^1) != 0)
    { 
      setDisabled(); 
      return; 
    }
    
	// Out is written before the outOfService check, so within one call it gets presentValue and is
	// then cleared if out of service.
	this.setBool(KitConst.slotEquip_out, presentValue);
    
    if (outOfService != 0)
    { 
      this.setBool(KitConst.slotEquip_presentValue, (byte) 0); 
      this.setBool(KitConst.slotEquip_out, (byte) 0); 
      return; 
    }  
    
  }

  public void changed(Slot slot)
  {
      super.changed(slot);
  }
  
  /**
   * Zeros presentValue and out through their slot handles.
   */
  public void setDisabled()
  {
    this.setBool(KitConst.slotEquip_presentValue, (byte) 0); 
    this.setBool(KitConst.slotEquip_out, (byte) 0);  
  }  
}
