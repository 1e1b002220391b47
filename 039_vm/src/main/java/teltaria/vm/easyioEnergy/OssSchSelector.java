/*
 * Routes one of four schedule inputs, each a seconds count paired with an on/off value, to the
 * outSeconds and outValue slots according to selector. execute writes the chosen pair through
 * setLong and setBool using slot constants from KitConst. _iInit zeroes every input and the
 * selector, so an unconfigured component outputs 0 and false.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;

public class OssSchSelector extends Component {
  public  void execute(){
    // selector is a float, so each whole value from 1 to 4 is tested with floatEQ rather than ==;
    // for example, a selector of 2 copies in2Seconds and in2Value to the outputs.
    if(VmUtil.floatEQ(selector, 1))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in1Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in1Value);
    }
    else if(VmUtil.floatEQ(selector, 2))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in2Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in2Value);
    }
    else if(VmUtil.floatEQ(selector, 3))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in3Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in3Value);
    }
    else if(VmUtil.floatEQ(selector, 4))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in4Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in4Value);
    }
    else
    {
      // Any other selector, including the default 0 and fractional values, outputs 0 seconds and
      // false.
      setLong(KitConst.slotOssSchSelector_outSeconds,0);
      setBool(KitConst.slotOssSchSelector_outValue,(byte)0);
    }
  }
  public  void _iInit()
  {
    super._iInit();
    type    = KitConst.typeOssSchSelector;
    outSeconds    = (long)0;
    in1Seconds    = (long)0;
    in1Value  = (byte)0;
    in2Seconds    = (long)0;
    in2Value  = (byte)0;
    in3Seconds    = (long)0;
    in3Value  = (byte)0;
    in4Seconds    = (long)0;
    in4Value  = (byte)0;
    selector  = (float)0.0;
  }
  public long outSeconds;
  public byte outValue;
  public long in1Seconds;
  public byte in1Value;
  public long in2Seconds;
  public byte in2Value;
  public long in3Seconds;
  public byte in3Value;
  public long in4Seconds;
  public byte in4Value;
  public float selector;
}
