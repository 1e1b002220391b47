package teltaria.vm.easyioFWSchedule;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;

/**
 * A selector is basically a big "if" statement which allows the user to choose between
 * up to 4 different schedule inputs. The value for selector determines which input
 * is placed on the output.
 */
public class OssSchSelector
  extends Component
{

  public OssSchSelector() {}

  public void execute()
  {
    // The selector is a float, so each choice is matched with floatEQ rather than by range; 1.5 or
    // NaN falls to the else branch.
    if (VmUtil.floatEQ(selector, 1.0F))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in1Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in1Value);
    }
    else if (VmUtil.floatEQ(selector, 2))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in2Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in2Value);
    }
    else if (VmUtil.floatEQ(selector, 3))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in3Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in3Value);
    }
    else if (VmUtil.floatEQ(selector, 4))
    {
      setLong(KitConst.slotOssSchSelector_outSeconds, in4Seconds);
      setBool(KitConst.slotOssSchSelector_outValue, in4Value);
    }
    else
    {
      //Error checking and/or invalid input
      setLong(KitConst.slotOssSchSelector_outSeconds, 0L);
      setBool(KitConst.slotOssSchSelector_outValue, (byte)0);
    }
  }

  public void _iInit()
  {
    super._iInit();type = KitConst.typeOssSchSelector;outSeconds = 0L;in1Seconds = 0L;in1Value = 0;in2Seconds = 0L;in2Value = 0;in3Seconds = 0L;in3Value = 0;in4Seconds = 0L;in4Value = 0;selector = 0.0F;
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
