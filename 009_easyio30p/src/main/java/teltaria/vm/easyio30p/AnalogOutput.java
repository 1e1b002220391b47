/*
 * Drives one analog output channel through aop_n. changed forwards sixteen input slots, in1 to
 * in16, and a relinquishDefault value, sending each inN to aop_n.set with index N. Scaling,
 * clamping, output type, reverse and square-root settings go through their own setters. execute
 * reads the channel's output and raw values back into out and raw. The action methods only write
 * slots: emergencyOverride and emergencyAuto use in1, Override and auto use in8, and set uses
 * relinquishDefault.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AnalogOutput
  extends Component
{
  public static StrRef channelRange;
  public static StrRef outputTypeRange;
  
  /**
   * Writes the value into in1 only; nothing here calls aop_n directly.
   */
  public void emergencyOverride(float emergencyOutValue)
  {
    setFloat(KitConst.slotAnalogOutput_in1, emergencyOutValue);
  }
  
  /**
   * Writes NaN into in1, the same value _iInit gives every input, undoing an earlier
   * emergencyOverride.
   */
  public void emergencyAuto()
  {
    setFloat(KitConst.slotAnalogOutput_in1, Float.NaN);
  }
  
  /**
   * Works like emergencyOverride but on in8, so the two never overwrite each other.
   */
  public void Override(float outValue)
  {
    setFloat(KitConst.slotAnalogOutput_in8, outValue);
  }
  
  /**
   * Puts NaN back into in8, undoing Override.
   */
  public void auto()
  {
    setFloat(KitConst.slotAnalogOutput_in8, Float.NaN);
  }
  
  /**
   * Changes relinquishDefault rather than any of the sixteen inputs.
   */
  public void set(float value)
  {
    setFloat(KitConst.slotAnalogOutput_relinquishDefault, value);
  }
  
  public void execute()
  {
    // channel & 0xFF reads the byte as unsigned, so a stored -2 addresses channel 254.
    setFloat(KitConst.slotAnalogOutput_out, aop_n.get(channel & 0xFF, Sys.context));
    setFloat(KitConst.slotAnalogOutput_raw, aop_n.getRaw(channel & 0xFF, Sys.context));
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // Slot names are compared by reference against KitConst strings, and the index passed to
    // aop_n.set follows the field, so the str23 branch sends (channel, 5, in5).
    if (slot.name == KitConst.str19) {
      aop_n.set(channel & 0xFF, 1, in1, Sys.context);
    } else if (slot.name == KitConst.str20) {
      aop_n.set(channel & 0xFF, 2, in2, Sys.context);
    } else if (slot.name == KitConst.str21) {
      aop_n.set(channel & 0xFF, 3, in3, Sys.context);
    } else if (slot.name == KitConst.str22) {
      aop_n.set(channel & 0xFF, 4, in4, Sys.context);
    } else if (slot.name == KitConst.str23) {
      aop_n.set(channel & 0xFF, 5, in5, Sys.context);
    } else if (slot.name == KitConst.str24) {
      aop_n.set(channel & 0xFF, 6, in6, Sys.context);
    } else if (slot.name == KitConst.str25) {
      aop_n.set(channel & 0xFF, 7, in7, Sys.context);
    } else if (slot.name == KitConst.str26) {
      aop_n.set(channel & 0xFF, 8, in8, Sys.context);
    } else if (slot.name == KitConst.str27) {
      aop_n.set(channel & 0xFF, 9, in9, Sys.context);
    } else if (slot.name == KitConst.str28) {
      aop_n.set(channel & 0xFF, 10, in10, Sys.context);
    } else if (slot.name == KitConst.str29) {
      aop_n.set(channel & 0xFF, 11, in11, Sys.context);
    } else if (slot.name == KitConst.str30) {
      aop_n.set(channel & 0xFF, 12, in12, Sys.context);
    } else if (slot.name == KitConst.str31) {
      aop_n.set(channel & 0xFF, 13, in13, Sys.context);
    } else if (slot.name == KitConst.str32) {
      aop_n.set(channel & 0xFF, 14, in14, Sys.context);
    } else if (slot.name == KitConst.str33) {
      aop_n.set(channel & 0xFF, 15, in15, Sys.context);
    } else if (slot.name == KitConst.str34) {
      aop_n.set(channel & 0xFF, 16, in16, Sys.context);
    } else if (slot.name == KitConst.str35) {
      aop_n.setRelinquishDefault(channel & 0xFF, relinquishDefault, Sys.context);
    } else if (slot.name == KitConst.str0) {
      aop_n.setScaleLow(channel & 0xFF, scaleLow, Sys.context);
    } else if (slot.name == KitConst.str1) {
      aop_n.setScaleHigh(channel & 0xFF, scaleHigh, Sys.context);
    } else if (slot.name == KitConst.str36) {
      aop_n.setClampingHighEnable(channel & 0xFF, clampingHighEnable, Sys.context);
    } else if (slot.name == KitConst.str37) {
      aop_n.setClampingHigh(channel & 0xFF, clampingHigh, Sys.context);
    } else if (slot.name == KitConst.str38) {
      aop_n.setClampingLowEnable(channel & 0xFF, clampingLowEnable, Sys.context);
    } else if (slot.name == KitConst.str39) {
      aop_n.setClampingLow(channel & 0xFF, clampingLow, Sys.context);
    } else if (slot.name == KitConst.str40) {
      aop_n.setOutputType(channel & 0xFF, outputType & 0xFF, Sys.context);
    } else if (slot.name == KitConst.str41) {
      aop_n.setReverseOutput(channel & 0xFF, reverseOutput, Sys.context);
    } else if (slot.name == KitConst.str10) {
      aop_n.setSquareRoot(channel & 0xFF, squareRoot, Sys.context);
    } else if (slot.name == KitConst.str11) {
      aop_n.setScaleLow(channel & 0xFF, scaleLow, Sys.context);
      aop_n.setScaleHigh(channel & 0xFF, scaleHigh, Sys.context);
      aop_n.setClampingHighEnable(channel & 0xFF, clampingHighEnable, Sys.context);
      aop_n.setClampingHigh(channel & 0xFF, clampingHigh, Sys.context);
      aop_n.setClampingLowEnable(channel & 0xFF, clampingLowEnable, Sys.context);
      aop_n.setClampingLow(channel & 0xFF, clampingLow, Sys.context);
      aop_n.setOutputType(channel & 0xFF, outputType & 0xFF, Sys.context);
      aop_n.setReverseOutput(channel & 0xFF, reverseOutput, Sys.context);
      aop_n.setSquareRoot(channel & 0xFF, squareRoot, Sys.context);
      aop_n.set(channel & 0xFF, 1, in1, Sys.context);
      aop_n.set(channel & 0xFF, 2, in2, Sys.context);
      aop_n.set(channel & 0xFF, 3, in3, Sys.context);
      aop_n.set(channel & 0xFF, 4, in4, Sys.context);
      aop_n.set(channel & 0xFF, 5, in5, Sys.context);
      aop_n.set(channel & 0xFF, 6, in6, Sys.context);
      aop_n.set(channel & 0xFF, 7, in7, Sys.context);
      aop_n.set(channel & 0xFF, 8, in8, Sys.context);
      aop_n.set(channel & 0xFF, 9, in9, Sys.context);
      aop_n.set(channel & 0xFF, 10, in10, Sys.context);
      aop_n.set(channel & 0xFF, 11, in11, Sys.context);
      aop_n.set(channel & 0xFF, 12, in12, Sys.context);
      aop_n.set(channel & 0xFF, 13, in13, Sys.context);
      aop_n.set(channel & 0xFF, 14, in14, Sys.context);
      aop_n.set(channel & 0xFF, 15, in15, Sys.context);
      aop_n.set(channel & 0xFF, 16, in16, Sys.context);
      aop_n.setRelinquishDefault(channel & 0xFF, relinquishDefault, Sys.context);
    }
  }
  
  public float out;
  public float raw;
  public byte channel;
  public float scaleLow;
  public float scaleHigh;
  public byte clampingHighEnable;
  public float clampingHigh;
  public byte clampingLowEnable;
  public float clampingLow;
  public byte outputType;
  public byte reverseOutput;
  public byte squareRoot;
  /**
   * in1 to in16 map one-to-one onto aop_n.set indices 1 to 16.
   */
  public float in1;
  public float in2;
  public float in3;
  public float in4;
  public float in5;
  public float in6;
  public float in7;
  public float in8;
  public float in9;
  public float in10;
  public float in11;
  public float in12;
  public float in13;
  public float in14;
  public float in15;
  public float in16;
  public float relinquishDefault;
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogOutput;
    // scaleHigh and clampingHigh start at 100, every input at NaN and relinquishDefault at 0;
    // scaleLow, clampingLow and all byte flags keep Java's zero.
    scaleHigh = 100.0F;
    clampingHigh = 100.0F;
    in1 = Float.NaN;
    in2 = Float.NaN;
    in3 = Float.NaN;
    in4 = Float.NaN;
    in5 = Float.NaN;
    in6 = Float.NaN;
    in7 = Float.NaN;
    in8 = Float.NaN;
    in9 = Float.NaN;
    in10 = Float.NaN;
    in11 = Float.NaN;
    in12 = Float.NaN;
    in13 = Float.NaN;
    in14 = Float.NaN;
    in15 = Float.NaN;
    in16 = Float.NaN;
    relinquishDefault = 0.0F;
  }
}
