/*
 * Reads a boolean through Lib_n.CallFunc 18 each cycle and, when inputType is 1, also reads a
 * pulse count through call 14 that is carried across rollovers. changed switches counting on or
 * off through call 13, with lastChannel naming the previous channel. Every call shares param1, so
 * each method sets In1 before calling.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DI
  extends Component
{
  public byte out;
  public int pulseOut;
  public int channel;
  public int inputType;
  public Param_Ints_Int param1 = new Param_Ints_Int();
  public static int pulseMax;
  public int pulseRollover;
  public int lastPulse;
  public int lastChannel;
  
  public DI() {}
  
  public void changed(Slot slot) {
    super.changed(slot);
    if ((slot == KitConst.slotDI_inputType) || (slot == KitConst.slotDI_channel)) {
      if (this.channel != 0)
      {
        // input type 1 counts pulses
        if (this.inputType == 1)
        {
          // Moving counting from channel 3 to channel 5 calls enablePulseCnt(3, 0) and then
          // enablePulseCnt(5, 1), so only the new channel keeps counting.
          if ((this.lastChannel != 0) && (this.lastChannel != this.channel)) {
            enablePulseCnt(this.lastChannel, (byte)0);
          }
          enablePulseCnt(this.channel, (byte)1);
        }
        else
        {
          enablePulseCnt(this.lastChannel, (byte)0);
        }
      }
      // Recorded on every channel or inputType change so that the next change knows which channel
      // may still be counting.
      this.lastChannel = this.channel;
    }
  }
  

  public void execute()
  {
    if (this.channel != 0)
    {
      readDI();
      if (this.inputType == 1)
      {
        readPulseCount();
      }
    }
  }
  
  public void resetPulse()
  {
    // lastPulse is zeroed so that the next raw count is not mistaken for a rollover.
    this.pulseRollover = 0;
    this.lastPulse = 0;
    resetPulseCnt(this.channel);
  }
  
  public void readDI()
  {
    this.param1.In1 = this.channel;
    Lib_n.CallFunc(18, this.param1, Sys.context);
    // The raw value is inverted: 0 gives out true, and any other value gives false.
    setBool(KitConst.slotDI_out, this.param1.Out == 0 ? (byte)1 : (byte)0);
  }
  
  public void enablePulseCnt(int channel, byte enable)
  {
    this.param1.In1 = channel;
    this.param1.In2 = (enable != 0 ? 1 : 0);
    Lib_n.CallFunc(13, this.param1, Sys.context);
  }
  
  public void resetPulseCnt(int channel)
  {
    this.param1.In1 = channel;
    Lib_n.CallFunc(12, this.param1, Sys.context);
  }
  
  public void readPulseCount()
  {
    this.param1.In1 = this.channel;
    Lib_n.CallFunc(14, this.param1, Sys.context);
    // a smaller raw count than last time means the hardware counter rolled over
    if (this.lastPulse > this.param1.Out) {
      this.pulseRollover += 1;
    }
    // For example, a lastPulse of 32000 and a new raw count of 50 make pulseRollover 1 and
    // pulseOut 50 + 32767 = 32817.
    setInt(KitConst.slotDI_pulseOut, this.param1.Out + this.pulseRollover * 32767);
    
    this.lastPulse = this.param1.Out;
  }
  
  public void _iInit() {
    super._iInit();this.type = KitConst.typeDI;this.channel = 0;this.inputType = 0;this.param1._iInit();this.pulseRollover = 0;this.lastPulse = 0;this.lastChannel = 0; }
  
  public static StrRef channelRange;
  public static StrRef typeRange;
}
