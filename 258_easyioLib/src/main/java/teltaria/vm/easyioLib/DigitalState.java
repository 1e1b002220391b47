/*
 * Watches in for changes: a change to nonzero sets onLatch and bumps onCounter, a change to zero
 * sets offLatch and bumps offCounter. Latches stay set until the matching reset method runs, and
 * prevState keeps the last seen in between calls to changed.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * DigitalState: latches and counts on/off transitions of in.
 */
public class DigitalState
  extends Component
{ 
  public void resetOnLatch()
  {
    setBool(KitConst.slotDigitalState_onLatch, (byte)0);
  }
  
  public void resetOffLatch()
  {
    setBool(KitConst.slotDigitalState_offLatch, (byte)0);
  }

  public void resetOnCounter()
  {
    setInt(KitConst.slotDigitalState_onCounter, 0);
  }
  
  public void resetOffCounter()
  {
    setInt(KitConst.slotDigitalState_offCounter, 0);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.nameIn)
    {
      // Any nonzero value counts as on, so a change from 1 to 2 also counts as another on
      // transition.
      if (in != prevState)
      {
        if (in != 0)
        {
          setBool(KitConst.slotDigitalState_onLatch, (byte)1);
          // Counters grow by Java int arithmetic, wrapping negative past Integer.MAX_VALUE.
          setInt(KitConst.slotDigitalState_onCounter, onCounter+1);
        }
        else
        {
          setBool(KitConst.slotDigitalState_offLatch, (byte)1);
          setInt(KitConst.slotDigitalState_offCounter, offCounter+1);
        }
        prevState = in;
      }
    }
  }
  
  public byte onLatch;
  public byte offLatch;
  public int onCounter;
  public int offCounter;
  public byte in;
  
  public byte prevState;

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeDigitalState;
    // With prevState 0, an initial in of 0 counts nothing and the first nonzero in counts as on.
    prevState = 0;
  }
  
}
