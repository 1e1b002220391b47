/*
 * Drives one digital output channel through sixteen priority levels. Whenever a slot inN changes,
 * its value goes to dop_n.set with priority N, and the timing, polarity and relinquish-default
 * slots go to their own dop_n setters. Each execute copies the channel's state into out and its
 * priority-6 status into in6. The action methods only write slots: in1 for the emergency actions,
 * in8 for the manual ones and relinquishDefault for set, and changed then pushes the value.
 * Changing the channel replays every setting and all sixteen levels onto the new channel.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
// Class: DigitalOutput
//
// Digital output component
//
public class DigitalOutput
            extends Component
{
   ////////////////////////////////////////////////////////////////
   // Slots
   ////////////////////////////////////////////////////////////////
   public static StrRef channelRange;

   /**
    * Filled by execute from dop_n.get. This component never sends it to the hardware.
    */
   public byte out;                                 // slot 0
   /**
    * The output channel to use
    */
   public byte channel;                             // slot 1
   /**
    * Polarity = 1 means the bit is inverted
    */
   public byte reversePolarity;                     // slot 2
   /**
    * Defines the minimum ON time for the value
    */
   public short minOnTime;                          // slot 3
   /**
    * Defines the minimum OFF time for the value
    */
   public short minOffTime;                         // slot 4
   /**
    * Delay between different output channels to prevent power surges
    */
   public short interDelay;                         // slot 5
   /**
    * Emergency override input
    */
   public byte in1;                                 // slot 6
   /**
    * in2 to in5 have no action method and reach the channel only through changed, as priorities 2
    * to 5.
    */
   public byte in2;                                 // slot 7
   public byte in3;                                 // slot 8
   public byte in4;                                 // slot 9
   public byte in5;                                 // slot 10
   /**
    * Updated from the channel's priority 6 status
    */
   public byte in6;                                 // slot 11
   /**
    * Sent as priority 7 by changed.
    */
   public byte in7;                                 // slot 12
   /**
    * Manual override
    */
   public byte in8;                                 // slot 13
   /**
    * in9 to in16 are sent as priorities 9 to 16 in the same way.
    */
   public byte in9;                                 // slot 14
   public byte in10;                                // slot 15
   public byte in11;                                // slot 16
   public byte in12;                                // slot 17
   public byte in13;                                // slot 18
   public byte in14;                                // slot 19
   public byte in15;                                // slot 20
   public byte in16;                                // slot 21
   /**
    * Output state in Auto mode
    */
   public byte relinquishDefault;                   // slot 22


   ////////////////////////////////////////////////////////////////
   // Methods
   ////////////////////////////////////////////////////////////////

   public void emergencyActive()
   {
      // Writes level value 1 here, 0 in emergencyInactive and 2 in emergencyAuto. _iInit uses 2 as
      // the Auto default for every level.
      setBool(KitConst.slotDigitalOutput_in1, (byte) 1);
   }

   public void emergencyInactive()
   {
      setBool(KitConst.slotDigitalOutput_in1, (byte) 0);
   }

   public void emergencyAuto()
   {
      setBool(KitConst.slotDigitalOutput_in1, (byte) 2);
   }

   /**
    * active, inactive and auto write 1, 0 and 2 into in8, the same scheme as in1.
    */
   public void active()
   {
      setBool(KitConst.slotDigitalOutput_in8, (byte) 1);
   }

   public void inactive()
   {
      setBool(KitConst.slotDigitalOutput_in8, (byte) 0);
   }

   public void auto()
   {
      setBool(KitConst.slotDigitalOutput_in8, (byte) 2);
   }

   /**
    * Writes val unchanged into relinquishDefault, and changed then sends it with
    * setRelinquishDefault.
    */
   public void set(byte val)
   {
      setBool(KitConst.slotDigitalOutput_relinquishDefault, val);
   }


   ////////////////////////////////////////////////////////////////
   // Component Callbacks
   ////////////////////////////////////////////////////////////////
   public void execute()
   {
      // channel & 0xFF turns the signed byte into 0..255, so a byte of -1 addresses channel 255.
      setBool(KitConst.slotDigitalOutput_out, dop_n.get(((channel & 0xFF)), Sys.context));
      // in6 is overwritten each cycle from the channel's priority 6 status, so a value written to
      // in6 by hand lasts only until the next execute.
      setBool(KitConst.slotDigitalOutput_in6, dop_n.getPriorityStatus(
               ((channel & 0xFF)), (byte) 6, Sys.context));
   }

   public void changed(teltaria.vm.sys.Slot slot)
   {
      // super.changed runs first, then the slot name picks a single branch. Names are compared by
      // reference with ==, so only those exact KitConst objects match.
      super.changed(slot);
      // Each level branch passes its own priority number along with the slot value. For example, a
      // change to in3 sends dop_n.set(channel, 3, in3).
      if (slot.name == KitConst.str19)
      {
         // Emergency State
         dop_n.set(((channel & 0xFF)), (byte) 1, in1, Sys.context);
      }
      else if (slot.name == KitConst.str20)
      {
         // In2
         dop_n.set(((channel & 0xFF)), (byte) 2, in2, Sys.context);
      }
      else if (slot.name == KitConst.str21)
      {
         // In3
         dop_n.set(((channel & 0xFF)), (byte) 3, in3, Sys.context);
      }
      else if (slot.name == KitConst.str22)
      {
         // In4
         dop_n.set(((channel & 0xFF)), (byte) 4, in4, Sys.context);
      }
      else if (slot.name == KitConst.str23)
      {
         // In5
         dop_n.set(((channel & 0xFF)), (byte) 5, in5, Sys.context);
      }
      else if (slot.name == KitConst.str24)
      {
         // In6
         dop_n.set(((channel & 0xFF)), (byte) 6, in6, Sys.context);
      }
      else if (slot.name == KitConst.str25)
      {
         // In7
         dop_n.set(((channel & 0xFF)), (byte) 7, in7, Sys.context);
      }
      else if (slot.name == KitConst.str26)
      {
         // In8
         dop_n.set(((channel & 0xFF)), (byte) 8, in8, Sys.context);
      }
      else if (slot.name == KitConst.str27)
      {
         // In9
         dop_n.set(((channel & 0xFF)), (byte) 9, in9, Sys.context);
      }
      else if (slot.name == KitConst.str28)
      {
         // In10
         dop_n.set(((channel & 0xFF)), (byte) 10, in10, Sys.context);
      }
      else if (slot.name == KitConst.str29)
      {
         // In11
         dop_n.set(((channel & 0xFF)), (byte) 11, in11, Sys.context);
      }
      else if (slot.name == KitConst.str30)
      {
         // In12
         dop_n.set(((channel & 0xFF)), (byte) 12, in12, Sys.context);
      }
      else if (slot.name == KitConst.str31)
      {
         // In13
         dop_n.set(((channel & 0xFF)), (byte) 13, in13, Sys.context);
      }
      else if (slot.name == KitConst.str32)
      {
         // In14
         dop_n.set(((channel & 0xFF)), (byte) 14, in14, Sys.context);
      }
      else if (slot.name == KitConst.str33)
      {
         // In15
         dop_n.set(((channel & 0xFF)), (byte) 15, in15, Sys.context);
      }
      else if (slot.name == KitConst.str34)
      {
         // In16
         dop_n.set(((channel & 0xFF)), (byte) 16, in16, Sys.context);
      }
      else if (slot.name == KitConst.str35)
      {
         // relinquishDefault
         dop_n.setRelinquishDefault(((channel & 0xFF)), relinquishDefault, Sys.context);
      }
      else if (slot.name == KitConst.str42)
      {
         // reversePolarity
         dop_n.setPolarity(((channel & 0xFF)), reversePolarity, Sys.context);
      }
      else if (slot.name == KitConst.str45)
      {
         // minOnTime
         dop_n.setMinimumOnTime(
                  ((channel & 0xFF)), (minOnTime & 0xFFFF), Sys.context);
      }
      else if (slot.name == KitConst.str46)
      {
         // minOffTime
         dop_n.setMinimumOffTime(
                  ((channel & 0xFF)), (minOffTime & 0xFFFF), Sys.context);
      }
      else if (slot.name == KitConst.str47)
      {
         // interDelay
         dop_n.setInterDelayTime(((channel & 0xFF)), (interDelay & 0xFFFF), Sys.context);
      }
      else if (slot.name == KitConst.str11) // Channel reallocation
      {
         // The new channel holds none of this component's settings, so relinquish default,
         // polarity and the three times are sent first. Each short is masked with 0xFFFF, so a
         // stored -1 goes out as 65535.
         dop_n.setRelinquishDefault(((channel & 0xFF)), relinquishDefault, Sys.context);
         dop_n.setPolarity(((channel & 0xFF)), reversePolarity, Sys.context);
         dop_n.setMinimumOnTime(
                  ((channel & 0xFF)), (minOnTime & 0xFFFF), Sys.context);
         dop_n.setMinimumOffTime(
                  ((channel & 0xFF)), (minOffTime & 0xFFFF), Sys.context);
         dop_n.setInterDelayTime(((channel & 0xFF)), (interDelay & 0xFFFF), Sys.context);
         // Then all sixteen levels go out in priority order 1 to 16, with the same calls as the
         // single-slot branches above.
         dop_n.set(((channel & 0xFF)), (byte) 1, in1, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 2, in2, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 3, in3, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 4, in4, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 5, in5, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 6, in6, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 7, in7, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 8, in8, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 9, in9, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 10, in10, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 11, in11, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 12, in12, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 13, in13, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 14, in14, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 15, in15, Sys.context);
         dop_n.set(((channel & 0xFF)), (byte) 16, in16, Sys.context);
      }

   }

   ////////////////////////////////////////////////////////////////
   // Construction
   ////////////////////////////////////////////////////////////////

   public void _iInit()
   {
      // The base setup runs before type and the level defaults are assigned.
      super._iInit();

      type = KitConst.typeDigitalOutput;
      // Every level starts at 2, the same value that emergencyAuto and auto write.
      in1 = (byte) 2; // Auto
      in2 = (byte) 2; // Auto
      in3 = (byte) 2; // Auto
      in4 = (byte) 2; // Auto
      in5 = (byte) 2; // Auto
      in6 = (byte) 2; // Auto
      in7 = (byte) 2; // Auto
      in8 = (byte) 2; // Auto
      in9 = (byte) 2; // Auto
      in10 = (byte) 2; // Auto
      in11 = (byte) 2; // Auto
      in12 = (byte) 2; // Auto
      in13 = (byte) 2; // Auto
      in14 = (byte) 2; // Auto
      in15 = (byte) 2; // Auto
      in16 = (byte) 2; // Auto
   }

}
