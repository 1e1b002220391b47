/*
 * Mirrors one digital input channel into slots. Each execute reads the live state with dip_n.get,
 * then has dip_n.getStatus fill the shared static data holder and copies its latches, counters and
 * timers into the slots. The reset methods pass the selected channel straight to dip_n, so the
 * slots show a reset value only after the next execute. The holder is a single static instance
 * used by every component of this type, and its _sInit is run from the kit bootstrap.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

//
// Class: DigitalInputStatus
//
// Reads a digital input hardware channel and
// provides its state, latches, counters and timers
//
public class DigitalInputStatus
            extends Component
{
   ////////////////////////////////////////////////////////////////
   // Slots
   ////////////////////////////////////////////////////////////////

   public static StrRef channelRange;

   /**
    * The output state of the point
    */
   public byte out;                                 // slot 0
   public byte onLatch;                             // slot 1
   public byte offLatch;                            // slot 2
   public short onCounter;                          // slot 3
   public short offCounter;                         // slot 4
   public int onTimer;                              // slot 5
   public int offTimer;                             // slot 6
   /**
    * One holder for all instances: each execute fills it and copies it out at once, so its fields
    * carry no meaning between calls.
    */
   public static DigitalInputStatusData data = new DigitalInputStatusData(); // Static
   // data used for
   // getStatus()
   /**
    * The DIP channel
    */
   public byte channel;                             // slot 7


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////
   public void resetOnLatch()
   {
      // channel is a signed byte, and the mask gives 0..255, so a stored byte of -56 addresses
      // channel 200.
      dip_n.resetOnLatch((channel & 0xFF), Sys.context);
   }

   public void resetOffLatch()
   {
      dip_n.resetOffLatch((channel & 0xFF), Sys.context);
   }

   public void resetOnCounter()
   {
      dip_n.resetOnCounter((channel & 0xFF), Sys.context);
   }

   public void resetOffCounter()
   {
      dip_n.resetOffCounter((channel & 0xFF), Sys.context);
   }

   public void resetOnTimer()
   {
      dip_n.resetOnTimer((channel & 0xFF), Sys.context);
   }

   public void resetOffTimer()
   {
      dip_n.resetOffTimer((channel & 0xFF), Sys.context);
   }

   ////////////////////////////////////////////////////////////////
   // Component Callbacks
   ////////////////////////////////////////////////////////////////
   public void execute()
   {
      setBool(KitConst.slotDigitalInputStatus_out, dip_n.get(((channel & 0xFF)), Sys.context));

      // getStatus must run before the six copies below, or they would read whatever the previous
      // component left in data.
      dip_n.getStatus(((channel & 0xFF)), data, Sys.context);
      setBool(KitConst.slotDigitalInputStatus_onLatch, data.onLatch);
      setBool(KitConst.slotDigitalInputStatus_offLatch, data.offLatch);
      setInt(KitConst.slotDigitalInputStatus_onCounter, data.onCounter);
      setInt(KitConst.slotDigitalInputStatus_offCounter, data.offCounter);
      setInt(KitConst.slotDigitalInputStatus_onTimer, data.onTimer);
      setInt(KitConst.slotDigitalInputStatus_offTimer, data.offTimer);

   }

   public void _iInit()
   {
      super._iInit();

      type = KitConst.typeDigitalInputStatus;
   }

   public static void _sInit()
   {
      data._iInit();
   }
}
