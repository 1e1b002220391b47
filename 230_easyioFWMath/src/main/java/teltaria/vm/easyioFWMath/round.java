package teltaria.vm.easyioFWMath;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/*
 * 
 * round.java
 *
 * Rounds the input to a number of decimal places.
 * Precision can be set to any value from 0-6
 * 
 */
//////////////////////////////////////////////////////////////////////////

public class round
  extends Component
{

  /**
   * Rounds a float to a number of decimal places.
   * 
   * @param input value to be rounded
   * @param precision number of decimal places
   * @param output the rounded value
   * 
   */	 
  
  public float in;
  /**
   * Written only by changed; an outside write to out triggers no recalculation.
   */
  public float out;
  /**
   * Number of decimal places, kept in one byte.
   */
  public byte precision;
  static public StrRef strPrecision; 

  
  /**
   * Recomputes out when in or precision changes. A change to out itself recomputes nothing.
   */
  public void changed(Slot slot)
  {
	super.changed(slot);
	float val;
	
    // A precision above 6 is reset to 0, which means whole numbers.
    if ((precision & 0xff) < 0 || (precision & 0xff) > 6) //max of 6 decimal places.
    	setInt(KitConst.slotround_precision, 0);
    // Turns a count of decimal places into a step: precision 2 gives 0.1^2 = 0.01, precision 0
    // gives 1.
    val = Math.pow(0.1f, precision & 0xff); 
    
    // The comparison is by reference against the KitConst name constants, str0 for in and str2 for
    // precision.
    if (slot.name == KitConst.str0)
    	setFloat(KitConst.slotround_out, Math.round (in, val)); 	
    else if (slot.name == KitConst.str2)
    	setFloat(KitConst.slotround_out, Math.round (in, val));
  }

  public void _iInit() {
    super._iInit();  super.type = KitConst.typeround;
      // New instances default to one decimal place.
      precision = 1;     
  }
}
