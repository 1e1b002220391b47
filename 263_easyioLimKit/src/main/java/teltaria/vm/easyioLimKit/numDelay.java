/*
 * Moves out toward in by at most maxCov per step, running one step each time updateInterval units
 * have passed since updateTimer. start and any change to updateInterval restart the timer from the
 * current ticks.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class numDelay extends Component
{
  ////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  @Override
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typenumDelay;
    updateInterval=1;
    maxCov=0.50f;
    updateTimer = 0;

  }

public float out;
public float in;
public int updateInterval;
public float maxCov;
public long updateTimer;



////////////////////////////////////////////////////////////////
// Runtime
////////////////////////////////////////////////////////////////


  @Override
  public void start()
  {
  setUpdateTimer ();
  }

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
       if (slot == KitConst.slotnumDelay_updateInterval)
       {
        setUpdateTimer ();
       }
  }


  @Override
  public void execute()
  {
       long now=Sys_n.ticks (Sys.context);
       // The interval is scaled by 1,000,000,000 ticks per unit, so the default of 1 runs a step
       // once per 1e9 ticks.
       long val=updateTimer+updateInterval*1000000000L;

       if (( now-val )>0)
       {
        runNumDelay ();
        setUpdateTimer ();
       }
  }

 public void runNumDelay() {
     if (VmUtil.floatNE (in,out)) {
     // An interval of zero makes out jump straight to in.
     if (updateInterval==0) {
        setFloat (KitConst.slotnumDelay_out,in);
       }
     else {

       float Delta =  in-out;
       if (Delta<(float)0) Delta=Delta*(-1);
       // Example: with maxCov 0.5, out 0 and in 2, the steps give 0.5, 1.0 and 1.5, then 2.0 once
       // the gap is no more than maxCov.
       if (Delta >maxCov) {
           if (in>out) {
            setFloat (KitConst.slotnumDelay_out,out+maxCov);
           }
           else {
            setFloat (KitConst.slotnumDelay_out,out-maxCov);
           }
       }
       else {
            //if Delta<=maxCov
            setFloat (KitConst.slotnumDelay_out,in);
       }
    }
   }
 }

  public void setUpdateTimer() {
    updateTimer= Sys_n.ticks (Sys.context);
  }




}
