package teltaria.vm.easyioLimKit;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Moves out toward in at a limited rate. rateUp and rateDown are the seconds taken to cover a
 * change, with 0 meaning an immediate jump.
 */
public class RateLimit extends Component
{
  ////////////////////////////////////////////////////////////////
   public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeRateLimit;
    disable=0;
    rateUp=0;
    rateDown=0;
    last=0.0F;
    lastTime=0;
    cov=0.0F;
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

public  float in;
public   float out;
public  byte disable;
public  long rateUp;
public long rateDown;
public long lastTime;
public float last;
public float cov;





@Override
public void execute()
{
// While disabled, out is held, lastTime follows the current time and last follows out, so
// re-enabling starts from the current time with a rate computed for the current in.
if (disable != 0)
{
    lastTime = Sys_n.ticks(Sys.context);
    last=out;
    return;
}

if (VmUtil.floatNE(in, last))
{
    last=in;
    float delta = in - out;
    lastTime = Sys_n.ticks(Sys.context);

    // cov is the change in out per nanosecond tick. Example: delta 10 with rateUp 5 gives 2e-9, so
    // out reaches in after 5 seconds.
    if (delta > 0)
    {
        if (rateUp == 0)
        {
            // infinity rate
            setFloat(KitConst.slotRateLimit_out,in);
        }
        else
        {
            // compute covFactor
            cov = delta / (rateUp * 1000000000L);
        }
    }
    else if (delta < 0)
    {
        if (rateDown == 0)
        {
            // infinity rate
            setFloat(KitConst.slotRateLimit_out,in);
        }
        else
        {
            // compute covFactor
            cov = delta / (rateDown * 1000000000L);
        }
    }
}
    if (VmUtil.floatNE(in, out))
    {
    setFloat(KitConst.slotRateLimit_out,out+(Sys_n.ticks(Sys.context)-lastTime)*cov);
    // Resetting lastTime means each step adds only the ticks since the previous step.
    lastTime=Sys_n.ticks(Sys.context);

    // Clamps any overshoot so out never passes in.
    if ((cov>0) && (out>in))
    {
        setFloat(KitConst.slotRateLimit_out,in);
    }
    else if ((cov<0) && (out<in))
    {
        setFloat(KitConst.slotRateLimit_out,in);
    }
}
}
}
