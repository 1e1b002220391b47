package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
// The Alarm component sets the "out" slot from the digital input
// and the "alarm" slot from the channel's alarm state
//
public class DigitalInputAlarm
            extends Component
{
   ////////////////////////////////////////////////////////////////
   // Slots
   ////////////////////////////////////////////////////////////////

   public static StrRef channelRange;

   public byte out;                                 // slot 0
   /**
    * The alarm state
    */
   public byte alarm;                               // slot 1
   /**
    * The channel to use
    */
   public byte channel;                             // slot 2
   /**
    * Enables alarming
    */
   public byte enable;                              // slot 3
   /**
    * Latches on 0 (off) or 1 (on)
    */
   public byte state;                               // slot 4
   /**
    * Next normal of push button (dry relay contact) reset
    */
   public byte manualReset;                         // slot 5
   /**
    * The delay time for the alarm
    */
   public short delay;                              // slot 6


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////
   public void ResetAlarm()
   {
      // Only a push button reset type can be reset manually
      if (manualReset == 1)
      {
         // Values other than 1 leave the alarm untouched. The mask turns the signed byte into
         // 0..255, so a channel byte of -1 is sent as 255.
         dip_n.resetAlarm((channel & 0xFF), Sys.context);
      }
   }


   ////////////////////////////////////////////////////////////////
   // Component Callbacks
   ////////////////////////////////////////////////////////////////

   public void execute()
   {
      // Both slots are refreshed from the hardware channel on every execute, so a value written to
      // out or alarm is overwritten on the next cycle.
      setBool(KitConst.slotDigitalInputAlarm_out, dip_n.get(((channel & 0xFF)), Sys.context));
      setBool(KitConst.slotDigitalInputAlarm_alarm, dip_n.getAlarm(((channel & 0xFF)), Sys.context));

   }

   public void changed(teltaria.vm.sys.Slot slot)
   {
      // The slot names below are compared with ==, so a branch matches only the identical KitConst
      // reference.
      super.changed(slot);
      // Check if it was the channel that changed
      if (slot.name == KitConst.str11)
      {
         // This branch pushes all four alarm settings to the channel now held in channel, so that
         // channel is configured like this component.
         dip_n.setAlarmEnable(((channel & 0xFF)), enable, Sys.context);
         dip_n.setAlarmState(((channel & 0xFF)), state, Sys.context);
         dip_n.setAlarmResetType(((channel & 0xFF)), manualReset, Sys.context);
         // The mask reads the short as unsigned: a delay stored as -25536 is sent as 40000.
         dip_n.setAlarmDelayTime(((channel & 0xFF)), (delay & 0xFFFF), Sys.context);
      }
      else if (slot.name == KitConst.str43) // Enable
      {
         dip_n.setAlarmEnable(((channel & 0xFF)), enable, Sys.context);
      }
      else if (slot.name == KitConst.str44) // State
      {
         dip_n.setAlarmState(((channel & 0xFF)), state, Sys.context);
      }
      else if (slot.name == KitConst.str18) // Manual reset
      {
         dip_n.setAlarmResetType(((channel & 0xFF)), manualReset, Sys.context);
      }
      else if (slot.name == KitConst.str17) // Delay
      {
         dip_n.setAlarmDelayTime(((channel & 0xFF)), (delay & 0xFFFF), Sys.context);
      }

   }

   public void _iInit()
   {
      super._iInit();

      type = KitConst.typeDigitalInputAlarm;
      // This default reaches the channel only through changed, when delay or channel is set.
      delay = 5;
   }

}
