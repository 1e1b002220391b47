package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/* 
 * Simple downstream, user settable lastwrite component designed to 
 * intelligently track the most recently written value of multiple upstream links.
 */

public class lastwriteInt extends lastwrite
{

// Fields
	public int out; 
	public int in1;
	public int srcIn1; //Here is where the in1 slot's source is ensured
	public int in2;
	public int srcIn2; //Here is where the in2 slot's source is ensured
	public int in3;
	public int srcIn3; //Here is where the in3 slot's source is ensured
	
////////////////////////////////////////////////////////////////
// Changed Slot Interrogator - has most of the main logic
////////////////////////////////////////////////////////////////
  public void changed(Slot slot)
  {
  	super.changed(slot);
  	// User Config Slot Mapping
  	if (Str_n.startsWith(slot.name, KitConst.str0, Sys.context) != 0)
  	{
  		// Process only when we're not starting up
  		if (super.onStart == 0) 
  		{
  			// UpdatingSrc flag false means the change wasn't made by us
  			if (super.updatingSrc == 0) 
			{
				// We could do some checking of the slot name, for security, but simply using the lastly changed slot seems simpler
				// Therefore we just write the lastly written upstream link to the output
				Component parent = (Component)this;
				int val = Component_n.getInt(this, slot, Sys.context);
				parent.setInt(KitConst.slotlastwriteInt_out, val);
				// Remembers which input the user wrote last; later src-driven updates only reach
				// out through this slot.
				super.lastSlot = slot;
			}
			else // set by the Src Handler
			{
				//If we just changed the one at the last edited, update the output
				if (slot == super.lastSlot)
				{
					// A src refresh of any other input leaves out alone, so the user's last choice
					// keeps driving it.
					Component parent = (Component)this;
					int val = Component_n.getInt(this, slot, Sys.context);
					parent.setInt(KitConst.slotlastwriteInt_out, val);
				}
			}
  		}
  	}
  	
  	// inN Handler - Ensures that it is connected to LinkN where N corresponds to inN
  	else if (slot.name == KitConst.str18) //if it's in1
  	{
  		// Each inN pairs with its own link name, srcInN and slot; the three handlers must keep
  		// this matching.
  		writeLinkSrc(KitConst.str1, getSrcStr(srcIn1), KitConst.slotlastwriteInt_in1);
  	}
  	else if (slot.name == KitConst.str19) //if it's in2
  	{
  		writeLinkSrc(KitConst.str2, getSrcStr(srcIn2), KitConst.slotlastwriteInt_in2);
  	}	
  	else if (slot.name == KitConst.str20) //if it's in3
  	{
  		writeLinkSrc(KitConst.str3, getSrcStr(srcIn3), KitConst.slotlastwriteInt_in3);
  	}	
  	//srcInN Handler logic - in is to link names, srcIn is to actual sources, making searching easier, yet not disrupting lastwrite inheritance 
  	else if (slot.name == KitConst.str17 && super.onStart == 0) //if it's src
  	{
  		// Just set the updateSrc flag to true then false
  		super.updatingSrc = 1;
  		// The flag stays raised only while UpdateLinkSrc runs, so any changed() calls it triggers
  		// take the src-handler branch instead of counting as user writes.
  		UpdateLinkSrc();
 		super.updatingSrc = 0;
  	}	
  
  }
  
  public void writeSrcSlot(Component comp, Slot slot)
	{
		// Pushes this component's out value into the given slot of comp.
		comp.setInt(slot, out);
	}
  
  public void UpdateLinkSrc()
  {
  	// Inputs already equal to out are skipped; only differing ones are re-linked.
  	if (in1 != out)
	  {
	  		writeLinkSrc(KitConst.str1, getSrcStr(srcIn1), KitConst.slotlastwriteInt_in1);
	  }
	  if (in2 != out)
	  {
	  		writeLinkSrc(KitConst.str2, getSrcStr(srcIn2), KitConst.slotlastwriteInt_in2);
	  }
	  if (in3 != out)
	  {
	  		writeLinkSrc(KitConst.str3, getSrcStr(srcIn3), KitConst.slotlastwriteInt_in3);
	  }
  }

	/**
	 * _iInit - Called when first instance is created
	 */

  public void _iInit()
  {
  	super._iInit();
  	((Component)this).type = KitConst.typelastwriteInt;
  	
  	srcIn1 = 0;
  	srcIn2 = 0;
  	srcIn3 = 0;
  }



}
