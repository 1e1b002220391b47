/*
 * Universal input component: each execute stores the channel reading in out and the digital state
 * in digitalOut. With inputType 3, out is the reading minus pulseStart plus offset. start captures
 * pulseStart from the raw reading, and reset moves it so the count restarts at offset.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class UI
  extends Component
{

  @Override
  public void execute()
  {   

	  if ((this.inputType&0xff)==3)		// pulse input: report relative to pulseStart
	  {
	      this.setFloat(KitConst.slotUI_out, uip_n.get(channel&0xff, inputType&0xff, Sys.context) - this.pulseStart + this.offset);      
	  }  
	  else
	  {
	      setFloat(KitConst.slotUI_out, uip_n.get(channel&0xff, inputType&0xff, Sys.context));
	    
	  }    
	  
	  setBool(KitConst.slotUI_digitalOut, uip_n.getDigital(channel&0xff, Sys.context));
  }

  public void start()
  {
	  // The baseline is the raw reading at start, so a pulse input's out begins at offset.
	  pulseStart = uip_n.get(channel&0xff, inputType&0xff, Sys.context);
  }
  
  public void reset()
  {
	  // Example: pulseStart 100, offset 5, raw 130 gives out 35; the new pulseStart is
	  // 100+35-5=130, so the next execute with raw 130 gives 5.
	  this.pulseStart = this.pulseStart + this.out - this.offset;
  }  
  
  public void setOffset(int newOffSet)
  {
	  // This goes through the slot setter rather than assigning the field directly.
	  this.setInt(KitConst.slotUI_offset, newOffSet);  
  }  
  
  public void _iInit()
  {
	  super._iInit();
    type = KitConst.typeUI;
    inputType = 0;
    offset = 0;
    pulseStart = 0.0f;
 }

 public static StrRef channelRange;
 public byte channel;
 public float out;
 public byte inputType; 
 public static StrRef uiTypeRange;
 public float pulseStart;
 public byte digitalOut;
 public int offset;
}
