/*
 * Turns a numeric command in and a direction flag into a status code of 0, 1 or 2 and hands it to
 * a native call. Only changes to in or direction act: changed maps the pair, stores the code in
 * status, then passes param1 to Lib_n.CallFunc.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

// MotorControl
public class MotorControl extends Component
{

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Names are compared by reference against the KitConst constants, so a match needs the very
    // same StrRef object.
    boolean _inputOrDirectionChanged = ((slot.name == KitConst.str7)
        || (slot.name == KitConst.str8));
    if (_inputOrDirectionChanged)
    {
      // Direction swaps the codes for 3 and 8: nonzero maps 3 to 2 and 8 to 1, zero maps 3 to 1
      // and 8 to 2; 0 and any other value give 0.
      if (direction != (byte) 0)
      {
        if (VmUtil.floatEQ(in, 0.0F))
        {
          param1.Out = 0;
        }
        else if (VmUtil.floatEQ(in, 3))
        {
          param1.Out = 2;
        }
        else if (VmUtil.floatEQ(in, 8))
        {
          param1.Out = 1;
        }
        else
        {
          param1.Out = 0;
        }
      }
      else
      {
        if (VmUtil.floatEQ(in, 0.0F))
        {
          param1.Out = 0;
        }
        else if (VmUtil.floatEQ(in, 3))
        {
          param1.Out = 1;
        }
        else if (VmUtil.floatEQ(in, 8))
        {
          param1.Out = 2;
        }
        else
        {
          param1.Out = 0;
        }
      }
      setInt(KitConst.slotMotorControl_status, param1.Out);
      // native function number for the motor control call
      Lib_n.CallFunc(285, param1, Sys.context);
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeMotorControl;
    status = 0;
    in = 0.0F;
    direction = (byte) 0;
    param1._iInit();
  }

  public static StrRef controlRange;

  public int status;

  public float in;

  public byte direction;

  public Param__Int param1 = new Param__Int();

} // MotorControl
