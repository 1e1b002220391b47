package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Name:   Equip
 * Help:   Equip
 */
public class Equip extends Component
{  
  /**
   * Func::Equip::Outputtrue Equip is Output
   *
   * Property::Equip::rnTime (in) RunTime is valid value Input
   *
   * Property::Equip::eff (in) Efficiency is valid value Input
   *
   * Property::Equip::pos (in) Position mapped to stage Input
   *
   * Property::Equip::equipNo (in) Equip No mapped to units Input
   */   

  /**
   * Slot::enable
   */
  public byte enable;

  /**
   * When nonzero, each executed cycle forces out and presentValue to 0.
   */
  public byte outOfService;

  /**
   * Slot::rnTime
   */
  public int rnTime;

  /**
   * Slot::eff
   */
  public float eff;

  /**
   * Slot::pos
   */
  public int pos;

  /**
   * Slot::equipNo
   */
  public int equipNo;

  /**
   * Slot::out
   */
  public byte out;

   /**
   * Slot::exTime
   */
  public int exTime;


  /**
   * The minimum tick gap between runs. _iInit does not assign it, so it starts at 0 and every call
   * passes the check.
   */
  public long executeTime;
  public long lastExecTime;
  public long deltaTime;
         
  /**
   * This value is copied to out on each executed cycle while enabled.
   */
  public byte presentValue;

  public byte actCurStg;

  /**
   * Out starts at 0 on start, so the equipment begins off until execute drives it.
   */
  public void start()
  {
     setBool(KitConst.slotEquip_out, (byte)0);
    
  }

 public void execute()
  {
  	
  	// While lastExecTime is 0, the first delta is the full tick count.
  	long currTime = Sys_n.ticks(Sys.context);
    deltaTime = currTime - lastExecTime;
    // run only once executeTime has elapsed since the last run
    if(!(deltaTime >= executeTime))
    	return;
    // Updated before the enable check, so disabled cycles still count toward the interval.
    lastExecTime = currTime;
    
    // Only exactly 1 enables; any other byte value disables.
    if(enable != 1){
    	setDisabled();
        return;
    }
    
    setBool(KitConst.slotEquip_out, presentValue);
    
    
    // This check comes after the write above, so out ends the cycle at 0. Clearing presentValue
    // keeps it 0 on later cycles too.
    if(outOfService !=0 ){
    	presentValue = 0;
    	setBool(KitConst.slotEquip_out, (byte)0);
    }
 	 
  }
  
  public void changed(Slot slot)
  {
  	super.changed(slot);
  }
  
  /**
   * Clearing presentValue as well means re-enabling gives out 0 until presentValue is set again.
   */
  public void setDisabled(){
  	presentValue = 0;
    
    setBool(KitConst.slotEquip_out, (byte)0);
    
  }	

  public int getRunTime()
  {
       return rnTime;
  }

  public float getEff()
  {
       return eff;
  } 

  /**
   * A new Equip starts disabled, and pos and equipNo start at -1.
   */
  public void _iInit()
  {
     super._iInit();
     type = KitConst.typeEquip;
     enable = 0;
     outOfService = 0;
     rnTime = 0;
     eff = 0.0f;
     pos = -1;
     equipNo = -1;
     out = 0;
     exTime = 10;
     lastExecTime = 0L;
     deltaTime = 0L;
     presentValue = 0;
     actCurStg = 0;
  }
}
