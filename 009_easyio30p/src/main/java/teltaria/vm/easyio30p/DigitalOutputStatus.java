/*
 * Mirrors a digital output channel into slots. Each execute reads the state with dop_n.get, has
 * dop_n.getStatus fill the static data holder, and copies its counters and timers out. The reset
 * methods go straight to dop_n, so the slots show the reset value only after the next execute. The
 * holder is one instance used by every component of this type, and _sInit, run from the kit
 * bootstrap, initialises it.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

//
// Class: DigitalOutputStatus
//
// Reads a digital output hardware channel and
// provides its state, counters and timers
//
public class DigitalOutputStatus
            extends Component
{
   ////////////////////////////////////////////////////////////////
   // Slots
   ////////////////////////////////////////////////////////////////

   public static StrRef channelRange;

   public byte out;                                 // slot 0
   public short onCounter;                          // slot 1
   public short offCounter;                         // slot 2
   public int onTimer;                              // slot 3
   public int offTimer;                             // slot 4
   public byte channel;                             // slot 5
   /**
    * Shared scratch holder whose values are valid only from getStatus to the four copies that
    * follow it in the same execute.
    */
   public static DigitalOutputStatusData data = new DigitalOutputStatusData();

   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////
   public void resetOnCounter()
   {
      // channel & 0xFF maps the signed byte to 0..255, so -128 becomes channel 128.
      dop_n.resetOnCounter(((channel & 0xFF)), Sys.context);
   }

   public void resetOffCounter()
   {
      dop_n.resetOffCounter(((channel & 0xFF)), Sys.context);
   }

   public void resetOnTimer()
   {
      dop_n.resetOnTimer(((channel & 0xFF)), Sys.context);
   }

   public void resetOffTimer()
   {
      dop_n.resetOffTimer(((channel & 0xFF)), Sys.context);
   }


   ////////////////////////////////////////////////////////////////
   // Component Callbacks
   ////////////////////////////////////////////////////////////////
   public void execute()
   {
      setBool(KitConst.slotDigitalOutputStatus_out, dop_n.get(((channel & 0xFF)), Sys.context));

      // Must come before the setInt calls, since they read data and not the channel.
      dop_n.getStatus(((channel & 0xFF)), data, Sys.context);
      setInt(KitConst.slotDigitalOutputStatus_onCounter, data.onCounter);
      setInt(KitConst.slotDigitalOutputStatus_offCounter, data.offCounter);
      setInt(KitConst.slotDigitalOutputStatus_onTimer, data.onTimer);
      setInt(KitConst.slotDigitalOutputStatus_offTimer, data.offTimer);
   }

   public void _iInit()
   {
      super._iInit();
      type = KitConst.typeDigitalOutputStatus;
   }

   public static void _sInit()
   {
      data._iInit();
   }
}
